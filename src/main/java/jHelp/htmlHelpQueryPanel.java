/*
 * Builds the query part of the search UI: a text field with a search button, a ranked list of
 * matching topics and a go button, laid out in a GridBagLayout. A search, started by the button or
 * by Enter through TopicKeyAdapter, splits the text into words and drops excluded ones. It looks
 * each remaining word up through hhsp and ranks the resulting hits with getRelevance. displayHits
 * fills topicList and the data vector in the same order, so a selected row index picks the
 * htmlHitItem to open. Opening a hit passes its file name and character index to the htmlHelpFrame
 * or htmlHelpPanel held in hf.
 */
package jHelp;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This panel controls querying.
 * 
 * @see htmlHelpSearchPanel
 */
public final class htmlHelpQueryPanel extends Panel implements ActionListener {
    // components
    TextField searchField;
    /**
     * Rows are the titles of the hits in data, in the same order, so a selected row index is also
     * an index into data.
     */
    List topicList;
    Button goButton, searchButton;

    // utilities
    Vector data; // htmlHitItems
    /**
     * Only the two types tested in actionPerformed and TopicKeyAdapter are acted on; with any
     * other object here, a chosen hit opens nothing.
     */
    Object hf; // htmlHelpFrame or htmlHelpPanel
    private ResourceBundle resources;

    /**
     * The words a query skips, separated by single spaces. A search word is skipped when, in lower
     * case, it is one of them.
     */
    String exclusions;

    /**
     * Source of the per-word index data looked up by parseSearchText.
     */
    htmlHelpSearchPanel hhsp;

    /**
     * Class constructor.
     * 
     * @param hhsp
     *            Link to parent htmlHelpSearchPanel.
     * @param hf
     *            Link to parent object of type htmlHelpFrame or htmlHelpPanel.
     **/
    public htmlHelpQueryPanel(htmlHelpSearchPanel hhsp, Object hf) {
        // Uses the bundle for the default locale.
        this(hhsp, hf, ResourceBundle.getBundle("jHelp.htmlResources"));
    }

    /**
     * Class constructor.
     * 
     * @param hhsp
     *            Link to parent htmlHelpSearchPanel.
     * @param hf
     *            Link to parent object of type htmlHelpFrame or htmlHelpPanel.
     * @param locale
     *            Desired locale.
     **/
    public htmlHelpQueryPanel(htmlHelpSearchPanel hhsp, Object hf, Locale locale) {
        this(hhsp, hf, ResourceBundle.getBundle("jHelp.htmlResources", locale));
    }

    /**
     * Builds the layout top to bottom, and each component that ends a row sets gridwidth to
     * REMAINDER; gbc is reused, so every setting carries over to later components until it is
     * changed.
     */
    public htmlHelpQueryPanel(htmlHelpSearchPanel hhsp, Object hf,
            ResourceBundle resources) {
        this.hf = hf;
        this.hhsp = hhsp;
        Label l;

        this.resources = resources;

        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbag);

        gbc.insets = new Insets(0, 10, 0, 10);
        l = new Label(resources.getString("k37"));
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbag.setConstraints(l, gbc);
        add(l);

        searchField = new TextField("", 25);

        // A gridwidth of 1 keeps the field on the same row as the search button, which then ends
        // the row.
        gbc.insets = new Insets(0, 10, 5, 2);
        gbc.gridwidth = 1;
        gbag.setConstraints(searchField, gbc);
        add(searchField);
        searchButton = new Button(resources.getString("k38"));
        searchButton.addActionListener(this);

        gbc.insets = new Insets(0, 0, 5, 10);
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbag.setConstraints(searchButton, gbc);
        add(searchButton);

        gbc.insets = new Insets(5, 10, 0, 10);
        l = new Label(resources.getString("k39"));
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbag.setConstraints(l, gbc);
        add(l);

        // Action events from the list, such as a double click, are handled like the go button in
        // actionPerformed.
        topicList = new List();
        topicList.addActionListener(this);
        topicList.setBackground(new Color(204, 255, 255));

        gbc.insets = new Insets(0, 10, 5, 10);
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbag.setConstraints(topicList, gbc);
        add(topicList);
        goButton = new Button(resources.getString("k7"));
        goButton.addActionListener(this);
        // The go button sits at the east edge of a BorderLayout panel, so the panel can stretch
        // across the row while the button keeps its own width.
        Container bp = new Panel();
        bp.setLayout(new BorderLayout());
        bp.add("East", goButton);

        // Insets and gridwidth REMAINDER carry over from the list's constraints.
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbag.setConstraints(bp, gbc);
        add(bp);

        // One adapter serves both components and tells them apart by event source.
        TopicKeyAdapter keyAdapter = new TopicKeyAdapter(this);
        searchField.addKeyListener(keyAdapter);
        topicList.addKeyListener(keyAdapter);

