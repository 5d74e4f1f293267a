/*
 * A key listener shared by the query panel's search field and topic list, so that Enter does the
 * same work as the panel's Go and Search buttons. On the list, Enter opens the selected hit in
 * whichever viewer the panel holds in hf. On the search field, Enter parses the trimmed text and
 * refreshes the hit list. Other keys pass through untouched.
 */
package jHelp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

/*
 * Handles the Enter key in the search field and the topic list.
 */
final class TopicKeyAdapter extends KeyAdapter {
    private final htmlHelpQueryPanel panel;

    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        Object action = e.getSource();

        switch (keyCode) {
        case KeyEvent.VK_ENTER:
            // view topic
            if (action.equals(panel.topicList)) {
                htmlHelpQueryPanel.htmlHitItem selection;
                int index = panel.topicList.getSelectedIndex();

                // No selection means nothing to open, so the event is left for the list to handle.
                if (index != -1) {
                    // Consumed, so the list does not also raise its action event and show the
                    // hit again.
                    e.consume();
                    // Row index and data index agree because displayHits fills the list and data
                    // in the same order.
                    selection = (htmlHelpQueryPanel.htmlHitItem) panel.data.elementAt(index);

                    // For an hf of any other type, the key is consumed but nothing is shown.
                    if (panel.hf instanceof htmlHelpFrame) {
                        ((htmlHelpFrame) panel.hf)
                                .show(selection.filename, selection.index);
                        ((htmlHelpFrame) panel.hf).requestFocus();
                    } else if (panel.hf instanceof htmlHelpPanel) {
                        ((htmlHelpPanel) panel.hf)
                                .goTo(selection.filename, selection.index);
                        ((htmlHelpPanel) panel.hf).requestFocus();
                    }
                }
            }

            // parse new search text
            else if (action.equals(panel.searchField)) {
                String text = panel.searchField.getText().trim();

                // Blank text returns early, so the previous hits stay listed.
                if (text.length() == 0)
                    return;
                Vector result = panel.parseSearchText(text);
                panel.displayHits(result);
            }
            break;
        }
    }

    TopicKeyAdapter(htmlHelpQueryPanel panel) {
        this.panel = panel;
    }
}
