package jHelp;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipFile;

/**
 * JHelp keyword search panel: the keywords of a search file and the pages each one is found in
 */
public class htmlHelpSearchPanel extends Panel {
 private TextField searchField;
 private List wordList, pageList;
 private Button goButton;
 /**
  * Parallel to wordList: element i is the htmlHelpIndexWord of row i.
  */
 private Vector words=new Vector();
 /**
  * The htmlWordVectorItem places listed in pageList, in the same order.
  */
 private Vector pages=new Vector();
 private Object target;
 private String zipfile;
 private ResourceBundle resources;

 public htmlHelpSearchPanel(String searchFile, Object source, Object target, String zipfile, ResourceBundle resources) {
   this.target=target;
   this.zipfile=zipfile;
   this.resources=resources;
   searchField=new TextField("",25);
   wordList=new List();
   pageList=new List();
   goButton=new Button(resources.getString("k7"));
   Panel goPanel=new Panel(new BorderLayout());
   goPanel.add("East", goButton);

   // one column; only the two lists take spare height
   GridBagLayout g=new GridBagLayout();
   GridBagConstraints c=new GridBagConstraints();
   setLayout(g);
   c.insets=new Insets(2,10,2,10);
   c.weightx=1.0;
   c.fill=GridBagConstraints.BOTH;
   c.gridwidth=GridBagConstraints.REMAINDER;
   // This order is the top-to-bottom order of the column.
   Component[] parts={new Label(resources.getString("k35")), searchField, wordList,
     new Label(resources.getString("k36")), pageList, goPanel};
   for (int i=0; i<parts.length; i++) {
     c.weighty=(parts[i] instanceof List) ? 1.0 : 0.0;
     g.setConstraints(parts[i], c);
     add(parts[i]);
   }

   readWords(searchFile, source);

   searchField.addTextListener(e -> findWord());
   wordList.addItemListener(e -> showPages());
   // double-click or Enter on a page, or Go
   pageList.addActionListener(e -> showPage());
   goButton.addActionListener(e -> showPage());
 }

 /**
  * Returns the keyword's htmlHelpIndexWord, or null when the search file does not hold it.
  */
 public htmlHelpIndexWord getWordData(String word) {
   // Linear scan with an exact, case-sensitive match.
   for (int i=0; i<words.size(); i++) {
     htmlHelpIndexWord w=(htmlHelpIndexWord)words.elementAt(i);
     if (w.getWord().equals(word))
       return w;
   }
   return null;
 }

 /**
  * Selects the first keyword starting with the typed text, ignoring case, and lists its pages.
  */
 private void findWord() {
   // Empty text matches the first keyword, since every string starts with "".
   String text=searchField.getText().toLowerCase();
   for (int i=0; i<wordList.getItemCount(); i++) {
     if (wordList.getItem(i).toLowerCase().startsWith(text)) {
       wordList.select(i);
       wordList.makeVisible(i);
       showPages();
       return;
     }
   }
 }

 /**
  * Lists the page titles of the selected keyword and selects the first.
  */
 private void showPages() {
   // Row i of wordList and element i of words match because readWords adds both together.
   int i=wordList.getSelectedIndex();
   // pages shares the keyword's own Vector; nothing here changes it.
   pages=(i==-1) ? new Vector() : (Vector)words.elementAt(i);
   pageList.removeAll();
   for (int j=0; j<pages.size(); j++)
     pageList.add(((htmlWordVectorItem)pages.elementAt(j)).title);
   if (pages.size()>0)
     pageList.select(0);
 }

 /**
  * Shows the selected page at its place in the target; other targets are ignored.
  */
 private void showPage() {
   int i=pageList.getSelectedIndex();
   if (i==-1)
     return;
   htmlWordVectorItem d=(htmlWordVectorItem)pages.elementAt(i);
   // Focus moves only when the target was one of the two handled kinds.
   if (target instanceof htmlHelpFrame)
     ((htmlHelpFrame)target).show(d.filename, d.index);
   else if (target instanceof htmlHelpPanel)
     ((htmlHelpPanel)target).goTo(d.filename, d.index);
   else
     return;
   ((Component)target).requestFocus();
 }

 /**
  * Reads keywords until the end of the search file, from the applet's resource, an http URL, a
  * local file or a zip entry, tried in that order. On error the message is printed after k25 and
  * the keywords read so far stay in the list.
  */
 private void readWords(String searchFile, Object source) {
   InputStream in=null;
   ZipFile zip=null;
   try {
     if (source instanceof Applet)
       in=source.getClass().getResource(searchFile).openStream();
     else if (searchFile.startsWith("http:"))
       in=new URL(searchFile).openStream();
     else if (zipfile==null)
       in=new FileInputStream(searchFile.replace('/', File.separatorChar));
     else {
       zip=new ZipFile(zipfile);
       in=zip.getInputStream(zip.getEntry(searchFile));
     }
     ObjectInputStream ois=htmlHelpIndexPanel.openIndexStream(in);
     // The loop ends only by an exception; EOFException is the normal end.
     while (true) {
       htmlHelpIndexWord w=(htmlHelpIndexWord)ois.readObject();
       words.addElement(w);
       wordList.add(w.getWord());
     }
   } catch (EOFException e) {
     // the normal end of the file
   } catch (Exception e) {
     // Keywords read before the error stay listed.
     System.out.println(resources.getString("k25") + e.toString());
   } finally {
     try {
       if (zip!=null)
         zip.close();
       in.close();
     } catch (Exception e) {}
   }
 }
}
