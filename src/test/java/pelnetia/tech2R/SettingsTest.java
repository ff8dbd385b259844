/*
 * Walks from main1 to settings and on to the password screen, settingp, which first checks the
 * current password in txt_out1 and then takes a new one twice. The device's stored password shows
 * whether a change reached it, and the address given at login must follow the screens in both
 * directions.
 */
package pelnetia.tech2R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {
	@Test
	public void main1OpensSettings() throws Exception {
		login(PASSWORD);
		assertTrue(StartApp.click("imageview2") instanceof settings);
	}

	@Test
	public void settingsOpensPasswordScreenAndBack() throws Exception {
		login(PASSWORD);
		StartApp.click("imageview2");
		assertTrue(StartApp.click("label1") instanceof settingp);
		assertEquals("127.0.0.1", settingp._serveraddress);
		assertTrue(StartApp.click("imageview1") instanceof settings);
		assertTrue(StartApp.click("imageview1") instanceof main1);
		assertEquals("127.0.0.1", main1._serveraddress);
	}

	private void openPasswordChange() throws Exception {
		login(PASSWORD);
		StartApp.click("imageview2");
		StartApp.click("label1");
		// button1 first checks the current password; only after that are label1 and checkbox1
		// shown, and label5 shows edittext1, the second field for the new password.
		StartApp.type("txt_out1", PASSWORD);
		StartApp.click("button1");
		assertTrue(visible("label1") && visible("checkbox1"));
		StartApp.click("label5");
		assertTrue(visible("edittext1"));
	}

	@Test
	public void passwordIsCheckedThenChanged() throws Exception {
		openPasswordChange();
		StartApp.type("txt_out1", "87654321");
		StartApp.type("edittext1", "87654321");
		StartApp.click("button1");
		assertEquals("Password changed successfull", text("label8"));
		// The success alert is matched by the device's own stored password; clicking the alert
		// returns to settings.
		assertEquals("87654321", device.password());
		assertTrue(StartApp.click("label8") instanceof settings);
	}

	@Test
	public void newPasswordMustBeGivenTwiceAndShort() throws Exception {
		openPasswordChange();
		StartApp.click("button1");
		assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
		StartApp.type("txt_out1", "1111");
		StartApp.type("edittext1", "2222");
		StartApp.click("button1");
		assertEquals("New Password And Verify Don't Match", ShadowToast.getTextOfLatestToast());
		// Nine characters, one over the limit; the device keeps PASSWORD through all three
		// refusals.
		StartApp.type("txt_out1", "123456789");
		StartApp.type("edittext1", "123456789");
		StartApp.click("button1");
		assertEquals("Max 8 char", ShadowToast.getTextOfLatestToast());
		assertEquals(PASSWORD, device.password());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		login(PASSWORD);
		StartApp.click("imageview2");
		StartApp.click("label1");
		StartApp.type("txt_out1", "wrong");
		StartApp.click("button1");
		assertEquals("Wrong Password", text("label8"));
	}
}
