// Stand-in for the phone's UI class, written from the app's calls alone; it runs the app on the console.
package net.rim.device.api.ui;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.Scanner;
import java.util.function.Predicate;

import net.rim.device.api.ui.component.BasicEditField;
import net.rim.device.api.ui.component.ButtonField;
import net.rim.device.api.ui.component.Menu;

/**
 * The event loop reads commands from standard input, one a line, and prints the active screen
 * at the start and after each command: click LABEL, type TEXT, key C (the character, or its hex
 * code of two or more digits), menu, menu ITEM and back.
 */
public class UiApplication
{
	private static UiApplication application;
	private final Deque<Screen> screens = new ArrayDeque<Screen>();

	public UiApplication()
	{
		application = this;
	}

	public static UiApplication getUiApplication()
	{
		return application;
	}

	public void pushScreen(Screen screen)
	{
		screens.push(screen);
	}

	public void popScreen(Screen screen)
	{
		screens.remove(screen);
	}

	/**
	 * Returns when the last screen closes or the input ends.
	 */
	public void enterEventDispatcher()
	{
		Scanner in = new Scanner(System.in);
		while(!screens.isEmpty()) {
			System.out.println(screens.peek());
			if(!in.hasNextLine()) {
				return;
			}
			String[] words = in.nextLine().split(" ", 2);
			dispatch(screens.peek(), words[0], words.length > 1 ? words[1] : "");
		}
	}

	private static void dispatch(Screen screen, String command, String argument)
	{
		if(command.equals("click")) {
			ButtonField button = (ButtonField)find(screen, field -> field instanceof ButtonField
					&& ((ButtonField)field).getLabel().equals(argument));
			if(button == null) {
				System.out.println("No button: " + argument);
			} else {
				button.getChangeListener().fieldChanged(button, 0);
			}
		} else if(command.equals("type")) {
			BasicEditField edit = (BasicEditField)find(screen, field -> field instanceof BasicEditField);
			if(edit == null) {
				System.out.println("No edit field");
			} else {
				edit.setText(argument);
			}
		} else if(command.equals("key")) {
			char character;
			try {
				character = argument.length() == 1 ? argument.charAt(0) : (char)Integer.parseInt(argument, 16);
			} catch (NumberFormatException e) {
				System.out.println("No key: " + argument);
				return;
			}
			if(Character.isISOControl(character)) {
				screen.keyControl(character, 0, 0);
			} else {
				screen.keyCharUnhandled(character, 0, 0);
			}
		} else if(command.equals("menu")) {
			Menu menu = new Menu();
			screen.makeMenu(menu, 0);
			menu.sort(Comparator.comparingInt(item -> item.ordinal));
			if(argument.isEmpty()) {
				menu.forEach(System.out::println);
				return;
			}
			for(MenuItem item : menu) {
				if(item.text.equals(argument)) {
					item.run();
					return;
				}
			}
			System.out.println("No menu item: " + argument);
		} else if(command.equals("back")) {
			screen.onClose();
		} else {
			System.out.println("Unknown command: " + command);
		}
	}

	/**
	 * The first field, looking inside managers, that passes the test; null if none does.
	 */
	private static Field find(Manager manager, Predicate<Field> test)
	{
		for(Field field : manager.fields) {
			Field found = field instanceof Manager ? find((Manager)field, test) : field;
			if(found != null && test.test(found)) {
				return found;
			}
		}
		return null;
	}
}
