// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;
import net.rim.device.api.ui.FieldChangeListener;

/**
 * Printed as [label]; the event loop's click hands it to its change listener.
 */
public class ButtonField extends Field
{
	private final String label;
	private FieldChangeListener listener;

	public ButtonField(String label, long style)
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	public void setChangeListener(FieldChangeListener listener)
	{
		this.listener = listener;
	}

	public FieldChangeListener getChangeListener()
	{
		return listener;
	}

	public String toString()
	{
		return "[" + label + "]";
	}
}
