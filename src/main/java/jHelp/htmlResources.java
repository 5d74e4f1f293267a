/*
 * Maps the keys k1 to k54 to the English labels, button captions, messages and progress text used
 * across the help windows, which look strings up by key through ResourceBundle. Being the base
 * bundle, it answers any key that a locale's own table lacks. Some values are not plain text: k21
 * holds an HTML heading, and k40 to k51 begin with a newline so that each one starts a new line
 * when joined to earlier output.
 */
package jHelp;

import java.util.ListResourceBundle;

/**
 * htmlResources - jHelp package.
 * English string table, the default for every locale without its own table.
 */

public class htmlResources extends ListResourceBundle {

	/** English string table. */

	static final Object[][] contents = {
			{"k1", "<"}, // Back button
			{"k2", ">"}, // Next button
			{"k3", "Search..."},
			{"k4", "Print..."},
			{"k5", "Close"},

			{"k6", "Index"},
			{"k7", "Goto"},

			{"k8", "Topic or Keyword"},
			{"k9", "Search For Text"},
			{"k10", "Search"},
			{"k11", "Find Next"},
			{"k12", "Match Case"},
			{"k13", "Whole Word Only"},
			{"k14", "Word or Phrase Search"},

			{"k15", "No search text entered."},
			{"k16", "The text was not found."},
			{"k17", "No text was entered."},

			{"k18", "Nothing to find."},
			{"k19", "The requested document could not be found."},
			{"k20", "Information"},
			{"k21", "<H2>HTML error: missing tag delimiter.</H2>"},
			{"k22", "File separator not available."},
			{"k23", "Error loading image"},
			{"k24", "Help"},
			{"k25", "Error reading the index:"},
			{"k26", "Fetching text"},
			{"k27", "Reformatting text"},
			{"k28", "Printing page "},

			{"k29", "jHelp Printer"},
			{"k30", "Preparing to print"},
			{"k31", "Cancel"},
			{"k32", "Index"},

			{"k33", "Search"},
			{"k34", "Query"},
			{"k35", "Type the first letters of the keyword"},

			{"k36", "Found in documents"},
			{"k37", "Word or phrase to search for"},

			{"k38", "Search"},
			{"k39", "Found in documents"},

			{"k40", "\nFinished."},
			{"k41", "\nInvalid nested index or keyword: "},
			{"k42", "\nFollows "},
			{"k43", "\nParse: "},
			{"k44", "\nSort Index: "},
			{"k45", "\nParse Words: "},
			{"k46", "\nCreate Index: "},
			{"k47", "\nRead: "},
			{"k48", "\nError: Cannot find "},
			{"k49", "\nCreate Word List: "},
			{"k50", "\nRead Words: "},
			{"k51", "\nSort Word List: "},
			{"k52", "Building index"},
			{"k53", "OK"},
			{"k54", "Cancel"}
	};

	/**
	 * Return English string table.
	 * @return English string table.
	 */

	public Object[][] getContents() {
		// Returns the static array itself, not a copy; ListResourceBundle builds its key lookup
		// from it and rejects a null key or value with a NullPointerException.
		return contents;
	}
}
