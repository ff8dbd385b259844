// Stand-in for the toolkit's runtime, written from this app's calls: a screen's process and activity context, raising events to its subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Without a process BA it is a screen's process BA: it holds the screen's subs and whether the screen is paused.
 * With one it is the screen's activity BA: it holds the Activity and its layout, and raises events through its process BA.
 */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	/** Every activity a screen has run in, for Common.ExitApplication. */
	public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public final Context context;
	public final ViewGroup vg;
	public final Activity activity;
	public final SharedProcessBA sharedProcessBA;
	private final BA processBA;
	private final HashMap<String, Method> htSubs;
	private Class<?> screenClass;
	private boolean paused = true;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, ViewGroup vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		if (processBA == null) {
			applicationContext = context;
			activity = null;
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
		} else {
			activity = (Activity) context;
			activities.add(new WeakReference<Activity>(activity));
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	private BA process() {
		return processBA == null ? this : processBA;
	}

	/** Finds the screen class's static subs: a method _name is raised as the event name. */
	public void loadHtSubs(Class<?> c) {
		screenClass = c;
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1), m);
		}
	}

	public boolean subExists(String name) {
		return htSubs.containsKey(name.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub _event with params and returns its result; null when there is none, or while paused unless allowed. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (!allowDuringPause && process().paused)
			return null;
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Calls the screen's instance method _name on target where there is one, and says whether it did. */
	public boolean runHook(String name, Object target, Object[] args) {
		Class<?> c = process().screenClass;
		if (c == null)
			return false;
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equals("_" + name) && !Modifier.isStatic(m.getModifiers())) {
				try {
					m.invoke(target, args);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				return true;
			}
		}
		return false;
	}

	public void setActivityPaused(boolean value) {
		process().paused = value;
	}

	/** No screen of this app starts an activity for a result, so nothing waits for one. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	/** There is no debugging shell. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			if (cases[i].equals(value))
				return i;
		}
		return -1;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	/** A hidden string: no decoder is written, the bytes are read as they are. */
	public static String __b(byte[] bytes, int key) {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
