/*
 * Runs a Swing window that converts typed text to a TGN string of bits and converts such a string
 * back to text. The event thread only builds the widgets and records each request: a convert
 * button stores the input in vvod and sets the mode flag t. A worker thread started from main
 * checks t every half second. It runs the matching conversion through the static helpers binar and
 * antibinar, which share the buffers kon and vmestoX with it, and passes the result back to the
 * event thread with invokeLater. Other buttons clear the fields, copy the output, switch 1/0 for
 * ♂/♀ and change the interface language.
 */
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Swing window that turns text into a TGN string and back. Buttons only take the input and set the
 * mode flag; a background thread polls it, does the work and hands the result to the event thread.
 */
public class TGN {

	static Scanner in = new Scanner(System.in);

	/**
	 * Character count of the text being encoded, set by the worker; it becomes the zero-padded
	 * five-digit prefix of the output.
	 */
	static int lengthstart;
	/**
	 * Mode flag: 1 requests encoding, 0 requests decoding, and 5 means idle; the worker only acts
	 * while it is below 4. It is volatile so the worker sees writes made on the event thread.
	 */
	static volatile int t = 5; // выбор действий in(1) / of(0)
	/**
	 * Number of characters to decode, read from the first five characters of a TGN string.
	 */
	static int intii;
	/**
	 * Encoder buffer that collects one length digit plus the bit string per input character; the
	 * worker clears it at the start of every job.
	 */
	static String kon = ""; // вывод
	/**
	 * The input text, read on the event thread by a button before it sets the mode flag.
	 */
	static String vvod = "";
	/**
	 * Decimal text of the last bit group parsed by antibinar.
	 */
	static String vmestoX = "";
	/**
	 * Symbols written in place of the bits 1 and 0 in the encoder output; the radio button
	 * switches them between digits and ♂/♀.
	 */
	static String one = "1";
	static String zero = "0";
	private static JTextField textField;
	private static JTextField textField_1;
	/**
	 * True while one and zero hold the plain digits.
	 */
	static boolean onoff = true;
	/**
	 * Either icon is null when the resource is not found, and the language button is then shown
	 * without an image.
	 */
	private static ImageIcon rusIc = createIcon("rus.png");
	private static ImageIcon usIc = createIcon("us.png");

	/**
	 * Builds the binary form of txt by taking remainders of division by 2, prepending each one,
	 * then appends a length digit and the bits to kon. The worker only passes character codes from
	 * 100 to 669, so the bit string has 7 to 10 digits and the length digit is always one
	 * character from 0 to 3. Example: 118 gives 1110110, which has 7 bits, so "0" + "1110110" is
	 * appended.
	 */
	public static void binar(long txt) {
		long j = 0;
		String cccc = "";

		while (txt != 0) {
			j = txt % 2;
			cccc = j + cccc;
			txt = txt / 2;
		}
		// Storing the length minus 7 keeps it to one character, which is what the decoder reads
		// back and adds 7 to.
		int len = cccc.length();
		len = len - 7;
		kon += len;
		kon += cccc;
	}

	/**
	 * Parses a string of 0s and 1s as base 2 and stores the decimal text in vmestoX, for example
	 * 1110110 gives "118". Any character other than 0 or 1 throws NumberFormatException, which the
	 * worker catches.
	 */
	public static void antibinar(String bits) {
		int txt = Integer.parseInt(bits, 2);
		vmestoX = "" + txt;

	}

