package jHelp;

/**
 * htmlResources_de - jHelp package.
 * German string table.
 */

public class htmlResources_de extends htmlResources {

	/** English to German string table. */

	static final Object[][] contents = {
			{"k1", "<"}, // Back button
			{"k2", ">"}, // Next button
			{"k3", "Suchen..."}, // Search...
			{"k4", "Drucken..."}, // Print...
			{"k5", "Schlie"+'\u00DF'+"en"}, // Close

			{"k6", "Index"}, // Index
			{"k7", "Gehe zu"}, // Goto

			{"k8", "Thema oder Suchbegriff"}, // Topic or Keyword
			{"k9", "Nach Text suchen"}, // Search For Text
			{"k10", "Suchen"}, // Search
			{"k11", "N"+'\u00E4'+"chstes suchen"}, // Find Next
			{"k12", "Gro"+'\u00DF'+"-/Kleinschreibung beachten"},// Match Case
			{"k13", "Nur ganzes Word"}, // Whole Word Only
			{"k14", "Nach Wort oder Ausdruck suchen"}, // Word or Phrase Search

			{"k15", "Zu suchenden Text eingeben."}, // No search text entered MB
			{"k16", "Text konnte nicht gefunden werden."}, // No occurance of word MB
			{"k17", "Es wurde kein Text eingegeben."}, // No text entered

			{"k18", "Kein Suchtext eingegeben."}, // Nothing to find MB
			{"k19", "Das gew"+'\u00FC'+"nschte Dokument konnte nicht gefunden werden."},
			{"k20", "Information"}, // Information MB
			{"k21", "<H2>HTML Fehler: Tag nicht vorhanden.</H2>"},
			{"k22", "Datei."+
					"Trennzeichen nicht verf"+'\u00FC'+"gbar."},
			{"k23", "Fehler bei Bildaufruf"},
			{"k24", "Hilfe"},
			{"k25", "Fehler beim Lesen des Indexes:"},
			{"k26", "Text wird aufgerufen"},
			{"k27", "Text wird neu formatiert"},
			{"k28", "Seite wird gedruckt "},

			{"k29", "jHelp-Drucker"},
			{"k30", "Drucken wird vorbereitet"},
			{"k31", "Abbrechen"},
			{"k32", "Index"},

			{"k33", "Suchen"}, // Search
			{"k34", "Abfrage"}, // Query
			{"k35", "Geben Sie die ersten Buchstaben eines Suchbegriffes ein"},

			{"k36", "In Dokumenten gefunden"},
			{"k37", "Zu suchendes Wort oder Ausdruck"},

			{"k38", "Suchen"}, // Search
			{"k39", "In Dokumenten gefunden"},

			{"k40", "\nFertig."},
			{"k41", "\nVerschachtelter Index oder Schl"+'\u00FC'+
					"sselwort ung"+'\u00FC'+"ltig: "},
			{"k42", "\nFolgt "},
			{"k43", "\nParsen: "},
			{"k44", "\nSortierindex: "},
			{"k45", "\nParseworte: "},
			{"k46", "\nIndex erstellen: "},
			{"k47", "\nLesen: "},
			{"k48", "\nFehler: Kann nicht gefunden werden "},
			{"k49", "\nWortliste wird erstellt: "},
			{"k50", "\nW"+'\u00F6'+"rter werden gelesen: "},
			{"k51", "\nWortliste sortieren: "},
			{"k52", "Index wird erstellt"},
			{"k53", "OK"}, 
			{"k54", "Abbrechen"}  
	};

	/**
	 * Return German string table.
	 * @return German string table.	
	 */

	public Object[][] getContents() {
		// Keys k1 to k54 must match the other tables; a key missing here falls back to the parent
		// bundle, and a key missing there too makes the lookup throw. Non-ASCII letters are
		// written as char escapes joined to the strings, so the file stays plain ASCII. k28 ends
		// with a space because the page number is appended directly after it. The strings k40 to
		// k51 start with a newline, as the other tables do, so each message starts a new line of
		// output.
		return contents;
	}
}
