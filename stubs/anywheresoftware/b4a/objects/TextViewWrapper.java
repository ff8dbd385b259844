// Stand-in for the toolkit's runtime, written from this app's calls: what labels, buttons, edit texts and check boxes share.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		view.setText(text);
	}

	public String getText() {
		return view.getText().toString();
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}

	/** In sp, so that the system's font scale applies on top of it. */
	public void setTextSize(float size) {
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public float getTextSize() {
		return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, view.getTextSize(), view.getResources().getDisplayMetrics());
	}
}
