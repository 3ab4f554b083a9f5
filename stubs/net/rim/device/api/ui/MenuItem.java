// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

public abstract class MenuItem
{
	final String text;
	final int ordinal;

	public MenuItem(String text, int ordinal, int priority)
	{
		this.text = text;
		this.ordinal = ordinal;
	}

	public abstract void run();

	public String toString()
	{
		return text;
	}
}
