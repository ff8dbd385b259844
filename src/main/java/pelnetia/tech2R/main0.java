/*
 * Shows a client login screen. The user types a host and a device password; the activity opens a
 * TCP socket to that host on _serverport (8080), sends the phone's device ID, the stored "active"
 * value and the password, and moves to the main1 activity when the reply contains "Ready to use".
 * The main0 class ties Android lifecycle callbacks to the BA event runtime: onCreate waits through
 * WaitForLayout for a measured layout, then afterFirstLayout raises globals, activity_create and
 * activity_resume in that order, and later callbacks forward to hooks and activity_* events. The
 * underscore-prefixed static methods are those event handlers. They share static connection state
 * (socket, two AsyncStreams, _connectionstate) and reach widgets through mostCurrent, which
 * onPause sets to null. Errors show on label8, which locks the form until it is tapped, and the
 * "language" preference picks English or the other text set and mirrored positions.
 */
package pelnetia.tech2R;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.jalle007.wificonnect.WiFiConnect;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import ariagp.sharedprefrences.AriaSharedPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wifi.MLwifi;

public class main0 extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground; set in onCreate and onResume, cleared in onPause,
	 * so posted runnables and event handlers test or use it instead of holding their own
	 * reference.
	 */
	public static main0 mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; stops later posted WaitForLayout runs from
	 * calling afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate only; every event raise and hook in this class
	 * goes through it, so it must exist before any callback runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it and keep only one main0 alive.
     */
    public static WeakReference<Activity> previousOne;
    	public static SocketWrapper _clientsocket = null;
public static AsyncStreams _datastreams = null;
public static AsyncStreams _secondarystreams = null;
public static Phone.PhoneId _phoneid = null;
public static String _savedhost = "";
public static int _serverport = 0;
/**
 * 0 while no connection is usable, 1 after _client_connected succeeds; reset to 0 on each new
 * connect attempt, on failure and after every reply.
 */
public static byte _connectionstate = 0;
public static Accessibility _accessibility = null;
public static Timer _exittimer = null;
/**
 * Counts back presses inside the exit window; only 0 and 1 occur, because the second press exits
 * and the timer tick resets it.
 */
public static byte _exitpresscount = 0;
public static IntentWrapper _settingsintent = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public ButtonWrapper _btn_client = null;
public EditTextWrapper _edittext1 = null;
public EditTextWrapper _txt_out = null;
public AriaSharedPreferences _savedprefs = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public MLwifi _wificontroller = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox3 = null;
public AriaSharedPreferences _settingsprefs = null;
public LabelWrapper _lbl_out = null;
public ImageViewWrapper _imageview2 = null;
public PanelWrapper _panel2 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label8 = null;
public ImageViewWrapper _imageview3 = null;
/**
 * The screen fields below name other activities; only _secondscreen is used here, to pass the
 * password and host to main1 before it starts.
 */
public main _mainscreen = null;
public main1 _secondscreen = null;
public settings _settingsscreen = null;
public settinga _appsettingsscreen = null;
public settingp _preferencescreen = null;
public settingu _usersettingsscreen = null;
public main00 _mainaltscreen = null;
public lableremote _remotescreen = null;

	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and sets the layout scale; later
        // creations reuse them and finish any lingering older instance instead.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "", "pelnetia.tech2R.main0");
            processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = main0.previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main0).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the no-title and fullscreen
		// settings come first.
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
		// Drops the old activity BA link until afterFirstLayout sets a new one, so nothing reaches
		// the previous instance's views meanwhile.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout check is posted here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once; it stops quietly when the activity has
	 * paused (mostCurrent null) or the work is already done.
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
        // A newer instance may have replaced this one while the layout was being measured; only
        // the current one sets up the BA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "pelnetia.tech2R.main0");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the view id counter lets the views created for this instance get ids from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pelnetia.tech2R.main0", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before activity globals, and both before activity_create, because
        // the create handler reads _savedhost, _accessibility and _exittimer and fills the widget
        // fields made by _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main0) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or start another, so the resume step is skipped
		// when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main0) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection only on HONEYCOMB and later; any
        // failure is printed and the activity goes on without a refreshed menu.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected lazily; onCreateOptionsMenu reports no menu when none were ever
		// added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
       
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
			// Each item raises "<eventName>_click" in lower case through
			// B4AMenuItemsClickListener, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item id compared here is the one that raises activity_actionbarhomeclick; every other id
    // gets the default handling.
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
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main0.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether activity_keypress exists is looked up once and cached in onKeySubExist;
		// onKeyUpSubExist does the same for activity_keyup.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On JELLY_BEAN_MR2 and later, Back is handled from a posted HandleKeyDelayed and
			// reported as consumed at once; other keys and older versions run the handler
			// directly.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and treats a null or true result as consumed. A false result
		 * for Back finishes the activity. Any other key with false goes back to onKeyDown, which
		 * calls the default handler. With _activity_keypress, every key except Back returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As in runDirectly, a null or true result from activity_keyup consumes the key.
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
        // _activity is null until afterFirstLayout has run, so a pause during startup raises no
        // activity_pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main0) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on mostCurrent is null, so pending ResumeMessage and WaitForLayout runs do
        // nothing for this instance.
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activity_resume is posted instead of raised here, and ResumeMessage raises it only if
        // the same instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Compares against the weakly held instance, so a resume posted for an instance that
			// has since paused or been replaced is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main0) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals on the package's ".main" class through reflection; any
     * failure, including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout puts the "ClientForm" views into the widget fields that _globals created, so every
