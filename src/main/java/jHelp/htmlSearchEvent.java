package jHelp;

import java.awt.event.ActionEvent;

/**
 * Sent by the search dialog. Id 0: cancelled, 1: search, 2: find next.
 */
public class htmlSearchEvent extends ActionEvent {
	private htmlSearchData data;

	public htmlSearchEvent(Object source, int id, htmlSearchData data) {
		// The command is null; the text and options come from getData().
		super(source, id, null);
		this.data = data;
	}

	public htmlSearchData getData() {
		return data;
	}
}
