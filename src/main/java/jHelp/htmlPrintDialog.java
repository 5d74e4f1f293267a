package jHelp;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * htmlPrintDialog - jHelp package.
 * Shows the progress of a print thread, with a Cancel button.
 * Not modal, so the print thread runs while it shows.
 */
class htmlPrintDialog extends Dialog implements ActionListener {
	private htmlPrintHelpThread thread;
	private PrintJob job;
	private htmlMessageLine line;
	private Button cancel;

	public htmlPrintDialog(Frame parent, htmlPrintHelpThread thread,
			PrintJob job, ResourceBundle resources) {
		// false makes the dialog modeless, so the print thread keeps running while it shows.
		super(parent, resources.getString("k29"), false);
		this.thread = thread;
		this.job = job;

		setBackground(Color.lightGray);
		line = new htmlMessageLine(resources.getString("k30"));
		add(line, BorderLayout.CENTER);

		Panel p = new Panel(new FlowLayout());
		cancel = new Button(resources.getString("k31"));
		p.add(cancel);
		add(p, BorderLayout.SOUTH);
		cancel.addActionListener(this);

		pack();
		// Wide enough for the progress messages, centred over the parent.
		setSize(Math.max(getSize().width, 260), getSize().height);
		// Centred over the parent. Math.max keeps the top-left corner on the screen.
		setLocation(Math.max(0, parent.getLocation().x + (parent.getSize().width - getSize().width) / 2),
				Math.max(0, parent.getLocation().y + (parent.getSize().height - getSize().height) / 2));
	}

	/** Progress messages (id 0) show in the line; the end (id 1) and Cancel end the job. */
	public void actionPerformed(ActionEvent e) {
		// A progress message returns early, leaving the dialog open and the job running.
		if (e instanceof htmlPrintDialogEvent && e.getID() == 0) {
			line.setMessage(e.getActionCommand());
			return;
		}

		// Only Cancel stops the thread. An end event from the thread just closes the dialog.
		if (e.getSource() == cancel)
			thread.stop();

		dispose();
		// The job ends in every case except a progress message.
		job.end();
	}
}
