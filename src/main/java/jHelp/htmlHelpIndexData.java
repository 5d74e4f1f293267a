package jHelp;

import java.io.Serializable;

/**
 * One entry of an index file: its keywords (levels separated by '\n', as in "Print\nMargins"),
 * the topic title, and the page and character offset it shows.
 */
public class htmlHelpIndexData implements Serializable {
	private String keywords, title, fileName;
	/**
	 * index counts characters of the page's HTML source. The class is Serializable without a
	 * serialVersionUID, so changing its fields makes existing index files unreadable.
	 */
	private int index;

	public htmlHelpIndexData(String keywords, String title, String fileName, int index) {
		this.keywords = keywords;
		this.title = title;
		this.fileName = fileName;
		this.index = index;
	}

	public String getTitle() {
		return title;
	}

	public String getFileName() {
		return fileName;
	}

	public int getIndex() {
		return index;
	}

	/** Returns the keywords. */
	public String toString() {
		return keywords;
	}
}
