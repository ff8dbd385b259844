package pelnetia.tech2R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

public class LoginTest extends AppTestBase {
	@Test
	public void rightPasswordOpensMain1WithAddressAndPassword() throws Exception {
		login(PASSWORD);
		assertTrue(StartApp.current() instanceof main1);
		assertEquals(PASSWORD, main1._messagetail);
		assertEquals("127.0.0.1", main1._serveraddress);
	}

	@Test
	public void emptyAndWrongPasswordsAreRefused() throws Exception {
		login("");
		assertEquals("Please enter password", text("label8"));
		// Clicking the alert dismisses it, so btn_client can be used again for the wrong password.
		StartApp.click("label8");
		StartApp.type("txt_out", "wrong");
		StartApp.click("btn_client");
		assertTrue(StartApp.current() instanceof main0);
		assertEquals("Wrong Password", text("label8"));
		assertFalse(StartApp.view("btn_client").isEnabled());
	}

	@Test
	public void refusedConnectionAlertOpensWifiSettings() throws Exception {
		// With the device stopped nothing listens on 8080, so the connection fails.
		device.stop();
		login(PASSWORD);
		assertEquals("Error connecting", text("label8"));
		StartApp.click("label8");
		assertEquals("android.settings.WIFI_SETTINGS", StartApp.opened.get(0).getAction());
		assertFalse(visible("label8"));
	}

	@Test
	public void showPasswordTogglesPasswordMode() throws Exception {
		activated();
		StartApp.launch();
		EditText password = (EditText) StartApp.view("txt_out");
		StartApp.click("checkbox1");
		// Masks the input type with the password variation bit: 0 after the first click means the
		// text is shown, and the bit is back after the second.
		assertEquals(0, password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);
		StartApp.click("checkbox1");
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	@Test
	public void savedPasswordIsKeptAcrossARestart() throws Exception {
		activated();
		StartApp.launch();
		StartApp.type("txt_out", PASSWORD);
		StartApp.click("checkbox2");
		// Only the preferences carry the password over, since the reset statics make launch start
		// the screens afresh.
		newProcess();
		StartApp.launch();
		assertTrue(((CheckBox) StartApp.view("checkbox2")).isChecked());
		assertEquals(PASSWORD, text("txt_out"));
		assertEquals(PASSWORD, prefs().getString("pass", ""));
	}

	@Test
	public void dontShowAgainIsKeptAfterLogin() throws Exception {
		activated();
		StartApp.launch();
		StartApp.click("checkbox3");
		StartApp.type("edittext1", "127.0.0.1");
		StartApp.type("txt_out", PASSWORD);
		StartApp.click("btn_client");
		newProcess();
		assertTrue(StartApp.launch() instanceof main1);
		assertEquals(PASSWORD, main1._messagetail);
	}
}
