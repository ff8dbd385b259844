// Start harness, the host's part only: it launches the app in Robolectric as Android would and shows the screen it
// ends on. It is not part of the test run; the README's start command runs it (mvn test -Dtest=StartApp).
package pelnetia.tech2R;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, as system properties: app.prefs (for example "active=AB12CD34,check3=true") sets preferences before the
 * start, as a try behind the activation check must; app.do (for example "type txt_out 1234; click btn_client; back")
 * then clicks, types into and presses back on the screen's views, named by their tags.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * Null until launch(); current() throws NullPointerException before then.
	 */
	private static ActivityController<? extends Activity> current;
	/** What the app started outside itself (the Wi-Fi settings, the browser), oldest first. */
	public static final List<Intent> opened = new ArrayList<Intent>();

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The default preferences' file, package name plus "_preferences"; mode 0 is MODE_PRIVATE.
		SharedPreferences.Editor prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit();
		for (String pref : System.getProperty("app.prefs", "").split(",")) {
			String[] kv = pref.split("=", 2);
			// Only "true" and "false" become booleans, others strings; entries without "=", as the
			// empty default, are skipped.
			if (kv.length == 2 && (kv[1].equals("true") || kv[1].equals("false")))
				prefs.putBoolean(kv[0].trim(), Boolean.parseBoolean(kv[1]));
			else if (kv.length == 2)
				prefs.putString(kv[0].trim(), kv[1]);
		}
		prefs.commit();
		launch();
		for (String action : System.getProperty("app.do", "").split(";")) {
			// At most three parts, so typed text keeps its spaces: "type txt_out a b" types "a b".
			String[] words = action.trim().split(" ", 3);
			if (words[0].equals("click"))
				click(words[1]);
			else if (words[0].equals("type"))
				type(words[1], words.length > 2 ? words[2] : "");
			else if (words[0].equals("back"))
				back();
		}
		View root = current().getWindow().getDecorView();
		// Real pixels need the NATIVE graphics mode set on the class.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + current().getClass().getSimpleName() + (current().isFinishing() ? " (finished)" : "")
				+ ", screenshot in target/screen.png");
		printTexts(root);
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		for (Intent other : opened)
			System.out.println("Opened: " + other);
	}

	/**
	 * A view that is not VISIBLE hides its whole subtree, since the walk stops there.
	 */
	private static void printTexts(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && v.getTag() != null)
			System.out.println("  " + v.getTag() + ": " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				printTexts(((ViewGroup) v).getChildAt(i));
	}

	/** Starts the app from its LAUNCHER intent and follows it to the screen it settles on. */
	public static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Reset so a second launch in the same run starts with no previous activity or recorded
		// intents.
		current = null;
		opened.clear();
		follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return settle();
	}

	/** Starts the activity as Android does: the one before is paused first, and stopped (destroyed if finishing) after. */
	private static void follow(Intent intent) throws Exception {
		ActivityController<? extends Activity> previous = current;
		if (previous != null)
			previous.pause();
		current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		current.setup();
		if (previous != null) {
			previous.stop();
			// An unfinished previous activity stays stopped and is no longer tracked.
			if (previous.get().isFinishing())
				previous.destroy();
		}
	}

	/** Runs the main looper for a while, with the network's answers arriving, and follows each activity the app starts. */
	public static Activity settle() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// 50 rounds of 10 ms: about half a second without a new screen; following one sets i to 0,
		// then i++ makes 1, so 49 rounds remain.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			// Real time for threads outside the looper; idleFor only moves the looper's clock.
			Thread.sleep(10);
			for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
				// Only intents to this package are followed; others, and implicit ones with no
				// component, are recorded.
				if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
					follow(next);
					i = 0;
				} else
					opened.add(next);
			}
		}
		return current();
	}

	public static Activity current() {
		return current.get();
	}

	public static View view(String tag) {
		return current().getWindow().getDecorView().findViewWithTag(tag);
	}

	public static Activity click(String tag) throws Exception {
		view(tag).performClick();
		return settle();
	}

	public static void type(String tag, String text) {
		((TextView) view(tag)).setText(text);
	}

	public static Activity back() throws Exception {
		current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return settle();
	}
}
