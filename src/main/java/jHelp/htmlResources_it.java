package jHelp;

/**
 * htmlResources_it - jHelp package.
 * Italian string table.
 */

public class htmlResources_it extends htmlResources {

	/** English to Italian string table. */

	static final Object[][] contents = {
			{"k1", "<"},
			{"k2", ">"},
			{"k3", "Cerca..."},				// Search...
			{"k4", "Stampa..."},			// Print...
			{"k5", "Chiudi"},				// Close

			{"k6", "Indice"},							// Index
			{"k7", "Vai a"},							// Goto

			{"k8", "Argomento o parola chiave"},	// Topic or Keyword
			{"k9", "Cerca testo"},				// Search For Text
			{"k10", "Trova"},							// Search
			{"k11", "Trova successivo"},				// Find Next
			{"k12", "Maiuscole/minuscole"},		// Match Case
			{"k13", "Solo parole intere"},			// Whole Word Only
			{"k14", "Trova parola o frase"},	// Word or Phrase Search

			{"k15", "Nessun testo da cercare."},	// No search text entered MB
			{"k16", "Testo non trovato."},		// No occurrence of word MB
			{"k17", "Non "+'\u00E8'+" stato immesso alcun testo."},		// No text entered

			{"k18", "Nessuna occorrenza da ricercare."}, 	// Nothing to find MB
			{"k19", "Impossibile trovare il documento richiesto."},
			{"k20", "Informazioni"},			// Information MB
			{"k21", "<H2>Errore HTML: Delimitatore di tag non corrispondente.</H2>"},
			{"k22", "Separatore di file non disponibile."},
			{"k23", "Errore di richiamo dell'immagine"},
			{"k24", "Guida"},
			{"k25", "Errore di lettura dell'indice:"},
			{"k26", "Richiamo del testo in corso"},
			{"k27", "Riformattazione del testo in corso"},
			{"k28", "Stampa della pagina in corso "},

			{"k29", "Stampante jHelp"},			// Print dialog title.
			{"k30", "Preparazione della stampa in corso"},
			{"k31", "Annulla"},
			{"k32", "Indice"},

			{"k33", "Trova"},					// Search
			{"k34", "Query"},					// Query
			{"k35", "Immettere le prime lettere della parola da trovare"},

			{"k36", "Trovata nei documenti"},	// Found in document(s)
			{"k37", "Parola o frase da trovare"},// Word or phrase to search for

			{"k38", "Trova"},					// Search
			{"k39", "Trovata nei documenti"},	// Found in document(s)


			{"k40", "\nOperazione completata."},					// FINISHED string
			{"k41", "\nParola chiave o indice nidificato non valido: "},	// invalid nested index or keyword
			{"k42", "\nSegue "},												// FOLLOWS string
			{"k43", "\nAnalisi: "},											// PARSE string
			{"k44", "\nOrdinamento indice: "},								// Sort Index
			{"k45", "\nAnalisi parole: "},									// Parse Words
			{"k46", "\nGenerazione indice: "},								// Create Index
			{"k47", "\nLettura: "},											// READ keyword.
			{"k48", "\nErrore: Impossibile trovare "}, 						// Error: Cannot find
			{"k49", "\nGenerazione elenco parole: "},						// Create Word List
			{"k50", "\nLettura parole: "},									// Read Words
			{"k51", "\nOrdinamento elenco parole: "},						// Sort Word List
			{"k52", "Costruzione indice"},					
			{"k53", "OK"},	
			{"k54", "Annulla"} 	
	};

	/**
	 * Return Italian string table.
	 * @return Italian string table.	
	 */

	public Object[][] getContents() {
		// Returns the shared static array, so any change a caller makes is seen by every later
		// lookup. The keys must match the other language tables one for one, or the lookup falls
		// back to the base bundle. Accented letters are char escapes joined to the strings. The
		// k28 text ends with a space because the page number is added right after it. k34 is the
		// same word as the English entry. The strings k40 to k51 begin with a newline, like the
		// other tables, so each message starts on a new line.
		return contents;
	}
}
