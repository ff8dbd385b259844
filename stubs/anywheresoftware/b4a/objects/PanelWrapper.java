// Stand-in for the toolkit's runtime, written from this app's calls: a panel holding other views.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
