package pelnetia.tech2R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivationTest extends AppTestBase {
	@Test
	public void hardwareCodeIsShownAndCopied() throws Exception {
		StartApp.launch();
		StartApp.click("button2");
		assertEquals(HARDWARE_CODE, text("label1"));
		StartApp.click("label1");
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(HARDWARE_CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("\u06a9\u062f \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631 \u062f\u0631 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hardwareCodeAskedAgainOnASlowDeviceIsShown() throws Exception {
		// A second listener on a free loopback port with a backlog of one; its thread answers only
		// after it has read two newline-ended requests, so the first click's request gets no
		// answer.
		try (ServerSocket slowDevice = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread answer = new Thread(() -> {
				try (Socket app = slowDevice.accept()) {
					InputStream in = app.getInputStream();
					for (int requests = 0; requests < 2; )
						if (in.read() == '\n')
							requests++;
					app.getOutputStream().write(HARDWARE_CODE.getBytes("UTF8"));
					// Holds the socket open after the answer; an exception from the app closing it
					// first is ignored below.
					Thread.sleep(1000);
				} catch (Exception e) {
					// the app closed its connection
				}
			});
			answer.start();
			StartApp.launch();
			// Set after launch, once the screen exists, so the two clicks below reach this
			// listener and not the one on 8080.
			main00._port = slowDevice.getLocalPort();
			StartApp.click("button2");
			StartApp.click("button2");
			assertEquals(HARDWARE_CODE, text("label1"));
		}
	}

	@Test
	public void helpPanelOpensAndCloses() throws Exception {
		StartApp.launch();
		StartApp.click("imageview1");
		assertTrue(visible("panel2"));
		assertFalse(StartApp.view("button1").isEnabled());
		StartApp.click("imageview2");
		assertFalse(visible("panel2"));
		assertTrue(StartApp.view("button1").isEnabled());
	}

	@Test
	public void websiteLabelOpensTheMakersPage() throws Exception {
		StartApp.launch();
		StartApp.click("label7");
		Intent page = StartApp.opened.get(0);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://www.device-maker.example/wifi", page.getDataString());
	}

	private void activate(String code) throws Exception {
		prefs().edit().putString("language", "en").commit();
		StartApp.launch();
		StartApp.type("edittext1", code);
		StartApp.click("button1");
		// Every refusal ends the same way: the label8 alert is shown, button1 stays disabled while
		// it is, and no code is saved under active.
		assertTrue(visible("label8"));
		assertFalse(StartApp.view("button1").isEnabled());
		assertEquals("", prefs().getString("active", ""));
	}

	@Test
	public void deviceRefusesActivation() throws Exception {
		activate("AB12CD34");
		assertEquals("Invalid activation code", text("label8"));
	}

	@Test
	public void deviceWithAnotherClientAnswersTraffic() throws Exception {
		try (Socket other = new Socket(InetAddress.getLoopbackAddress(), 8080)) {
			// Gives the device time to take this second connection before the app connects.
			Thread.sleep(100);
			activate("AB12CD34");
			assertEquals("More than one device is connected", text("label8"));
		}
	}

	@Test
	public void codeOfOtherLengthIsRefused() throws Exception {
		activate("AB12");
		assertEquals("Invalid activation code", text("label8"));
		StartApp.click("label8");
		assertFalse(visible("label8"));
		assertTrue(StartApp.view("button1").isEnabled());
		assertTrue(StartApp.opened.isEmpty());
	}
}
