/*
 * Starts the TGN window once, finds its widgets by their pixel position in the content pane, and
 * then drives them the way a user would. convert and failsWith click buttons on the event thread
 * and then poll until the worker has filled the output or shown an error. texts collects every
 * visible label for the language checks. All tests share the static widget fields. Tests run in
 * name order because the first Russian labels differ from those that the rus button sets later.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Drives the window that TGN.main opens, as a user does: types into the input, clicks its buttons
 * on the event thread and waits for the worker, which polls every 500 ms. Each test leaves the
 * window in digits mode and in Russian. The start test runs before the language switch.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TGNTest {

	/** Every character the encoder knows. */
	static final String ALL = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ"
			+ "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ()!-@_#=$+%/^|&\"*'№?`~[]{}<>;:,.♂♀";
	/**
	 * The radio label is the same before and after a language switch, so both Russian checks share
	 * it.
	 */
	static final String RADIO_RU = "Использовать \"♂ \", \"♀\"  вместо \" 1\" ,\" 0\"";

	/**
	 * Filled once in start and reused by every test, so each test sees the state the previous one
	 * left.
	 */
	static JFrame frame;
	static Container pane;
	static JTextField input, output;
	static JLabel inputLabel, outputLabel, invalid, wrongTgn;
	static JButton intgn, oftgn, clear, copy, rus, us;
	static JRadioButton radio;

	@BeforeClass
	public static void start() throws Exception {
		TGN.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			// The frame is found by its title among all open frames.
			if ("TGN translator".equals(f.getTitle())) {
				frame = (JFrame) f;
			}
		}
		pane = frame.getContentPane();
		input = (JTextField) at(10, 100, 0);
		output = (JTextField) at(10, 270, 0);
		inputLabel = (JLabel) at(10, 87, 0);
		outputLabel = (JLabel) at(10, 256, 0);
		invalid = (JLabel) at(10, 30, 0);
		// invalid and wrongTgn both sit at 10, 30, so only their order in getComponents tells them
		// apart.
		wrongTgn = (JLabel) at(10, 30, 1);
		intgn = (JButton) at(10, 211, 0);
		oftgn = (JButton) at(160, 211, 0);
		clear = (JButton) at(484, 211, 0);
		copy = (JButton) at(484, 381, 0);
		rus = (JButton) at(580, 10, 0);
		us = (JButton) at(600, 10, 0);
		radio = (JRadioButton) at(10, 57, 0);
	}

	/** The nth component of the content pane placed at x, y. */
	static Component at(int x, int y, int nth) {
		for (Component c : pane.getComponents()) {
			// nth is counted down only when the position matches, because of short-circuiting. So
			// with nth = 1 the first match turns it to 0 and the second match is returned.
			if (c.getX() == x && c.getY() == y && nth-- == 0) {
				return c;
			}
		}
		throw new AssertionError("no component at " + x + ", " + y);
	}

	static void onEdt(Runnable r) throws Exception {
		// invokeAndWait returns after the click handlers finish, but the worker answers later,
		// hence waitFor.
		SwingUtilities.invokeAndWait(r);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Checks up to 100 times at 50 ms intervals, about 5 s, which is ten worker polls.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue("the worker did not answer within 5 s", done.getAsBoolean());
	}

	/** Clears both fields, types text, presses button and returns the output once the worker wrote it. */
	static String convert(JButton button, String text) throws Exception {
		onEdt(() -> {
			// Clearing first empties the output, so the wait below can tell new output apart from
			// old.
			clear.doClick();
			input.setText(text);
			button.doClick();
		});
		waitFor(() -> !output.getText().isEmpty() || invalid.isVisible() || wrongTgn.isVisible());
		assertFalse("error shown for " + text, invalid.isVisible() || wrongTgn.isVisible());
		return output.getText();
	}

	/** Types text, presses button and checks that error shows while the output stays as it was. */
	static void failsWith(JLabel error, JButton button, String text) throws Exception {
		// No clear here, so the output captured before the click must survive the error.
		String before = output.getText();
		onEdt(() -> {
			input.setText(text);
			button.doClick();
		});
		waitFor(error::isVisible);
		assertEquals(before, output.getText());
	}

	@Test
	public void clearEmptiesBothFieldsAndHidesErrors() throws Exception {
		// A successful conversion followed by a failure leaves both the output and an error
		// showing for clear to reset.
		convert(intgn, "a");
		failsWith(invalid, intgn, "é");
		onEdt(clear::doClick);
		assertEquals("", input.getText());
		assertEquals("", output.getText());
		assertFalse(invalid.isVisible() || wrongTgn.isVisible());
	}

	@Test
	public void copyPutsOutputOnClipboard() throws Exception {
		convert(intgn, "a");
		onEdt(copy::doClick);
		// The first five digits, 00001, are the zero-padded character count of "a".
		assertEquals("0000101110110",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void decodeGivesTextBackAndRejectsBrokenTgn() throws Exception {
		String tgn = convert(intgn, ALL);
		// Decoding returns е for ё in both cases, so the expected text folds them.
		assertEquals(ALL.replace('ё', 'е').replace('Ё', 'Е'), convert(oftgn, tgn));
		// The short "111" raises invalid, while the two longer broken inputs raise wrongTgn.
		failsWith(invalid, oftgn, "111");
		failsWith(wrongTgn, oftgn, "0000201110110");
		failsWith(wrongTgn, oftgn, "0x0010");
	}

	@Test
	public void encodeWritesHeaderAndBitsAndRejectsUnknownCharacter() throws Exception {
		assertEquals("0000101110110", convert(intgn, "a"));
		assertTrue(convert(intgn, ALL).startsWith(String.format("%05d", ALL.length())));
		failsWith(invalid, intgn, "é");
	}

	@Test
	public void startShowsRussianWindowWithIcon() {
		assertTrue(frame.isVisible());
		assertNotNull(frame.getIconImage());
		// The initial Russian texts carry trailing spaces and say Копировать, unlike those set by
		// rus.
		assertEquals(Arrays.asList("в TGN ", "из TGN ", "Очистить", "Копировать", "Ввод ", "Вывод ", RADIO_RU,
				"Ошибка, недопустимый символ", "Ошибка, введеный TGN неверен"), texts());
	}

	@Test
	public void switchLanguageToEnglishAndBack() throws Exception {
		onEdt(us::doClick);
		assertEquals(Arrays.asList("in TGN", "of TGN", "Clean out", "Copy", "Input", "Output",
				"Use \"♂ \", \"♀\"  instead \" 1\" ,\" 0\"", "Error, invalid character",
				"The error entered by the TGN is incorrect"), texts());
		// Switching back leaves the window in Russian for the tests that follow.
		onEdt(rus::doClick);
		assertEquals(Arrays.asList("в TGN", "из TGN", "Очистить", "Скопировать", "Ввод", "Вывод", RADIO_RU,
				"Ошибка, недопустимый символ", "Ошибка, введеный TGN неверен"), texts());
	}

	/**
	 * The order matches the expected lists in both language tests.
	 */
	static List<String> texts() {
		return Arrays.asList(intgn.getText(), oftgn.getText(), clear.getText(), copy.getText(), inputLabel.getText(),
				outputLabel.getText(), radio.getText(), invalid.getText(), wrongTgn.getText());
	}

	@Test
	public void symbolsReplaceDigitsUntilSecondClick() throws Exception {
		// A click toggles the mode. The finally block restores digits even if an assertion fails.
		onEdt(radio::doClick);
		try {
			// This is the digit form of "a" with 1 written as ♂ and 0 as ♀.
			assertEquals("♀♀♀♀♂♀♂♂♂♀♂♂♀", convert(intgn, "a"));
			assertEquals("a", convert(oftgn, "♀♀♀♀♂♀♂♂♂♀♂♂♀"));
		} finally {
			onEdt(radio::doClick);
		}
		assertEquals("0000101110110", convert(intgn, "a"));
	}
}
