// Stand-in for the AriaSharedPreferences library, written from this app's calls: every instance reads and writes the app's one preferences store.
package ariagp.sharedprefrences;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class AriaSharedPreferences {
	private static SharedPreferences store() {
		return BA.applicationContext.getSharedPreferences(BA.applicationContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	public String GetString(String key, String defaultValue) {
		return store().getString(key, defaultValue);
	}

	public void SaveString(String key, String value) {
		store().edit().putString(key, value).apply();
	}

	public boolean GetBoolean(String key, boolean defaultValue) {
		return store().getBoolean(key, defaultValue);
	}

	public void SaveBoolean(String key, boolean value) {
		store().edit().putBoolean(key, value).apply();
	}
}
