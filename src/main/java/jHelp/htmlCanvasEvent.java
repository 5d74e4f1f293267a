package jHelp;

import java.awt.event.ActionEvent;

/**
 * Sent by the help canvas. Id 0: a page is shown; the command is its title.
 */
public class htmlCanvasEvent extends ActionEvent {
	public htmlCanvasEvent(Object source, int id, String command) {
		// Listeners tell page events apart by getID(), not by standard ActionEvent ids.
		super(source, id, command);
	}
}
