package jHelp;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * JHelp browser frame with a button bar
 */
public final class htmlHelpFrame extends Frame implements ActionListener {
 /**
  * Owns one help panel plus a row of six buttons. The panel reports loaded documents and the
  * search dialog reports searches back through actionPerformed.
  */
 private htmlHelpPanel helpPanel;
 private Button backButton,forwardButton,closeButton,searchButton,printButton,indexButton;
 private boolean redraw=false;
 private htmlSearchDialog searchDialog;
 /**
  * True while a search dialog is open. It is cleared on cancel (event id 0) and when the frame is
  * hidden, which also disposes the dialog.
  */
 private boolean searchDialogShowing=false;
 /**
  * Set after the first show, so pack and the initial size are applied only once and later shows
  * keep the current size.
  */
 private boolean resized=false;
 /**
  * Initial frame width and height.
  */
 private int hsize, vsize;
 private htmlHelpIndexFrame helpIndex;
 private ResourceBundle resources;
 myWindowListener windowListener;
 myKeyListener keyListener;

/**
 * Creates a frame containing the HTML help browser
 * @param source	    the caller (if Applet) or null if an Application
 * @param helpFileName    the default help file - some kind of html
 */
 public htmlHelpFrame(Object source, String helpFileName) {
   this(source, helpFileName, Locale.getDefault());
 }

 public htmlHelpFrame(Object source, String helpFileName, Locale l) {
   // The bundle must be loaded before construct, which reads every button label from it.
   resources=ResourceBundle.getBundle("jHelp.htmlResources", l);
   // Defaults to a 320x400 frame and passes 0 as the scroll width.
   construct(source,helpFileName,320,400, 0);
 }

/**
 * Creates a frame containing the HTML help browser
 * @param source	    the caller (if Applet) or null if an Application
 * @param helpFileName    the default help file - some kind of html
 * @param horizontal	    width of the frame panel
 * @param vertical	    height of the frame panel
 */
 public htmlHelpFrame(Object source, String helpFileName, int horizontal, int vertical) {
   this(source, helpFileName, horizontal, vertical, Locale.getDefault());
 }

 public htmlHelpFrame(Object source, String helpFileName, int horizontal, int vertical, Locale l) {
   resources=ResourceBundle.getBundle("jHelp.htmlResources", l);
   construct(source,helpFileName,horizontal,vertical, 0);
 }

/**
 * Creates a frame containing the HTML help browser
 * @param source	    the caller (if Applet) or null if an Application
 * @param helpFileName    the default help file - some kind of html
 * @param scrollwidth	    internal x padding for the scrollbar
 */
 public htmlHelpFrame(Object source, String helpFileName, int scrollwidth) {
   this(source, helpFileName, scrollwidth, Locale.getDefault());
 }

 public htmlHelpFrame(Object source, String helpFileName, int scrollwidth, Locale l) {
   resources=ResourceBundle.getBundle("jHelp.htmlResources", l);
   construct(source,helpFileName,320,400,scrollwidth);
 }

/**
 * Creates a frame containing the HTML help browser
 * @param source	    the caller (if Applet) or null if an Application
 * @param helpFileName    the default help file - some kind of html
 * @param horizontal	    width of the frame panel
 * @param vertical	    height of the frame panel
 * @param scrollwidth	    internal x padding for the scrollbar
*/
 public htmlHelpFrame(Object source, String helpFileName, int horizontal, int vertical, int scrollwidth) {
   this(source, helpFileName, horizontal, vertical, scrollwidth, Locale.getDefault());
 }

 public htmlHelpFrame(Object source, String helpFileName, int horizontal, int vertical, int scrollwidth, Locale l) {
   resources=ResourceBundle.getBundle("jHelp.htmlResources", l);
   construct(source,helpFileName,horizontal,vertical,scrollwidth);
 }

