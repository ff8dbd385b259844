/*
 * Tests rules the screens share: one language preference read by every screen, the two-press back
 * exit and the exit button that both leave Wi-Fi off, text sizes undone against an enlarged font
 * scale, and view placement measured against the parent's width.
 */
package pelnetia.tech2R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreenRulesTest extends AppTestBase {
	@Test
	public void languageChosenOnOneScreenIsTheOthersBothWays() throws Exception {
		StartApp.launch();
		StartApp.click("label4");
		assertEquals("Get hardware code", text("button2"));
		// Saving active directly makes the relaunch open the login screen, which must show the
		// English chosen on main00.
		prefs().edit().putString("active", "AB12CD34").commit();
		newProcess();
		StartApp.launch();
		assertEquals("Device Password:", text("lbl_out"));
		StartApp.click("label5");
		assertEquals("fa", prefs().getString("language", ""));
		assertEquals("\u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647:", text("lbl_out"));
		StartApp.click("label5");
		assertEquals("Device Password:", text("lbl_out"));
	}

	@Test
	public void backTwiceWithinTheTimerExits() throws Exception {
		activated();
		StartApp.launch();
		StartApp.back();
		assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(StartApp.current().isFinishing());
		StartApp.back();
		assertTrue(StartApp.current().isFinishing());
		assertFalse(wifi().isWifiEnabled());
	}

	private static WifiManager wifi() {
		return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	@Test
	public void exitButtonTurnsWifiOffAndCloses() throws Exception {
		activated();
		StartApp.launch();
		StartApp.click("imageview1");
		assertTrue(StartApp.current().isFinishing());
		assertFalse(wifi().isWifiEnabled());
	}

	@Test
	public void backOnceThenATickLaterDoesNotExit() throws Exception {
		activated();
		StartApp.launch();
		StartApp.back();
		// Each back already idles at least 500 ms in settle (50 steps of 10 ms), so this press
		// comes at least 2 s after the first and outside the exit window; in
		// backTwiceWithinTheTimerExits the second press comes about 500 ms after.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		StartApp.back();
		assertFalse(StartApp.current().isFinishing());
	}

	@Test
	public void enlargedFontScaleIsUndone() throws Exception {
		RuntimeEnvironment.setFontScale(1.3f);
		StartApp.launch();
		TextView button = (TextView) StartApp.view("button1");
		float sp = TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, button.getTextSize(), button.getResources().getDisplayMetrics());
		// At font scale 1.3 the size read back must be near 14 / 1.3 ≈ 10.77 sp, within 0.3 sp.
		assertEquals(14 / 1.3f, sp, 0.3f);
	}

	@Test
	public void designerScriptPlacesTheLayoutsViews() throws Exception {
		StartApp.launch();
		int width = ((View) StartApp.view("button1").getParent()).getWidth();
		View button = StartApp.view("button1");
		// For a parent 320 px wide: width (int) 176.0 = 176, height (int) 44.8 = 44, left
		// (int)(160 - 88) = 72, top (int)(432 - 22) = 410, the half-size using integer division.
		assertEquals((int) (0.55 * width), button.getWidth());
		assertEquals((int) (0.14 * width), button.getHeight());
		assertEquals((int) (0.5 * width - button.getWidth() / 2), button.getLeft());
		assertEquals((int) (1.35 * width - button.getHeight() / 2), button.getTop());
	}
}
