/*
 * Checks the help frame's search dialog by comparing pixel snapshots of the page canvas, reusing
 * the widget helpers of htmlHelpIndexFrameTest. A one-page frame is shown and pictured, and the
 * dialog is opened through the frame's action handler. A search must change the picture, while
 * cancel or the close box must restore it and re-enable the search button. A reopened dialog must
 * hold the previous text and checkbox state.
 */
package jHelp;

import static jHelp.htmlHelpIndexFrameTest.*;
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ResourceBundle;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class htmlSearchDialogTest {
 @Rule public TemporaryFolder tmp=new TemporaryFolder();

 @After public void tearDown() {
   for (Window w : Window.getWindows())
     w.dispose();
 }

 @Test public void searchHighlightsTheWordAndCancelClearsIt() throws Exception {
   ResourceBundle r=ResourceBundle.getBundle("jHelp.htmlResources");
   File page=tmp.newFile("p.html");
   Files.writeString(page.toPath(), "<html><title>P</title><body><p>Find the target word here.</p></body></html>");
   htmlHelpFrame frame=new htmlHelpFrame(null, page.getPath());
   EventQueue.invokeAndWait(() -> frame.show());
   // lets the window settle at its final size before the first picture
   new Robot().waitForIdle();
   Button search=button(frame, r.getString("k3"));
   htmlHelpCanvas canvas=all(frame, htmlHelpCanvas.class).get(0);
   int[] plain=pixels(canvas);

   EventQueue.invokeAndWait(() -> frame.actionPerformed(new ActionEvent(search, ActionEvent.ACTION_PERFORMED, "")));
   htmlSearchDialog d=dialog(frame);
   assertFalse(search.isEnabled());
   TextField field=all(d, TextField.class).get(0);
   assertEquals("", field.getText());
   field.setText("target");
   // The second checkbox's state is expected back in the next dialog.
   all(d, Checkbox.class).get(1).setState(true);
   press(button(d, r.getString("k10")));
   int[] found=pixels(canvas);
   assertFalse(Arrays.equals(plain, found));
   press(button(d, r.getString("k31")));
   assertTrue(search.isEnabled());
   // Not displayable means the dialog was disposed, not just hidden.
   assertFalse(d.isDisplayable());
   assertArrayEquals(plain, pixels(canvas));

   // the next dialog starts with the last search; Enter searches, the close box cancels
   EventQueue.invokeAndWait(() -> frame.actionPerformed(new ActionEvent(search, ActionEvent.ACTION_PERFORMED, "")));
   d=dialog(frame);
   field=all(d, TextField.class).get(0);
   assertEquals("target", field.getText());
   assertTrue(all(d, Checkbox.class).get(1).getState());
   // An action event on the field stands in for Enter and must give the same highlight as the
   // earlier search.
   press(field);
   assertArrayEquals(found, pixels(canvas));
   // A final copy for the lambda, since d is reassigned.
   htmlSearchDialog shown=d;
   EventQueue.invokeAndWait(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
   assertTrue(search.isEnabled());
   assertFalse(d.isDisplayable());
   assertArrayEquals(plain, pixels(canvas));
 }

 /**
  * Takes the first showing window owned by the frame; it fails if none is showing or if that
  * window is not a search dialog.
  */
 static htmlSearchDialog dialog(Window owner) {
   return (htmlSearchDialog)Arrays.stream(owner.getOwnedWindows()).filter(Window::isShowing).findFirst().get();
 }

 /**
  * Paints on the event thread into an offscreen RGB image of the component's current size and
  * returns its pixels row by row; a zero size would make BufferedImage throw.
  */
 static int[] pixels(Component c) throws Exception {
   BufferedImage i=new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
   EventQueue.invokeAndWait(() -> c.paint(i.getGraphics()));
   return i.getRGB(0, 0, i.getWidth(), i.getHeight(), null, 0, i.getWidth());
 }
}