 /**
  * Lays out one row of six buttons, then the help panel on a second row spanning all six. The
  * panel is created after the buttons because it is handed back and forward.
  */
 private void construct(Object source, String helpFileName, int horizontal, int vertical, int scrollwidth) {
   setBackground(Color.lightGray);
   setFont(new Font("System", Font.PLAIN, 12));

   //layout start
   GridBagLayout g = new GridBagLayout();
   GridBagConstraints c = new GridBagConstraints();
   setLayout(g);

   // Only the first button gets a 2-pixel left inset and only the last a 1-pixel right inset, so
   // the inner buttons sit edge to edge.
   c.insets = new Insets(2,2,0,0);
   c.weightx = 1.0;
   c.weighty = 0.0;
   c.gridwidth = 1;
   c.fill = GridBagConstraints.HORIZONTAL;

   backButton = new Button(resources.getString("k1"));
   g.setConstraints(backButton, c);
   add(backButton);

   forwardButton = new Button(resources.getString("k2"));
   c.insets = new Insets(2,0,0,0);
   g.setConstraints(forwardButton, c);
   add(forwardButton);

   searchButton = new Button(resources.getString("k3"));
   g.setConstraints(searchButton, c);
   add(searchButton);

   printButton = new Button(resources.getString("k4"));
   g.setConstraints(printButton, c);
   add(printButton);

   indexButton = new Button(resources.getString("k6"));
   g.setConstraints(indexButton, c);
   add(indexButton);

   closeButton = new Button(resources.getString("k5"));
   c.insets = new Insets(2,0,0,1);
   // REMAINDER ends the button row; without it the help panel would continue on the same row.
   c.gridwidth = GridBagConstraints.REMAINDER;
   g.setConstraints(closeButton, c);
   add(closeButton);

   // help panel
   helpPanel = new htmlHelpPanel(source,helpFileName,backButton,forwardButton,scrollwidth);
   c.insets = new Insets(2,2,2,1);
   // Only the panel has vertical weight, so extra height goes to it and the buttons keep their
   // preferred height.
   c.weighty = 1.0;
   c.weightx = 1.0;
   // Spans the six buttons above.
   c.gridwidth = 6;
   c.fill = GridBagConstraints.BOTH;
   g.setConstraints(helpPanel, c);
   add(helpPanel);

   // Stores the frame size here; the scroll width went to the panel above.
   this.hsize=horizontal;
   this.vsize=vertical;

   // One key listener is shared by the frame, five buttons and the help panel. Escape hides the
   // frame and every other key goes to the panel.
   keyListener=new myKeyListener(this, this, helpPanel);
   windowListener=new myWindowListener(this, this);

   // add listeners
   closeButton.addActionListener(this);
   backButton.addActionListener(this);
   backButton.addKeyListener(keyListener);
   forwardButton.addActionListener(this);
   forwardButton.addKeyListener(keyListener);
   searchButton.addActionListener(this);
   searchButton.addKeyListener(keyListener);
   printButton.addActionListener(this);
   printButton.addKeyListener(keyListener);
   indexButton.addActionListener(this);
   indexButton.addKeyListener(keyListener);
   addWindowListener(windowListener);
   addKeyListener(keyListener);
   helpPanel.addKeyListener(keyListener);
   // The panel's events arrive as htmlCanvasEvent; id 0 sets the window title.
   helpPanel.addActionListener(this);

   // disable print button (applets only)
   if(source instanceof Applet)
     printButton.setEnabled(false);

   // Stays disabled until setHelpIndex supplies an index frame, so the button cannot reach
   // helpIndex while it is null.
   indexButton.setEnabled(false);
 }

/**
* Sets the help index panel for use by the help panel
* @param helpIndex	    help index
*/
 public void setHelpIndex(htmlHelpIndexFrame helpIndex) {
   this.helpIndex=helpIndex;
   // Enables the button even if the print-style setters hid or changed other buttons; visibility
   // is controlled separately by setIndexButtonVisible.
   indexButton.setEnabled(true);
 }

/**
* Adds a file to the cache of existing html files
* @param source	    the caller (if Applet) or null if an Application
* @param name    the internal name of the html/image file
*/
 public void addFile(Object source, String name) {
   helpPanel.addFile(source, name);
 }

/**
* Adds a string as a html document with the supplied 'name'
* @param source	    the caller (if Applet) or null if an Application
* @param name    the internal name of the html/image file
* @param htmlString    the html document text (as a string)
*/
 public void addHTMLString(Object source, String name, String htmlString) {
   helpPanel.addHTMLString(source, htmlString, name);
 }

/**
 * Calls method to load and display a 'default' file
 * @param filename	    name of html file to display
 */
 public void show(String filename) {
   // On the first show, pack creates the peers and setSize then replaces the packed size with
   // hsize x vsize.
   if (!resized) {
     pack();
     setSize(hsize,vsize);
     resized=true;
   }
   // The title stays empty until the panel reports the loaded document.
   setTitle("");
   helpPanel.goTo(filename);
   // Shown before requesting focus, because focus can only move into a showing window.
   super.show();
   helpPanel.requestFocus();
 }

/**
 * Calls method to load and display a 'default' file
 * @param filename	    name of html file to display
 * @param targetpos	    line number to reposition to
 */
 public void show(String filename, int targetpos) {
   if (!resized) {
     pack();
     setSize(hsize,vsize);
     resized=true;
   }
   setTitle("");
   helpPanel.goTo(filename,targetpos);
   super.show();
   helpPanel.requestFocus();
 }

/**
 * Shows the frame with the current file
 */
 public void show() {
   if (!resized) {
     pack();
     setSize(hsize,vsize);
     resized=true;
   }
   super.show();
   helpPanel.requestFocus();
 }

/**
 * Sets the base used by the help panel when going to a file
 * @param file	    name of help file
 */
 public void setShowBase(String file) {
   helpPanel.setGoToBase(file);
 }

/**
 * Returns the name of the file currently being shown
 */
 public String getCurrentFileName() {
   return helpPanel.getCurrentFileName();
 }

/**
 * Shows frame if it was hidden - hides if 'visible' is false
 */
 public void setVisible(boolean visible) {
   if(!visible) {
     // Hiding also closes the search dialog and re-enables its button, so the next search starts
     // with a new dialog.
     if (searchDialogShowing) {
       searchDialogShowing=false;
       searchButton.setEnabled(true);
       searchDialog.dispose();
     }
     super.setVisible(false);
     // Hands focus back to the enclosing container, if there is one.
     Component c=getParent();
     if (c!=null)
       c.requestFocus();
   } else {
     super.setVisible(true);
   }
 }

/*
* Handles the buttons, the search dialog and the help panel events
*/
 public void actionPerformed(ActionEvent E) {
   // Dispatches first by source button, then by event class for search dialog and panel events.
   Object source=E.getSource();
   if(source.equals(closeButton)) {
     setVisible(false);
   }
   else if(source.equals(indexButton)) {
     helpIndex.show();
   }
   else if(source.equals(backButton)) {
     helpPanel.goBack();
     helpPanel.requestFocus();
   }
   else if(source.equals(forwardButton)) {
     helpPanel.goForward();
     helpPanel.requestFocus();
   }
   else if(source.equals(searchButton)) {
     // Disabled while the dialog exists, so at most one dialog is open. The new dialog starts with
     // the panel's last search text and options.
     searchButton.setEnabled(false);
     searchDialog=new htmlSearchDialog(this, helpPanel.getLastSearchText(), helpPanel.getLastMatchCase(), helpPanel.getLastWholeWord(), resources);
     searchDialog.addActionListener(this);
     searchDialog.show();
     // Records whether the dialog is still showing once show returns, not merely that show was
     // called.
     searchDialogShowing=searchDialog.isShowing();
   }
   else if(source.equals(printButton)) {
     helpPanel.printHelpFile(this);
   }
   else if (E instanceof htmlSearchEvent) {
     // Ids other than 0, 1 and 2 are ignored, but focus still returns to the panel.
     switch (E.getID()) {
       case 0: // search cancelled
	 searchButton.setEnabled(true);
         searchDialogShowing=false;
	 helpPanel.clearHighlights();
       break;
 
       case 1: // search started
	 {
           htmlSearchData data=((htmlSearchEvent)E).getData();
	   helpPanel.find(data.getSearchText(), data.getMatchCase(), data.getWholeWord());
	   break;
	 }
       case 2: // find next
	 {
           htmlSearchData data=((htmlSearchEvent)E).getData();
	   helpPanel.findNext(data.getSearchText(), data.getMatchCase(), data.getWholeWord());
	   break;
	 }
     }
     helpPanel.requestFocus();
   }
   else if (E instanceof htmlCanvasEvent) {
     // a help file has been loaded
     if (E.getID()==0) {
       setTitle(E.getActionCommand());
     }
   }
 }

/**
 * Sets the maximum size of the memory cache
 * @param newMax    the size of the help file memory cache
 */
 public void setMaxCache(int newMax) {
   helpPanel.setMaxCache(newMax);
 }

/**
 * Gets the maximum size of the memory cache
 * @return the size of the help file memory cache
 */
 public int getMaxCache() {
   return helpPanel.getMaxCache();
 }

/**
 * Sets whether the print button is enabled
 * @param value      true to enable the print button
 */
 public void setPrinterEnabled(boolean value) {
   printButton.setEnabled(value);
 }

/**
 * Sets visibility of Print button (useful to hide on Applets)
 */
 public void setPrintButtonVisible(boolean value) {
   printButton.setVisible(value);
 }

/**
 * Sets visibility of Index button (useful to hide)
 */
 public void setIndexButtonVisible(boolean value) {
   indexButton.setVisible(value);
 }

/**
 * Resets all auxiliary stacks used by the help frame and helpPanel
 */
 public void resetStacks() {
   helpPanel.resetStacks();
 }


