// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

public class LabelField extends Field
{
	private String text;

	public LabelField()
	{
		this("", 0);
	}

	public LabelField(String text, long style)
	{
		this.text = text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String toString()
	{
		return text;
	}
}
