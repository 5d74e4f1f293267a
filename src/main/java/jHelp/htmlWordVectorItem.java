package jHelp;

import java.io.Serializable;

/**
 * One place where a keyword stands: page title, page and character offset.
 */
public class htmlWordVectorItem implements Serializable {
	public String title, filename;
	/**
	 * A character offset, so it holds only while the page text is unchanged.
	 */
	public int index;

	public htmlWordVectorItem(String title, String filename, int index) {
		this.title = title;
		this.filename = filename;
		this.index = index;
	}
}
