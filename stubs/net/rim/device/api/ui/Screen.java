// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

import net.rim.device.api.ui.component.Menu;

/**
 * Prints its title, then each field on a line of its own.
 */
public abstract class Screen extends Manager
{
	private Field title;

	public void setTitle(Field title)
	{
		this.title = title;
	}

	protected void makeMenu(Menu menu, int instance)
	{
	}

	protected boolean keyControl(char character, int status, int time)
	{
		return false;
	}

	protected boolean keyCharUnhandled(char character, int status, int time)
	{
		return false;
	}

	public boolean onSavePrompt()
	{
		return true;
	}

	/**
	 * Closes the screen when onSavePrompt answers true.
	 */
	public boolean onClose()
	{
		if(!onSavePrompt()) {
			return false;
		}
		UiApplication.getUiApplication().popScreen(this);
		return true;
	}

	public String toString()
	{
		StringBuilder text = new StringBuilder(String.valueOf(title));
		for(Field field : fields) {
			text.append('\n').append(field);
		}
		return text.toString();
	}
}
