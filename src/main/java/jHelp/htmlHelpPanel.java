package jHelp;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The htmlHelpPanel class displays HTML help pages in a canvas with a
 * vertical scrollbar.
 * <p>
 * The following is a sample program which displays an HTML help page.
 * <p>
 * <pre>
 * import java.awt.*;
 * import jHelp.*;
 * 
 * public class HelpTest extends Frame
 * {
 *     public HelpTest()
 *     {
 *         htmlHelpPanel p = new htmlHelpPanel( this, "sample.hs" );
 *         add( p, "Center" );
 *     }
 * 
 *     public static void main( String[] argv )
 *     {
 *         HelpTest test = new HelpTest();
 *         
 *         test.resize( 500, 200 );
 *         test.show();
 *         test.toFront();
 *     }
 * }
 * </pre>
 **/
public class htmlHelpPanel extends Panel implements ActionListener,
        AdjustmentListener, htmlLinkListener {
    /**
     * Marks a location that goTo passes to the canvas without the goTo base; goTo strips only this
     * prefix before passing the rest on.
     */
    public static final String DYN_PREFIX = "dynamic:";
    public static final String DYN_NAME = "_$$DYNAMIC$$_";
    /**
     * Full marker string, the prefix followed by DYN_NAME; goTo turns it into DYN_NAME alone.
     */
    public static final String DYNAMIC = DYN_PREFIX + DYN_NAME;

    private htmlHelpCanvas canvas;
    private Scrollbar sb;
    private String lastSearchText;
    private boolean lastMatchCase;
    private boolean lastWholeWord;
    /**
     * Must stay non-null: goTo concatenates onto it with no null check, and setGoToBase maps null
     * to the empty string to keep this rule.
     */
    private String goToBase = ""; // leave non-null, goTo uses this!

    /**
     * Chain of listeners built with AWTEventMulticaster; null while no listener is registered, so
     * callers test it before firing.
     */
    protected ActionListener actionListener;

    // resources
    private ResourceBundle resources;

    // instance
    private Object instance;

    /**
     * Kept in a field so the same listener stays attached to the panel for its whole life.
     */
    myKeyListener keyListener;

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     **/
    public htmlHelpPanel(Object parent, String filename) {
        this(parent, filename, Locale.getDefault());
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param backstack
     *            Object back stack.
     * @param forwardstack
     *            Object forward stack.
     **/
    public htmlHelpPanel(Object parent, String filename, Object backstack,
            Object forwardstack) {
        this(parent, filename, backstack, forwardstack, Locale.getDefault());
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param backstack
     *            Object back stack.
     * @param forwardstack
     *            Object forward stack.
     * @param ipadx
     *            internal x padding for the scrollbar.
     **/
    public htmlHelpPanel(Object parent, String filename, Object backstack,
            Object forwardstack, int ipadx) {
        this(parent, filename, backstack, forwardstack, ipadx,
                Locale.getDefault());
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param ipadx
     *            internal x padding for the scrollbar.
     **/
    public htmlHelpPanel(Object parent, String filename, int ipadx) {
        this(parent, filename, ipadx, Locale.getDefault());
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param locale
     *            Locale for this panel.
     **/
    public htmlHelpPanel(Object parent, String filename, Locale locale) {
        // Kept so setText can pass the owning object on to addHTMLString.
        instance = parent;
        resources = ResourceBundle.getBundle("jHelp.htmlResources", locale);

        // The scrollbar is created before the canvas because the canvas constructor takes it and
        // drives it from then on.
        sb = new Scrollbar();

        canvas = new htmlHelpCanvas(parent, filename, sb, resources);

        layoutComponents(0);
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param backstack
     *            Object back stack.
     * @param forwardstack
     *            Object forward stack.
     * @param locale
     *            Locale for this panel.
     **/
    public htmlHelpPanel(Object parent, String filename, Object backstack,
            Object forwardstack, Locale locale) {
        instance = parent;
        resources = ResourceBundle.getBundle("jHelp.htmlResources", locale);

        sb = new Scrollbar();

        canvas = new htmlHelpCanvas(parent, filename, sb, backstack,
                forwardstack, resources);

        layoutComponents(0);
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param backstack
     *            Object back stack.
     * @param forwardstack
     *            Object forward stack.
     * @param ipadx
     *            internal x padding for the scrollbar.
     * @param locale
     *            Locale for this panel.
     **/
    public htmlHelpPanel(Object parent, String filename, Object backstack,
            Object forwardstack, int ipadx, Locale locale) {
        instance = parent;
        resources = ResourceBundle.getBundle("jHelp.htmlResources", locale);

        sb = new Scrollbar();

        canvas = new htmlHelpCanvas(parent, filename, sb, backstack,
                forwardstack, resources);

        layoutComponents(ipadx);
    }

    /**
     * Class constructor.
     * 
     * @param parent
     *            Object owning this panel.
     * @param filename
     *            Name of the help file this object is based on.
     * @param ipadx
     *            internal x padding for the scrollbar.
     * @param locale
     *            Locale for this panel.
     **/
    public htmlHelpPanel(Object parent, String filename, int ipadx, Locale locale) {
        instance = parent;
        resources = ResourceBundle.getBundle("jHelp.htmlResources", locale);

        sb = new Scrollbar();

        canvas = new htmlHelpCanvas(parent, filename, sb, resources);

        layoutComponents(ipadx);
    }

    /**
     * Shared by every constructor: the canvas fills a growing cell, the scrollbar ends the row and
     * only stretches vertically. Listeners are hooked up only after both components are added.
     */
    private void layoutComponents(int ipadx) {
        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        this.setLayout(gbag);

        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.BOTH;

        gbag.setConstraints(canvas, gbc);
        this.add(canvas);

        // Zero x weight means the canvas alone takes any extra width.
        gbc.weightx = 0;

        // Padding applies only to the scrollbar; zero or a negative value keeps the layout
        // default.
        if (ipadx > 0)
            gbc.ipadx = ipadx;

        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbag.setConstraints(sb, gbc);
        this.add(sb);

        lastSearchText = "";
        lastMatchCase = false;

        keyListener = new myKeyListener(this, sb, canvas);

        canvas.addActionListener(this);
        canvas.addMouseListener(new ClickFocusListener(this));

        this.addKeyListener(keyListener);

        sb.addAdjustmentListener(this);

        validate();

        // Registered last, after validate, so link events reach this panel only once layout is
        // done.
        canvas.addLinkListener(this);
    }

    /**
     * This method gets rid of the scrollbar.
     **/
    public void noScrollbar() {
        // The scrollbar object is kept and still carries the key and adjustment listeners, so
        // positions can still be set on it after removal.
        this.remove(sb);
    }

    /**
     * Scrolls one page of text up.
     **/
    public void pageUp() {
        // The page step is the panel height divided by 12, minus 2. For example, a 300 pixel panel
        // moves 300/12-2 = 23. Clamped at 0. A panel under 36 pixels high gives a step of zero or
        // less.
        sb.setValue(Math.max(0, sb.getValue() - (getSize().height / 12 - 2)));
        // Setting the scrollbar value from code raises no adjustment event, so the canvas is moved
        // here by hand.
        canvas.setPosition(sb.getValue());

        this.requestFocus();
    }

    /**
     * This method can be used to test whether there is more "up".
     **/
    public boolean moreUp() {
        if (sb.getValue() <= 0)
            return false;

        return true;
    }

    /**
     * Scrolls one page of text down.
     **/
    public void pageDown() {
        // Same step as pageUp, clamped at the scrollbar maximum rather than at maximum minus
        // visible amount.
        sb.setValue(Math.min(sb.getMaximum(),
                sb.getValue() + (getSize().height / 12 - 2)));
        canvas.setPosition(sb.getValue());

        this.requestFocus();
    }

    /**
     * This method can be used to test whether there is more "down".
     **/
    public boolean moreDown() {
        if (sb.getValue() >= sb.getMaximum() - sb.getVisibleAmount())
            return false;

        return true;
    }

    /**
     * This method returns the filename of the help file being displayed.
     **/
    public String getCurrentFileName() {
        return canvas.getCurrentFileName();
    }

    /**
     * This method returns the editable insets for this htmlHelpPanel object.
     **/
    public final Insets getInsets() {
        // Leaves room for the two-pixel bevel drawn in paint; the right inset is one pixel because
        // only one bright line is drawn on that side.
        return new Insets(2, 2, 2, 1);
    }

    /**
     * This method controls painting for this htmlHelpPanel object.
     **/
    public final void paint(Graphics g) {
        // Draws a two-line dark top and left edge and a one-line bright bottom and right edge from
        // the parent background, then fills the inside.
        g.setColor(getParent().getBackground().darker());

        g.drawLine(0, 0, 0, getSize().height);
        g.drawLine(0, 0, getSize().width, 0);
        g.drawLine(1, 1, 1, getSize().height - 1);
        g.drawLine(1, 1, getSize().width - 1, 1);

        g.setColor(getParent().getBackground().brighter());

        g.drawLine(0, getSize().height - 1, getSize().width - 1, getSize().height - 1);
        g.drawLine(getSize().width - 1, getSize().height - 1,
                getSize().width - 1, 0);

        g.setColor(getParent().getBackground());

        g.fillRect(2, 2, getSize().width - 4, getSize().height - 4);
    }

    /**
     * This method controls updating for this htmlHelpPanel object.
     **/
    public final void update(Graphics g) {
        // Calls paint directly and skips the default clear of the background, since paint fills
        // the whole area itself.
        paint(g);
    }

    /**
     * This method adds the specified file to the canvas object of this panel.
     * 
     * @param filename
     *            A String specifying the filename to add to the canvas.
     **/
    public void addFile(Object parent, String filename) {
        canvas.addFile(parent, filename);
    }

    /**
     * This methods adds the specified html String to this help panel.
     * 
     * @param base
     *            Base filename passed to the canvas along with the html
     *            String.
     */
    public void addHTMLString(Object parent, String htmlString, String base) {
        canvas.addHTMLString(parent, htmlString, base);
    }

    //
    //
    // to respond to help panel actions
    //
    //

    /**
     * Adds the specified action listener to receive action events from this
     * panel.
     * 
     * @param l
     *            The specified action listener.
     **/
    public void addActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    /**
     * Removes the specified action listener so it no longer receives action
     * events from this panel.
     * 
     * @param l
     *            The specified action listener, previously registered.
     **/
    public void removeActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

    public void actionPerformed(ActionEvent e) {
        // Passes on only events raised by the canvas; any other action events are dropped.
        if (!(e instanceof htmlCanvasEvent))
            return;

        if (actionListener != null)
            actionListener.actionPerformed(e);
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        canvas.setPosition(sb.getValue());
    }

    public void goBack() {
        canvas.goBack();
    }

    public void goForward() {
        canvas.goForward();
    }

    /**
     * Empty or blank text shows a message box instead of searching. Only a real search updates the
     * remembered text and options.
     */
    void find(String text, boolean matchcase, boolean wholeword) {
        Component c = getParent();
        String title, msg;

        if (text == null || text.trim().length() == 0) {
            msg = resources.getString("k17");
            title = resources.getString("k20");

            // Climbs the parent chain to find the owning Frame for the dialog; if there is none, c
            // ends up null.
            while (c != null && !(c instanceof Frame))
                c = c.getParent();

            new htmlMessageBox((Frame) c, msg, title).show();
        } else {
            lastSearchText = text;
            lastMatchCase = matchcase;
            lastWholeWord = wholeword;

            canvas.find(getParent(), text, matchcase, wholeword);
        }
    }

    void findNext(String text, boolean matchcase, boolean wholeword) {
        Component c = getParent();
        String title, msg;

        if (text == null || text.trim().length() == 0) {
            msg = resources.getString("k17");
            title = resources.getString("k20");

            while (c != null && !(c instanceof Frame))
                c = c.getParent();

            new htmlMessageBox((Frame) c, msg, title).show();
        } else {
            lastSearchText = text;
            lastMatchCase = matchcase;
            lastWholeWord = wholeword;

            canvas.findNext(getParent(), text, matchcase, wholeword);
        }
    }

    String getLastSearchText() {
        return lastSearchText;
    }

    boolean getLastMatchCase() {
        return lastMatchCase;
    }

    boolean getLastWholeWord() {
        return lastWholeWord;
    }

    void clearHighlights() {
        canvas.clearHighlights();
        canvas.repaint();
    }

    /**
     * Go to the location specified by "filename".
     * 
     * @param filename
     *            A String representing the location to go to.
     * 
     *            If it starts with "#", "file:", "dynamic:" or "http:" it is
     *            passed on as is, except that the "dynamic:" prefix is
     *            removed; otherwise the goTo base is prepended.
     **/
    public void goTo(String filename) {
        // Locations starting with "#", "file:", "http:" or the dynamic prefix are not given the
        // base. Only the dynamic prefix is removed. A null filename throws here.
        if (!(filename.startsWith("#")
                || filename.startsWith("file:")
                || filename.startsWith(DYN_PREFIX) || filename
                .startsWith("http:"))) {
            filename = goToBase.concat(filename);
        } else if (filename.startsWith(DYN_PREFIX)) {
            filename = filename.substring(DYN_PREFIX.length(),
                    filename.length());
        }

        canvas.goTo(filename);
    }

    /**
     * Go to the location specified by "filename", with the goTo base
     * prepended.
     * 
     * @param filename
     *            A String representing the location to go to.
     * @param index
     *            The character index of the html document to go to.
     **/
    public void goTo(String filename, int index) {
        // This form always prepends the base, even to absolute locations.
        filename = goToBase.concat(filename);

        canvas.goTo(filename, index);
    }

    /**
     * Set base which is prepended to filenames passed to goTo.
     * 
     * @param base
     *            the base, or null for none.
     **/
    public void setGoToBase(String base) {
        if (base == null) {
            goToBase = "";
            return;
        }
        goToBase = base;
    }

    /**
     * This method attempts to print the help file this htmlHelpPanel is
     * currently displaying.
     * 
     * @param parent
     *            The frame that is to own the printer dialog of the print job.
     **/
    public void printHelpFile(Frame parent) {
        canvas.printHelpFile(parent);
    }

    public void setMaxCache(int newMax) {
        canvas.setMaxCache(newMax);
    }

    public int getMaxCache() {
        return canvas.getMaxCache();
    }

    public void setText(String htmlString) {
        // A null base is passed, so the canvas gets no base filename for this text.
        addHTMLString(instance, htmlString, null);
    }

    /**
     * Final, so subclasses that override handleLink can still fall back to the default canvas
     * handling.
     */
    public final void handleDefaultLink(htmlLinkEvent e) {
        canvas.defaultLinkHandler(e.getLinkCommand());
    }

    public void handleLink(htmlLinkEvent e) {
        canvas.defaultLinkHandler(e.getLinkCommand());
    }

    /**
     * Resets the back and forward stacks.
     **/
    public void resetStacks() {
        canvas.resetStacks();
    }

    /**
     * Assigns the given new back and forward stacks.
     **/
    public void enableStacks(Object back, Object forw) {
        canvas.enableStacks(back, forw);
    }

    /*
     * Scrolls the text with the navigation keys.
     */
    static class myKeyListener extends KeyAdapter {
        private htmlHelpPanel panel;
        Scrollbar sb;
        htmlHelpCanvas canvas;

        public myKeyListener(htmlHelpPanel panel, Scrollbar sb,
                htmlHelpCanvas canvas) {
            this.panel = panel;
            this.sb = sb;
            this.canvas = canvas;
        }

        public void keyPressed(KeyEvent e) {
            switch (e.getKeyCode()) {
            case KeyEvent.VK_HOME:
                // Every branch changes only the scrollbar; the single setPosition call after the
                // switch moves the canvas. Other keys also cause that call, with an unchanged
                // value.
                sb.setValue(sb.getMinimum());
                break;
            case KeyEvent.VK_PAGE_UP:
                sb.setValue(Math.max(sb.getMinimum(),
                        sb.getValue() - sb.getBlockIncrement()));
                break;
            case KeyEvent.VK_UP:
                sb.setValue(Math.max(sb.getMinimum(),
                        sb.getValue() - sb.getUnitIncrement()));
                break;
            case KeyEvent.VK_PAGE_DOWN:
                // Clamped at the maximum itself, so the value can go past maximum minus visible
                // amount, the same as pageDown.
                sb.setValue(Math.min(sb.getMaximum(),
                        sb.getValue() + sb.getBlockIncrement()));
                break;
            case KeyEvent.VK_DOWN:
                sb.setValue(Math.min(sb.getMaximum(),
                        sb.getValue() + sb.getUnitIncrement()));
                break;
            case KeyEvent.VK_END:
                sb.setValue(sb.getMaximum());
                break;
            }

            canvas.setPosition(sb.getValue());
        }
    }
}
