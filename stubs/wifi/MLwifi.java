// Stand-in for the MLwifi library, written from this app's calls: turns Wi-Fi on or off through Android's WifiManager.
package wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class MLwifi {
	@SuppressWarnings("deprecation")
	public void EnableWifi(BA ba, boolean enabled) {
		((WifiManager) ba.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
	}
}
