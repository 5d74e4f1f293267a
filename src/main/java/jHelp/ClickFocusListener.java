/*
 * A mouse listener that, on every click on the component it is attached to, prints a line and
 * gives the help panel keyboard focus.
 */
package jHelp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Gives the panel the focus when clicked.
 */
final class ClickFocusListener extends MouseAdapter {
    private final htmlHelpPanel panel;

    public void mouseClicked(MouseEvent e) {
        System.out.println("MOUSE");
        panel.requestFocus();
    }

    ClickFocusListener(htmlHelpPanel panel) {
        this.panel = panel;
    }
}
