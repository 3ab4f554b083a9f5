// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

public interface FieldChangeListener
{
	void fieldChanged(Field field, int context);
}
