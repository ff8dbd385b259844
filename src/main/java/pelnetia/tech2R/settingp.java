/*
 * A settings screen that checks a device password over a TCP socket and lets the user change it,
 * built on the B4A activity runtime. Android lifecycle, key and menu callbacks are forwarded to
 * processBA, which raises lower-case named events such as activity_create, activity_keypress,
 * button1_click, client_connected and ast_newdata; the static underscore methods below handle
 * those events. Static fields such as the socket, the streams, the server address and the
 * back-press counter are process-wide and outlive any one activity instance, while the view
 * wrappers hang off mostCurrent, the instance currently in front. Startup has a fixed order:
 * onCreate waits for the first layout pass, then afterFirstLayout builds the activity BA, runs the
 * globals, and raises create followed by resume.
 */
package pelnetia.tech2R;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wifi.MLwifi;

public class settingp extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and deferred callbacks compare against it so that stale instances skip their work. Every
	 * static event handler reaches the view wrappers through it, so it must be non-null while they
	 * run.
	 */
	public static settingp mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out view with non-zero width. onCreate
	 * resets it so each new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. onCreate uses it to
	 * build processBA only once, and the create event receives it as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built from the application context on the first onCreate so
	 * that it outlives individual activity instances. Every event in this file is raised through
	 * it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to this activity's layout. It stays null until afterFirstLayout
	 * runs, which onResume relies on to tell a finished create from one still waiting.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Together with includeTitle, read in onCreate to drop the title bar and apply full-screen
	 * window flags before the content view is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it. Being weak, it does not keep the old activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Socket shared by the connect, send and close steps. Each button press closes it and
     * initializes it again, so a request never reuses an earlier connection.
     */
    public static SocketWrapper _socket = null;
/**
 * Output-only stream over the socket, set up in client_connected once the connection succeeds;
 * button1_click and client_connected write the password requests to it.
 */
public static AsyncStreams _sendstreams = null;
/**
 * Input stream whose event name, ASt, routes the server's replies to ast_newdata.
 */
public static AsyncStreams _receivestreams = null;
/**
 * Host the password requests are sent to. process_globals resets it to empty, and imageview1_click
 * passes it on before leaving this screen.
 */
public static String _serveraddress = "";
public static Timer _exittimer = null;
/**
 * Counts Back presses inside the exit window and is only ever 0 or 1. It goes to 1 on the first
 * press, and tmexit_tick sets it back to 0.
 */
public static byte _backpresscount = 0;
/**
 * TCP port for the password requests, set to 8080 by process_globals.
 */
public static int _serverport = 0;
/**
 * Reused intent that opens the system Wi-Fi settings after a failed connection.
 */
public static IntentWrapper _settingsintent = null;
/**
 * Set to 1 when client_connected reports success, and set back to 0 after every reply, every
 * failure, every new connect attempt and in globals.
 */
public static byte _connectionstate = 0;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Preference store that holds the check2 and check3 flags written by checkbox1_checkedchange.
 */
public ariagp.sharedprefrences.AriaSharedPreferences _checkprefs = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _home_icon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_status = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_out = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.Accessibility _accessibilityhelper = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_out1 = null;
/**
 * Preference store that supplies the language code, which picks the text and alignment, and the
 * active value, which goes into each request.
 */
public ariagp.sharedprefrences.AriaSharedPreferences _appprefs = null;
/**
 * Supplies the device id that starts every request sent to the server.
 */
public anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public pelnetia.tech2R.main _main = null;
public pelnetia.tech2R.main0 _start = null;
public pelnetia.tech2R.main1 _client = null;
public pelnetia.tech2R.settings _settings = null;
public pelnetia.tech2R.settinga _adv_settings = null;
public pelnetia.tech2R.settingu _user_settings = null;
public pelnetia.tech2R.main00 _splashscreen = null;
public pelnetia.tech2R.lableremote _lable_remote = null;

