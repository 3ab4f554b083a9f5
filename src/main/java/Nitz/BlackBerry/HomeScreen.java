/*
 * Builds the home screen and the life counter screen. The home screen's two buttons and two mode
 * menu items set GameData.selectedMode and then push a fresh LifeScreen. LifeScreen's constructor
 * resets the life total from that mode, so the mode must be set before the push. Inside
 * LifeScreen, button presses, letter keys, control keys and the reset menu item all change
 * GameData. Each of them then rewrites the label that shows the total.
 */
package Nitz.BlackBerry;

import java.util.Random;

import net.rim.device.api.ui.Field;
import net.rim.device.api.ui.FieldChangeListener;
import net.rim.device.api.ui.Keypad;
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.UiApplication;
import net.rim.device.api.ui.component.BasicEditField;
import net.rim.device.api.ui.component.ButtonField;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.LabelField;
import net.rim.device.api.ui.component.Menu;
import net.rim.device.api.ui.component.SeparatorField;
import net.rim.device.api.ui.container.HorizontalFieldManager;
import net.rim.device.api.ui.container.MainScreen;

final class HomeScreen extends MainScreen
{
	private LifeScreen _lifeScreen;
	private ButtonField go20Button;
	private ButtonField go30Button;


	/**
	 * Shared by both buttons, which it tells apart by label. Only a label starting with "2HG"
	 * selects Two Headed Giant, and any other label, such as "Standard Game", selects a regular
	 * game.
	 */
	private FieldChangeListener buttonListener = new FieldChangeListener() {
		public void fieldChanged(Field field, int context) {
			ButtonField bf = (ButtonField)field;
			if(bf.getLabel().startsWith("2HG")) {
				GameData.selectedMode = GameData.GAME_TWOHEADEDGIANT;
			} else {
				GameData.selectedMode = GameData.GAME_REGULAR;
			}
			pushLifeCounterScreen();
		}
	};

	public HomeScreen()
	{
		LabelField title = new LabelField("M:tG Life Counter!",
				1152921504606847040L);
		setTitle(title);

		go20Button = new ButtonField("Standard Game",
				47244705792L);
		go20Button.setChangeListener(buttonListener);
		add(go20Button);

		go30Button = new ButtonField("2HG Game",
				47244705792L);
		go30Button.setChangeListener(buttonListener);
		add(go30Button);
	}

	/**
	 * Returning true lets the screen close without a save prompt blocking it.
	 */
	public boolean onSavePrompt()
	{
		return true;
	}

	/**
	 * Each call creates a new LifeScreen, and its constructor resets the total for the current
	 * selectedMode. So every caller sets the mode before calling this.
	 */
	final void pushLifeCounterScreen()
	{
		_lifeScreen  = new LifeScreen(this);
		UiApplication.getUiApplication().pushScreen(_lifeScreen);
	}

	static class LifeScreen extends MainScreen
	{

		private LabelField lifeTotalDisplay;
		private ButtonField upButton;
		private ButtonField downButton;
		private ButtonField rollD20;
		private ButtonField flipCoin;
		private BasicEditField amount;
		private Random rand;
		final HomeScreen homeScreen;

		/**
		 * Places all children in one row, 40 pixels apart, and ignores the size it is offered. For
		 * example, "+" sits at x=0 and "-" at x=40, each laid out within 250x30, and the manager
		 * always takes 250x30.
		 */
		private HorizontalFieldManager hfm = new HorizontalFieldManager()
		{
			protected void sublayout(int width, int height)
			{
				// Iterate through each field in manager
				int numberOfFields = getFieldCount();

				// Track left position of field
				int x = 0;
				int y = 0;
				width = 250;
				height = 30;

				for( int i = 0; i < numberOfFields; ++i )
				{
					Field field = getField( i );
					setPositionChild( field, x, y);
					layoutChild( field, width, height );
					x += 40;
				}
				setExtent( width, height);
			}
		};

		/**
		 * Routes by label prefix. "Roll" and "Flip" show a dialog and return without touching the
		 * total. Any other button goes to updateLifeTotal and then refreshes the label.
		 * keyCharUnhandled also calls this directly with the button fields.
		 */
		private FieldChangeListener buttonListener = new FieldChangeListener()
		{
			public void fieldChanged(Field field, int context)
			{
				ButtonField bf = (ButtonField)field;
				if(bf.getLabel().startsWith( "Roll" )) {
					roll();
					return;
				}
				if(bf.getLabel().startsWith( "Flip")) {
					flip();
					return;
				}
				updateLifeTotal(bf);
				updateLifeTotalLabel();
			}
		};

