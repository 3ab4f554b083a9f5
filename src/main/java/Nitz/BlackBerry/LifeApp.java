/*
 * Starts the app: the constructor pushes HomeScreen, then main enters the event dispatch loop.
 */
package Nitz.BlackBerry;

import net.rim.device.api.ui.UiApplication;

public class LifeApp extends UiApplication {
	public static void main(String[] args)
	{
		LifeApp app = new LifeApp();
		app.enterEventDispatcher();
	}

	public LifeApp()
	{
		pushScreen(new HomeScreen());
	}
}
