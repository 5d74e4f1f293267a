/*
 * Shows a list of index topics read from a serialized index and opens the chosen topic in a target
 * help frame or help panel. The constructor lays out a label, a type-ahead field, the topic list
 * and a Go button, then calls readIndex, which picks the source (applet resource, http URL, local
 * file or zip entry) and hands a filtered stream to readIndexData. Each list row and the element
 * at the same position in data belong together, and actionPerformed and the key listener rely on
 * this to map a selected row back to its entry. Enter, a double click or Go shows the entry's file
 * at its stored position.
 */
package jHelp;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * JHelp browser index panel
 */
public final class htmlHelpIndexPanel extends Panel implements ActionListener {
 TextField searchField;
 List topicList;
 Button goButton;
 /**
  * Holds one entry per topicList row, in the same order, so row i always maps to element i.
  */
 Vector data;
 Object target;
 indexKeyListener keyListener;
 private ResourceBundle resources;
 String zipfile;

 /**
  * Constructors without a bundle load jHelp.htmlResources, for the default or the given locale.
  */
 public htmlHelpIndexPanel(String indexFile, Object source, Object target) {
   this(indexFile, source, target, null,
    ResourceBundle.getBundle("jHelp.htmlResources"));
 }
 public htmlHelpIndexPanel(String indexFile, Object source, Object target, String zipfile) {
   this(indexFile, source, target, zipfile,
    ResourceBundle.getBundle("jHelp.htmlResources"));
 }

 public htmlHelpIndexPanel(String indexFile, Object source, Object target, Locale l) {
   this(indexFile, source, target, null,
    ResourceBundle.getBundle("jHelp.htmlResources", l));
 }

 public htmlHelpIndexPanel(String indexFile, Object source, Object target, String zipfile, Locale l) {
   this(indexFile, source, target, zipfile,
    ResourceBundle.getBundle("jHelp.htmlResources", l));
 }

 public htmlHelpIndexPanel(String indexFile, Object source, Object target, String zipfile, ResourceBundle resources) {
   this.target=target;
   this.zipfile=zipfile;
   this.resources=resources;
   GridBagLayout g = new GridBagLayout();
   GridBagConstraints c = new GridBagConstraints();
   setLayout(g);
   c.insets = new Insets(0,10,0,10);

   Label label=new Label(resources.getString("k8"));
   c.weightx=1.0;
   c.weighty=0.0;
   c.fill=GridBagConstraints.HORIZONTAL;
   c.gridwidth=GridBagConstraints.REMAINDER;
   g.setConstraints(label, c);
   add(label);

   searchField = new TextField("",25);
   c.insets = new Insets(0,10,5,10);
   g.setConstraints(searchField, c);
   add(searchField);

   topicList = new List();
   topicList.addActionListener(this);
   c.insets = new Insets(5,10,5,10);
   c.weightx=1.0;
   c.weighty=1.0;
   c.fill=GridBagConstraints.BOTH;
   g.setConstraints(topicList, c);
   add(topicList);

   goButton=new Button(resources.getString("k7"));
   goButton.addActionListener(this);
   Container dummyPanel=new Panel();
   dummyPanel.setLayout(new BorderLayout());
   dummyPanel.add("East", goButton);
   c.weightx=1.0;
   c.weighty=0.0;
   c.fill=GridBagConstraints.HORIZONTAL;
   c.anchor=GridBagConstraints.CENTER;
   g.setConstraints(dummyPanel, c);
   add(dummyPanel);

   // Runs after topicList exists, because the rows are added to it while the index is read.
   readIndex(indexFile, source);

   keyListener=new indexKeyListener(this);
   searchField.addKeyListener(keyListener);
   topicList.addKeyListener(keyListener);
 }

 public void actionPerformed(ActionEvent E) {
   Object source=E.getSource();
   if (source.equals(goButton) || source.equals(topicList)) {
     int i=topicList.getSelectedIndex();
     // A value of -1 means no row is selected, and nothing happens.
     if (i!=-1) {
       htmlHelpIndexData d=(htmlHelpIndexData)data.elementAt(i);
       // A target that is neither a help frame nor a help panel is ignored.
       if (target instanceof htmlHelpFrame) {
         ((htmlHelpFrame)target).show(d.getFileName(), d.getIndex());
         ((htmlHelpFrame)target).requestFocus();
       } else if (target instanceof htmlHelpPanel) {
         ((htmlHelpPanel)target).goTo(d.getFileName(), d.getIndex());
         ((htmlHelpPanel)target).requestFocus();
       }
     }
   }
 }

 static class indexKeyListener extends KeyAdapter {
   private htmlHelpIndexPanel process;

   public void keyPressed(KeyEvent e) {
     switch (e.getKeyCode()) {
       case KeyEvent.VK_ENTER:
         int i=process.topicList.getSelectedIndex();
         if (i!=-1) {
           // consumed, so the list does not also raise its action event and show the topic again
           e.consume();
           htmlHelpIndexData d=(htmlHelpIndexData)process.data.elementAt(i);
           if (process.target instanceof htmlHelpFrame) {
             ((htmlHelpFrame)process.target).show(d.getFileName(), d.getIndex());
             ((htmlHelpFrame)process.target).requestFocus();
           } else if (process.target instanceof htmlHelpPanel) {
             ((htmlHelpPanel)process.target).goTo(d.getFileName(), d.getIndex());
             ((htmlHelpPanel)process.target).requestFocus();
           }
         }
       break;
     }

     // select the first topic starting with the typed text
     char c=e.getKeyChar();
     // keyPressed fires before the character reaches the field, so it is appended to the current
     // text. For example, field "pr" plus 'i' searches for "pri".
     if (c!='\0') {
       String text=process.searchField.getText() + c;
       text=text.toLowerCase();
       int n=process.topicList.getItemCount();
       for (int i=0; i<n; i++) {
         // Trimming drops the indentation of nested rows, so sub-level topics can match too.
         String item=process.topicList.getItem(i).toLowerCase().trim();
         if (item.startsWith(text)) {
           process.topicList.select(i);
           process.topicList.makeVisible(i);
           break;
         }
       }
     }
   }
   indexKeyListener(htmlHelpIndexPanel adaptee) {
     this.process = adaptee;
   }
 }

