import jHelp.htmlHelpFrame;
import jHelp.htmlHelpIndexData;
import jHelp.htmlHelpIndexFrame;
import jHelp.htmlHelpIndexWord;
import jHelp.htmlWordVectorItem;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The jHelp example: writes an index file and a search file for the sample pages in
 * example/Doc/Help, as a help author's build would, then opens the help frame on the start page
 * with an index window. Run from the project folder:
 * java -cp target/classes example/HelpExample.java
 */
public class HelpExample {
    /**
     * Ends in '/', because page names are appended to it directly to form paths.
     */
    static final String DIR = "example/Doc/Help/";
    static final String[] PAGES = { "index.html", "lists.html", "printing.html" };
    // keywords, page, text the topic starts at
    static final String[][] TOPICS = {
        { "Buttons", "index.html", "<A NAME=\"buttons\">" },
        { "Lists\nDefinitions", "lists.html", "<H2>" },
        { "Lists\nPreformatted text", "lists.html", "<PRE>" },
        { "Print\nMargins", "printing.html", "<A NAME=\"margins\">" },
        { "Print\nPages", "printing.html", "<H2" },
        { "Start page", "index.html", "<H1" } };

    /**
     * htmlHelpIndexWord extends the raw Vector, so adding places to it is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        String temp = System.getProperty("java.io.tmpdir") + File.separator;
        // One serialized htmlHelpIndexData per topic, in TOPICS order. The same path is passed to
        // htmlHelpIndexFrame below.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp + "jhelp-example.idx"))) {
            for (String[] t : TOPICS) {
                String html = Files.readString(Path.of(DIR + t[1]));
                // The offset is where the marker text first occurs in the raw HTML, matched
                // case-sensitively. It is -1 when the page lacks the marker.
                out.writeObject(new htmlHelpIndexData(t[0], title(html), DIR + t[1], html.indexOf(t[2])));
            }
        }
        // every word outside the tags, with each place it stands at
        TreeMap<String, htmlHelpIndexWord> words = new TreeMap<>();
        for (String page : PAGES) {
            String html = Files.readString(Path.of(DIR + page));
            // Tags and entities match as whole tokens so their letters are not taken as words.
            // "<B>Print</B>" gives "<B>", "Print", "</B>".
            Matcher m = Pattern.compile("<[^>]*>|&\\w+;|\\w+").matcher(html);
            while (m.find()) {
                // Lowercased so "Print" and "print" share one entry.
                String w = m.group().toLowerCase();
                // Only \w+ tokens start with a letter or digit. A word starting with '_' is also
                // skipped.
                if (Character.isLetterOrDigit(w.charAt(0)))
                    words.computeIfAbsent(w, htmlHelpIndexWord::new)
                            .add(new htmlWordVectorItem(title(html), DIR + page, m.start()));
            }
        }
        // TreeMap values come in word order, so the search file lists keywords alphabetically.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp + "jhelp-example.srch"))) {
            for (htmlHelpIndexWord w : words.values())
                out.writeObject(w);
        }

        htmlHelpFrame frame = new htmlHelpFrame(null, DIR + "index.html", 480, 520);
        new htmlHelpIndexFrame("Index", temp + "jhelp-example.idx", temp + "jhelp-example.srch", null, frame);
        frame.show(DIR + "index.html");
        // Close, Escape and the close box hide the frame; the example then ends
        frame.addComponentListener(new ComponentAdapter() {
            public void componentHidden(ComponentEvent e) {
                System.exit(0);
            }
        });
    }

    static String title(String html) {
        // Needs upper-case TITLE tags on the page. 7 is the length of "<TITLE>", and a missing tag
        // makes substring throw.
        return html.substring(html.indexOf("<TITLE>") + 7, html.indexOf("</TITLE>"));
    }
}
