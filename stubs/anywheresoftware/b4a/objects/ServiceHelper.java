// Stand-in for the toolkit's runtime, written from this app's calls: starting the app's starter service before a screen.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** This app has no starter service, so nothing waits: true tells the screen to post its WaitForLayout itself. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
			return true;
		}
	}
}