/**
 * Looks up the main class of the app package by reflection and calls its static
 * initializeProcessGlobals. Any failure, such as a missing class or method, is rethrown as a
 * RuntimeException and stops the create sequence.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

@Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On the first creation in the process, the shared BA is built, its event handlers are
        // loaded from this class, and the screen density is recorded so that later layout sizes
        // scale correctly.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "pelnetia.tech2R", "pelnetia.tech2R.settingp");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settingp).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, which Android otherwise rejects, so the
		// title bar is removed here ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
mostCurrent = this;
// Drops the reference to the previous instance's activity BA until afterFirstLayout installs the
// new one, so nothing raises events against a dead screen in between.
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
// Reset so that WaitForLayout polls again for this new instance.
afterFirstLayout = false;
WaitForLayout wl = new WaitForLayout();
// When startFromActivity returns true, the layout poll is posted after 5 ms. Otherwise wl has been
// handed to the helper, which gets to run it.
if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a real size. It builds the activity BA, wires it into processBA,
	 * and raises globals, create and then resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending, in which
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pelnetia.tech2R", "pelnetia.tech2R.settingp");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view-id counter so that the views of this activity are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pelnetia.tech2R.settingp", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then the per-activity globals must exist before activity_create,
        // because the create handler reads the view wrappers that globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settingp) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started or finished another activity. In that case this
		// instance is no longer current and skips the resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settingp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidates the options menu, called by reflection on API 11 and later, so that menu
        // items added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {

            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and do not stop the menu from being
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely. With no collected items the
        // method returns false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);            
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are shown in the action bar when there is room,
				        // which applies on API 11 and later only.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that a click raises "<name>_click" in
			// the same lower-case form as the handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // When the selected item id matches this fixed value, the click is raised as
    // activity_actionbarhomeclick and consumed. Any other item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists, which avoids an event call
       // on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises "<eventName>_click" with the menu item's title as the sender and reports the
			// click as handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return settingp.class;
	}
	/**
	 * These cache the subExists lookups for key down and key up. They stay null until the first
	 * key event and are then reused.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity, and a false result for any other key lets the system handle it.
		 * For example, the first Back press gets true from activity_keypress and is only consumed,
		 * while the exit path returns false and finishes the activity here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A key-up handler that returns null or true consumes the event; a false result passes
			// it to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later calls to getIntent return it rather than the one
		// that launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed on as UserClosed, which activity_pause uses to decide whether to
        // close the socket and finish the screen.
        BA.LogInfo("** Activity (settingp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage runs and layout polls skip this
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the paused instance so that a later onCreate has nothing left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activity_resume is posted rather than raised directly. During the first create
        // activityBA is still null, and afterFirstLayout raises resume on its own.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume message. It holds the activity weakly and does nothing if another instance
     * became current, or this one paused, before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settingp) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, and then the hook receives only the request and
		// result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which is handled by _globals and allocates this instance's
		// view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Loads layout L_setting and styles it. It applies the language-specific text and alignment, adds
 * the home icon, starts in password-check mode with the change-password fields hidden, and
 * prepares the exit timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_setting",mostCurrent.activityBA);
// The two input fields and their labels share the same light grey fill.
mostCurrent._txt_out1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(230,231,233));
mostCurrent._label3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(230,231,233));
mostCurrent._edittext1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(230,231,233));
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(230,231,233));
 // undo the system font scaling so the layout keeps its size
if (mostCurrent._accessibilityhelper.GetUserFontScale()>1) { 
// Each size is divided by the user's font scale. At scale 1.3, a 26 size becomes 26 / 1.3 = 20.
// Scales of 1 or below leave the sizes unchanged.
mostCurrent._lbl_status.setTextSize((float) (mostCurrent._lbl_status.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._lbl_out.setTextSize((float) (mostCurrent._lbl_out.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._button1.setTextSize((float) (mostCurrent._button1.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._label4.setTextSize((float) (mostCurrent._label4.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._edittext1.setTextSize((float) (mostCurrent._edittext1.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
mostCurrent._label5.setTextSize((float) (mostCurrent._label5.getTextSize()/(double)mostCurrent._accessibilityhelper.GetUserFontScale()));
 };
// Only the language code "en" gets English text and left-aligned controls. Any other value,
// including an empty one, falls to the mirrored right-aligned branch.
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
mostCurrent._lbl_status.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lbl_out.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lbl_status.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._lbl_out.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
// PerXToCurrent and PerYToCurrent turn percentages of screen width and height into pixels; on a
// 1080-pixel-wide screen, 10 percent is 108 pixels. Here the checkbox spans 7 to 17 percent
// across, and label1 spans 18 to 93 percent.
mostCurrent._checkbox1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(7,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(45,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._label1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(18,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(45,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(75,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(13,mostCurrent.activityBA));
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl_status.setText("Device Password:");
mostCurrent._lbl_out.setText("Verify Password:");
mostCurrent._label4.setText("Change device Password");
mostCurrent._button1.setText("    Apply");
mostCurrent._label1.setText("Show Manegment connect to device");
mostCurrent._label5.setText("                 Change device Password");
 }else {
// Each setGravity call replaces the previous value, so the combined RIGHT plus CENTER_VERTICAL
// value set next is the one that holds.
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Mirrored placement: label1 spans 4 to 79 percent across and the checkbox sits just after it,
// from 79 to 89 percent.
mostCurrent._checkbox1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(79,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(45,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._label1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(4,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(45,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(75,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(13,mostCurrent.activityBA));
mostCurrent._lbl_status.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_out.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_out.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._lbl_status.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._lbl_status.setText("\u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647:");
mostCurrent._label4.setText("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._lbl_out.setText("\u062a\u06a9\u0631\u0627\u0631 \u0631\u0645\u0632 \u062c\u062f\u06cc\u062f:");
mostCurrent._button1.setText("\u062a\u0623\u06cc\u06cc\u062f    ");
mostCurrent._label1.setText("\u0646\u0645\u0627\u06cc\u0634 \u0635\u0641\u062d\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._label5.setText("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647                 ");
 };
// The home icon is created in code rather than taken from the layout. It sits at 20 percent across
// and 65 percent down, is 60 percent wide and 30 percent tall, and uses its image from the assets
// folder as its background.
mostCurrent._home_icon.Initialize(mostCurrent.activityBA,"home_icon");
mostCurrent._activity.AddView(mostCurrent._home_icon.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(65,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(30,mostCurrent.activityBA));
mostCurrent._home_icon.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home-pass-icon.png").getObject());
// In check mode the button sits at 40 percent down; label5_click moves it to 55 percent to make
// room for the verify field.
mostCurrent._button1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(22.5f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(40,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(55,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(14,mostCurrent.activityBA));
// These views belong to change-password mode. Whether edittext1 is visible is what later tells
// button1_click and client_connected whether to send a change or a check.
mostCurrent._lbl_out.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A 1500 ms timer whose ticks raise tmexit_tick. It is only enabled by the first Back press.
_exittimer.Initialize(processBA,"tmExit",1500);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives 0 when the key is Back. Any other key skips the switch and returns
// false, which leaves it to the default handling.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
 // a second back press before the exit timer ticks closes the app
if (_backpresscount==1) { 
// Second press: the socket is closed, the screen finished, Wi-Fi switched off through the MLwifi
// wrapper, and the application exited.
MLwifi _wifi = new MLwifi();
_socket.Close();
mostCurrent._activity.Finish();
_wifi.EnableWifi(processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else if(_backpresscount==0) { 
// First press: the count goes to 1, a toast is shown, and the timer starts. A press at 900 ms then
// exits, while one at 2000 ms finds the count already back at 0 and only shows the toast again.
_backpresscount = (byte) (_backpresscount+1);
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press once again to exit",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
_exittimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 }
break; }
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a pause from finishing closes the socket. When the app merely goes to the background, the
// connection is left as it is.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles each reply that arrives on the receive stream. The whole buffer is decoded as UTF-8 and
 * matched by substring: "Changed" is tested before "Ready to use", and any other text counts as a
 * wrong password.
 */
