// Stand-in for the toolkit's runtime, written from this app's calls: the one member its screens implement.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
