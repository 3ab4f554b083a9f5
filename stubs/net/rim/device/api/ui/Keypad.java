// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

public final class Keypad
{
	/**
	 * The layout named by the system property keypad.layout (QW32 without it), its four
	 * characters packed into an int, first character highest.
	 */
	public static int getHardwareLayout()
	{
		String name = System.getProperty("keypad.layout", "QW32");
		int layout = 0;
		for(int i = 0; i < 4; i++) {
			layout = layout << 8 | name.charAt(i);
		}
		return layout;
	}
}
