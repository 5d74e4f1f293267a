/*
 * Drives the help index frame in live AWT windows and checks how its lists, tabs and buttons steer
 * the main help frame. setUp writes a tall page of 80 paragraphs and a short page to a temporary
 * folder, then builds the help frame. Each test serializes its entries with write and passes that
 * path to an htmlHelpIndexFrame. It then finds widgets through the recursive all search and fires
 * events at them. tearDown disposes every window so none outlives its test.
 */
package jHelp;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.List;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class htmlHelpIndexFrameTest {
 @Rule public TemporaryFolder tmp=new TemporaryFolder();
 /**
  * Button lookups match labels read from this bundle by key, so they follow its text rather than
  * fixed strings.
  */
 ResourceBundle r=ResourceBundle.getBundle("jHelp.htmlResources");
 htmlHelpFrame frame;
 String pageA, pageB;
 int line70;

 @Before public void setUp() throws Exception {
   StringBuilder html=new StringBuilder("<html><title>Printing</title><body>");
   for (int i=0; i<80; i++)
     html.append("<p>Line ").append(i).append("</p>\n");
   line70=html.indexOf("Line 70");
   pageA=page("a.html", html+"</body></html>");
   pageB=page("b.html", "<html><title>Intro</title><body>Intro</body></html>");
   frame=new htmlHelpFrame(null, null);
 }

 @After public void tearDown() {
   for (Window w : Window.getWindows())
     w.dispose();
 }

 @Test public void indexTabListsTopicsAndShowsTheTopicAtItsPlace() throws Exception {
   Button indexButton=button(frame, r.getString("k6"));
   // Off before any index frame exists; constructing one for this frame enables it.
   assertFalse(indexButton.isEnabled());
   String index=write("index.dat", new htmlHelpIndexData("Print\nMargins", "Margins", pageA, 0),
     new htmlHelpIndexData("Print\nPaper", "Paper", pageA, line70), new htmlHelpIndexData("Search", "Searching", pageB, 0));
   htmlHelpIndexFrame f=new htmlHelpIndexFrame("Index", index, null, frame);
   assertTrue(indexButton.isEnabled());
   f.show();
   List topics=all(f, List.class).get(0);
   // Print gets one row with the first title after five spaces. Each second-level key is indented
   // five spaces, then followed by five spaces and its title, so the shared Print head appears
   // only once.
   String[] rows={"Print     Margins", "     Margins     Margins", "     Paper     Paper", "Search     Searching"};
   assertArrayEquals(rows, topics.getItems());

   // typing "pa" selects the indented Paper row; Go scrolls the page to line 70
   TextField field=all(f, TextField.class).get(0);
   field.setText("p");
   field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
   // Row 2 is the indented Paper row, matched even though its text begins with spaces.
   assertEquals(2, topics.getSelectedIndex());
   press(button(f, r.getString("k7")));
   assertEquals(pageA, frame.getCurrentFileName());
   assertTrue(all(frame, Scrollbar.class).get(0).getValue()>0);

   File zip=tmp.newFile("help.zip");
   try (ZipOutputStream z=new ZipOutputStream(new FileOutputStream(zip))) {
     z.putNextEntry(new ZipEntry("Doc/index.dat"));
     z.write(Files.readAllBytes(new File(index).toPath()));
   }
   // The cast to Object picks which five-argument constructor runs; the entry name comes second
   // and the zip path last.
   f=new htmlHelpIndexFrame("Index", "Doc/index.dat", (Object)null, frame, zip.getPath());
   assertArrayEquals(rows, all(f, List.class).get(0).getItems());
 }

 @Test public void searchAndQueryTabsFindPages() throws Exception {
   // print has three places: one on page B and two on page A, at offsets 20 and 800.
   String search=write("search.dat", word("hat", "Intro", pageB, 40), word("margins", "Printing", pageA, 20),
     word("paper", "Printing", pageA, 900), word("print", "Intro", pageB, 5, "Printing", pageA, 20, "Printing", pageA, 800),
     word("the", "Printing", pageA, 0));
   // write with no entries gives an index file holding no objects; the third argument is the
   // keyword file.
   htmlHelpIndexFrame f=new htmlHelpIndexFrame("Index", write("index.dat"), search, null, frame);
   f.show();

   // three tabs; the index shows first and a click on the second tab shows the search panel
   htmlHelpSearchPanel sp=all(f, htmlHelpSearchPanel.class).get(0);
   htmlHelpQueryPanel qp=all(f, htmlHelpQueryPanel.class).get(0);
   assertTrue(all(f, htmlHelpIndexPanel.class).get(0).isVisible());
   assertFalse(sp.isVisible());
   Canvas row=all(f, Canvas.class).get(0);
   FontMetrics fm=row.getFontMetrics(row.getFont());
   // x is the k32 label's width in the row's font plus 24 pixels, so the click point follows the
   // bundle text and font.
   row.dispatchEvent(new MouseEvent(row, MouseEvent.MOUSE_PRESSED, 0, 0, fm.stringWidth(r.getString("k32"))+24, 5, 1, false));
   assertTrue(sp.isVisible());
   assertFalse(qp.isVisible());

   TextField sf=all(sp, TextField.class).get(0);
   // on the event thread, where the peer may post a TextEvent of its own
   EventQueue.invokeAndWait(() -> sf.setText("pr"));
   EventQueue.invokeAndWait(() -> sf.dispatchEvent(new TextEvent(sf, TextEvent.TEXT_VALUE_CHANGED)));
   // Only print starts with pr, so prefix matching selects it; the second list then holds the
   // titles of its three places in the order they were added.
   assertEquals("print", all(sp, List.class).get(0).getSelectedItem());
   assertArrayEquals(new String[] {"Intro", "Printing", "Printing"}, all(sp, List.class).get(1).getItems());
   press(button(sp, r.getString("k7")));
   assertEquals(pageB, frame.getCurrentFileName());
   assertNull(sp.getWordData("nothing"));

   // both "print" hits on page A pair with "paper" and rank first; "hat" is kept, "The" dropped;
   // empty text does nothing
   TextField qf=all(qp, TextField.class).get(0);
   List hits=all(qp, List.class).get(0);
   qf.setText("print paper");
   press(button(qp, r.getString("k38")));
   assertArrayEquals(new String[] {"Printing", "Printing", "Intro"}, hits.getItems());
   qf.setText("The hat");
   press(button(qp, r.getString("k38")));
   // Although the has a place on page A, no Printing row appears.
   assertArrayEquals(new String[] {"Intro"}, hits.getItems());
   qf.setText("  ");
   press(button(qp, r.getString("k38")));
   assertArrayEquals(new String[] {"Intro"}, hits.getItems());
 }

 String page(String name, String html) throws Exception {
   File f=tmp.newFile(name);
   Files.writeString(f.toPath(), html);
   return f.getPath();
 }

 String write(String name, Object... entries) throws Exception {
   File f=tmp.newFile(name);
   try (ObjectOutputStream o=new ObjectOutputStream(new FileOutputStream(f))) {
     for (Object e : entries)
       o.writeObject(e);
   }
   return f.getPath();
 }

 /** A keyword with its places given as title, file, index triples. */
 static htmlHelpIndexWord word(String word, Object... places) {
   htmlHelpIndexWord w=new htmlHelpIndexWord(word);
   // places must come in whole triples of String, String and Integer, or the loop overruns the
   // array or a cast fails.
   for (int i=0; i<places.length; i+=3)
     w.addElement(new htmlWordVectorItem((String)places[i], (String)places[i+1], (Integer)places[i+2]));
   return w;
 }

 /**
  * Depth-first search that lists a match before its own children, so get(0) is the first match in
  * that order; the children of matches are searched too.
  */
 static <T> java.util.List<T> all(Container c, Class<T> type) {
   java.util.List<T> found=new ArrayList<>();
   for (Component k : c.getComponents()) {
     if (type.isInstance(k))
       found.add(type.cast(k));
     if (k instanceof Container)
       found.addAll(all((Container)k, type));
   }
   return found;
 }

 static Button button(Container c, String label) {
   for (Button b : all(c, Button.class))
     if (b.getLabel().equals(label))
       return b;
   throw new AssertionError(label);
 }

 /** On the event thread, as the page layout must not run beside a paint. */
 static void press(Component c) throws Exception {
   // invokeAndWait blocks until the listener returns, so the assertions after a press see its
   // effects.
   EventQueue.invokeAndWait(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
 }
}
