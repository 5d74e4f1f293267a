package jHelp;

import java.text.BreakIterator;

/**
 * htmlLineBreak - jHelp package.
 * Steps through a text in pieces: each run of non-spaces, and each single space.
 * "a  b." gives "a", " ", " ", "b.".
 */

class htmlLineBreak {
	private String text;
	private int position;

	public htmlLineBreak(String text) {
		this.text = text;
	}

	/** Returns to the start of the text. */

	public int first() {
		position = 0;
		return position;
	}

	/** Returns the end of the next piece, or BreakIterator.DONE at the end of the text. */

	public int next() {
		// Empty text gives DONE at once.
		if (position >= text.length())
			return BreakIterator.DONE;
		// A space is consumed as a one-character piece and skips the loop. "a  b." ends pieces at
		// 1, 2, 3 and 5.
		if (text.charAt(position++) != ' ')
			while (position < text.length() && text.charAt(position) != ' ')
				position++;
		return position;
	}
}
