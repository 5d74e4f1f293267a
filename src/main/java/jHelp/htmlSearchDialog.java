package jHelp;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Find-in-page dialog, not modal. Search, Find Next and Cancel reach the listeners as
 * htmlSearchEvent with id 1, 2 and 0, carrying the text and options.
 */
class htmlSearchDialog extends Dialog implements ActionListener {
 private TextField searchField;
 private Checkbox caseBox, wordBox;
 private Button searchButton, nextButton, cancelButton;
 /**
  * Chain of listeners built with AWTEventMulticaster; null while none is registered.
  */
 private ActionListener actionListener;

 public htmlSearchDialog(Frame parent, String text, boolean matchCase, boolean wholeWord, ResourceBundle resources) {
   // false makes the dialog modeless, so the help page stays usable while it is open.
   super(parent, resources.getString("k9"), false);
   setBackground(Color.lightGray);
   setLayout(new BorderLayout(5, 5));

   // the text and the two options, framed under the k14 label
   htmlBorderPanel options=new htmlBorderPanel(resources.getString("k14"));
   options.setLayout(new GridLayout(0, 1));
   searchField=new TextField(text, 25);
   caseBox=new Checkbox(resources.getString("k12"), matchCase);
   wordBox=new Checkbox(resources.getString("k13"), wholeWord);
   options.add(searchField);
   options.add(caseBox);
   options.add(wordBox);
   add("Center", options);

   Panel buttons=new Panel(new GridLayout(0, 1, 0, 5));
   searchButton=new Button(resources.getString("k10"));
   nextButton=new Button(resources.getString("k11"));
   cancelButton=new Button(resources.getString("k31"));
   buttons.add(searchButton);
   buttons.add(nextButton);
   buttons.add(cancelButton);
   add("East", buttons);

   // Enter in the field is Search
   searchField.addActionListener(this);
   searchButton.addActionListener(this);
   nextButton.addActionListener(this);
   cancelButton.addActionListener(this);
   // the close box is Cancel
   addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent e) {
       cancel();
     }
   });

   // over the middle of the parent, kept on the screen at the top and left
   pack();
   setLocation(Math.max(0, parent.getLocation().x + (parent.getSize().width - getSize().width) / 2),
     Math.max(0, parent.getLocation().y + (parent.getSize().height - getSize().height) / 2));
 }

 public void addActionListener(ActionListener l) {
   // Adding a null listener leaves the chain as it was.
   actionListener=AWTEventMulticaster.add(actionListener, l);
 }

 public void actionPerformed(ActionEvent e) {
   Object source=e.getSource();
   // Anything that is neither Cancel nor Find Next, including Enter in the field, fires a search
   // with id 1.
   if (source.equals(cancelButton))
     cancel();
   else
     fire(source.equals(nextButton) ? 2 : 1);
 }

 private void cancel() {
   // Listeners receive the cancel event, with the current text and options, before the dialog is
   // disposed.
   fire(0);
   dispose();
 }

 private void fire(int id) {
   // With no listener the buttons do nothing, but Cancel still closes the dialog.
   if (actionListener!=null)
     actionListener.actionPerformed(new htmlSearchEvent(this, id,
       new htmlSearchData(searchField.getText(), caseBox.getState(), wordBox.getState())));
 }
}
