// Stand-in for the toolkit's runtime, written from this app's calls: a view as the screens and designer scripts handle it.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Wraps one view, which ActivityWrapper.LoadLayout hands in through setObject and whose listeners
 * raiseEventsOf wires up; the position and size getters and setters edit the view's layout
 * parameters, which they cast to AbsoluteLayout's, so they need a view placed in an
 * AbsoluteLayout.
 */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	public T getObject() {
		return view;
	}

	@SuppressWarnings("unchecked")
	void setObject(View v) {
		view = (T) v;
	}

	/** Raises the view's events to the subs named after it: _click, _checkedchange and _enterpressed. */
	static void raiseEventsOf(final View v, final BA ba, String eventName) {
		final String name = eventName.toLowerCase(BA.cul);
		if (ba.subExists(name + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, name + "_click"));
		if (v instanceof CompoundButton)
			((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(v, name + "_checkedchange", checked));
		else if (v instanceof EditText)
			((EditText) v).setOnEditorActionListener((t, action, key) -> {
				ba.raiseEvent(v, name + "_enterpressed");
				return false;
			});
	}

	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
	}

	public void setLeft(int left) {
		params().x = left;
		view.requestLayout();
	}

	public void setTop(int top) {
		params().y = top;
		view.requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void SetLayout(int left, int top, int width, int height) {
		view.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	/** Sets the background colour. */
	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}
}
