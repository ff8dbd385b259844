/*
 * Runs an activation screen that sends either an 8-character activation code or a hardware-code
 * request over a TCP socket and acts on the text reply. The lifecycle methods at the top build the
 * window, wait until the root layout has a nonzero width, then pass event names such as "globals"
 * and "activity_create" to processBA; the static underscore methods below carry the matching names
 * and reach the views through mostCurrent. A button click opens _socket when _connected is 0.
 * _client_connected then writes the request marked by _activaterequested or _coderequested, and
 * replies reach _ast_newdata through the "ASt" stream prefix. That handler either saves the code
 * and SSID and starts main0, or shows an error in _label8 and disables the inputs until _label8 is
 * tapped. The "language" preference in _prefs chooses texts and images, and two back presses
 * within the 1500 ms exit timer turn Wi-Fi off and exit.
 */
package pelnetia.tech2R;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.jalle007.wificonnect.WiFiConnect;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wifi.MLwifi;

public class main00 extends Activity implements B4AActivity{
	/**
	 * Points at the live instance: set in onCreate and onResume, cleared in onPause. Every static
	 * handler below reaches its views through it, so they assume an instance is current;
	 * WaitForLayout and ResumeMessage stop when it is null.
	 */
	public static main00 mostCurrent;
	/**
	 * Set true once WaitForLayout hands off to afterFirstLayout and reset to false by each
	 * onCreate, so the layout wait starts over for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout completes; onCreate uses it to build processBA
	 * only once per process, and its value is passed along with the "activity_create" event name.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into menu entries by onCreateOptionsMenu; null means no
     * items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate before setContentView, since Android only accepts window
	 * features requested before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * that older instance if it is still alive and differs from the new one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * One process-wide socket shared by both request buttons; each reply or error closes it, and
     * the next click opens a new connection.
     */
    public static SocketWrapper _socket = null;
public static Timer _exittimer = null;
/**
 * Back-press count, only ever 0 or 1 here: the first press sets it to 1 and the timer tick sets it
 * back to 0.
 */
public static byte _exitpresscount = 0;
public pelnetia.tech2R.main _main = null;
public pelnetia.tech2R.main0 _main0 = null;
public pelnetia.tech2R.main1 _main1 = null;
public pelnetia.tech2R.settings _settings = null;
public pelnetia.tech2R.settinga _settinga = null;
public pelnetia.tech2R.settingp _settingp = null;
public pelnetia.tech2R.settingu _settingu = null;
public pelnetia.tech2R.lableremote _lableremote = null;
public static IntentWrapper _settingsintent = null;
/**
 * Connection flag: 1 after a successful _client_connected, back to 0 after every reply, failed
 * connect or rejected code.
 */
public static byte _connected = 0;
/**
 * Each button click sets exactly one of these two flags to 1; _client_connected reads them to know
 * which request to send once the socket opens.
 */
public static byte _activaterequested = 0;
public static byte _coderequested = 0;
public static String _host = "";
public static int _port = 0;
  /**
   * Cache whether the key handler subs exist; null means not yet asked, and the first key event
   * fills them in.
   */
  private Boolean onKeySubExist = null;
  private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.util.BClipboard _clipboard = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintents = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * Both wrappers work over the same socket: _streams is given null where _asyncstreams gets the
 * input stream, so _streams writes requests while _asyncstreams, with prefix "ASt", feeds replies
 * to _ast_newdata.
 */
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _streams = null;
public anywheresoftware.b4a.objects.Accessibility _accessibility = null;
public ariagp.sharedprefrences.AriaSharedPreferences _prefs = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _asyncstreams = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first launch of the process creates processBA from the application context and
        // records the display density; a later creation instead finishes the older instance
        // remembered in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "pelnetia.tech2R", "pelnetia.tech2R.main00");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main00).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the old activity reference before the new layout exists; afterFirstLayout
        // installs a fresh weak reference once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper and is posted here after 5 ms only when that call
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width: a width of 0 on the first run
	 * re-posts, and a width of 720 later proceeds. It then pins the layout params to the measured
	 * pixels and runs afterFirstLayout once. It returns quietly if that step already ran or no
	 * instance is current, such as after onPause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pelnetia.tech2R", "pelnetia.tech2R.main00");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pelnetia.tech2R.main00", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must be set up before the create event: _globals allocates the wrappers and sets
        // the _host and _port that _activity_create and the click handlers use through
        // mostCurrent.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main00) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so "activity_create" is passed true exactly on the
		// first creation in the process.
		isFirst = false;
		// The create handler may finish this activity or start another, so resume is signalled
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main00) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that
        // onCreateOptionsMenu runs again and picks up items added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list lazily and keeps duplicates; items show only when onCreateOptionsMenu next
	 * runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection only when a handler for it
            // exists; any reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has taken over, so the menu is left as the hook built it.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Click event names are lowercased, so an item with event name "mnuHelp" raises
			// "mnuhelp_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is turned into the home click event; all others go to the superclass,
    // while items built in onCreateOptionsMenu already have their own click listeners.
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
    // Always true, so the menu is shown whatever the hook did.
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item title is passed as the sender; returning true marks the click as
			// consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main00.class;
	}
    /**
     * Runs the key handler either later from a posted message, with kc set beforehand, or
     * directly. runDirectly treats a true or null result as consumed. A false result for the back
     * key finishes the activity, while false for any other key returns false so onKeyDown falls
     * back to the superclass.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
    	public void run() {
    		runDirectly(kc);
    	}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
    	
    }
    @Override 
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
    		// On API 18 and later the back key is deferred to a posted message and reported as
    		// handled at once, so the framework's default back action never runs; finishing then
    		// depends on the handler's answer in runDirectly.
    		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
			}
			else {
				// Other keys, and back on older versions, run the handler synchronously and fall
				// through to the superclass when it does not consume the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// A null or true result consumes the key; false hands it to the superclass.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before the layout wait finished, so there
        // is nothing to notify.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main00) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, which _activity_pause uses to decide
        // whether to close the socket.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // doing anything.
        mostCurrent = null;
        // Only an instance that is merely paused is remembered, so onCreate can finish it if a new
        // instance appears.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly; the message drops itself if the
        	// activity paused again or another instance took over before it ran.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Holds only a weak reference, so a queued message does not keep a finished activity
    	 * reachable.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main00) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the two codes, not the result intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals through reflection on the class named by the package plus
     * ".main", here pelnetia.tech2R.main. Any failure is rethrown unchecked and so aborts the
     * create step.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Loads the "activation" layout and then localises it. An empty "language" preference is first
 * saved as "fa", so the first launch takes the "fa" branch. Both branches set texts, the help
 * image in _label5 and the position of _label7; _label4_click repeats the same layout code and
 * must stay in step with it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("activation",mostCurrent.activityBA);
mostCurrent._edittext1.setColor(Common.Colors.RGB(221,222,224));
mostCurrent._label2.setColor(Common.Colors.RGB(221,222,224));
// undo the system font scaling on the main controls
if (mostCurrent._accessibility.GetUserFontScale()>1) { 
// With a user font scale of 1.3, a text size of 26 becomes 26 / 1.3 = 20; scales of 1 or less
// leave sizes unchanged.
mostCurrent._button1.setTextSize((float) (mostCurrent._button1.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
mostCurrent._label3.setTextSize((float) (mostCurrent._label3.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
mostCurrent._button2.setTextSize((float) (mostCurrent._button2.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
mostCurrent._edittext1.setTextSize((float) (mostCurrent._edittext1.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 };
if ((mostCurrent._prefs.GetString("language","")).equals("")) { 
mostCurrent._prefs.SaveString("language","fa");};
if ((mostCurrent._prefs.GetString("language","")).equals("fa")) { 
mostCurrent._label4.setGravity(Common.Gravity.RIGHT);
// The second setGravity replaces the first, so the effective gravity is RIGHT plus TOP.
mostCurrent._label4.setGravity(Common.Gravity.RIGHT+Common.Gravity.TOP);
mostCurrent._button1.setText("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc    ");
mostCurrent._label3.setText("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
mostCurrent._button2.setText("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631");
mostCurrent._label5.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help2.png").getObject());
// Positions are percentages of the screen: left at 35% of width, top at 5% of height, width 42% of
// width, and a height also taken as 7% of the width, not of the height.
mostCurrent._label7.SetLayout(Common.PerXToCurrent(35.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(42.0F,mostCurrent.activityBA),Common.PerXToCurrent(7.0F,mostCurrent.activityBA));
 }else {
// Here the label sits at 13% of width and 1% of height with width 48%; the height again uses 7% of
// the width.
mostCurrent._label7.SetLayout(Common.PerXToCurrent(13.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(48.0F,mostCurrent.activityBA),Common.PerXToCurrent(7.0F,mostCurrent.activityBA));
mostCurrent._label4.setGravity(Common.Gravity.LEFT);
// Only TOP remains, since this call replaces the LEFT set just before.
mostCurrent._label4.setGravity(Common.Gravity.TOP);
mostCurrent._button1.setText("     Activate");
mostCurrent._button2.setText("Get hardware code");
mostCurrent._label3.setText("Activation");
mostCurrent._label5.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-text-en.png").getObject());
 };
// resets the back-press counter used by _activity_keypress
_exittimer.Initialize(processBA,"tmExit",1500L);
return "";
}
/**
 * Only the back key is handled; any other key falls to default and returns false, so
 * HandleKeyDelayed passes it on. The first back press sets the count to 1, shows a toast in the
 * saved language and starts the 1500 ms timer. A second press before _tmexit_tick resets the count
 * turns Wi-Fi off and exits the application.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK)) {
case 0:
if (_exitpresscount==1) { 
MLwifi _wi = new MLwifi();
_wi.EnableWifi(processBA,Common.False);
Common.ExitApplication();
 }else if(_exitpresscount==0) { 
_exitpresscount = (byte) (_exitpresscount+1);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
// Any language other than "en", including an empty one, gets the escaped text.
Common.ToastMessageShow("Press once again to exit",Common.False);
 }else {
Common.ToastMessageShow("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f",Common.False);
 };
_exittimer.setEnabled(Common.True);
// Returning true consumes the first press, so runDirectly does not finish the activity.
return Common.True;
 }else {
return Common.False;
 }
 break;
default:
 break;
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user-initiated close shuts the socket and finishes; a plain pause, such as switching to
// another app, keeps the connection open.
if (_userclosed) { 
_socket.Close();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Decodes the reply as UTF-8 and checks markers in a fixed order: "okeyast", then "notokey", then
 * "teraffic", then length. A reply containing several markers takes the first matching branch.
 * Every branch ends at the shared close below, so the next button click reconnects.
 */
