// Stand-in for the toolkit's runtime, written from this app's calls: the keywords the screens call.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.BitmapWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** The device's scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;

	public static class Colors {
		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int RIGHT = android.view.Gravity.RIGHT;
		public static final int TOP = android.view.Gravity.TOP;
		public static final int BOTTOM = android.view.Gravity.BOTTOM;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	/** Reads a bitmap from the app's assets, the one folder the screens load from. */
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		// This stub ignores dir and reads only the assets, unlike B4A's LoadBitmap, which reads
		// from the folder it is given.
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	/** That percentage of the screen layout's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** That percentage of the screen layout's height, in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts the app's screen of that module name, or an Intent as it is. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else
			intent = new Intent(ba.context, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		ba.context.startActivity(intent);
	}

	/** Ends the app by finishing its activities; the process is left alone, as it may host more than the app. */
	public static void ExitApplication() {
		// B4A's ExitApplication also ends the process, while this stub only finishes the
		// activities.
		for (WeakReference<Activity> ref : BA.activities) {
			Activity a = ref.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static void Log(String text) {
		Log.i("B4A", text);
	}
}
