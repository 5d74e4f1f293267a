package jHelp;

/**
 * The text and options of a search in the page.
 */
public class htmlSearchData {
	private String text;
	private boolean matchCase, wholeWord;

	public htmlSearchData(String text, boolean matchCase, boolean wholeWord) {
		// The text is stored as entered and may be empty; the dialog sends it unchecked.
		this.text = text;
		this.matchCase = matchCase;
		this.wholeWord = wholeWord;
	}

	public String getSearchText() {
		return text;
	}

	public boolean getMatchCase() {
		return matchCase;
	}

	public boolean getWholeWord() {
		return wholeWord;
	}
}