public static String  _ast_newdata(byte[] _buffer) throws Exception{
WiFiConnect _wifi = new WiFiConnect();
_wifi.Initialize(processBA);
mostCurrent._label1.setText("");
String _reply = Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
if (_reply.contains("okeyast")) { 
// Success stores the typed code under "active" and the current SSID under "ssid" before leaving
// for main0.
mostCurrent._prefs.SaveString("active",mostCurrent._edittext1.getText());
// the SSID is reported with surrounding quotes
mostCurrent._prefs.SaveString("ssid",_wifi.getSSID(processBA).substring(1,_wifi.getSSID(processBA).length()-1));
_socket.Close();
mostCurrent._activity.Finish();
Common.StartActivity(mostCurrent.activityBA,"main0");
 }else if(_reply.contains("notokey")) { 
// This error display is shared with other handlers: _label8 becomes visible and the inputs are
// disabled until _label8_click reverses both.
mostCurrent._label8.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._imageview1.setEnabled(Common.False);
mostCurrent._imageview2.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Invalid activation code");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.");
 };
 }else if(_reply.contains("teraffic")) { 
mostCurrent._label8.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._imageview1.setEnabled(Common.False);
mostCurrent._imageview2.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("More than one device is connected");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u0628\u06cc\u0634 \u0627\u0632 \u06cc\u06a9 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u062a\u0635\u0644 \u0627\u0633\u062a");
 };
 }else 
{ if (_reply.length()>20) { 
mostCurrent._label8.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._imageview1.setEnabled(Common.False);
mostCurrent._imageview2.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Invalid device is connected to the phone");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u06af\u0648\u0634\u06cc \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0645\u062a\u0635\u0644 \u0627\u0633\u062a");
 };
 }else {
mostCurrent._label1.setText(_reply);
 }}