public static String  _ast_newdata(byte[] _buffer) throws Exception{
String _message = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
if (_message.contains("Changed")) { 
// label8 is shown as an alert over the form. The inputs, the button and the back image stay
// disabled until label8_click re-enables them.
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_out1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Password changed successfull");
 }else {
mostCurrent._label8.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u0631\u0645\u0632 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u063a\u06cc\u06cc\u0631 \u06cc\u0627\u0641\u062a");
 };
// This branch and the other two both end by closing the socket and setting the state to 0, so each
// request needs a fresh connection.
_socket.Close();
_connectionstate = 0;
 }else{
if (_message.contains("Ready to use")) { 
// A successful check switches to the menu view: the change-password entry, label1 and the checkbox
// appear, and the password form is hidden. No alert is shown and the inputs stay enabled.
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkbox1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_out1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_out1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Wrong Password");
 }else {
mostCurrent._label8.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a");
 };
 };
_socket.Close();
_connectionstate = 0;
 };
return "";
}
public static String  _button1_click() throws Exception{
byte[] _ask = null;
 // the visible second field means a password change, otherwise a password check
if (mostCurrent._edittext1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// The Try Again toast appears only when both fields are empty. When only one is empty, the next
// check finds the two fields unequal and shows the mismatch toast.
if ((mostCurrent._edittext1.getText()).equals("") && (mostCurrent._txt_out1.getText()).equals("")) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Try Again",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if ((mostCurrent._edittext1.getText()).equals(mostCurrent._txt_out1.getText()) == false) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("New Password And Verify Don't Match",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u0648\u062a\u06a9\u0631\u0627\u0631 \u0622\u0646 \u0634\u0628\u06cc\u0647 \u0647\u0645 \u0646\u06cc\u0633\u062a\u0646\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// The fields are equal by this point, so this rejects any new password longer than 8 characters.
// For example, 9 characters in both fields give the toast, while 8 characters go on to be sent.
if (mostCurrent._edittext1.getText().length()>8 && mostCurrent._txt_out1.getText().length()>8) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Max 8 char",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u06cc\u0634 \u0627\u0632 \u0647\u0634\u062a \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// Any earlier connection is closed and the state reset before a new socket, whose event prefix is
// Client, connects with a 20000 ms timeout. The result of the connect raises client_connected.
_socket.Close();
_connectionstate = 0;
_socket.Initialize("Client");
_socket.Connect(processBA,_serveraddress,_serverport,20000);
// client_connected builds and writes the same request and sets the state to 1 when the connection
// succeeds.
if (_connectionstate==1) { 
// The request is the device id, then the stored active value, then the command CHANG, then the new
// password from txt_out1, then a run of caret characters and a newline, all encoded as UTF-8.
_ask = (mostCurrent._phoneid.GetDeviceId()+mostCurrent._appprefs.GetString("active","")+"CHANG"+mostCurrent._txt_out1.getText()+"^^^^^^^^^\n").getBytes("UTF8");
_sendstreams.Write(_ask);
 };
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("New Password Send",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 };
 }else {
// In check mode only txt_out1 is needed, and the request uses the command passw in place of CHANG.
if ((mostCurrent._txt_out1.getText()).equals("")) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Try Again",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_socket.Close();
_connectionstate = 0;
_socket.Initialize("Client");
_socket.Connect(processBA,_serveraddress,_serverport,20000);
if (_connectionstate==1) { 
_ask = (mostCurrent._phoneid.GetDeviceId()+mostCurrent._appprefs.GetString("active","")+"passw"+mostCurrent._txt_out1.getText()+"^^^^^^^^^\n").getBytes("UTF8");
_sendstreams.Write(_ask);
 };
 };
 };
