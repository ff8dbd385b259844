// Stand-in for the toolkit's phone library, written from this app's calls: the phone's id and the intents it opens.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneId {
		/** The phone's id as Android gives it to an app. */
		public String GetDeviceId() {
			// B4A's version returns the telephony device id.
			return Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
