// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

public class SeparatorField extends Field
{
	public String toString()
	{
		return "--------------------";
	}
}