;
// Every path reaches this close and clears _connected, so no connection is kept between requests.
_socket.Close();
_connected = 0;
return "";
}
/**
 * Marks an activation request. When no connection exists it only starts one with a 20000 ms
 * timeout, and _client_connected sends the request once connected; the send branch here runs only
 * when a connection is already up.
 */
public static String  _button1_click() throws Exception{
_activaterequested = 1;
_coderequested = 0;
if (_connected==0) { 
_socket.Initialize("Client");
_socket.Connect(processBA,_host,_port,20000);
 };
if (_connected==1 && mostCurrent._streams.IsInitialized()) { 
// The code must be exactly 8 characters. The request is the device id, the code and a fixed suffix
// ending in a newline; any other length shows the invalid-code error and drops the connection.
if (mostCurrent._edittext1.getText().length()==8) { 
byte[] _request = (mostCurrent._phoneid.GetDeviceId()+mostCurrent._edittext1.getText()+"activ^^^^^^^^^\n").getBytes("UTF8");
Common.Log("a");
mostCurrent._streams.Write(_request);
 }else {
mostCurrent._label8.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._imageview1.setEnabled(Common.False);
mostCurrent._imageview2.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Invalid activation code");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.");
 };
_connected = 0;
_socket.Close();
 };
 };
return "";
}
/**
 * Uses the same connection handling as _button1_click, but marks a hardware-code request and sends
 * the device id with its own fixed suffix, with no length check.
 */
