// Stand-in for the toolkit's runtime, written from this app's calls: a loaded bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;

public class BitmapWrapper {
	private final Bitmap bitmap;

	public BitmapWrapper(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getObject() {
		return bitmap;
	}
}
