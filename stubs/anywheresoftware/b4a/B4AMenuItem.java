// Stand-in for the toolkit's runtime, written from this app's calls: a menu item as onCreateOptionsMenu reads it.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