// widget call below depends on this line running first.
mostCurrent._activity.LoadLayout("ClientForm",mostCurrent.activityBA);
mostCurrent._edittext1.setText(_savedhost);
mostCurrent._txt_out.setColor(Common.Colors.RGB(230,231,233));
mostCurrent._label6.setColor(Common.Colors.RGB(230,231,233));
// scale the texts back down when the user's font scale is enlarged
if (main0._accessibility.GetUserFontScale()>1) { 
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._label3.setTextSize((float) (mostCurrent._label3.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._label4.setTextSize((float) (mostCurrent._label4.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._btn_client.setTextSize((float) (mostCurrent._btn_client.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._lbl_out.setTextSize((float) (mostCurrent._lbl_out.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._txt_out.setTextSize((float) (mostCurrent._txt_out.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
mostCurrent._label8.setTextSize((float) (mostCurrent._label8.getTextSize()/(double)main0._accessibility.GetUserFontScale()));
 };
// Only the exact value "en" selects English; any other stored value, and an unset key (read as
// ""), selects the other text set with right-aligned labels. _label5_click repeats these positions
// and texts, so the two blocks must be changed together.
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._label7.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-page-1en.png").getObject());
mostCurrent._label1.setGravity(Common.Gravity.LEFT);
mostCurrent._label2.setGravity(Common.Gravity.LEFT);
mostCurrent._label3.setGravity(Common.Gravity.LEFT);
// PerXToCurrent turns a percentage of the activity width into pixels; on a 1080-pixel-wide screen,
// 13 gives about 140.
mostCurrent._lbl_out.setLeft(Common.PerXToCurrent(13,mostCurrent.activityBA));
mostCurrent._checkbox1.setLeft(Common.PerXToCurrent(14,mostCurrent.activityBA));
mostCurrent._checkbox2.setLeft(Common.PerXToCurrent(14,mostCurrent.activityBA));
mostCurrent._checkbox3.setLeft(Common.PerXToCurrent(14,mostCurrent.activityBA));
mostCurrent._label1.setLeft(Common.PerXToCurrent(27,mostCurrent.activityBA));
mostCurrent._label2.setLeft(Common.PerXToCurrent(27,mostCurrent.activityBA));
mostCurrent._label3.setLeft(Common.PerXToCurrent(27,mostCurrent.activityBA));
mostCurrent._label1.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label3.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl_out.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setText("Show Device Password");
mostCurrent._label2.setText("Save Device Password");
mostCurrent._label3.setText("Don't Show Again");
mostCurrent._label4.setText("Manegment connect to device");
mostCurrent._btn_client.setText("    Apply");
mostCurrent._lbl_out.setText("Device Password:");
 }else {
mostCurrent._label7.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-page2.png").getObject());
mostCurrent._checkbox1.setLeft(Common.PerXToCurrent(77,mostCurrent.activityBA));
mostCurrent._checkbox2.setLeft(Common.PerXToCurrent(77,mostCurrent.activityBA));
mostCurrent._checkbox3.setLeft(Common.PerXToCurrent(77,mostCurrent.activityBA));
mostCurrent._label1.setLeft(Common.PerXToCurrent(21,mostCurrent.activityBA));
mostCurrent._label2.setLeft(Common.PerXToCurrent(21,mostCurrent.activityBA));
mostCurrent._label3.setLeft(Common.PerXToCurrent(21,mostCurrent.activityBA));
mostCurrent._lbl_out.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setGravity(Common.Gravity.RIGHT);
mostCurrent._label2.setGravity(Common.Gravity.RIGHT);
mostCurrent._label3.setGravity(Common.Gravity.RIGHT);
mostCurrent._label1.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label3.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label4.setText("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._label1.setText("\u0646\u0645\u0627\u06cc\u0634 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._label2.setText("\u0630\u062e\u06cc\u0631\u0647 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._lbl_out.setLeft(Common.PerXToCurrent(41,mostCurrent.activityBA));
mostCurrent._label3.setText("\u0639\u062f\u0645 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647");
mostCurrent._btn_client.setText("");
mostCurrent._lbl_out.setText("\u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647:");
 };
// The password is filled in only when the saved check2 flag is true; otherwise the field is
// cleared.
mostCurrent._checkbox2.setChecked(mostCurrent._savedprefs.GetBoolean("check2",false));
if (mostCurrent._checkbox2.getChecked()) { 
mostCurrent._txt_out.setText(mostCurrent._savedprefs.GetString("pass",""));
 }else {
mostCurrent._txt_out.setText("");
 };
// The 1500 ms timer with prefix tmExit drives _tmexit_tick and sets the window in which a second
// Back press exits.
_exittimer.Initialize(processBA,"tmExit",1500);
return "";
}
/**
 * Handles only Back, which switch index 0 matches. The first press sets _exitpresscount to 1,
 * shows a toast and starts the exit timer. A second press before the timer resets the count calls
 * EnableWifi with false on a new MLwifi and exits the application. Every other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// second back press within the timer period exits
if (_exitpresscount==1) { 
mostCurrent._wificontroller = new MLwifi();
mostCurrent._wificontroller.EnableWifi(processBA,false);
Common.ExitApplication();
 }else if(_exitpresscount==0) { 
_exitpresscount = (byte) (_exitpresscount+1);
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
Common.ToastMessageShow("Press once again to exit",false);
 }else {
Common.ToastMessageShow("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f",false);
 };
_exittimer.setEnabled(true);
return true;
 };
 break; }
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a pause that closes the activity shuts the socket; a pause for another screen leaves the
// connection open.
if (_userclosed) { 
_clientsocket.Close();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles NewData from the stream created with prefix "ASt" in _client_connected. The bytes are
 * decoded as UTF-8 and checked by substring, so one reply can match more than one test. Every
 * reply ends by closing the socket and setting _connectionstate to 0, including one that matches
 * nothing.
 */
public static String  _ast_newdata(byte[] _data) throws Exception{
String _incmsg = Common.BytesToString(_data,0,_data.length,"UTF8");
// Shows the error box on label8 and disables the form; only _label8_click enables it again.
if (_incmsg.contains("Activation Filed")) { 
mostCurrent._label8.setVisible(true);
mostCurrent._btn_client.setEnabled(false);
mostCurrent._edittext1.setEnabled(false);
mostCurrent._txt_out.setEnabled(false);
mostCurrent._checkbox1.setEnabled(false);
mostCurrent._checkbox2.setEnabled(false);
mostCurrent._checkbox3.setEnabled(false);
mostCurrent._imageview2.setEnabled(false);
mostCurrent._label5.setEnabled(false);
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Activation Filed");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0631\u0648\u0628\u0631\u0648 \u0634\u062f");
 };
 };
// On success the password may be saved (with check2 or check3 ticked). The socket is closed, and
// the password and host are handed to main1 through its fields before this activity finishes and
// main1 starts.
if (_incmsg.contains("Ready to use")) { 
if (mostCurrent._checkbox2.getChecked()) { 
mostCurrent._savedprefs.SaveString("pass",mostCurrent._txt_out.getText());
mostCurrent._savedprefs.SaveBoolean("check2",true);
 };
if (mostCurrent._checkbox3.getChecked()) { 
mostCurrent._savedprefs.SaveBoolean("check3",true);
mostCurrent._savedprefs.SaveString("pass",mostCurrent._txt_out.getText());
 };
_clientsocket.Close();
mostCurrent._secondscreen._messagetail = mostCurrent._txt_out.getText();
mostCurrent._secondscreen._serveraddress = _savedhost;
mostCurrent._activity.Finish();
Common.StartActivity(mostCurrent.activityBA,"main1");
 }else if(_incmsg.contains("rong password")) { 
mostCurrent._label8.setVisible(true);
mostCurrent._btn_client.setEnabled(false);
mostCurrent._edittext1.setEnabled(false);
mostCurrent._txt_out.setEnabled(false);
mostCurrent._checkbox1.setEnabled(false);
mostCurrent._checkbox2.setEnabled(false);
mostCurrent._checkbox3.setEnabled(false);
mostCurrent._imageview2.setEnabled(false);
mostCurrent._label5.setEnabled(false);
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Wrong Password");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a");
 };
 };
_clientsocket.Close();
_connectionstate = 0;
return "";
}
public static String  _btn_client_click() throws Exception{
// An empty password only shows the error box and opens no connection.
if (mostCurrent._txt_out.getText().length()==0) { 
mostCurrent._label8.setVisible(true);
mostCurrent._btn_client.setEnabled(false);
mostCurrent._edittext1.setEnabled(false);
mostCurrent._txt_out.setEnabled(false);
mostCurrent._checkbox1.setEnabled(false);
mostCurrent._checkbox2.setEnabled(false);
mostCurrent._checkbox3.setEnabled(false);
mostCurrent._imageview2.setEnabled(false);
mostCurrent._label5.setEnabled(false);
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Please enter password");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u0644\u0637\u0641\u0627 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
 };
 }else {
// Any earlier connection is closed and the socket is made again with prefix "Client", so the
// result arrives in _client_connected. The host comes from edittext1, the port from _serverport,
// and the timeout is 20000 ms.
_clientsocket.Close();
_connectionstate = 0;
_clientsocket.Initialize("Client");
_clientsocket.Connect(processBA,mostCurrent._edittext1.getText(),_serverport,20000);
// The password is sent from here only when the state is already 1 at this point, with the same
// payload that _client_connected sends.
if (_connectionstate==1 && _datastreams.IsInitialized() && mostCurrent._txt_out.getText().length()>0) { 
// Payload: device ID, the saved "active" value, the literal "passw", then the password, as UTF-8;
// ID "123", active "A" and password "xy" give "123Apasswxy".
byte[] _custombuffer = (_phoneid.GetDeviceId()+mostCurrent._settingsprefs.GetString("active","")+"passw"+mostCurrent._txt_out.getText()+"").getBytes("UTF8");
Common.Log("");
_datastreams.Write(_custombuffer);
Common.Log("");
 };
 };
return "";
}
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
// The checkbox shows the password as plain text while ticked and masks it otherwise.
if (mostCurrent._checkbox1.getChecked()) { 
mostCurrent._txt_out.setPasswordMode(false);
 }else {
mostCurrent._txt_out.setPasswordMode(true);
 };
return "";
}
public static String  _checkbox2_checkedchange(boolean _checked) throws Exception{
// Ticking saves the current password with the check2 flag; unticking clears only the flag and
// keeps the stored password.
if (mostCurrent._checkbox2.getChecked()) { 
mostCurrent._savedprefs.SaveString("pass",mostCurrent._txt_out.getText());
mostCurrent._savedprefs.SaveBoolean("check2",true);
 }else {
mostCurrent._savedprefs.SaveBoolean("check2",false);
 };
return "";
}
/**
 * On success, _datastreams writes in prefix mode and has no input stream, while _secondarystreams
 * reads and writes the same socket without a prefix and raises the ASt events; both write to the
 * same output stream. The host is saved and the state set to 1 before the password is sent, so
 * _btn_client_click's check sees a live connection.
 */
public static String  _client_connected(boolean _success) throws Exception{
if (_success) { 
_datastreams.InitializePrefix(processBA,null,false,_clientsocket.getOutputStream(),"AStreams");
_secondarystreams.Initialize(processBA,_clientsocket.getInputStream(),_clientsocket.getOutputStream(),"ASt");
_savedhost = mostCurrent._edittext1.getText();
_connectionstate = 1;
if (mostCurrent._txt_out.getText().length()>0) { 
byte[] _custombuffer = (_phoneid.GetDeviceId()+mostCurrent._settingsprefs.GetString("active","")+"passw"+mostCurrent._txt_out.getText()+"").getBytes("UTF8");
Common.Log("");
_datastreams.Write(_custombuffer);
Common.Log("");
 };
 }else {
// Failure shows "Error connecting" or the matching text on label8; _label8_click compares against
// these exact strings to decide whether to open Wi-Fi settings, so changing one means changing the
// other.
mostCurrent._label8.setVisible(true);
mostCurrent._btn_client.setEnabled(false);
mostCurrent._edittext1.setEnabled(false);
mostCurrent._txt_out.setEnabled(false);
mostCurrent._checkbox1.setEnabled(false);
mostCurrent._checkbox2.setEnabled(false);
mostCurrent._checkbox3.setEnabled(false);
mostCurrent._imageview2.setEnabled(false);
mostCurrent._label5.setEnabled(false);
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX.png").getObject());
mostCurrent._label8.setText("Error connecting");
 }else {
mostCurrent._label8.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"ALARM-BOX-fa.png").getObject());
mostCurrent._label8.setText("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644");
 };
_connectionstate = 0;
 };
return "";
}
public static String  _edittext1_enterpressed() throws Exception{
// The typed host is remembered in a static, so it is filled back into edittext1 the next time the
// activity is created in this process.
_savedhost = mostCurrent._edittext1.getText();
return "";
}
/**
 * Runs for each new activity instance before activity_create and gives every widget field a fresh,
 * empty wrapper; it also resets _connectionstate to 0.
 */
public static String  _globals() throws Exception{
_connectionstate = 0;
mostCurrent._btn_client = new ButtonWrapper();
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._txt_out = new EditTextWrapper();
mostCurrent._savedprefs = new AriaSharedPreferences();
mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._wificontroller = new MLwifi();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._checkbox2 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox3 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._settingsprefs = new AriaSharedPreferences();
mostCurrent._lbl_out = new LabelWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
return "";
}
public static String  _imageview1_click() throws Exception{
// Calls setWifiEnabled with false through WiFiConnect, closes the socket and finishes the
// activity.
WiFiConnect _wifi = new WiFiConnect();
_wifi.Initialize(processBA);
_wifi.setWifiEnabled(processBA,false);
_clientsocket.Close();
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the help panel with the help image for the current language and disables the form controls
 * behind it; _imageview3_click enables the same controls again.
 */
public static String  _imageview2_click() throws Exception{
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._label7.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-page-1en.png").getObject());
 }else {
mostCurrent._label7.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"help-page2.png").getObject());
 };
