package jHelp;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ResourceBundle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class htmlHelpCanvasTest {
    File dir;
    String a, b, html;

    @Before
    public void pages() throws Exception {
        dir = Files.createTempDirectory("canvas").toFile();
        // The link comes first, so it lies in the top-left area that the cursor scan covers.
        StringBuilder s = new StringBuilder("<HTML><HEAD><TITLE>Page A</TITLE></HEAD><BODY><A HREF=\"b.html\">to page b</A><BR>");
        for (int i = 1; i < 120; i++)
            s.append(i == 10 ? "alphabet" : i == 40 ? "<A NAME=\"red\"></A><FONT COLOR=\"#FF0000\">RED RED RED</FONT>"
                    : i == 60 ? "Alpha" : i == 80 ? "ALPHA" : "line " + i).append("<BR>\n");
        html = s.append("</BODY></HTML>").toString();
        a = write("a.html", html);
        b = write("b.html", "<TITLE>Page B</TITLE>Short page b.");
    }

    String write(String name, String text) throws Exception {
        File f = new File(dir, name);
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    @After
    public void closeFrames() {
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /** A frame showing page, once the window system's resizes after showing are through. */
    static htmlHelpFrame open(String page) throws Exception {
        // The 500 ms sleep plus an empty invokeAndWait let the resizes queued after showing run
        // before the test looks at sizes or pixels.
        htmlHelpFrame f = new htmlHelpFrame(null, null);
        f.show(page);
        Thread.sleep(500);
        EventQueue.invokeAndWait(() -> { });
        return f;
    }

    static htmlHelpPanel panel(Frame f) { return (htmlHelpPanel) f.getComponent(6); }
    static htmlHelpCanvas canvas(Frame f) { return (htmlHelpCanvas) panel(f).getComponent(0); }
    static Scrollbar bar(Frame f) { return (Scrollbar) panel(f).getComponent(1); }

    /**
     * Sends the action event with the frame's component as its source, the way a click on that
     * button would.
     */
    static void press(htmlHelpFrame f, int button) {
        f.actionPerformed(new ActionEvent(f.getComponent(button), ActionEvent.ACTION_PERFORMED, ""));
    }

    static void key(Component c, int code) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Paints the canvas into an image and returns its pixels row by row, so two views can be
     * compared with Arrays.equals.
     */
    static int[] view(Canvas c) {
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        c.paint(img.getGraphics());
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    /** Red pixels in the top 40 rows of the view. */
    static int redAtTop(Canvas c) {
        int[] p = view(c);
        int n = 0;
        // 40 * width pixels is the first 40 rows; a pixel counts when red is above 180 and green
        // and blue are below 90, so #FF0000 text (255, 0, 0) counts.
        for (int i = 0; i < Math.min(p.length, 40 * c.getWidth()); i++)
            if ((p[i] >> 16 & 255) > 180 && (p[i] >> 8 & 255) < 90 && (p[i] & 255) < 90)
                n++;
        return n;
    }

    /** Runs r, closes the message box it opens and returns the box's text (null when none opened). */
    static String message(Runnable r) throws Exception {
        // The closer thread polls about every 50 ms for up to 100 rounds, reads the message line
        // inside the first visible htmlMessageBox and disposes the box.
        String[] text = new String[1];
        Thread closer = new Thread(() -> {
            for (int i = 0; i < 100 && text[0] == null; i++) {
                for (Window w : Window.getWindows())
                    if (w instanceof htmlMessageBox && w.isShowing()) {
                        text[0] = ((htmlMessageLine) ((Container) ((Dialog) w).getComponent(0)).getComponent(0)).getMessage();
                        w.dispose();
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { }
            }
        });
        closer.start();
        r.run();
        // Joining makes the text final; it stays null when no box showed within about five
        // seconds.
        closer.join();
        return text[0];
    }

    @Test
    public void linksHistoryAndAnchors() throws Exception {
        htmlHelpFrame f = open(a);
        htmlHelpCanvas c = canvas(f);
        assertEquals("Page A", f.getTitle());
        assertFalse(f.getComponent(0).isEnabled());
        assertFalse(f.getComponent(1).isEnabled());

        // the hand cursor shows where the link is; a click there follows it
        Point link = null;
        // Moves the mouse over a grid, every 4 pixels across and 2 down, until the canvas shows
        // the hand cursor.
        for (int y = 0; y < 40 && link == null; y += 2)
            for (int x = 0; x < 100 && link == null; x += 4) {
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
                if (c.getCursor().getType() == Cursor.HAND_CURSOR)
                    link = new Point(x, y);
            }
        assertNotNull(link);
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, link.x, link.y, 1, false));
        assertEquals("Page B", f.getTitle());
        assertEquals(b, f.getCurrentFileName());
        // After one followed link only Back is enabled.
        assertTrue(f.getComponent(0).isEnabled());
        assertFalse(f.getComponent(1).isEnabled());

        press(f, 0);
        assertEquals("Page A", f.getTitle());
        assertFalse(f.getComponent(0).isEnabled());
        assertTrue(f.getComponent(1).isEnabled());
        press(f, 1);
        assertEquals("Page B", f.getTitle());
        assertFalse(f.getComponent(1).isEnabled());
        // Back to page A, at the start of the history, for the anchor checks.
        press(f, 0);

        // "#name" scrolls within the page, titles it again and adds no history
        assertEquals(0, redAtTop(c));
        f.show("#red");
        assertEquals("Page A", f.getTitle());
        assertTrue(bar(f).getValue() > 0);
        assertTrue(redAtTop(c) > 0);
        // Back stays disabled because the "#red" jump added no history entry.
        assertFalse(f.getComponent(0).isEnabled());

        // a page position survives Back; show(page, index) puts the offset's line on top
        f.show(b);
        press(f, 0);
        assertTrue(redAtTop(c) > 0);
        key(panel(f), KeyEvent.VK_HOME);
        assertEquals(0, redAtTop(c));
        // The source offset of "RED RED" in page a's text must bring the red line to the top.
        f.show(a, html.indexOf("RED RED"));
        assertTrue(redAtTop(c) > 0);
    }

    @Test
    public void keysScroll() throws Exception {
        htmlHelpFrame f = open(a);
        htmlHelpPanel p = panel(f);
        Scrollbar sb = bar(f);
        int[] top = view(canvas(f));

        // End puts the scrollbar at maximum minus visible amount, the last full view.
        key(p, KeyEvent.VK_END);
        assertEquals(sb.getMaximum() - sb.getVisibleAmount(), sb.getValue());
        assertFalse(p.moreDown());
        assertTrue(sb.getValue() > 0);
        assertFalse(Arrays.equals(top, view(canvas(f))));
        key(p, KeyEvent.VK_HOME);
        assertEquals(0, sb.getValue());
        assertArrayEquals(top, view(canvas(f)));
        key(p, KeyEvent.VK_PAGE_DOWN);
        // Page Down moves by exactly one block increment from the top.
        assertEquals(sb.getBlockIncrement(), sb.getValue());
        assertTrue(sb.getBlockIncrement() > 1);
        assertTrue(p.moreDown());
        assertFalse(Arrays.equals(top, view(canvas(f))));
    }

    @Test
    public void closeEscapeAndCloseBoxHide() throws Exception {
        htmlHelpFrame f = open(a);
        // Component 5 hides the frame; a plain show() brings it back on the same page and title.
        press(f, 5);
        assertFalse(f.isVisible());
        f.show();
        assertTrue(f.isVisible());
        assertEquals(a, f.getCurrentFileName());
        assertEquals("Page A", f.getTitle());

        // the panel's keys reach the frame's listener too; a key is handled once, also from a button
        Scrollbar sb = bar(f);
        key(panel(f), KeyEvent.VK_DOWN);
        assertEquals(sb.getUnitIncrement(), sb.getValue());
        // A key pressed on button 2 scrolls one more unit, not two, so the value is 2 units.
        key(f.getComponent(2), KeyEvent.VK_DOWN);
        assertEquals(2 * sb.getUnitIncrement(), sb.getValue());
        key(panel(f), KeyEvent.VK_ESCAPE);
        assertFalse(f.isVisible());

        f.show();
        // The close box hides the frame, as Escape does.
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        assertFalse(f.isVisible());
    }

    @Test
    public void panelApi() throws Exception {
        htmlHelpPanel p = new htmlHelpPanel(null, null);
        String[] title = new String[1];
        // The action command of the panel's events carries the new page title.
        p.addActionListener(e -> title[0] = e.getActionCommand());

        // The go-to base is put before the relative name, so "b.html" resolves to page b's path.
        p.setGoToBase(dir.getPath() + File.separator);
        p.goTo("b.html");
        assertEquals("Page B", title[0]);
        assertEquals(b, p.getCurrentFileName());
        // a panel in no frame still shows its message box
        assertEquals(ResourceBundle.getBundle("jHelp.htmlResources").getString("k16"), message(() -> p.find("zzz", false, false)));

        // a BASE HREF resolves the links of a text page
        p.setText("<BASE HREF=\"" + dir.toURI() + "\"><TITLE>Dyn</TITLE><A HREF=\"b.html\">b</A>");
        // DYNAMIC shows the text given to setText, and the current file name becomes DYN_NAME.
        p.goTo(htmlHelpPanel.DYNAMIC);
        assertEquals("Dyn", title[0]);
        assertEquals(htmlHelpPanel.DYN_NAME, p.getCurrentFileName());
        // The link resolves against the BASE HREF, giving the directory URI followed by b.html.
        p.handleLink(new htmlLinkEvent(this, "b.html"));
        assertEquals("Page B", title[0]);
        assertEquals(dir.toURI() + "b.html", p.getCurrentFileName());

        // past the maximum the oldest page leaves the cache
        p.setGoToBase(null);
        // With room for one page, adding "two" pushes "one" out, so going to "one" shows the
        // unreadable-page title k24.
        p.setMaxCache(1);
        assertEquals(1, p.getMaxCache());
        p.addHTMLString(null, "<TITLE>One</TITLE>", "one");
        p.addHTMLString(null, "<TITLE>Two</TITLE>", "two");
        p.goTo("two");
        assertEquals("Two", title[0]);
        p.goTo("one");
        assertEquals(ResourceBundle.getBundle("jHelp.htmlResources").getString("k24"), title[0]);

        // The frame's addHTMLString takes the name before the HTML, the reverse of the panel's
        // order used above.
        htmlHelpFrame f = new htmlHelpFrame(null, null);
        f.addHTMLString(null, "mem", "<TITLE>Mem</TITLE>text");
        f.show("mem");
        assertEquals("Mem", f.getTitle());
    }

    static void search(htmlHelpFrame f, int id, String text, boolean matchCase, boolean wholeWord) {
        f.actionPerformed(new htmlSearchEvent(f, id, new htmlSearchData(text, matchCase, wholeWord)));
    }

    @Test
    public void findAndFindNext() throws Exception {
        htmlHelpFrame f = open(a);
        Scrollbar sb = bar(f);

        // Id 1 finds from the top and id 2 finds the next match. Case-insensitive whole-word
        // search skips "alphabet" and finds "Alpha", then "ALPHA"; a case-sensitive search finds
        // "alphabet", which sits higher on the page.
        search(f, 1, "alpha", false, true);
        int alpha = sb.getValue();
        search(f, 2, "alpha", false, true);
        int upper = sb.getValue();
        search(f, 1, "alpha", true, false);
        int alphabet = sb.getValue();
        assertTrue(alphabet > 0 && alphabet < alpha && alpha < upper);

        String k16 = ResourceBundle.getBundle("jHelp.htmlResources").getString("k16");
        // After "alphabet" no lower-case "alpha" follows, and none stands as a whole word, so both
        // searches show the k16 message.
        assertEquals(k16, message(() -> search(f, 2, "alpha", true, false)));
        assertEquals(k16, message(() -> search(f, 1, "alpha", true, true)));
        search(f, 0, "", false, false);
    }

    /**
     * Each getGraphics counts a page and gives a 400 by 400 image; end marks the job ended and
     * wakes the waiting test.
     */
    static class Job extends PrintJob {
        int pages;
        boolean ended;
        public Graphics getGraphics() { pages++; return new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).getGraphics(); }
        public Dimension getPageDimension() { return new Dimension(400, 400); }
        public int getPageResolution() { return 72; }
        public boolean lastPageFirst() { return false; }
        public synchronized void end() { ended = true; notifyAll(); }
    }

    @Test
    public void printsInSlices() throws Exception {
        htmlHelpFrame f = open(a);
        ResourceBundle r = ResourceBundle.getBundle("jHelp.htmlResources");
        Job job = new Job();
        htmlPrintHelpThread t = new htmlPrintHelpThread(job, f.getGraphics(), a, f, null, r);
        htmlPrintDialog d = new htmlPrintDialog(f, t, job, r);
        t.addActionListener(d);
        d.setVisible(true);
        t.start();
        // Waits up to 100 times 100 ms for the print thread to end the job.
        synchronized (job) {
            for (int i = 0; i < 100 && !job.ended; i++)
                job.wait(100);
        }
        assertTrue(job.ended);
        // Page a is taller than two 400-pixel pages, so it must be printed in more than two
        // slices.
        assertTrue(job.pages > 2);
        assertFalse(d.isDisplayable());

        // Cancel ends the job too
        job = new Job();
        // This print thread is never started; pressing the dialog's first button, Cancel, must
        // still end the job and dispose the dialog.
        d = new htmlPrintDialog(f, new htmlPrintHelpThread(job, null, a, f, null, r), job, r);
        d.setVisible(true);
        Component cancel = ((Container) d.getComponent(1)).getComponent(0);
        d.actionPerformed(new ActionEvent(cancel, ActionEvent.ACTION_PERFORMED, ""));
        assertTrue(job.ended);
        assertFalse(d.isDisplayable());
    }
}