return "";
}
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
// The checkbox's own state is read instead of the parameter. Checking it clears both check3 and
// check2, while unchecking sets check3 only and leaves check2 untouched.
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkprefs.SaveBoolean("check3",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkprefs.SaveBoolean("check2",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._checkprefs.SaveBoolean("check3",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Raised when the connect started in button1_click finishes. On success it opens both streams,
 * sets the state to 1 and repeats the button's validation before sending the request; on failure
 * it shows the connection-error alert.
 */
public static String  _client_connected(boolean _success) throws Exception{
byte[] _ask = null;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
// The send stream is opened over the output side only. The receive stream gets the event name ASt,
// which routes replies to ast_newdata.
_sendstreams.InitializePrefix(processBA,null,anywheresoftware.b4a.keywords.Common.False,_socket.getOutputStream(),"AStreams");
_receivestreams.Initialize(processBA,_socket.getInputStream(),_socket.getOutputStream(),"ASt");
_connectionstate = 1;
// The same visibility test as button1_click picks between a change request and a check request,
// and it repeats the empty and mismatch checks but not the 8-character limit.
if (mostCurrent._edittext1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._edittext1.getText()).equals("") && (mostCurrent._txt_out1.getText()).equals("")) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Try Again",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if ((mostCurrent._edittext1.getText()).equals(mostCurrent._txt_out1.getText()) == false) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("New Password And Verify Don't Match",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u0648\u062a\u06a9\u0631\u0627\u0631 \u0622\u0646 \u0634\u0628\u06cc\u0647 \u0647\u0645 \u0646\u06cc\u0633\u062a\u0646\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_ask = (mostCurrent._phoneid.GetDeviceId()+mostCurrent._appprefs.GetString("active","")+"CHANG"+mostCurrent._txt_out1.getText()+"^^^^^^^^^\n").getBytes("UTF8");
_sendstreams.Write(_ask);
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("New Password Send",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 }else {
if ((mostCurrent._txt_out1.getText()).equals("")) { 
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Try Again",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_ask = (mostCurrent._phoneid.GetDeviceId()+mostCurrent._appprefs.GetString("active","")+"passw"+mostCurrent._txt_out1.getText()+"^^^^^^^^^\n").getBytes("UTF8");
_sendstreams.Write(_ask);
 };
 };
 }else {
// On failure the inputs are locked behind label8. label8_click compares against this exact alert
// text to decide whether to open the Wi-Fi settings.
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_out1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._appprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Error connecting");
 }else {
mostCurrent._label8.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644");
 };
_connectionstate = 0;
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are created for each new activity instance. They must exist before
// activity_create runs, which is why afterFirstLayout raises globals first; the connection state
// is also reset to 0 here.
mostCurrent._checkprefs = new ariagp.sharedprefrences.AriaSharedPreferences();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._home_icon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_status = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_out = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._accessibilityhelper = new anywheresoftware.b4a.objects.Accessibility();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_out1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._appprefs = new ariagp.sharedprefrences.AriaSharedPreferences();
mostCurrent._phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
_connectionstate = 0;
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imageview1_click() throws Exception{
// Hides the menu controls, passes the server address on, and then replaces this screen with the
// settings activity.
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._client._serveraddress = _serveraddress;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"settings");
return "";
}
public static String  _label5_click() throws Exception{
// Switches to change-password mode by showing the verify field and its labels and hiding the menu
// controls. From then on, button1_click and client_connected build CHANG requests.
mostCurrent._lbl_out.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_out1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The button moves down to 55 percent so that it sits below the extra field.
mostCurrent._button1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(22.5f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(55,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(55,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(14,mostCurrent.activityBA));
// This test is for "fa", while activity_create tests for "en". A language value of neither, such
// as an empty one, therefore gets English text here but the non-English text in activity_create.
if ((mostCurrent._appprefs.GetString("language","")).equals("fa")) { 
mostCurrent._lbl_status.setText("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f:(\u0645\u0627\u06a9\u0632\u06cc\u0645\u0645 8 \u06a9\u0627\u0631\u06a9\u062a\u0631)");
 }else {
mostCurrent._lbl_status.setText("New Password:(Max 8 char)");
 };
// Clears the first field so that the old password is not sent as the new one.
mostCurrent._txt_out1.setText("");
return "";
}
public static String  _label8_click() throws Exception{
// label8 works as a dismissable alert, and its text decides what happens next. The
// connection-error text opens the Wi-Fi settings; any change to those alert texts must also be
// made in these comparisons.
if ((mostCurrent._label8.getText()).equals("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644") || (mostCurrent._label8.getText()).equals("Error connecting")) { 
_settingsintent.Initialize("android.settings.WIFI_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_settingsintent.getObject());
 };
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_out1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The password-changed text returns to the settings activity. Any other alert, such as a wrong
// password, is simply dismissed and the inputs become usable again.
if ((mostCurrent._label8.getText()).equals("\u0631\u0645\u0632 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u063a\u06cc\u06cc\u0631 \u06cc\u0627\u0641\u062a") || (mostCurrent._label8.getText()).equals("Password changed successfull")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"settings");
 };
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide defaults: a new socket, streams, timer and intent, an empty server address, port
// 8080 and a back-press count of 0.
_socket = new anywheresoftware.b4a.objects.SocketWrapper();
_sendstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_receivestreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_serveraddress = "";
_exittimer = new anywheresoftware.b4a.objects.Timer();
_backpresscount = 0;
_settingsintent = new anywheresoftware.b4a.objects.IntentWrapper();
_serverport = 8080;
return "";
}
public static String  _tmexit_tick() throws Exception{
// Runs 1500 ms after the first Back press. It closes the exit window and stops the timer so that
// it does not fire again.
_backpresscount = 0;
_exittimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Polls every 5 ms until the current instance's layout has a non-zero width, then runs
 * afterFirstLayout once. It stops early if the layout has already been handled or no instance is
 * current.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured height and width are written into the layout params before creation
		// continues.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