		/**
		 * The reset must run before updateLifeTotalLabel so that the first label shows the mode's
		 * starting total. The title is read from the mode that is current at construction time.
		 */
		public LifeScreen(HomeScreen screen)
		{
			homeScreen = screen;
			rand = new Random();

			lifeTotalDisplay = new LabelField();
			upButton = new ButtonField("+",
					12884967424L );
			downButton = new ButtonField("-",
					12884967424L );
			rollD20 = new ButtonField("Roll D20",
					65536L );
			flipCoin = new ButtonField("Flip Coin",
					65536L );

			LabelField title = new LabelField(GameData.getGameModeString()+" Game!",
					1152921504606847040L);
			upButton.setChangeListener( buttonListener);
			downButton.setChangeListener( buttonListener );
			rollD20.setChangeListener( buttonListener);
			flipCoin.setChangeListener( buttonListener);

			// Starts at "1" and holds at most two characters, so a typed amount has no more than
			// two digits.
			amount = new BasicEditField("Amount to change: ","1",2,4503599644147712L);
			add(lifeTotalDisplay);
			add(new SeparatorField());
			hfm.add(upButton);
			hfm.add(downButton);
			add (hfm);
			add(amount);
			add(rollD20);
			add(flipCoin);

			GameData.setDefaultLifeTotal();
			updateLifeTotalLabel();
			setTitle(title);
		}

		final void roll() {
			String result = "You rolled a ";
			// nextInt(20) yields 0 to 19, and adding 1 gives a value from 1 to 20.
			int roll = this.rand.nextInt(20)+1;
			result += String.valueOf(roll);
			Dialog.inform( result );
		}

		final void flip() {
			String result = "";
			// nextInt(2) yields 0 or 1; 1 is reported as heads.
			int roll = this.rand.nextInt(2);
			if(roll == 1) {
				result = "Heads!";
			} else {
				result = "Tails!";
			}
			Dialog.inform( result );
		}

		/**
		 * Reads the amount from the edit field on every press. Unparsable or empty text sets the
		 * field to "0" and leaves the total unchanged. For example, an amount of "5" with "-"
		 * takes 30 to 25. Labels other than "+" and "-" change nothing.
		 */
		final void updateLifeTotal(final ButtonField bf)
		{
			int amt = 0;
			try {
				amt = Integer.parseInt(amount.getText());
			} catch (Exception exceptionInParsingInt) {
				amt = 0;
				amount.setText("0");
			}
			if(bf.getLabel().startsWith( "+" )) {
				GameData.increaseLifeTotal(amt);
			} else if(bf.getLabel().startsWith( "-" )) {
				GameData.decreaseLifeTotal(amt);
			}
		}

		/**
		 * Reapplies the current mode's default, so in a Two Headed Giant game the total returns to
		 * 30.
		 */
		private MenuItem _resetGameItem = new MenuItem("Reset Game", 120, 10)
		{
			public void run()
			{
				GameData.setDefaultLifeTotal();
				updateLifeTotalLabel();
			}
		};


		protected void makeMenu(Menu menu, int instance)
		{
			// The screen's standard items come first, and the reset item is appended after them.
			super.makeMenu(menu, instance);
			menu.add(_resetGameItem);
		}

		/**
		 * A total of zero or below gets the game-over suffix, e.g. "Life Total: 0 Game Over :(".
		 */
		final void updateLifeTotalLabel()
		{
			String result = "Life Total: "+ GameData.getLifeTotalString();
			if(GameData.lifeTotal <= 0) {
				result += " Game Over :(";
			}
			lifeTotalDisplay.setText(result);
		}

		public boolean onSavePrompt()
		{
			return true;
		}

