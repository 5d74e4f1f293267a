package jHelp;

/**
 * htmlResources_ja - jHelp package.
 * Japanese string table.
 */

public class htmlResources_ja extends htmlResources {

	/** English to Japanese string table. */

	static final Object[][] contents = {
			{"k1", "<"},								// Back button
			{"k2", ">"},								// Next button
			{"k3", "\u691C\u7D22..."},			// Search...
			{"k4", "\u5370\u5237..."},			// Print...
			{"k5", "\uFF78\uFF9B\uFF70\uFF7D\uFF9E"},					// Close

			{"k6", "\u7D22\u5F15"},			// Index
			{"k7", "\uFF7C\uFF9E\uFF6C\uFF9D\uFF8C\uFF9F"},				// Goto

			{"k8", "\uFF84\uFF8B\uFF9F\uFF6F\uFF78\u307E\u305F\u306F\uFF77\uFF70\uFF9C\uFF70\uFF84\uFF9E"},		// Topic or Keyword
			{"k9", "\uFF83\uFF77\uFF7D\uFF84\u691C\u7D22"},			// Search For Text
			{"k10", "\u691C\u7D22"},					// Search
			{"k11", "\u6B21\u306E\u691C\u7D22"},		// Find Next
			{"k12", "\u5927/\u5C0F\u6587\u5B57\u3092\u533A\u5225"},			// Match Case
			{"k13", "Whole Word Only"},					// Whole Word Only
			{"k14", "\u5358\u8A9E/\u53E5\u691C\u7D22"},			// Word or Phrase Search

			{"k15", "\uFF83\uFF77\uFF7D\uFF84\u304C\u5165\u529B\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},	// No search text entered MB
			{"k16", "\uFF83\uFF77\uFF7D\uFF84\u306F\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},		// No occurrence of word MB
			{"k17", "\uFF83\uFF77\uFF7D\uFF84\u306F\u5165\u529B\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},		// No text entered

			{"k18", "\u691C\u7D22\u5BFE\u8C61\u304C\u3042\u308A\u307E\u305B\u3093\u3002"},		// Nothing to find MB
			{"k19", "\uFF84\uFF9E\uFF77\uFF6D\uFF92\uFF9D\uFF84\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"},
			{"k20", "\u60C5\u5831"},			// Information MB
			{"k21", "<H2>HTML\uFF74\uFF97\uFF70: \uFF80\uFF78\uFF9E\u306E\uFF83\uFF9E\uFF98\uFF90\uFF80\u304C\u4E00\u81F4\u3057\u307E\u305B\u3093\u3002</H2>"},
			{"k22", "\uFF8C\uFF67\uFF72\uFF99\u306E\uFF7E\uFF8A\uFF9F\uFF9A\uFF70\uFF80\u304C\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
			{"k23", "\uFF72\uFF92\uFF70\uFF7C\uFF9E\u306E\u7372\u5F97\u3067\uFF74\uFF97\uFF70\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
			{"k24", "\u30D8\u30EB\u30D7"},		// Help
			{"k25", "\u7D22\u5F15\u306E\u8AAD\u8FBC\u307F\u3067\uFF74\uFF97\uFF70\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
			{"k26", "\uFF83\uFF77\uFF7D\uFF84\u3092\u53D6\u5F97\u4E2D"},
			{"k27", "\uFF83\uFF77\uFF7D\uFF84\u3092\u6574\u5F62\u4E2D"},
			{"k28", "\u5370\u5237\u4E2D \uFF8D\uFF9F\uFF70\uFF7C\uFF9E "},

			{"k29", "jHelp\uFF8C\uFF9F\uFF98\uFF9D\uFF80"},					// Print dialog title.
			{"k30", "\u5370\u5237\u306E\u6E96\u5099\u4E2D"},
			{"k31", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
			{"k32", "\u7D22\u5F15"},

			{"k33", "\u691C\u7D22"},			// Search
			{"k34", "\u554F\u5408\u305B"},					// Query
			{"k35", "\u691C\u7D22\u8A9E\u306E\u6700\u521D\u306E\u6587\u5B57\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

			{"k36", "\uFF84\uFF9E\uFF77\uFF6D\uFF92\uFF9D\uFF84\u5185\u306B\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002"},	// Found in document(s)
			{"k37", "\u691C\u7D22\u3059\u308B\u8A9E\u307E\u305F\u306F\u53E5"},// Word or phrase to search for

			{"k38", "\u691C\u7D22"},			// Search
			{"k39", "\uFF84\uFF9E\uFF77\uFF6D\uFF92\uFF9D\uFF84\u5185\u306B\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002"},	// Found in document(s)


			{"k40", "\n\u7D42\u4E86"},			// FINISHED string
			{"k41", "\n\u7121\u52B9\u306A\uFF88\uFF7D\uFF84\u3057\u305F\u7D22\u5F15\u307E\u305F\u306F\uFF77\uFF70\uFF9C\uFF70\uFF84\uFF9E"},	// invalid nested index or keyword
			{"k42", "\nFollows "},						// FOLLOWS string
			{"k43", "\n\u89E3\u6790\u4E2D: "},			// PARSE string
			{"k44", "\n\u7D22\u5F15\u306E\uFF7F\uFF70\uFF84\u4E2D: "},		// Sort Index
			{"k45", "\n\u8A9E\u306E\u89E3\u6790\u4E2D: "},		// Parse Words
			{"k46", "\n\u7D22\u5F15\u3092\u751F\u6210\u4E2D: "},	// Create Index
			{"k47", "\n\u8AAD\u8FBC\u307F\u4E2D: "},	// READ keyword.
			{"k48", "\n\uFF74\uFF97\uFF70: \u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"}, 		// Error: Cannot find
			{"k49", "\n\u8A9E\uFF98\uFF7D\uFF84\u306E\u751F\u6210\u4E2D: "},		// Create Word List
			{"k50", "\n\u8A9E\u306E\u8AAD\u8FBC\u307F\u4E2D: "},		// Read Words
			{"k51", "\n\u8A9E\uFF98\uFF7D\uFF84\u306E\uFF7F\uFF70\uFF84\u4E2D: "},	// Sort Word List
			{"k52", "\u7D22\u5F15\u306E\u69CB\u7BC9\u4E2D"},
			{"k53", "OK"},
			{"k54", "\uff77\uff6c\uff9d\uff7e\uff99"}
	};

	/**
	 * Return Japanese string table.
	 * @return Japanese string table.	
	 */

	public Object[][] getContents() {
		// Returns the static table itself, not a copy. Some entries mix halfwidth katakana (U+FF61
		// to U+FF9F) with full-width characters; halfwidth forms are narrower, so labels take less
		// room in fixed-size widgets. k13 and k42 are still in English, so those lines show
		// English in a Japanese session. k53 is the plain ASCII "OK". k28 ends with a space for
		// the appended page number. k40 to k51 start with a newline like the other tables. k48 has
		// no trailing space before the name appended after it, unlike the same key in the other
		// tables. The keys must stay in step with the other language tables.
		return contents;
	}
}
