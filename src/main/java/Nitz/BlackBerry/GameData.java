/*
 * Holds the shared static game state: the selected mode and the running life total. Screens set
 * selectedMode first, then setDefaultLifeTotal resets the total for that mode. Every increase and
 * decrease path ends in increaseLifeTotal(int).
 */
package Nitz.BlackBerry;

final class GameData {

	public static int selectedMode = 1;
	public final static int GAME_REGULAR = 1;
	public final static int GAME_TWOHEADEDGIANT = 2;
	public static int lifeTotal = 20;

	public static String getGameModeString() {
		switch (selectedMode) {
		case GAME_REGULAR:
			return "Regular";
		case GAME_TWOHEADEDGIANT:
			return "Two Headed Giant";
		default:
			return "Error!";
		}
	}

	/**
	 * Any mode other than the two constants falls back to 20, the same as a regular game.
	 */
	public static void setDefaultLifeTotal() {
		switch (selectedMode) {
		case GAME_REGULAR:
			lifeTotal = 20;
			break;
		case GAME_TWOHEADEDGIANT:
			lifeTotal = 30;
			break;
		default:
			lifeTotal = 20;
		}
	}

	public static String getLifeTotalString() {
		return String.valueOf(lifeTotal);
	}

	public static int increaseLifeTotal() {
		return increaseLifeTotal(1);
	}

	public static int decreaseLifeTotal() {
		return increaseLifeTotal(-1);
	}

	/**
	 * Negates the amount and reuses the increase path, so decreaseLifeTotal(3) from 20 leaves 17.
	 */
	public static int decreaseLifeTotal(int amt) {
		return increaseLifeTotal(-amt);
	}

	public static int increaseLifeTotal(int amt) {
		lifeTotal += amt;
		return lifeTotal;
	}

}
