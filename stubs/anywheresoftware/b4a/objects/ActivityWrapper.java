// Stand-in for the toolkit's runtime, written from this app's calls: a screen, which loads its layouts and holds its views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	/**
	 * Inflates res/layout/(name in lower case).xml into the screen's layout. Each view named by its android:tag goes into
	 * the wrapper of the screen's field _(name) where there is one, raises its events under that name, and is handed with
	 * the others to the layout's designer script LS_(name in lower case), which places them.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		Context context = ba.context;
		ViewGroup parent = ba.vg;
		int first = parent.getChildCount();
		// This stub inflates Android XML layouts, while B4A loads the designer's .bal files from
		// the assets.
		LayoutInflater.from(context).inflate(context.getResources().getIdentifier(layout, "layout", context.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			addNamedViews(parent.getChildAt(i), ba, views);
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), Common.Density);
	}

	@SuppressWarnings("rawtypes")
	private static void addNamedViews(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getTag() != null) {
			String name = v.getTag().toString().toLowerCase(BA.cul);
			ViewWrapper wrapper = null;
			try {
				Object field = ba.activity.getClass().getField("_" + name).get(ba.activity);
				if (field instanceof ViewWrapper)
					wrapper = (ViewWrapper) field;
			} catch (NoSuchFieldException e) {
				// a view that the screen handles but holds in no field
			}
			if (wrapper == null)
				wrapper = new ViewWrapper();
			wrapper.setObject(v);
			ViewWrapper.raiseEventsOf(v, ba, name);
			views.put(name, new ViewWrapperAndAnchor(wrapper));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				addNamedViews(((ViewGroup) v).getChildAt(i), ba, views);
		}
	}

	public void AddView(View v, int left, int top, int width, int height) {
		ba.vg.addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void Finish() {
		ba.activity.finish();
	}

	/** Reached only in the toolkit's debugging shell, which this stand-in does not have. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
