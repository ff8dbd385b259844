// Stand-in for the toolkit's runtime, written from this app's calls: key codes, Android's values.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