	/**
	 * Builds and shows the window, starts the polling worker, then attaches the two convert
	 * listeners that feed it.
	 */
	public static void main(String[] args) {

		JFrame win = new JFrame();
		win.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		win.setResizable(false);
		// A null layout means every component is placed by the absolute pixel bounds set below.
		win.getContentPane().setLayout(null);
		win.setTitle("TGN translator");
		win.setSize(640, 480);
		// If the window icon cannot be read, the stack trace is printed and the window keeps its
		// default icon.
		try {
			Image icon = ImageIO.read(TGN.class.getResourceAsStream("ico.png"));
			win.setIconImage(icon);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		// Label
		JLabel output = new JLabel("Вывод ");
		output.setHorizontalAlignment(SwingConstants.CENTER);
		output.setBounds(10, 256, 614, 14);
		win.getContentPane().add(output);

		JLabel input = new JLabel("Ввод ");
		input.setHorizontalAlignment(SwingConstants.CENTER);
		input.setBounds(10, 87, 614, 14);
		win.getContentPane().add(input);

		textField = new JTextField();
		textField.setToolTipText("");
		textField.setHorizontalAlignment(SwingConstants.LEFT);
		textField.setBounds(10, 100, 614, 100);
		win.getContentPane().add(textField);
		textField.setColumns(10);

		textField_1 = new JTextField();
		textField_1.setHorizontalAlignment(SwingConstants.LEFT);
		textField_1.setEditable(false);
		textField_1.setColumns(10);
		textField_1.setBounds(10, 270, 614, 100);
		win.getContentPane().add(textField_1);

		// сообщения об ошибках
		JLabel label = new JLabel("Ошибка, недопустимый символ");
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBounds(10, 30, 614, 20);
		win.getContentPane().add(label);
		label.setVisible(false);

		JLabel lblTgn = new JLabel("Ошибка, введеный TGN неверен");
		lblTgn.setHorizontalAlignment(SwingConstants.CENTER);
		lblTgn.setBounds(10, 30, 614, 20);
		win.getContentPane().add(lblTgn);
		lblTgn.setVisible(false);

		// Button
		JButton intgn = new JButton("в TGN ");
		intgn.setBounds(10, 211, 140, 23);
		win.getContentPane().add(intgn);

		JButton oftgn = new JButton("из TGN ");
		oftgn.setBounds(160, 211, 140, 23);
		win.getContentPane().add(oftgn);

		JButton del = new JButton("Очистить");
		// Clears input, output and both error messages; the worker's buffers are reset anyway at
		// the start of the next job.
		del.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				textField.setText("");
				textField_1.setText("");
				label.setVisible(false);
				lblTgn.setVisible(false);
			}
		});
		del.setBounds(484, 211, 140, 23);
		win.getContentPane().add(del);

		// 1 0 or mars venus
		JRadioButton radio = new JRadioButton("Использовать \"♂ \", \"♀\"  вместо \" 1\" ,\" 0\"");
		// Swaps the output symbols for the next encoding only; text already in the output field is
		// not redrawn. The decoder accepts both forms whatever this setting is.
		radio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				label.setVisible(false);
				lblTgn.setVisible(false);
				if (onoff == true) {
					one = "♂";
					zero = "♀";
					onoff = false;
				} else {
					one = "1";
					zero = "0";
					onoff = true;
				}
			}
		});
		radio.setBounds(10, 57, 341, 23);
		win.getContentPane().add(radio);

		// copy
		JButton copy = new JButton("Копировать");
		// Puts the current output text on the system clipboard, with no clipboard owner to notify.
		copy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String str = textField_1.getText();
				StringSelection ss = new StringSelection(str);
				label.setVisible(false);
				lblTgn.setVisible(false);
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
			}
		});
		copy.setBounds(484, 381, 140, 23);
		win.getContentPane().add(copy);

		JButton rus = new JButton("");
		// Only swaps the visible captions to Russian; conversion is unaffected. The us handler
		// below does the same in English.
		rus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radio.setText("Использовать \"♂ \", \"♀\"  вместо \" 1\" ,\" 0\"");
				label.setText("Ошибка, недопустимый символ");
				lblTgn.setText("Ошибка, введеный TGN неверен");
				intgn.setText("в TGN");
				oftgn.setText("из TGN");
				del.setText("Очистить");
				input.setText("Ввод");
				output.setText("Вывод");
				copy.setText("Скопировать");
			}
		});
		rus.setBounds(580, 10, 20, 10);
		win.getContentPane().add(rus);
		rus.setIcon(rusIc);

		JButton us = new JButton("");
		us.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radio.setText("Use \"♂ \", \"♀\"  instead \" 1\" ,\" 0\"");
				label.setText("Error, invalid character");
				lblTgn.setText("The error entered by the TGN is incorrect");
				intgn.setText("in TGN");
				oftgn.setText("of TGN");
				del.setText("Clean out");
				input.setText("Input");
				output.setText("Output");
				copy.setText("Copy");
			}
		});
		us.setBounds(600, 10, 20, 10);
		win.getContentPane().add(us);
		us.setIcon(usIc);

		JLabel lbltgnInc = new JLabel("© 2017 TGN Inc. All rights reserved.");
		lbltgnInc.setFont(new Font("Tahoma", Font.PLAIN, 9));
		lbltgnInc.setBounds(10, 438, 614, 14);
		win.getContentPane().add(lbltgnInc);
		win.setVisible(true);

		// поток для кнопок (бесконечный цикл)
		Thread Potok = new Thread(new Runnable() {

			public void run() {
				boolean lets = true;
				// Labelled so that "continue loop" drops a failed job at once and goes back to
				// sleeping.
				loop: while (lets) {
					try {
						// Polling interval: a click is picked up within about half a second.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// in
					while (t < 4) {
						// Shared buffers are emptied so output from an earlier or failed job does
						// not leak into this one.
						vmestoX = "";
						kon = "";
						long p = 0;
						if (t == 1) {
							t = 5;
							String god = vvod;
							lengthstart = god.length();
							String x = "";
							int beg = 0;
							int end = 1;
							// Walks the input one character at a time with a one-character
							// substring window [beg, end).
							while (end <= lengthstart) {
								x = god.substring(beg, end);
								beg++;
								end++;
								// A digit is mapped only when it is the whole one-character
								// string; each maps to its own three-digit code.
								if (x.equals("0")) {
									x = x.replaceAll("0", "630");
								} else if (x.equals("1")) {
									x = x.replaceAll("1", "640");
								} else if (x.equals("2")) {
									x = x.replaceAll("2", "650");
								} else if (x.equals("3")) {
									x = x.replaceAll("3", "660");
								} else if (x.equals("4")) {
									x = x.replaceAll("4", "637");
								} else if (x.equals("5")) {
									x = x.replaceAll("5", "647");
								} else if (x.equals("6")) {
									x = x.replaceAll("6", "657");
								} else if (x.equals("7")) {
									x = x.replaceAll("7", "667");
								} else if (x.equals("8")) {
									x = x.replaceAll("8", "538");
								} else if (x.equals("9")) {
									x = x.replaceAll("9", "548");
								}
								// At most one pattern matches each character. Once x becomes a
								// numeric code, no later letter or symbol pattern can match it.
								// Codes follow a pattern: lowercase Cyrillic ends in 0, uppercase
								// Cyrillic in 7, lowercase Latin in 8 and uppercase Latin in 9,
								// e.g. а 110, А 117, a 118, A 119.
								x = x.replaceAll("а", "110");
								x = x.replaceAll("А", "117");

								x = x.replaceAll("a", "118");
								x = x.replaceAll("A", "119");

								x = x.replaceAll("б", "120");
								x = x.replaceAll("Б", "127");

								x = x.replaceAll("b", "128");
								x = x.replaceAll("B", "129");

								x = x.replaceAll("в", "130");
								x = x.replaceAll("В", "137");

								x = x.replaceAll("c", "138");
								x = x.replaceAll("C", "139");

								x = x.replaceAll("г", "140");
								x = x.replaceAll("Г", "147");

								x = x.replaceAll("d", "148");
								x = x.replaceAll("D", "149");

								x = x.replaceAll("д", "150");
								x = x.replaceAll("Д", "157");

								x = x.replaceAll("e", "158");
								x = x.replaceAll("E", "159");

								x = x.replaceAll("е", "160");
								x = x.replaceAll("Е", "167");

								x = x.replaceAll("f", "168");
								x = x.replaceAll("F", "169");

								// ё and Ё get the same codes as е and Е, so decoding gives back е
								// and Е.
								x = x.replaceAll("ё", "160");
								x = x.replaceAll("Ё", "167");

								x = x.replaceAll("g", "218");
								x = x.replaceAll("G", "219");

								x = x.replaceAll("ж", "210");
								x = x.replaceAll("Ж", "217");

								x = x.replaceAll("h", "228");
								x = x.replaceAll("H", "229");

								x = x.replaceAll("з", "220");
								x = x.replaceAll("З", "227");

								x = x.replaceAll("i", "238");
								x = x.replaceAll("I", "239");

								x = x.replaceAll("и", "230");
								x = x.replaceAll("И", "237");

								x = x.replaceAll("j", "248");
								x = x.replaceAll("J", "249");

								x = x.replaceAll("й", "240");
								x = x.replaceAll("Й", "247");

								x = x.replaceAll("k", "258");
								x = x.replaceAll("K", "259");

								x = x.replaceAll("к", "250");
								x = x.replaceAll("К", "257");

								x = x.replaceAll("l", "268");
								x = x.replaceAll("L", "269");

								x = x.replaceAll("л", "260");
								x = x.replaceAll("Л", "267");

								x = x.replaceAll("m", "318");
								x = x.replaceAll("M", "319");

								x = x.replaceAll("м", "310");
								x = x.replaceAll("М", "317");

								x = x.replaceAll("n", "328");
								x = x.replaceAll("N", "329");

								x = x.replaceAll("н", "320");
								x = x.replaceAll("Н", "327");

								x = x.replaceAll("o", "338");
								x = x.replaceAll("O", "339");

								x = x.replaceAll("о", "330");
								x = x.replaceAll("О", "337");

								x = x.replaceAll("p", "348");
								x = x.replaceAll("P", "349");

								x = x.replaceAll("п", "340");
								x = x.replaceAll("П", "347");

								x = x.replaceAll("q", "358");
								x = x.replaceAll("Q", "359");

								x = x.replaceAll("р", "350");
								x = x.replaceAll("Р", "357");

								x = x.replaceAll("r", "368");
								x = x.replaceAll("R", "369");

								x = x.replaceAll("с", "360");
								x = x.replaceAll("С", "367");

								x = x.replaceAll("s", "418");
								x = x.replaceAll("S", "419");

								x = x.replaceAll("т", "410");
								x = x.replaceAll("Т", "417");

								x = x.replaceAll("t", "428");
								x = x.replaceAll("T", "429");

								x = x.replaceAll("у", "420");
								x = x.replaceAll("У", "427");

								x = x.replaceAll("u", "438");
								x = x.replaceAll("U", "439");

								x = x.replaceAll("ф", "430");
								x = x.replaceAll("Ф", "437");

								x = x.replaceAll("v", "448");
								x = x.replaceAll("V", "449");

								x = x.replaceAll("х", "440");
								x = x.replaceAll("Х", "447");

								x = x.replaceAll("w", "458");
								x = x.replaceAll("W", "459");

								x = x.replaceAll("ш", "450");
								x = x.replaceAll("Ш", "457");

								x = x.replaceAll("x", "468");
								x = x.replaceAll("X", "469");

								x = x.replaceAll("щ", "460");
								x = x.replaceAll("Щ", "467");

								x = x.replaceAll("y", "518");
								x = x.replaceAll("Y", "519");

								x = x.replaceAll("ч", "510");
								x = x.replaceAll("Ч", "517");

								x = x.replaceAll("z", "528");
								x = x.replaceAll("Z", "529");

								x = x.replaceAll("ц", "520");
								x = x.replaceAll("Ц", "527");

								x = x.replaceAll("ь", "530");
								x = x.replaceAll("Ь", "537");

								x = x.replaceAll("ы", "540");
								x = x.replaceAll("Ы", "547");

								x = x.replaceAll("ъ", "550");
								x = x.replaceAll("Ъ", "557");

								x = x.replaceAll("э", "560");
								x = x.replaceAll("Э", "567");

								x = x.replaceAll("ю", "610");
								x = x.replaceAll("Ю", "617");

								x = x.replaceAll("я", "620");
								x = x.replaceAll("Я", "627");

								// Symbols are escaped because replaceAll treats its first argument
								// as a regular expression.
								x = x.replaceAll("\\(", "539");
								x = x.replaceAll("\\)", "549");
								x = x.replaceAll("\\!", "558");
								x = x.replaceAll("\\-", "559");
								x = x.replaceAll("\\@", "568");
								x = x.replaceAll("\\_", "569");
								x = x.replaceAll("\\#", "618");
								x = x.replaceAll("\\=", "619");
								x = x.replaceAll("\\$", "628");
								x = x.replaceAll("\\+", "629");
								x = x.replaceAll("\\%", "638");
								x = x.replaceAll("\\/", "639");
								x = x.replaceAll("\\^", "648");
								x = x.replaceAll("\\|", "649");
								x = x.replaceAll("\\&", "658");
								x = x.replaceAll("\"", "659");
								x = x.replaceAll("\\*", "668");
								x = x.replaceAll("'", "669");
								x = x.replaceAll("\\№", "100");
								x = x.replaceAll("\\?", "170");
								x = x.replaceAll("\\`", "180");
								x = x.replaceAll("\\~", "190");
								x = x.replaceAll("\\[", "200");
								x = x.replaceAll("\\]", "270");
								x = x.replaceAll("\\{", "280");
								x = x.replaceAll("\\}", "290");
								x = x.replaceAll("\\<", "300");
								x = x.replaceAll("\\>", "370");
								x = x.replaceAll("\\;", "380");
								x = x.replaceAll("\\:", "390");
								x = x.replaceAll("\\,", "400");
								x = x.replaceAll("\\.", "470");
								x = x.replaceAll(" ", "480");
								x = x.replaceAll("\\♂", "490");
								x = x.replaceAll("\\♀", "500");

								// Parsing succeeds only if the character was mapped to a code. Any
								// unmapped character shows the invalid-character message and
								// abandons the job, so the output field is left unchanged.
								try {
									p = Long.valueOf(x);
								} catch (Exception e) {
									SwingUtilities.invokeLater(() -> label.setVisible(true));
									continue loop;
								}
								binar(p);
							}

							// длина входа, дополненная нулями слева до пяти знаков
							String ll = "" + lengthstart;
							// Example: an input of 2 characters gives the prefix 00002.
							while (ll.length() < 5) {
								ll = "0" + ll;
							}

							// The 1 and 0 swap covers the prefix as well, so "00012" becomes
							// "♀♀♀♂2" in ♂/♀ mode; digits 2 to 9 in the prefix and length digits
							// are left as they are. Example: "a" in digit mode gives 00001 +
							// 01110110.
							String out = ll + kon;
							out = out.replaceAll("1", one);
							out = out.replaceAll("0", zero);
							String shown = out;
							// The result is copied to an effectively final local so the lambda can
							// set it on the event thread.
							SwingUtilities.invokeLater(() -> textField_1.setText(shown));

						} else if (t == 0) {
							t = 5;
							String ino = vvod;
							String x = "";
							// ♂/♀ are turned back into bits before any parsing, so either output
							// form can be decoded.
							ino = ino.replaceAll("♂", "1");
							ino = ino.replaceAll("♀", "0");
							ino = ino.replaceAll("\ufffd\ufffd\ufffd", "0");
							ino = ino.replaceAll("\ufffd\ufffd", "1");
							// Input that contains no 0 at all is rejected with the
							// invalid-character message.
							boolean error = ino.contains("0");
							if (error != true) {
								SwingUtilities.invokeLater(() -> label.setVisible(true));
							} else {
								// of
								int stlong = 0;
								String god = "";
								String text = "";
								try {
									// The first five characters give the character count. A
									// shorter or non-numeric start shows the TGN error, and break
									// leaves the inner loop because t is already 5.
									String ii = ino.substring(0, 5);
									intii = Integer.valueOf(ii);
								} catch (Exception e) {
									SwingUtilities.invokeLater(() -> lblTgn.setVisible(true));
									break;
								}
								// beg/end bracket each group's one-character length digit and
								// begk/endk bracket its bits. Trace for 0000101110110: the digit
								// at index 5 is 0, so there are 7 bits, text is [6, 13) = 1110110,
								// and every cursor moves on by 8.
								int beg = 5;
								int end = 6;
								int begk = 6;
								int endk = 5;
								String out = "";
								for (int i = 0; i < intii; i++) {
									try {
										god = ino.substring(beg, end);
										// A non-digit here, or running out of input, shows the TGN
										// error and abandons the job.
										stlong = Integer.valueOf(god);
									} catch (Exception e) {
										SwingUtilities.invokeLater(() -> lblTgn.setVisible(true));
										continue loop;
									}
									// Undoes the minus 7 from binar, giving a bit count of 7 to
									// 10.
									stlong = stlong + 7;

									// endk moves from the previous group's end past this group's
									// length digit and bits. The start cursors are only moved
									// after the substring succeeds.
									endk = endk + 1 + stlong;
									try {
										text = ino.substring(begk, endk);
										begk = begk + 1 + stlong;
										beg = beg + 1 + stlong;
										end = end + 1 + stlong;
									} catch (Exception e) {
										SwingUtilities.invokeLater(() -> lblTgn.setVisible(true));
										continue loop;
									}
									try {
										// A bit group that contains anything other than 0 or 1
										// fails here and shows the TGN error.
										antibinar(text);
									} catch (Exception e) {
										SwingUtilities.invokeLater(() -> lblTgn.setVisible(true));
										continue loop;
									}
									// x is the full decimal text of one code, so at most one
									// pattern below replaces the whole string, and the result is
									// no longer a three-digit match for later patterns. A value
									// with no pattern is output as its decimal digits.
									x = vmestoX;

									// кодиовка
									x = x.replaceAll("110", "а");
									x = x.replaceAll("117", "А");

									x = x.replaceAll("118", "a");
									x = x.replaceAll("119", "A");

									x = x.replaceAll("120", "б");
									x = x.replaceAll("127", "Б");

									x = x.replaceAll("128", "b");
									x = x.replaceAll("129", "B");

									x = x.replaceAll("130", "в");
									x = x.replaceAll("137", "В");

									x = x.replaceAll("138", "c");
									x = x.replaceAll("139", "C");

									x = x.replaceAll("140", "г");
									x = x.replaceAll("147", "Г");

									x = x.replaceAll("148", "d");
									x = x.replaceAll("149", "D");

									x = x.replaceAll("150", "д");
									x = x.replaceAll("157", "Д");

									x = x.replaceAll("158", "e");
									x = x.replaceAll("159", "E");

									x = x.replaceAll("160", "е");
									x = x.replaceAll("167", "Е");

									x = x.replaceAll("168", "f");
									x = x.replaceAll("169", "F");

									x = x.replaceAll("210", "ж");
									x = x.replaceAll("217", "Ж");

									x = x.replaceAll("218", "g");
									x = x.replaceAll("219", "G");

									x = x.replaceAll("220", "з");
									x = x.replaceAll("227", "З");

									x = x.replaceAll("228", "h");
									x = x.replaceAll("229", "H");

									x = x.replaceAll("230", "и");
									x = x.replaceAll("237", "И");

									x = x.replaceAll("238", "i");
									x = x.replaceAll("239", "I");

									x = x.replaceAll("240", "й");
									x = x.replaceAll("247", "Й");

									x = x.replaceAll("248", "j");
									x = x.replaceAll("249", "J");

									x = x.replaceAll("250", "к");
									x = x.replaceAll("257", "К");

									x = x.replaceAll("258", "k");
									x = x.replaceAll("259", "K");

									x = x.replaceAll("260", "л");
									x = x.replaceAll("267", "Л");

									x = x.replaceAll("268", "l");
									x = x.replaceAll("269", "L");

									x = x.replaceAll("310", "м");
									x = x.replaceAll("317", "М");

									x = x.replaceAll("318", "m");
									x = x.replaceAll("319", "M");

									x = x.replaceAll("320", "н");
									x = x.replaceAll("327", "Н");

									x = x.replaceAll("328", "n");
									x = x.replaceAll("329", "N");

									x = x.replaceAll("330", "о");
									x = x.replaceAll("337", "О");

									x = x.replaceAll("338", "o");
									x = x.replaceAll("339", "O");

									x = x.replaceAll("340", "п");
									x = x.replaceAll("347", "П");

									x = x.replaceAll("348", "p");
									x = x.replaceAll("349", "P");

									x = x.replaceAll("350", "р");
									x = x.replaceAll("357", "Р");

									x = x.replaceAll("358", "q");
									x = x.replaceAll("359", "Q");

									x = x.replaceAll("360", "с");
									x = x.replaceAll("367", "С");

									x = x.replaceAll("368", "r");
									x = x.replaceAll("369", "R");

									x = x.replaceAll("410", "т");
									x = x.replaceAll("417", "Т");

									x = x.replaceAll("418", "s");
									x = x.replaceAll("419", "S");

									x = x.replaceAll("420", "у");
									x = x.replaceAll("427", "У");

									x = x.replaceAll("428", "t");
									x = x.replaceAll("429", "T");

									x = x.replaceAll("430", "ф");
									x = x.replaceAll("437", "Ф");

									x = x.replaceAll("438", "u");
									x = x.replaceAll("439", "U");

									x = x.replaceAll("440", "х");
									x = x.replaceAll("447", "Х");

									x = x.replaceAll("448", "v");
									x = x.replaceAll("449", "V");

									x = x.replaceAll("450", "ш");
									x = x.replaceAll("457", "Ш");

									x = x.replaceAll("458", "w");
									x = x.replaceAll("459", "W");

									x = x.replaceAll("460", "щ");
									x = x.replaceAll("467", "Щ");

									x = x.replaceAll("468", "x");
									x = x.replaceAll("469", "X");

									x = x.replaceAll("510", "ч");
									x = x.replaceAll("517", "Ч");

									x = x.replaceAll("518", "y");
									x = x.replaceAll("519", "Y");

									x = x.replaceAll("520", "ц");
									x = x.replaceAll("527", "Ц");

									x = x.replaceAll("528", "z");
									x = x.replaceAll("529", "Z");

									x = x.replaceAll("530", "ь");
									x = x.replaceAll("537", "Ь");

									x = x.replaceAll("540", "ы");
									x = x.replaceAll("547", "Ы");

									x = x.replaceAll("550", "ъ");
									x = x.replaceAll("557", "Ъ");

									x = x.replaceAll("560", "э");
									x = x.replaceAll("567", "Э");

									x = x.replaceAll("610", "ю");
									x = x.replaceAll("617", "Ю");

									x = x.replaceAll("620", "я");
									x = x.replaceAll("627", "Я");

									x = x.replaceAll("630", "0");
									x = x.replaceAll("640", "1");
									x = x.replaceAll("650", "2");
									x = x.replaceAll("660", "3");
									x = x.replaceAll("637", "4");
									x = x.replaceAll("647", "5");
									x = x.replaceAll("657", "6");
									x = x.replaceAll("667", "7");
									x = x.replaceAll("538", "8");
									x = x.replaceAll("548", "9");

									// The replacements are escaped because replaceAll gives
									// special meaning to \ and $ in the replacement text.
									x = x.replaceAll("539", "\\(");
									x = x.replaceAll("549", "\\)");
									x = x.replaceAll("558", "\\!");
									x = x.replaceAll("559", "\\-");
									x = x.replaceAll("568", "\\@");
									x = x.replaceAll("569", "\\_");
									x = x.replaceAll("618", "\\#");
									x = x.replaceAll("619", "\\=");
									x = x.replaceAll("628", "\\$");
									x = x.replaceAll("629", "\\+");
									x = x.replaceAll("638", "\\%");
									x = x.replaceAll("639", "\\/");
									x = x.replaceAll("648", "\\^");
									x = x.replaceAll("649", "\\|");
									x = x.replaceAll("658", "\\&");
									x = x.replaceAll("659", "\"");
									x = x.replaceAll("668", "\\*");
									x = x.replaceAll("669", "'");
									x = x.replaceAll("100", "\\№");
									x = x.replaceAll("170", "\\?");
									x = x.replaceAll("180", "\\`");
									x = x.replaceAll("190", "\\~");
									x = x.replaceAll("200", "\\[");
									x = x.replaceAll("270", "\\]");
									x = x.replaceAll("280", "\\{");
									x = x.replaceAll("290", "\\}");
									x = x.replaceAll("300", "\\<");
									x = x.replaceAll("370", "\\>");
									x = x.replaceAll("380", "\\;");
									x = x.replaceAll("390", "\\:");
									x = x.replaceAll("400", "\\,");
									x = x.replaceAll("470", "\\.");
									x = x.replaceAll("480", " ");
									x = x.replaceAll("490", "\\♂");
									x = x.replaceAll("500", "\\♀");

									// Decoded characters are joined in input order; output is only
									// shown once all intii groups have been read without error.
									out += x;
								}
								String shown = out;
								SwingUtilities.invokeLater(() -> textField_1.setText(shown));
							}
						}
					}
				}

			}
		});
		Potok.start();

		// Takes the input and sets the mode flag; the worker picks it up on its next poll.
		intgn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// vvod is written before the volatile t, so a worker that sees the new t also sees
				// the new input text.
				vvod = textField.getText();
				t = 1;
				label.setVisible(false);
				lblTgn.setVisible(false);
			}
		});
		oftgn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				vvod = textField.getText();
				// Same as the encode button but with mode 0, which asks for decoding.
				t = 0;
				label.setVisible(false);
				lblTgn.setVisible(false);
			}
		});
	}

	/**
	 * Loads an image from the class's resource folder. A missing resource prints a message to
	 * standard error and returns null instead of throwing.
	 */
	public static ImageIcon createIcon(String path) {
		URL imgURL = TGN.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("File not found " + path);
			return null;
		}
	}
}
