package jHelp;

/**
 * htmlResources_fr - jHelp package.
 * French string table.
 */

public class htmlResources_fr extends htmlResources {

	/** English to French string table. */

	static final Object[][] contents = {
			{"k1", "<"},
			{"k2", ">"},
			{"k3", "Rechercher..."},			// Search...
			{"k4", "Imprimer..."},				// Print...
			{"k5", "Fermer"},					// Close

			{"k6", "Index"},					// Index
			{"k7", "Atteindre"},				// Goto

			{"k8", "Rubrique ou mot cl"+'\u00E9'},	// Topic or Keyword
			{"k9", "Recherche de texte"},		// Search For Text
			{"k10", "Rechercher"},				// Search
			{"k11", "Suivant"},					// Find Next
			{"k12", "Respecter la casse"},		// Match Case
			{"k13", "Mot entier"},				// Whole Word Only
			{"k14", "Rechercher mot ou expression"},	// Word or Phrase Search

			{"k15", "Aucun crit"+'\u00E8'+"re de recherche"},	// No search text entered MB
			{"k16", "Objet de recherche non trouv"+'\u00E9'},	// No occurance of word MB
			{"k17", "Aucun texte n'a "+'\u00E9'+"t"+'\u00E9'+" entr"+'\u00E9'+"."},	// No text entered

			{"k18", "Rien "+'\u00E0'+" rechercher"},	// Nothing to find MB
			{"k19", "Le document est introuvable."},
			{"k20", "Informations"},			// Information MB
			{"k21", "<H2>Erreur HTML : d"+'\u00E9'+"limiteur de marque non concordant.</H2>"},
			{"k22", "S"+'\u00E9'+"parateur de fichier. non disponible."},
			{"k23", "Erreur de lecture de l'image"},
			{"k24", "Aide"},
			{"k25", "Erreur de lecture de l'index :"},
			{"k26", "Extraction du texte"},
			{"k27", "Remise en forme du texte"},
			{"k28", "Impression de la page "},

			{"k29", "Imprimante jHelp"},
			{"k30", "Pr"+'\u00E9'+"paration de l'impression"},
			{"k31", "Annuler"},
			{"k32", "Index"},

			{"k33", "Recherche"},				// Search
			{"k34", "Interrogation"},					// Query
			{"k35", "Saisissez les premi"+'\u00E8'+"res lettres du mot "+
					'\u00E0'+" rechercher"},

			{"k36", "Trouv"+'\u00E9'+"(s) dans les documents"},	// Found in document(s)
			{"k37", "Mot ou expression "+'\u00E0'+" rechercher"},	// Word or phrase to search for

			{"k38", "Rechercher"},				// Search
			{"k39", "Trouv"+'\u00E9'+"(s) dans les documents"},


			{"k40", "\nTermin"+'\u00E9'+"."},						// FINISHED string
			{"k41", "\nIndex ou mot-cl"+'\u00E9'+
					" imbriqu"+'\u00E9'+" non autoris"+'\u00E9'+" : "},	// invalid nested index or keyword
			{"k42", "\nSuit "},						// FOLLOWS string
			{"k43", "\nAnalyse : "},				// PARSE string
			{"k44", "\nTri de l'index : "},			// Sort Index
			{"k45", "\nAnalyse des mots : "},				// Parse Words
			{"k46", "\nG"+'\u00E9'+"n"+'\u00E9'+"ration de l'index : "},				// Create Index
			{"k47", "\nLecture : "},						// READ keyword.
			{"k48", "\nErreur : impossible de trouver "},			// Error: Cannot find
			{"k49", "\nG"+'\u00E9'+"n"+'\u00E9'+"ration de la liste de mots : "},	// Create Word List
			{"k50", "\nLecture des mots : "},		// Read Words
			{"k51", "\nTri de la liste de mots : "},	// Sort Word List
			{"k52", "Cr"+'\u00E9'+"ation de l'index"},
			{"k53", "OK"},
			{"k54", "Annuler"}
	};

	/**
	 * Return French string table.
	 * @return French string table.	
	 */

	public Object[][] getContents() {
		// Returns the static table itself, not a copy. The keys must line up with the other
		// language tables, and k53 and k54 are the dialog's OK and Cancel labels. Accented letters
		// are char escapes joined to the strings, which keeps the file plain ASCII. k28 keeps a
		// trailing space so the page number does not touch the word. The French text puts a space
		// before each colon in k25 and k41 to k51, which is normal French spacing. The strings k40
		// to k51 begin with a newline so each message starts on a new line.
		return contents;
	}
}
