package jHelp;

import java.util.ListResourceBundle;

/**
 * htmlExcludeWords - jHelp package.
 * The common English words that a query skips, under key "k0", separated by single spaces.
 */

public class htmlExcludeWords extends ListResourceBundle {

	/**
	 * Lower-case words separated by single spaces, so splitting on one space gives no empty
	 * entries.
	 */
	static final Object[][] contents = {
			{"k0", "a about after all also an and any are as at be been but by can could did do does for from had has have how i if in into is it its may more most no not of on or our so some such than that the their them then there these they this those to was we were what when which who will with would you your"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
