// Stand-in for the toolkit's runtime, written from this app's calls: the toolkit's own dialogs, of which this app opens none.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** Closes a dialog of the toolkit's if one is open; this app opens none, so there is nothing to close. */
	public static void dismiss(boolean closing) {
	}
}
