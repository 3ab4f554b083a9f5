// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui.component;

public final class Dialog
{
	public static void inform(String message)
	{
		System.out.println(message);
	}
}
