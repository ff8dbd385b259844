// Stand-in for the toolkit's runtime, written from this app's calls: a label.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	/** A new label raising its events under eventName; the screen adds it with Activity.AddView. */
	public void Initialize(BA ba, String eventName) {
		view = new TextView(ba.context);
		raiseEventsOf(view, ba, eventName);
	}
}
