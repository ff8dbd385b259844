// Stand-in for the Wi-Fi connect library, written from this app's calls: Android's WifiManager.
package anywheresoftware.b4a.jalle007.wificonnect;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class WiFiConnect {
	private WifiManager wifi;

	public void Initialize(BA ba) {
		wifi = (WifiManager) ba.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public void setWifiEnabled(BA ba, boolean enabled) {
		wifi.setWifiEnabled(enabled);
	}

	/** As Android gives it: in quotes. */
	public String getSSID(BA ba) {
		return wifi.getConnectionInfo().getSSID();
	}
}
