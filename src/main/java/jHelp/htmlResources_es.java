package jHelp;

/**
 * htmlResources_es - jHelp package.
 * Spanish string table.
 */

public class htmlResources_es extends htmlResources {

	/** English to Spanish string table. */

	static final Object[][] contents = {
			{"k1", "<"},
			{"k2", ">"},
			{"k3", "Buscar..."},				// Search...
			{"k4", "Imprimir..."},				// Print...
			{"k5", "Cerrar"},					// Close

			{"k6", "\u00CDndice"},				// Index
			{"k7", "Ir A"},						// Goto

			{"k8", "Tema o Palabra Clave"},		// Topic or Keyword
			{"k9", "Buscar Texto"},				// Search For Text
			{"k10", "Buscar"},					// Search
			{"k11", "Buscar Siguiente"},		// Find Next
			{"k12", "May\u00FAsculas/Min\u00FAsculas"},	// Match Case
			{"k13", "S\u00F3lo Palabra Completa"},	// Whole Word Only
			{"k14", "Buscar Palabra o Segmento"},	// Word or Phrase Search

			{"k15", "No hay texto de b\u00FAsqueda."},	// No search text entered MB
			{"k16", "Texto no encontrado."},	// No occurance of word MB
			{"k17", "No ha introducido el texto."},	// No text entered

			{"k18", "Nada que buscar."},	// Nothing to find MB
			{"k19", "No se ha encontrado el documento solicitado."},
			{"k20", "Informaci\u00F3n"},	// Information MB
			{"k21", "<H2>Error HTML: Falta un delimitador de etiqueta.</H2>"},
			{"k22", "separador de ficheros no disponible."},
			{"k23", "Error al obtener imagen"},
			{"k24", "Ayuda"},
			{"k25", "Error al leer el \u00EDndice:"},
			{"k26", "Obteniendo Texto"},
			{"k27", "Reformateando Texto"},
			{"k28", "Imprimiendo P\u00E1gina "},

			{"k29", "Impresora jHelp"},
			{"k30", "Preparando para Imprimir"},
			{"k31", "Cancelar"},
			{"k32", "\u00CDndice"},

			{"k33", "Buscar"},				// Search
			{"k34", "Consultar"},					// Query
			{"k35", "Introduzca las primeras letras de la palabra que desee buscar"},

			{"k36", "Encontrada en los documentos"},			// Found in document(s)
			{"k37", "Palabra o frase a buscar"},		// Word or phrase to search for

			{"k38", "Buscar"},				// Search
			{"k39", "Encontrada en los documentos"},

			{"k40", "\nTerminado."},						// FINISHED string
			{"k41", "\n\u00CDndice anidado o clave no v\u00E1lidos: "},		// invalid nested index or keyword
			{"k42", "\nSigue "},						// FOLLOWS string
			{"k43", "\nAnalizando: "},					// PARSE string
			{"k44", "\nOrdenando \u00CDndice: "},				// Sort Index
			{"k45", "\nAnalizando Palabras: "},					// Parse Words
			{"k46", "\nGenerando \u00CDndice: "},					// Create Index
			{"k47", "\nLeyendo: "},						// READ keyword.
			{"k48", "\nError: No se ha encontrado "},					// Error: Cannot find
			{"k49", "\nGenerando Lista de Palabras: "},			// Create Word List
			{"k50", "\nLeyendo Palabras: "},						// Read Words
			{"k51", "\nOrdenando Lista de Palabras: "},				// Sort Word List
			{"k52", "Generando \u00CDndice"},
			{"k53", "Aceptar"},
			{"k54", "Cancelar"}
	};

	/**
	 * Return Spanish string table.
	 * @return Spanish string table.	
	 */

	public Object[][] getContents() {
		return contents;
	}
}
