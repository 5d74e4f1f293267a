/*
 * Checks that WizardHelp looks for a help page under the Doc folder of the wizard.home system
 * property and opens the copy in the most specific locale folder that has it. As pages are deleted
 * it falls back from the country folder to the language folder and then to the plain one, and the
 * frame found first stays showing. It also checks that htmlHelpFrame's button labels follow its
 * locale; every frame is disposed after each test.
 */
package jHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;

public class WizardHelpTest {

    @After
    public void closeFrames() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /**
     * Writes home/Doc/dir/x.html titled with the folder name, so the frame title shows which
     * folder was opened.
     */
    static File page(File home, String dir) throws Exception {
        File f = new File(home, "Doc" + File.separator + dir + File.separator + "x.html");
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), "<TITLE>" + dir + "</TITLE>text");
        return f;
    }

    @Test
    public void opensTheMostLocalizedPage() throws Exception {
        File home = Files.createTempDirectory("wizard").toFile();
        // Locale.CANADA_FRENCH is fr_CA, so Help_fr_CA is tried first, then Help_fr, then Help.
        File country = page(home, "Help_fr_CA"), language = page(home, "Help_fr"), plain = page(home, "Help");
        System.setProperty("wizard.home", home.getPath());
        WizardHelp help = new WizardHelp(null);
        help.setLocale(Locale.CANADA_FRENCH);

        help.invokeHtmlHelp("x.html");
        assertEquals(country.getPath(), help.getCurrentFileName());
        htmlHelpFrame frame = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof htmlHelpFrame && f.isShowing())
                frame = (htmlHelpFrame) f;
        assertEquals("Help_fr_CA", frame.getTitle());

        // With the fr_CA page gone the same call must fall back to Help_fr, and after the next
        // delete to Help.
        country.delete();
        help.invokeHtmlHelp("x.html");
        assertEquals(language.getPath(), help.getCurrentFileName());
        language.delete();
        help.invokeHtmlHelp("x.html");
        assertEquals(plain.getPath(), help.getCurrentFileName());
        assertTrue(frame.isShowing());
    }

    static boolean hasButton(Frame frame, String label) {
        for (Component c : frame.getComponents())
            if (c instanceof Button && ((Button) c).getLabel().equals(label))
                return true;
        return false;
    }

    @Test
    public void labelsFollowTheLocale() {
        // The same frame class gives "Suchen..." for German and "Search..." for English.
        assertTrue(hasButton(new htmlHelpFrame(null, null, Locale.GERMAN), "Suchen..."));
        assertTrue(hasButton(new htmlHelpFrame(null, null, Locale.ENGLISH), "Search..."));
    }
}
