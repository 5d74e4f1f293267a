package jHelp;

import java.util.EventObject;

/**
 * Sent when a link is clicked; the link command is the HREF as written.
 */
public class htmlLinkEvent extends EventObject {
	private String link;

	public htmlLinkEvent(Object source, String link) {
		super(source);
		// Left unresolved; htmlHelpCanvas.defaultLinkHandler resolves it against the page base.
		this.link = link;
	}

	public String getLinkCommand() {
		return link;
	}
}
