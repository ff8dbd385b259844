package pelnetia.tech2R;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.TextView;

import device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test is a new process of the app, with the device stand-in listening on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String PASSWORD = "12345678";
	static final String HARDWARE_CODE = "HW0042";
	DeviceStandIn device;

	@Before
	public void startDevice() throws Exception {
		newProcess();
		device = new DeviceStandIn(8080, PASSWORD, HARDWARE_CODE).start();
	}

	/** Robolectric keeps the app's classes, and so their statics, from one test to the next: as a new process has them. */
	static void newProcess() throws Exception {
		for (Class<?> screen : new Class<?>[] {main.class, main00.class, main0.class, main1.class, settings.class, settingp.class}) {
			// A fresh start's values; a screen class without either field makes getDeclaredField
			// throw.
			screen.getDeclaredField("isFirst").setBoolean(null, true);
			screen.getDeclaredField("mostCurrent").set(null, null);
		}
		// Private, hence setAccessible; false as in a new process.
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
	}

	@After
	public void stopDevice() throws Exception {
		// Frees port 8080 for the next test; a test may already have stopped it, as LoginTest
		// does.
		device.stop();
	}

	static SharedPreferences prefs() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
	}

	/** Activated by the test itself: the activation check stays in force. */
	static void activated() {
		// English, so the tests' expected texts are the English ones.
		prefs().edit().putString("active", "AB12CD34").putString("language", "en").commit();
	}

	/** Activated, then logged in on the login screen against the device stand-in. */
	static void login(String password) throws Exception {
		activated();
		StartApp.launch();
		// The device listens on this machine's loopback.
		StartApp.type("edittext1", "127.0.0.1");
		StartApp.type("txt_out", password);
		StartApp.click("btn_client");
	}

	static String text(String tag) {
		return ((TextView) StartApp.view(tag)).getText().toString();
	}

	static boolean visible(String tag) {
		return StartApp.view(tag).isShown();
	}
}
