// Stand-in for the toolkit's runtime, written from this app's calls: the check box.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		public void setChecked(boolean checked) {
			view.setChecked(checked);
		}

		public boolean getChecked() {
			return view.isChecked();
		}
	}
}
