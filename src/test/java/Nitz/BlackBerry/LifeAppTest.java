/*
 * Each test drives LifeApp.main through redirected standard input, one console command a line,
 * then checks the printed screens and the static GameData.lifeTotal, which holds its value after
 * main returns. run swaps System.in and System.out for one run and restores them. clearLayout
 * removes the keypad.layout property that the layout test sets, so later tests get the default
 * QW32 layout.
 */
package Nitz.BlackBerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

/**
 * Each test types a script into LifeApp's main, as a person would at the console, and reads what
 * it prints.
 */
public class LifeAppTest
{
	private static String run(String script)
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// main returns once the script runs out, because the event loop stops at the end of input.
		System.setIn(new ByteArrayInputStream(script.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			LifeApp.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	private static int count(String text, String part)
	{
		// A limit of -1 keeps trailing empty pieces, so a match at the very end still counts: "ab"
		// split on "b" gives ["a", ""], count 1.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@After
	public void clearLayout()
	{
		System.clearProperty("keypad.layout");
	}

	@Test
	public void startShowsHomeScreen()
	{
		assertEquals("M:tG Life Counter!\n[Standard Game]\n[2HG Game]\n", run(""));
	}

	@Test
	public void buttonsAndMenuItemsPickTheMode()
	{
		String out = run("click Standard Game\nback\nmenu 2HG Game\nback\nclick 2HG Game\nback\nmenu Standard Game\n");
		assertEquals(2, count(out, "Regular Game!\nLife Total: 20\n"));
		assertEquals(2, count(out, "Two Headed Giant Game!\nLife Total: 30\n"));
	}

	@Test
	public void homeMenuListsAboutAndCloses()
	{
		String out = run("menu\nmenu About\nmenu Close\nclick Standard Game\n");
		assertTrue(out.contains("\nStandard Game\n2HG Game\nAbout\nClose\n"));
		assertTrue(out.contains("M:tG Life Counter (c)2010 Example Studio\n"));
		assertFalse(out.contains("Regular Game!"));
	}

	@Test
	public void plusAndMinusButtonsShareOneLine()
	{
		assertTrue(run("click Standard Game\n").contains("\n[+]  [-]\n"));
	}

	@Test
	public void plusAndMinusFollowTheAmountField()
	{
		assertTrue(run("click Standard Game\ntype 5\nclick -\n").contains("Life Total: 15\n"));
		run("click Standard Game\ntype -3\nclick +\n");
		assertEquals(17, GameData.lifeTotal);
		// An amount that does not parse acts as 0, so the total stays at 20.
		assertTrue(run("click Standard Game\ntype x\nclick +\n").contains("Amount to change: 0\n"));
		assertEquals(20, GameData.lifeTotal);
		// The amount field keeps two characters, so "123" becomes 12 and the total 20 + 12 = 32.
		run("click Standard Game\ntype 123\nclick +\n");
		assertEquals(32, GameData.lifeTotal);
	}

	@Test
	public void gameOverAtZeroAndButtonsKeepWorking()
	{
		// Subtracting 20 from 20 reaches 0 and prints Game Over; the next + adds the same 20 back.
		assertTrue(run("click Standard Game\ntype 20\nclick -\nclick +\n").contains("Life Total: 0 Game Over :(\n"));
		assertEquals(20, GameData.lifeTotal);
	}

	@Test
	public void rollGivesOneToTwentyAndFlipGivesBothSides()
	{
		// 300 rolls make a missing face very unlikely, and 20 distinct values including 1 and 20
		// pin the range to 1 to 20.
		String out = run("click Standard Game\n" + "click Roll D20\n".repeat(300) + "click Flip Coin\n".repeat(50));
		Set<Integer> rolls = new HashSet<Integer>();
		Matcher rolled = Pattern.compile("You rolled a (\\d+)\n").matcher(out);
		while(rolled.find()) {
			rolls.add(Integer.valueOf(rolled.group(1)));
		}
		assertEquals(20, rolls.size());
		assertTrue(rolls.contains(1) && rolls.contains(20));
		assertTrue(out.contains("Heads!\n") && out.contains("Tails!\n"));
	}

	@Test
	public void resetGameRestoresTheModesStart()
	{
		assertTrue(run("click 2HG Game\ntype 9\nclick -\nmenu\nmenu Reset Game\n").contains("\nReset Game\n"));
		assertEquals(30, GameData.lifeTotal);
	}

	@Test
	public void keysFollowTheKeyboardLayout()
	{
		String[][] layouts = { { "QW32", "+--oRF" }, { "QW39", "+--oRF" }, { "M957", "+--oRF" },
				{ "FONE", "+--oRF" }, { "SURE", "OlL+eD" } };
		for(String[] layout : layouts) {
			System.setProperty("keypad.layout", layout[0]);
			// Each layout character becomes its own "key C" line; with amount 3 the first three
			// keys net -3, giving 17.
			String out = run("click Standard Game\ntype 3\n" + layout[1].replaceAll(".", "key $0\n"));
			assertEquals(layout[0], 17, GameData.lifeTotal);
			assertTrue(out.contains("You rolled a ") && out.matches("(?s).*\n(Heads|Tails)!\n.*"));
		}
	}

	@Test
	public void controlKeysStepByOne()
	{
		// Hex codes 96 and 97 are ISO control characters, so they reach keyControl and move the
		// total by one each, ignoring the amount of 5: 20 + 1 + 1 - 1 = 21.
		run("click Standard Game\ntype 5\nkey 96\nkey 96\nkey 97\n");
		assertEquals(21, GameData.lifeTotal);
	}

	@Test
	public void backReturnsHomeAndANewGameStartsAfresh()
	{
		// back pops the game screen, so the home title prints right after the game's last button.
		assertTrue(run("click 2HG Game\nclick -\nback\nclick 2HG Game\n").contains("[Flip Coin]\nM:tG Life Counter!\n"));
		assertEquals(30, GameData.lifeTotal);
	}
}