public static String  _button2_click() throws Exception{
_activaterequested = 0;
_coderequested = 1;
if (_connected==0) { 
_socket.Initialize("Client");
_socket.Connect(processBA,_host,_port,20000);
 };
if (_connected==1 && mostCurrent._streams.IsInitialized()) { 
byte[] _request = (mostCurrent._phoneid.GetDeviceId()+"codebede^^^^^^^^^^^^^^\n").getBytes("UTF8");
Common.Log("a");
mostCurrent._streams.Write(_request);
Common.Log("b");
 };
return "";
}
/**
 * Runs when the connect started by a button finishes. On success it sets _connected, wraps the
 * socket streams and sends whichever request the flags mark, with the same 8-character rule as
 * _button1_click. On failure it shows the connection error.
 */
public static String  _client_connected(boolean _success) throws Exception{
if (_success) { 
_connected = 1;
mostCurrent._streams.InitializePrefix(processBA,null,Common.False,_socket.getOutputStream(),"AStreams");
mostCurrent._asyncstreams.Initialize(processBA,_socket.getInputStream(),_socket.getOutputStream(),"ASt");
// The activation branch is tested first; since each click sets only one flag, at most one request
// is sent per connection.
if (mostCurrent._edittext1.getText().length()==8 && _activaterequested==1) { 
byte[] _request = (mostCurrent._phoneid.GetDeviceId()+mostCurrent._edittext1.getText()+"activ^^^^^^^^^\n").getBytes("UTF8");
Common.Log("a");
mostCurrent._streams.Write(_request);
Common.Log("b");
 }else if(_coderequested==1) { 
byte[] _request = (mostCurrent._phoneid.GetDeviceId()+"codebede^^^^^^^^^^^^^^\n").getBytes("UTF8");
Common.Log("a1");
mostCurrent._streams.Write(_request);
Common.Log("b1");
 }else if(mostCurrent._edittext1.getText().length()!=8 && _activaterequested==1) { 
mostCurrent._label8.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._imageview1.setEnabled(Common.False);
mostCurrent._imageview2.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Invalid activation code");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.");
 };
_connected = 0;
_socket.Close();
 };
 }else {
_connected = 0;
mostCurrent._label8.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._imageview1.setEnabled(Common.False);
mostCurrent._imageview2.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
// This exact text, and its escaped counterpart, is what _label8_click compares against before
// opening the Wi-Fi settings, so the two places must stay identical.
mostCurrent._label8.setText("Error connecting");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644");
 };
 };
return "";
}
/**
 * Reached through the "globals" event on every activity creation, so the request flags and
 * connection flag reset and fresh view wrappers are created each time. The host comes from the
 * system property "device.host" when set, otherwise a fixed default; the port is 8080.
 */
public static String  _globals() throws Exception{
_host = System.getProperty("device.host", "192.168.4.1");
mostCurrent._phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_port = 8080;
_connected = 0;
_activaterequested = 0;
_coderequested = 0;
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._clipboard = new b4a.util.BClipboard();
mostCurrent._streams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
mostCurrent._asyncstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
mostCurrent._phoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
mostCurrent._accessibility = new anywheresoftware.b4a.objects.Accessibility();
mostCurrent._prefs = new ariagp.sharedprefrences.AriaSharedPreferences();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Shows the help panel _panel2 with a language-specific image, hides _panel1 and disables the
 * inputs meanwhile; _imageview2_click undoes exactly these changes.
 */
public static String  _imageview1_click() throws Exception{
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._label6.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"90-en.png").getObject());
 }else {
mostCurrent._label6.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-page1.png").getObject());
 };