mostCurrent._panel2.setVisible(true);
mostCurrent._btn_client.setEnabled(false);
mostCurrent._label5.setEnabled(false);
mostCurrent._txt_out.setEnabled(false);
mostCurrent._checkbox1.setEnabled(false);
mostCurrent._checkbox2.setEnabled(false);
mostCurrent._checkbox3.setEnabled(false);
return "";
}
public static String  _imageview3_click() throws Exception{
mostCurrent._panel2.setVisible(false);
mostCurrent._btn_client.setEnabled(true);
mostCurrent._label5.setEnabled(true);
mostCurrent._txt_out.setEnabled(true);
mostCurrent._checkbox1.setEnabled(true);
mostCurrent._checkbox2.setEnabled(true);
mostCurrent._checkbox3.setEnabled(true);
return "";
}
public static String  _label5_click() throws Exception{
// Switches "en" to "fa" and any other value to "en", saves it, and then lays the form out again
// for the new value. label7 and label8 are left as they were.
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._settingsprefs.SaveString("language","fa");
mostCurrent._label5.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"langu.png").getObject());
 }else {
mostCurrent._label5.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),"langu1.png").getObject());
mostCurrent._settingsprefs.SaveString("language","en");
 };
if ((mostCurrent._settingsprefs.GetString("language","")).equals("en")) { 
mostCurrent._checkbox1.setLeft(Common.PerXToCurrent(14,mostCurrent.activityBA));
mostCurrent._checkbox2.setLeft(Common.PerXToCurrent(14,mostCurrent.activityBA));
mostCurrent._checkbox3.setLeft(Common.PerXToCurrent(14,mostCurrent.activityBA));
mostCurrent._label1.setLeft(Common.PerXToCurrent(27,mostCurrent.activityBA));
mostCurrent._label2.setLeft(Common.PerXToCurrent(27,mostCurrent.activityBA));
mostCurrent._label3.setLeft(Common.PerXToCurrent(27,mostCurrent.activityBA));
mostCurrent._label1.setGravity(Common.Gravity.LEFT);
mostCurrent._label2.setGravity(Common.Gravity.LEFT);
mostCurrent._label3.setGravity(Common.Gravity.LEFT);
mostCurrent._lbl_out.setLeft(Common.PerXToCurrent(13,mostCurrent.activityBA));
mostCurrent._label1.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label3.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl_out.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setText("Show Device Password");
mostCurrent._label2.setText("Save Device Password");
mostCurrent._label3.setText("Don't Show Again");
mostCurrent._label4.setText("Manegment connect to device");
mostCurrent._btn_client.setText("    Apply");
mostCurrent._lbl_out.setText("Device Password:");
 }else {
mostCurrent._checkbox1.setLeft(Common.PerXToCurrent(77,mostCurrent.activityBA));
mostCurrent._checkbox2.setLeft(Common.PerXToCurrent(77,mostCurrent.activityBA));
mostCurrent._checkbox3.setLeft(Common.PerXToCurrent(77,mostCurrent.activityBA));
mostCurrent._label1.setLeft(Common.PerXToCurrent(21,mostCurrent.activityBA));
mostCurrent._label2.setLeft(Common.PerXToCurrent(21,mostCurrent.activityBA));
mostCurrent._label3.setLeft(Common.PerXToCurrent(21,mostCurrent.activityBA));
mostCurrent._lbl_out.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setGravity(Common.Gravity.RIGHT);
mostCurrent._label2.setGravity(Common.Gravity.RIGHT);
mostCurrent._label3.setGravity(Common.Gravity.RIGHT);
mostCurrent._label1.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label3.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setText("\u0646\u0645\u0627\u06cc\u0634 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._label2.setText("\u0630\u062e\u06cc\u0631\u0647 \u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._label4.setText("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._label3.setText("\u0639\u062f\u0645 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 ");
mostCurrent._lbl_out.setLeft(Common.PerXToCurrent(41,mostCurrent.activityBA));
mostCurrent._btn_client.setText("");
mostCurrent._lbl_out.setText("\u0631\u0645\u0632 \u062f\u0633\u062a\u06af\u0627\u0647:");
 };
return "";
}
public static String  _label8_click() throws Exception{
// a connection error opens the system Wi-Fi settings
if ((mostCurrent._label8.getText()).equals("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644") || (mostCurrent._label8.getText()).equals("Error connecting")) { 
_settingsintent.Initialize("android.settings.WIFI_SETTINGS","");
Common.StartActivity(mostCurrent.activityBA,_settingsintent.getObject());
 };
// Hides the error box and enables every control that the error paths disabled.
mostCurrent._label8.setVisible(false);
mostCurrent._btn_client.setEnabled(true);
mostCurrent._edittext1.setEnabled(true);
mostCurrent._txt_out.setEnabled(true);
mostCurrent._checkbox1.setEnabled(true);
mostCurrent._checkbox2.setEnabled(true);
mostCurrent._checkbox3.setEnabled(true);
mostCurrent._imageview2.setEnabled(true);
mostCurrent._label5.setEnabled(true);
return "";
}
/**
 * Runs once per process through initializeProcessGlobals and builds the shared socket, both
 * streams, the phone id reader, the exit timer and the settings intent.
 */
public static String  _process_globals() throws Exception{
_clientsocket = new SocketWrapper();
_datastreams = new AsyncStreams();
_secondarystreams = new AsyncStreams();
_phoneid = new Phone.PhoneId();
_savedhost = BA.__b(new byte[]{}, 336637);
_serverport = 8080;
_accessibility = new Accessibility();
_exittimer = new Timer();
_exitpresscount = 0;
_settingsintent = new IntentWrapper();
return "";
}
public static String  _tmexit_tick() throws Exception{
// The exit window is over: the next Back press counts as the first again, and the timer stops
// until that press starts it.
_exitpresscount = 0;
_exittimer.setEnabled(false);
return "";
}
}
