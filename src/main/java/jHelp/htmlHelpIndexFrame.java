/*
 * Builds a window holding the help index panel, or a three-tab panel with index, search and query
 * pages when a search file is given, all of them driving the same target. The frame keeps its own
 * size and origin in fields, and show and setVisible(true) reapply them, so values set through the
 * setSize and setLocation overrides hold across hiding and showing. When the target is an
 * htmlHelpFrame, the constructor registers this frame with it, which enables that frame's index
 * button. Closing the window only hides it.
 */
package jHelp;

import jHelp.tabs.TabPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

public class htmlHelpIndexFrame extends Frame {
 /**
  * Defaults to 320x400 until a setSize overload replaces them.
  */
 private int hsize=320, vsize=400;
 Object target;
 Dimension screenSize;
 Point origin;
 private ResourceBundle resources;

 public htmlHelpIndexFrame(String frameName, String indexFile, Object source, Object target) {
   // Every shorter constructor delegates to the seven-argument one, with null for an absent search
   // file, zip file or locale default.
   this(frameName, indexFile, null, source, target, null, Locale.getDefault());
 }

 public htmlHelpIndexFrame(String frameName, String indexFile, Object source, Object target, Locale l) {
   this(frameName, indexFile, null, source, target, null, l);
 }

 public htmlHelpIndexFrame(String frameName, String indexFile, Object source, Object target, String zipfile) {
   this(frameName, indexFile, null, source, target, zipfile, Locale.getDefault());
 }

 public htmlHelpIndexFrame(String frameName, String indexFile, String searchFile, Object source, Object target) {
   this(frameName, indexFile, searchFile, source, target, null, Locale.getDefault());
 }

 public htmlHelpIndexFrame(String frameName, String indexFile, String searchFile, Object source, Object target, Locale l) {
   this(frameName, indexFile, searchFile, source, target, null, l);
 }

 public htmlHelpIndexFrame(String frameName, String indexFile, String searchFile, Object source, Object target, String zipfile) {
   this(frameName, indexFile, searchFile, source, target, zipfile, Locale.getDefault());
 }
 public htmlHelpIndexFrame(String frameName, String indexFile, String searchFile, Object source, Object target, String zipfile, Locale l) {
   super(frameName);
   this.target=target;
   resources=ResourceBundle.getBundle("jHelp.htmlResources", l);
   setBackground(Color.lightGray);
   setLayout(new BorderLayout());
   htmlHelpIndexPanel indexPanel = new htmlHelpIndexPanel(indexFile, source, target, zipfile, resources);

   // With no search file, the bare index panel fills the frame and no tabs are built.
   if (searchFile!=null) {
     TabPanel tabs=new TabPanel(resources.getString("k32"), indexPanel);
     htmlHelpSearchPanel searchPanel=new htmlHelpSearchPanel(searchFile, source, target, zipfile, resources);
     tabs.add(resources.getString("k33"), searchPanel);
     htmlHelpQueryPanel queryPanel=new htmlHelpQueryPanel(searchPanel, target, resources);
     tabs.add(resources.getString("k34"), queryPanel);
     add("Center", tabs);
   } else {
     add("Center", indexPanel);
   }
   screenSize=getToolkit().getScreenSize();
   // Places the default origin near the top right, for example screen width 1280 gives x = 1280 -
   // 320 - 40 = 920 and y = 10.
   origin=new Point(screenSize.width-hsize-40, 10);

   if (target instanceof htmlHelpFrame) {
     ((htmlHelpFrame)target).setHelpIndex(this);
   }

   addWindowListener(new indexWindowListener(this,this));
 }

 public void setSize(int x, int y) {
   hsize=x;
   vsize=y;
   // Calls super so the stored size and the real size change together without re-entering this
   // override.
   super.setSize(hsize,vsize);
 }

 public void setSize(Dimension d) {
   hsize=d.width;
   vsize=d.height;
   super.setSize(hsize,vsize);
 }

 public void setLocation(int x, int y) {
   origin=new Point(x,y);
   super.setLocation(x,y);
 }

 public void setLocation(Point p) {
   origin=new Point(p.x, p.y);
   super.setLocation(p.x, p.y);
 }

 public void show() {
   super.setSize(hsize,vsize);
   // Reapplies the stored geometry on every show, so the frame reopens at the last size and origin
   // passed to the setters.
   super.setLocation(origin.x,origin.y);
   super.show();
 }

 public void setVisible(boolean b) {
   if (b) {
     super.setSize(hsize,vsize);
     super.setLocation(origin.x,origin.y);
   }
   super.setVisible(b);
 }

 static class indexWindowListener extends WindowAdapter {
   private htmlHelpIndexFrame process;

   public void windowClosing(WindowEvent e) {
     // Hides rather than disposes, so the loaded index survives and the frame can be shown again.
     frame.hide();
   }

   Frame frame;

   public indexWindowListener (htmlHelpIndexFrame adaptee, Frame frame) {
     this.process = adaptee;
     this.frame=frame;
   }
 }
}