mostCurrent._panel2.setVisible(Common.True);
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._edittext1.setEnabled(Common.False);
mostCurrent._label4.setEnabled(Common.False);
mostCurrent._panel1.setVisible(Common.False);
return "";
}
public static String  _imageview2_click() throws Exception{
mostCurrent._panel2.setVisible(Common.False);
mostCurrent._button1.setEnabled(Common.True);
mostCurrent._button2.setEnabled(Common.True);
mostCurrent._edittext1.setEnabled(Common.True);
mostCurrent._label4.setEnabled(Common.True);
mostCurrent._panel1.setVisible(Common.True);
return "";
}
public static String  _label1_click() throws Exception{
// Only a nonempty label is copied, trimmed of surrounding spaces, followed by a toast in the saved
// language.
if ((mostCurrent._label1.getText()).equals("") == false) { 
mostCurrent._clipboard.setText(mostCurrent.activityBA,mostCurrent._label1.getText().trim());
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
Common.ToastMessageShow("Hardware code copy to clipboard",Common.False);
 }else {
Common.ToastMessageShow("\u06a9\u062f \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631 \u062f\u0631 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",Common.False);
 };
 };
return "";
}
/**
 * Toggles the saved language: "en" becomes "fa", and anything else, "fa" or empty, becomes "en".
 * It swaps the language and help images, then re-applies the same texts and _label7 placement as
 * _activity_create for the new value.
 */
public static String  _label4_click() throws Exception{
if ((mostCurrent._prefs.GetString("language","")).equals("en")) { 
mostCurrent._prefs.SaveString("language","fa");
mostCurrent._label4.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"langu.png").getObject());
mostCurrent._label5.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help2.png").getObject());
 }else {
mostCurrent._label5.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-text-en.png").getObject());
mostCurrent._label4.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"langu1.png").getObject());
mostCurrent._prefs.SaveString("language","en");
 };
if ((mostCurrent._prefs.GetString("language","")).equals("fa")) { 
mostCurrent._label7.SetLayout(Common.PerXToCurrent(35.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(42.0F,mostCurrent.activityBA),Common.PerXToCurrent(7.0F,mostCurrent.activityBA));
mostCurrent._label4.setGravity(Common.Gravity.RIGHT);
mostCurrent._label4.setGravity(Common.Gravity.RIGHT+Common.Gravity.TOP);
mostCurrent._button1.setText("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc    ");
mostCurrent._label3.setText("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
mostCurrent._button2.setText("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631");
 }else {
mostCurrent._label7.SetLayout(Common.PerXToCurrent(13.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(48.0F,mostCurrent.activityBA),Common.PerXToCurrent(7.0F,mostCurrent.activityBA));
mostCurrent._label4.setGravity(Common.Gravity.LEFT);
mostCurrent._label4.setGravity(Common.Gravity.TOP);
mostCurrent._button1.setText("     Activate");
mostCurrent._button2.setText("Get hardware code");
mostCurrent._label3.setText("Activation");
 };
return "";
}
public static String  _label7_click() throws Exception{
// Opens a fixed web page in the browser through an intent.
Common.StartActivity(mostCurrent.activityBA,mostCurrent._phoneintents.OpenBrowser("https://www.device-maker.example/wifi"));
return "";
}
public static String  _label8_click() throws Exception{
// on a connection error the label opens the Wi-Fi settings
if ((mostCurrent._label8.getText()).equals("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644") || (mostCurrent._label8.getText()).equals("Error connecting")) { 
_settingsintent.Initialize("android.settings.WIFI_SETTINGS","");
Common.StartActivity(mostCurrent.activityBA,_settingsintent.getObject());
 };
// Whatever the text, the overlay is hidden and every control disabled by the error paths is
// enabled again.
mostCurrent._label8.setVisible(Common.False);
mostCurrent._button1.setEnabled(Common.True);
mostCurrent._edittext1.setEnabled(Common.True);
mostCurrent._button2.setEnabled(Common.True);
mostCurrent._imageview1.setEnabled(Common.True);
mostCurrent._imageview2.setEnabled(Common.True);
mostCurrent._label4.setEnabled(Common.True);
return "";
}
/**
 * Creates the process-wide socket, exit timer and settings intent and resets the back-press count;
 * the socket and timer must exist before the button and key handlers use them.
 */
public static String  _process_globals() throws Exception{
_socket = new anywheresoftware.b4a.objects.SocketWrapper();
_exittimer = new anywheresoftware.b4a.objects.Timer();
_exitpresscount = 0;
_settingsintent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
/**
 * Fires after the 1500 ms interval set in _activity_create; it clears the count and stops the
 * timer, so a later back press is treated as a first press again.
 */
public static String  _tmexit_tick() throws Exception{
_exitpresscount = 0;
_exittimer.setEnabled(Common.False);
return "";
}
}
