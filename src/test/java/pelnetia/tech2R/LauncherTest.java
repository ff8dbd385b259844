/*
 * Checks which screen the LAUNCHER intent settles on for each saved state: main00 with nothing
 * saved, main0 once active is set, and main1 when check3 and pass are saved too, carrying the
 * saved password and main0's saved host.
 */
package pelnetia.tech2R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LauncherTest extends AppTestBase {
	@Test
	public void freshInstallOpensActivation() throws Exception {
		assertTrue(StartApp.launch() instanceof main00);
	}

	@Test
	public void activatedOpensLogin() throws Exception {
		activated();
		assertTrue(StartApp.launch() instanceof main0);
	}

	@Test
	public void dontShowAgainOpensMain1WithSavedPassword() throws Exception {
		activated();
		prefs().edit().putBoolean("check3", true).putString("pass", PASSWORD).commit();
		assertTrue(StartApp.launch() instanceof main1);
		assertEquals(PASSWORD, main1._messagetail);
		assertEquals(main0._savedhost, main1._serveraddress);
	}
}