 /**
  * Closing the window hides the frame instead of disposing it, so the same frame can be shown
  * again.
  */
 static class myWindowListener extends WindowAdapter {
   private htmlHelpFrame process;

   public void windowClosing(WindowEvent e) {
     helpFrame.setVisible(false);
   }

   htmlHelpFrame helpFrame;

   public myWindowListener (htmlHelpFrame adaptee, htmlHelpFrame helpFrame) {
     this.process = adaptee;
     this.helpFrame=helpFrame;
   }
 }

 static class myKeyListener extends KeyAdapter {
   private htmlHelpFrame process;
   htmlHelpFrame helpFrame;
   htmlHelpPanel helpPanel;

   public void keyPressed(KeyEvent e) {
     switch (e.getKeyCode()) {
       case KeyEvent.VK_ESCAPE:
	 helpFrame.setVisible(false);
       break;
       default:
         // Forwards keys pressed while a button or the frame has focus to the help panel, as a
         // copy from the panel, so this listener passes it over there. The panel's own keys have
         // already reached its listener and are not sent again.
         if (e.getSource()!=helpPanel)
           helpPanel.dispatchEvent(new KeyEvent(helpPanel, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(), e.getKeyChar(), e.getKeyLocation()));
     }
   }

   public myKeyListener (htmlHelpFrame adaptee, htmlHelpFrame helpFrame, htmlHelpPanel helpPanel) {
     this.process = adaptee;
     this.helpFrame=helpFrame;
     this.helpPanel=helpPanel;
   }
 }
}
