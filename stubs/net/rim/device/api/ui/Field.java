// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

/**
 * A field prints itself through toString; x is the column position its manager gave it.
 */
public abstract class Field
{
	int x;
}
