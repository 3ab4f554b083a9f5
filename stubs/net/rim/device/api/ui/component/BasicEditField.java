// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

/**
 * Printed as its label and text; the text keeps no more than maxNumChars characters.
 */
public class BasicEditField extends Field
{
	private final String label;
	private final int maxNumChars;
	private String text;

	public BasicEditField(String label, String initialValue, int maxNumChars, long style)
	{
		this.label = label;
		this.maxNumChars = maxNumChars;
		setText(initialValue);
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text.length() > maxNumChars ? text.substring(0, maxNumChars) : text;
	}

	public String toString()
	{
		return label + text;
	}
}
