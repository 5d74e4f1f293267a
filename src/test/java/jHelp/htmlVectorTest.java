/*
 * Tests htmlVector, which parses an HTML page, lays it out at a given width and answers queries
 * about the result. Those queries cover the title, background, text positions from find, highlight
 * and line heights, and links and anchors. Pages come from inline text, a temporary file, a zip
 * entry or a missing path, and every test calls layout before querying.
 */
package jHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

public class htmlVectorTest {

    static final ResourceBundle R = new htmlResources();

    /**
     * With the Object-typed null first, the third argument is the HTML text itself, not a file
     * name.
     */
    static htmlVector text(String html, int width) {
        htmlVector v = new htmlVector((Object) null, null, html, R);
        v.layout(null, null, width, 1);
        return v;
    }

    @Test
    public void readsTitleLinksAnchorsAndLists() throws Exception {
        String html = "<HTML><HEAD><TITLE>The &amp; title</TITLE></HEAD><BODY BGCOLOR=\"#FFFFF0\">"
                + "<H1 ALIGN=center>Head</H1><!-- a <comment> -->\n<UL><LI>Round<UL><LI>Deeper</UL>"
                + "<LI>Numbers<OL><LI>One<OL><LI>Sub</OL><LI>Two</OL></UL>"
                + "<P><A HREF=\"other.html#x\">Other page</A> after</P><H2><A NAME=\"here\">Here</A></H2>";
        File f = File.createTempFile("page", ".html");
        f.deleteOnExit();
        Files.writeString(f.toPath(), html);
        htmlVector v = new htmlVector(null, (Object) null, f.getPath(), R);
        v.layout(null, null, 400, 1);
        assertEquals("The & title", v.getTitle());
        assertEquals(0xFFFFF0, v.getBackground().getRGB() & 0xFFFFFF);

        assertTrue(v.find("1. One", true, false, 0) > 0);
        assertTrue(v.find("A. Sub", true, false, 0) > 0);
        // getLineY maps a source offset to its line, here the line of Sub that find highlighted.
        assertEquals(v.getHighlightY(), v.getLineY(html.indexOf("Sub")));
        assertTrue(v.find("2. Two", true, false, 0) > 0);

        v.find("Other page", true, false, 0);
        int y = v.getHighlightY() + 5;
        // The link covers x 12 on the highlighted line; the far right of that short line and the
        // point 30 pixels higher hold none.
        assertEquals("other.html#x", v.getLink(12, y));
        assertNull(v.getLink(395, y));
        assertNull(v.getLink(12, y - 30));

        v.find("here", false, true, 0);
        assertEquals(v.getHighlightY(), v.getAnchor("here"));
        assertTrue(v.getAnchor("here") > y);
        assertEquals(-1, v.getAnchor("nowhere"));
        v.clearHighlight();
        assertEquals(-1, v.getHighlightY());
    }

    @Test
    public void wrapsAtTheWidthAndKeepsPreformattedLines() {
        String words = "<P>" + "many short words make a long paragraph ".repeat(8) + "</P>";
        htmlVector wide = text(words, 600), narrow = text(words, 150);
        // Eight repetitions at 150 pixels wrap into more than twice the height they take at 600.
        assertTrue(narrow.getHeight() > 2 * wide.getHeight());
        assertEquals(150, narrow.draw(null, 150, 1).getWidth(null));

        String pre = "<PRE>\nfirst  line\nsecond</PRE>";
        htmlVector v = text(pre, 600);
        // Inside PRE both the double space and the line break survive. The break matches a single
        // space, while a single space cannot match the double one.
        assertEquals(0, v.find("first  line second", true, false, 0));
        assertTrue(v.getLineY(pre.indexOf("second")) > v.getLineY(pre.indexOf("first")));
        assertEquals(-1, v.find("first line", true, false, 0));
        // A fragment inside a word is not found when the last flag is true.
        assertEquals(-1, v.find("irst", true, true, 0));
    }

    @Test
    public void errorsShowMessagesAndZipEntriesAreRead() throws Exception {
        htmlVector missing = new htmlVector(null, (Object) null, "/no/such/page.html", R);
        missing.layout(null, null, 400, 1);
        assertEquals(R.getString("k24"), missing.getTitle());
        assertEquals(0, missing.find(R.getString("k19"), true, false, 0));

        htmlVector open = text("<P>before</P> 1 <b 2", 400);
        int error = open.find("HTML error: missing tag delimiter.", true, false, 0);
        assertTrue(error > open.find("before 1", true, false, 0));
        // An unclosed tag puts an error message after the text before it, then shows the rest as
        // plain text.
        assertTrue(open.find("<b 2", true, false, 0) > error);

        File zip = File.createTempFile("pages", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Doc/a.html"));
            out.write("<TITLE>Zipped</TITLE><IMG SRC=\"i.png\" WIDTH=50 HEIGHT=90><IMG SRC=\"none.png\">goes on".getBytes());
            out.putNextEntry(new ZipEntry("Doc/i.png"));
            ImageIO.write(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // Missing images are reported on System.out, so it is captured during layout and restored
        // in finally even if layout throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        htmlVector zipped = new htmlVector(zip.getPath(), (Object) null, "Doc/a.html", R);
        try {
            zipped.layout(null, null, 400, 1);
        } finally {
            System.setOut(console);
        }
        assertEquals("Zipped", zipped.getTitle());
        // Taller than 90, so the image is laid out at its declared HEIGHT rather than the 10-pixel
        // height of the file.
        assertTrue(zipped.getHeight() > 90);
        assertTrue(zipped.find("goes on", true, false, 0) >= 0);
        // The missing image's name is resolved against the page's folder, so none.png is reported
        // as Doc/none.png.
        assertEquals(R.getString("k23") + " Doc/none.png", printed.toString().trim());
    }
}
