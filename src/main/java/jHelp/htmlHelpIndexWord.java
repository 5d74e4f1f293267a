package jHelp;

import java.util.Vector;

/**
 * One keyword of a search file with the htmlWordVectorItem places where it stands.
 */
public class htmlHelpIndexWord extends Vector {
	private String word;

	/**
	 * Serialized whole, so the word and all its places travel together.
	 */
	public htmlHelpIndexWord(String word) {
		this.word = word;
	}

	public String getWord() {
		return word;
	}
}
