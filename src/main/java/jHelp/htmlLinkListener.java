package jHelp;

import java.util.EventListener;

/**
 * Receives the links clicked in a help canvas.
 */
public interface htmlLinkListener extends EventListener {
	/**
	 * Called on the AWT event thread from the canvas's mouse click handler.
	 */
	void handleLink(htmlLinkEvent e);
}
