package jHelp;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * htmlMessageBox - jHelp package.
 * Implements a modal message box, with a title
 * and text. For internal use.
 * Note the text passed may have embeded newlines.
 */

class htmlMessageBox extends Dialog implements ActionListener {
	/**
	 * Label of the only button; the box has no other way to close besides disposing the dialog.
	 */
	private static final String BUTTON = "OK";

	/** The single button that closes the box. */
	private Button button;

	/** The frame the dialog is parented to. */
	private Frame parent;

	/**
	 * Display a modal message box of text "message" as a child of
	 * "parent", with title "title".
	 * @param parent The owner the dialog is parented to.
	 * @param message The message text to display.
	 * @param title The text to display in the dialog title banner.
	 */

	public static void showMessage(Container parent, String message,
								   String title) {

		/* Walk up the containers to the nearest frame, then create
		   and show the dialog. */

		for (; parent != null; parent = parent.getParent()) {
			// Stops at the first Frame found; if none is found the loop ends with parent null, and
			// that null is passed on as the owner.
			if (parent instanceof Frame)
				break;
		}

		// The cast is only reached with a Frame or null, since the loop exits on nothing else.
		new htmlMessageBox((Frame) parent, message, title).show();
	}

	/**
	 * Construct a message box on top of "parent" with text "text" and
	 * title "title". A newline in a string terminates one line of text.
	 * @param parent The owner the dialog is parented to.
	 * @param text The message text.
	 * @param title The text to display in the dialog title banner.
	 */

	public htmlMessageBox(Frame parent, String text, String title) {
		// Passing true makes the dialog modal, so show() blocks input to the owner until the box
		// is disposed.
		super(parent, title, true);
		htmlMessageLine line;
		Container linePanel;
		GridBagLayout gridBag;
		GridBagConstraints gbc;
		int previous, index;

		/* Save parent. */

		this.parent = parent;

		/* Create dialog and get a bag. */

		linePanel = new htmlRecessPanel();
		setBackground(Color.lightGray);
		setFont(new Font("System", Font.PLAIN, 14));
		gridBag = new GridBagLayout();
		gbc = new GridBagConstraints();

		/* Set the bag on the dialog. */

		setLayout(gridBag);
		// One GridBagLayout instance is shared by the dialog and the line panel; constraints are
		// stored per component, so sharing is harmless.
		linePanel.setLayout(gridBag);

		/* Break text into lines. */

		index = 0;

		// A do-while always adds at least one line, so an empty text still gives one blank line.
		do {
			// previous is the start of the current line; index ends at the newline or at the text
			// end.
			previous = index;

			/* Get message string. */

			if ((index = text.indexOf("\n", previous)) == -1)
				index = text.length();

			/* Extract string and create a message line
			   object with it. */

			line = new htmlMessageLine(text.substring(previous, index).trim());

			/* Configure and set bag constraints
			   for this item, add line and continue. */
			gbc.weightx = 0.0;
			// Every line row gets equal vertical weight, so spare height is shared evenly among
			// lines.
			gbc.weighty = 1.0;
			gbc.insets = new Insets(0, 10, 0, 10);
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.fill = GridBagConstraints.NONE;
			gridBag.setConstraints(line, gbc);
			linePanel.add(line);
			// Steps past the newline. For "a\nb": lines "a" (0..1) and "b" (2..3); index becomes
			// 4, ending the loop. A trailing newline adds no empty last line.
			index++;

		} /* do */

		while (index < text.length());

		/* Set constraints on panel. */

		gbc.insets = new Insets(10, 10, 5, 10);
		// The line panel alone takes spare space in both directions; the button row below has zero
		// weight.
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		gridBag.setConstraints(linePanel, gbc);
		add(linePanel);

		/* Create button. */

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 5, 10, 5);
		button = new Button(BUTTON);
		gridBag.setConstraints(button, gbc);
		add(button);
		// Lays out the components now; show() packs again before display.
		validate();

		/* Hook it up. */

		button.addActionListener(this);
	}

	/**
	 * Handle the button event.
	 * @param evt Action event.
	 */

	public void actionPerformed(ActionEvent evt) {
		// Only the OK button closes the box; other action sources are ignored.
		if (evt.getSource().equals(button))
			dispose();
	}

	/**
	 * Display the dialog centered over its parent frame.
	 */

	public void show() {
		/* Pack components. */
		pack();
		/* Set location; with no parent frame the window system places it. */
		if (parent != null)
			setLocation(Math.max(0, parent.getLocation().x + (parent.getSize().width - getSize().width) / 2),
				Math.max(0, parent.getLocation().y + (parent.getSize().height - getSize().height) / 2));
		// Location is set before the dialog appears; Math.max keeps it from going past the
		// screen's top or left edge when the dialog is larger than the owner.
		super.show();
	}

}
