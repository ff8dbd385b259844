// Stand-in for the toolkit's runtime, written from this app's calls: what the designer scripts use to place views.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	/** The screen, in dip, that a layout's own sizes were made for. */
	private static final double BASE_WIDTH = 320, BASE_HEIGHT = 480;
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales each view's left, top, width and height by 1 + rate * (d - 1), where d is the screen's diagonal in dip
	 * against the base screen's.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double diagonal = Math.hypot(dm.widthPixels, dm.heightPixels) / Common.Density / Math.hypot(BASE_WIDTH, BASE_HEIGHT);
		double factor = 1 + scaleRate * (diagonal - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.vw.getObject().getLayoutParams();
			lp.x = (int) (lp.x * factor);
			lp.y = (int) (lp.y * factor);
			lp.width = (int) (lp.width * factor);
			lp.height = (int) (lp.height * factor);
			v.vw.getObject().requestLayout();
		}
	}
}
