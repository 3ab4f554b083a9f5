// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds fields and prints them on one line, each at the column of its x position, 8 pixels a
 * column. Nothing is drawn, so layoutChild and setExtent have no work to do.
 */
public abstract class Manager extends Field
{
	final List<Field> fields = new ArrayList<Field>();

	public void add(Field field)
	{
		fields.add(field);
	}

	public int getFieldCount()
	{
		return fields.size();
	}

	public Field getField(int index)
	{
		return fields.get(index);
	}

	protected void setPositionChild(Field field, int x, int y)
	{
		field.x = x;
	}

	protected void layoutChild(Field field, int width, int height)
	{
	}

	protected void setExtent(int width, int height)
	{
	}

	protected void sublayout(int width, int height)
	{
	}

	public String toString()
	{
		// the size of the phone's screen
		sublayout(320, 240);
		StringBuilder line = new StringBuilder();
		for(Field field : fields) {
			while(line.length() < field.x / 8) {
				line.append(' ');
			}
			line.append(field);
		}
		return line.toString();
	}
}
