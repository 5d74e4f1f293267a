package jHelp;

import java.awt.event.ActionEvent;

/**
 * Sent by the print thread. Id 0: a progress message (the command), 1: printing ended.
 */
class htmlPrintDialogEvent extends ActionEvent {
	public htmlPrintDialogEvent(Object source, int id, String message) {
		// htmlPrintDialog.actionPerformed reads ids 0 and 1 through getID().
		super(source, id, message);
	}
}