        // Loaded once per panel and read on every search.
        exclusions = ResourceBundle.getBundle("jHelp.htmlExcludeWords")
                .getString("k0");
    }

    /**
     * Returns one word-data entry for each query word that is not excluded and that hhsp finds, in
     * query order; a repeated word is looked up and added again.
     */
    Vector parseSearchText(String text) {
        Vector result = new Vector();
        // Successive first and next positions mark the segments walked below, until next returns
        // BreakIterator.DONE.
        htmlLineBreak break_tracker = new htmlLineBreak(text);

        int start, end;

        String tmp;

        // initialize
        start = break_tracker.first();
        end = break_tracker.next();

        // loop through each word (delimited by spaces)
        while (end != BreakIterator.DONE) {
            // Only the segment's last character is tested, so at most one trailing character is
            // removed. Both the word list and the word are padded with spaces so the exclusion
            // test matches whole words: with exclusions "a the of", "The" finds " the " and is
            // skipped, while "theory" is kept.
            tmp = text.substring(start, end);
            // append only non-spaces
            if (!tmp.equals(" ")) {
                // drop a trailing non-alphanumeric character
                if (!Character.isLetterOrDigit(tmp.charAt(tmp.length() - 1)))
                    tmp = tmp.substring(0, tmp.length() - 1);

                // append if, in lower case, it is not one of the excluded words
                if ((" " + exclusions + " ").indexOf(" " + tmp.toLowerCase() + " ") == -1) {
                    // The word is trimmed and lower-cased before lookup.
                    htmlHelpIndexWord wordData = hhsp.getWordData(tmp.trim()
                            .toLowerCase());

                    // Words missing from the index are dropped, so a query of only unknown words
                    // yields an empty vector and no rows.
                    if (wordData != null)
                        result.addElement(wordData);
                }
            }

            // update
            start = end;
            // The end of one segment becomes the start of the next, so the segments cover the text
            // without gaps.
            end = break_tracker.next();
        }

        return result;
    }

    /**
     * Replaces the rows and data together; data is a fresh Vector each time, so it always matches
     * the rows shown.
     */
    void displayHits(Vector result) {
        // remove old hits
        topicList.removeAll();

        data = new Vector(); // htmlHitItem(s)

        // Hits arrive ranked by descending score.
        Vector finalList = getRelevance(result);

        // print results
        htmlHitItem tmp;
        for (int i = 0; i < finalList.size(); i++) {
            tmp = (htmlHitItem) finalList.elementAt(i);
            topicList.addItem(tmp.title);
            data.addElement(tmp);
        }

        // select first
        if (topicList.getItemCount() > 0) {
            // Selecting the first row and focusing the list lets a following Enter, handled by
            // TopicKeyAdapter, open the best hit at once.
            topicList.select(0);
            topicList.requestFocus();
        }
    }

    /**
     * Go-button and list events open the selected hit, and the search button runs a new search on
     * the trimmed field text; Enter in either component takes the same paths through
     * TopicKeyAdapter.
     */
    public void actionPerformed(ActionEvent e) {
        Object action = e.getSource();

        // perform action
        if (action.equals(goButton) || action.equals(topicList)) {
            htmlHitItem selection;
            int index = topicList.getSelectedIndex();

            // Before any search the list is empty and the index is -1, so a still-null data is
            // never read.
            if (index != -1) {
                selection = (htmlHitItem) data.elementAt(index);

                // The frame is sent show and the panel goTo, each with the hit's file name and
                // index, and the target then gets focus.
                if (hf instanceof htmlHelpFrame) {
                    ((htmlHelpFrame) hf).show(selection.filename,
                            selection.index);
                    ((htmlHelpFrame) hf).requestFocus();
                } else if (hf instanceof htmlHelpPanel) {
                    ((htmlHelpPanel) hf).goTo(selection.filename,
                            selection.index);
                    ((htmlHelpPanel) hf).requestFocus();
                }
            }
        } else if (action.equals(searchButton)) {
            String text = searchField.getText().trim();

            // Blank text returns early and leaves the previous hits in place.
            if (text.length() == 0)
                return;

            Vector result = parseSearchText(text);
            displayHits(result);
        }
    }

    /**
     * Ranks hits in three passes. First it sorts each word's hits by index. Next it merges hits of
     * later words that fall after a hit in the same file into one scored entry. Last it orders the
     * entries by descending score. Every htmlHitItem used here is built fresh, so the checked
     * flags start false on each call.
     */
    private Vector getRelevance(Vector result) {
        Vector finalList = new Vector();

        Vector newList = new Vector();

        // sort each word data
        Vector[] words = new Vector[result.size()];

        for (int i = 0; i < result.size(); i++) {
            words[i] = new Vector();

            // Each element of result is used as a Vector of htmlWordVectorItem, one per query
            // word.
            Vector wordData = (Vector) result.elementAt(i);

            for (int j = 0; j < wordData.size(); j++) {
                htmlWordVectorItem data = (htmlWordVectorItem) wordData
                        .elementAt(j);
                htmlHitItem tmpHit = new htmlHitItem(data.title,
                        data.filename, data.index);

                boolean added = false;

                // An insertion sort on index alone, across all files: a hit goes before the first
                // hit whose index is equal or higher, so indices 40, 10, 25 end up as 10, 25, 40.
                for (int k = 0; k < words[i].size(); k++) {
                    htmlHitItem tmp = (htmlHitItem) words[i].elementAt(k);

                    if (tmpHit.index <= tmp.index) {
                        words[i].insertElementAt(tmpHit, k);
                        added = true;

                        break;
                    }
                }

                if (!added)
                    words[i].addElement(tmpHit);
            }
        }

        // create new list of "hits"
        for (int word_num = 0; word_num < result.size(); word_num++)
            for (int page_num = 0; page_num < words[word_num].size(); page_num++) {
                // Each hit not yet claimed seeds one entry. Words are visited in query order, so a
                // later word's hit can be claimed by an earlier word's seed, but never the
                // reverse.
                htmlHitItem tmpHit = (htmlHitItem) words[word_num]
                        .elementAt(page_num);

                if (!tmpHit.checked) {
                    // create a copy to carry the final score
                    htmlHitItem newItem = new htmlHitItem(tmpHit.title,
                            tmpHit.filename, tmpHit.index);

                    tmpHit.checked = true;
                    tmpHit.score = 1;
                    tmpHit.separation = 0;

                    // Gaps are measured from the previously matched index, chaining from word to
                    // word.
                    int lastIndex = tmpHit.index;

                    // look for other later matches on the same page
                    int match_num = (word_num + 1);
                    // At most one hit is taken from each later word: the first hit in index order
                    // that is in the same file and lies after the seed's index.
                    while (match_num < result.size()) {
                        int match_page_num = 0;
                        while (match_page_num < words[match_num].size()) {
                            htmlHitItem match = (htmlHitItem) words[match_num]
                                    .elementAt(match_page_num);

                            if (match.filename.equals(tmpHit.filename)
                                    && match.index > tmpHit.index) {
                                // Marking the match keeps it from seeding an entry of its own.
                                match.checked = true;
                                tmpHit.score++;
                                // Example: a seed at 100, the next word matched at 130 and another
                                // at 160 in the same file give score 3 and separation 30 + 30 =
                                // 60.
                                tmpHit.separation += (match.index - lastIndex);
                                lastIndex = match.index;
                                break;
                            }

                            match_page_num++;
                        }

                        match_num++;
                    }

                    // give small fractional credit to matches appearing closer
                    // to each other
                    if (tmpHit.separation == 0)
                        newItem.score = tmpHit.score;
                    else
                        newItem.score = tmpHit.score + (1 / (float) tmpHit.separation);

                    // Continuing the example, the entry scores 3 + 1/60 ≈ 3.017; a hit that no
                    // other word joins scores exactly 1.
                    newList.addElement(newItem);
                }
            }

        // sort in descending order
        for (int i = 0; i < newList.size(); i++) {
            // Each entry is inserted before the first entry with a strictly lower score, so
            // entries with equal scores keep the order they were created in.
            htmlHitItem newItem = (htmlHitItem) newList.elementAt(i);

            if (!newItem.checked) {
                if (finalList.size() == 0) {
                    finalList.addElement(newItem);
                } else {
                    boolean added = false;

                    for (int counter = 0; counter < finalList.size(); counter++) {
                        htmlHitItem newItem1 = (htmlHitItem) finalList
                                .elementAt(counter);

                        if (newItem.score > newItem1.score) {
                            finalList.insertElementAt(newItem, counter);
                            added = true;
                            break;
                        }
                    }

                    // An entry scoring no higher than any listed one goes to the end.
                    if (!added)
                        finalList.addElement(newItem);
                }
            }
        }

        // Holds the copies made in pass two, so the working score and separation values on the
        // items in words stay out of the results.
        return finalList;
    }

    /**
     * Helper class to store "hits" in a list.
     * 
     **/
    class htmlHitItem {
        /**
         * Copied from an htmlWordVectorItem; title labels the list row, and filename and index are
         * passed on when the hit is opened.
         */
        public String title, filename;
        public int index;

        /**
         * On working items in getRelevance, the number of query words matched; on result copies,
         * that number plus the closeness fraction.
         */
        public float score;
        public int separation; // sum of index gaps between successive matches
        /**
         * Set on working items once they have seeded or joined an entry, so pass two skips them.
         */
        public boolean checked;

        /**
         * Class constructor
         * 
         * @param title
         *            Title of the htmlHitItem.
         * @param filename
         *            Filename for the htmlHitItem.
         * @param index
         *            Index for the htmlHitItem.
         **/
        public htmlHitItem(String title, String filename, int index) {
            this.title = title;
            this.filename = filename;
            this.index = index;
        }
    }
}