 // opens an index stream that only resolves the index entry classes and the core types they hold
 static ObjectInputStream openIndexStream(InputStream in) throws IOException {
   ObjectInputStream ois=new ObjectInputStream(in);
   ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("jHelp.*;java.lang.*;java.util.*;!*"));
   return ois;
 }

 // reads index entries until the end of the stream; each entry's levels are separated by '\n'
 private void readIndexData(ObjectInputStream ois) throws Exception {
   // Remembers, per depth, the level text of the last row written, for up to 12 depths.
   String[] currentLevels=new String[12];
   String[] levels=new String[12];
   for (int i=0; i<12; i++) {
     currentLevels[i]="";
   }

   htmlHelpIndexData d=null;
   while (true) {
     // The loop ends only by an exception, and at the end of the stream that is EOFException,
     // which readIndex treats as a normal finish.
     d=(htmlHelpIndexData)ois.readObject();
     String levelString=d.toString();
     int start=0, end=0, i=0;
     // Splits on '\n', for example "Printing\nSetup" gives levels[0]="Printing", levels[1]="Setup"
     // and n=1.
     while ((end=levelString.indexOf('\n',start))!=-1) {
       levels[i++]=levelString.substring(start,end);
       start=end+1;
     }
     levels[i]=levelString.substring(start);
     int n=i;

     String blanks="";
     for (i=0; i<n; i++) {
       // Adds a parent row only when it differs from the previous entry's text at that depth.
       // Clearing the deeper depths then forces sub-levels to be written again under the new
       // parent. After "Printing\nSetup", the entry "Printing\nPreview" adds just the indented
       // "Preview" row.
       if (!levels[i].equals(currentLevels[i])) {
         for (int j=i; j<12; j++) {
           currentLevels[j]="";
         }
         topicList.addItem(blanks + levels[i] + "     " + d.getTitle());
         // Parent rows map to the same entry as their leaf, so selecting a parent opens that
         // entry.
         data.addElement(d);
         currentLevels[i]=levels[i];
       }
       // Indents five spaces per depth.
       blanks+="     ";
     }
     topicList.addItem(blanks + levels[n] + "     " + d.getTitle());
     currentLevels[n]=levels[n];
     data.addElement(d);
   }
 }

 private void readIndex(String indexFile, Object source) {
   // Starts a fresh vector on each read.
   data=new Vector();

   // applet
   if (source instanceof Applet) {
     InputStream binaryIn = null;
     try {
       // Resolves the index relative to the applet's class.
       binaryIn = source.getClass().getResource(indexFile).openStream();
       ObjectInputStream ois=openIndexStream(binaryIn);
       readIndexData(ois);
     } catch(Exception e) {
       // Errors other than end of stream are printed, and the rows read so far stay in the list.
       if (!(e instanceof EOFException)) {
         System.out.println(resources.getString("k25") + e.toString());
       }
     } finally {
       try {
         // The stream is null if opening failed, and the empty catch absorbs the resulting error.
         binaryIn.close();
       } catch(Exception e2) {}
     }
     return;
   }

   // URL
   if (indexFile.startsWith("http:")) {
     InputStream binaryIn = null;
     try {
       binaryIn = new URL(indexFile).openStream();
       ObjectInputStream ois=openIndexStream(binaryIn);
       readIndexData(ois);
     } catch(Exception e) {
       if (!(e instanceof EOFException)) {
         System.out.println(resources.getString("k25") + e.toString());
       }
     } finally {
       try {
         binaryIn.close();
       } catch(Exception e2) {}
     }
     return;
   }

   // file
   if (zipfile==null) {
     // Keeps "/" when the property cannot be read.
     String sepChar="/";
     try {
       sepChar=System.getProperty("file.separator");
     } catch (SecurityException e) {
       System.out.println(resources.getString("k22"));
     }
     // Rewrites '/' as the local separator, for example "help/index" becomes "help\index" where
     // the separator is '\'.
     indexFile = indexFile.replace('/', sepChar.charAt(0));
     FileInputStream fin = null;
     try {
       fin = new FileInputStream(indexFile);
       ObjectInputStream ois=openIndexStream(fin);
       readIndexData(ois);
     } catch(Exception e) {
       if (!(e instanceof EOFException)) {
         System.out.println(resources.getString("k25") + e.toString());
       }
     } finally {
       try {
         fin.close();
       } catch(Exception e2) {}
     }

   // from zip file
   } else {
     InputStream binaryIn = null;
     // This local shadows the field, so this.zipfile below is the archive path.
     ZipFile zipfile = null;
     try {
       zipfile=new ZipFile(this.zipfile);
       // Looks up the entry with the index name unchanged, without separator conversion.
       ZipEntry zipentry=zipfile.getEntry(indexFile);
       binaryIn=zipfile.getInputStream(zipentry);
       ObjectInputStream ois=openIndexStream(binaryIn);
       readIndexData(ois);
     } catch (Exception e) {
       if (!(e instanceof EOFException)) {
         System.out.println(resources.getString("k25") + e.toString());
       }
     } finally {
       try {
         // closing the archive closes the entry stream too
         zipfile.close();
         binaryIn.close();
       } catch (Exception e2) {}
     }
     return;
   }
 }
}
