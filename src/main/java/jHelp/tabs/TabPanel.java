package jHelp.tabs;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A row of tab labels above a stack of cards. A click on a label shows its card; the first card
 * shows at start.
 */
public class TabPanel extends Panel {
 private CardLayout cards=new CardLayout();
 private Panel deck=new Panel(cards);
 private tabRow row=new tabRow();
 /**
  * The tab labels in the order added; card i is named by its position i.
  */
 private Vector labels=new Vector();
 /**
  * Starts at 0 because CardLayout shows the first card added.
  */
 private int selected=0;

 public TabPanel(String label, Component first) {
   setLayout(new BorderLayout());
   add(row, BorderLayout.NORTH);
   add(deck, BorderLayout.CENTER);
   add(label, first);
 }

 /**
  * Adds a tab labelled label showing c.
  */
 public Component add(String label, Component c) {
   labels.addElement(label);
   // A card is named by its index as a string, and mousePressed shows it by the same name, so tabs
   // must not be removed or reordered.
   deck.add(c, String.valueOf(labels.size()-1));
   row.repaint();
   return c;
 }

 private int tabWidth(FontMetrics fm, int i) {
   // 8 pixels on each side of the label; paint draws it at x + 8.
   return fm.stringWidth((String)labels.elementAt(i)) + 16;
 }

 /**
  * Draws the labels as tabs, the shown one raised and open to its card, and selects the tab
  * clicked.
  */
 class tabRow extends Canvas {
   tabRow() {
     addMouseListener(new MouseAdapter() {
       public void mousePressed(MouseEvent e) {
         FontMetrics fm=getFontMetrics(getFont());
         // x starts at 2 as in paint, so clicks match the drawn tabs; a click right of the last
         // tab does nothing.
         for (int i=0, x=2; i<labels.size(); i++) {
           x+=tabWidth(fm, i);
           if (e.getX()<x) {
             selected=i;
             cards.show(deck, String.valueOf(i));
             repaint();
             break;
           }
         }
       }
     });
   }

   public Dimension getPreferredSize() {
     FontMetrics fm=getFontMetrics(getFont());
     // 2 pixels before the first tab and 2 after the last.
     int w=4;
     for (int i=0; i<labels.size(); i++)
       w+=tabWidth(fm, i);
     // Room for the raised tab's top at 1 and its text 3 below that.
     return new Dimension(w, fm.getHeight()+8);
   }

   public void paint(Graphics g) {
     FontMetrics fm=g.getFontMetrics();
     Color bg=getBackground();
     int h=getSize().height;
     g.setColor(Color.white);
     g.drawLine(0, h-1, getSize().width, h-1);
     for (int i=0, x=2; i<labels.size(); i++) {
       // the shown tab covers the base line below it
       int w=tabWidth(fm, i), top=(i==selected) ? 1 : 4, bottom=(i==selected) ? h : h-1;
       g.setColor(bg);
       g.fillRect(x+1, top+1, w-2, bottom-top-1);
       g.setColor(Color.white);
       g.drawLine(x, h-1, x, top);
       g.drawLine(x, top, x+w-2, top);
       g.setColor(bg.darker());
       g.drawLine(x+w-1, top+1, x+w-1, bottom-1);
       g.setColor(getForeground());
       g.drawString((String)labels.elementAt(i), x+8, top+3+fm.getAscent());
       x+=w;
     }
   }
 }
}