		/**
		 * These two characters always change the total by exactly one and ignore the amount field.
		 * All other characters go to the superclass so that default key handling still works.
		 */
		protected boolean keyControl(char character, int status, int time)
		{
			boolean retval = false;
			// these control keys change the life total by one
			if(character == '\u0096') {
				GameData.increaseLifeTotal();
				this.updateLifeTotalLabel();
				retval = true;
			} else if(character == '\u0097') {
				GameData.decreaseLifeTotal();
				this.updateLifeTotalLabel();
				retval = true;
			}
			else {
				retval = super.keyControl(character, status, time);
			}

			return retval;
		}

		/**
		 * Lowercases the character first, so uppercase letters match too. A matching key triggers
		 * the same handler as a button press, so up and down here use the amount field, unlike
		 * keyControl. Keys that do not match are passed to the superclass.
		 */
		protected boolean keyCharUnhandled(char character, int status, int time)
		{
			char lowerCharacter = Character.toLowerCase(character);
			// Only the four layout values tested below select the "+", "-", "r" and "f" keys;
			// every other layout uses "o", "l", "e" and "d".
			int hardwareLayout = Keypad.getHardwareLayout();
			boolean retval = false;
			final char Q_key_up = 'o';
			final char Q_key_down = 'l';
			final char Q_key_rolld20 = 'e';
			final char Q_key_flipcoin = 'd';
			final char qwert_key_up = '+';
			final char qwert_key_down = '-';
			final char qwert_key_rolld20 = 'r';
			final char qwert_key_flipcoin = 'f';
			char checkingFor_up;
			char checkingFor_down;
			char checkingFor_rolld20;
			char checkingFor_flipcoin;

			// Pick the key bindings that suit the device's keyboard layout.
			if(hardwareLayout == 1364669234 || hardwareLayout == 1364669241 || hardwareLayout == 1295594807 || hardwareLayout == 1179602501 ) {
				checkingFor_up = qwert_key_up;
				checkingFor_down = qwert_key_down;
				checkingFor_rolld20 = qwert_key_rolld20;
				checkingFor_flipcoin = qwert_key_flipcoin;
			} else {
				checkingFor_up = Q_key_up;
				checkingFor_down = Q_key_down;
				checkingFor_rolld20 = Q_key_rolld20;
				checkingFor_flipcoin = Q_key_flipcoin;
			}

			// Checks in the order up, down, roll, flip, and the first match wins.
			if(lowerCharacter == checkingFor_up) {
				this.buttonListener.fieldChanged(this.upButton, 0);
				retval = true;
			} else if(lowerCharacter == checkingFor_down) {
				this.buttonListener.fieldChanged(this.downButton, 0);
				retval = true;
			}  else if(lowerCharacter == checkingFor_rolld20) {
				this.buttonListener.fieldChanged(this.rollD20, 0);
				retval = true;
			}  else if(lowerCharacter == checkingFor_flipcoin) {
				this.buttonListener.fieldChanged(this.flipCoin, 0);
				retval = true;
			}
			else {
				retval = super.keyCharUnhandled( character, status, time );
			}
			return retval;
		}
	}

	/**
	 * Mirrors the buttons but sets the mode directly instead of reading a label.
	 */
	private MenuItem _standardItem = new MenuItem("Standard Game", 110, 10)
	{
		public void run()
		{
			GameData.selectedMode = GameData.GAME_REGULAR;
			pushLifeCounterScreen();
		}
	};

	private MenuItem _2hgItem = new MenuItem("2HG Game", 111, 10)
	{
		public void run()
		{
			GameData.selectedMode = GameData.GAME_TWOHEADEDGIANT;
			pushLifeCounterScreen();
		}
	};


	private MenuItem _aboutItem = new MenuItem("About", 199999, 10)
	{
		public void run()
		{
			Dialog.inform("M:tG Life Counter (c)2010 Example Studio\n"+
					"For more information, see http://studio.example/?page=mtg");
		}
	};

	/**
	 * MenuItem for closing the application.
	 */
	private MenuItem _closeItem = new MenuItem("Close", 200000, 10)
	{
		public void run()
		{
			onClose();
		}
	};

	/**
	 * @see net.rim.device.api.ui.Screen#makeMenu(Menu, int)
	 */
	protected void makeMenu(Menu menu, int instance)
	{
		// Adds the items in this order. Unlike LifeScreen's makeMenu, this one does not call
		// super.makeMenu.
		menu.add(_standardItem);
		menu.add(_2hgItem);
		menu.add(_aboutItem);
		menu.add(_closeItem);
	}

}
