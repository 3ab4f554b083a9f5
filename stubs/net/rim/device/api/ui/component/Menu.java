// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui.component;

import java.util.ArrayList;

import net.rim.device.api.ui.MenuItem;

/**
 * The items that a screen's makeMenu adds; the event loop lists or runs them.
 */
public class Menu extends ArrayList<MenuItem>
{
}
