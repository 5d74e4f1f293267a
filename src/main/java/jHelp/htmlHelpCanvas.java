package jHelp;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintJob;
import java.awt.Scrollbar;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

/**
 * htmlHelpCanvas - jHelp package.
 * Shows one HTML page of a cache of pages, scrolled by a scrollbar in 12 pixel units,
 * with link following and back and forward stacks.
 */
class htmlHelpCanvas extends Canvas {
	/** Pixels per scrollbar unit (htmlHelpPanel.pageUp relies on it). */
	private static final int UNIT = 12;

	/**
	 * Passed on to each htmlVector that reads a page.
	 */
	private Object parent;
	private Scrollbar sb;
	private Object back, forward;
	private ResourceBundle resources;

	/** Pages by name, and their names oldest first. */
	private Hashtable cache = new Hashtable();
	private Vector order = new Vector();
	/**
	 * Raising or lowering this evicts nothing until the next page is cached. At 0 a page is
	 * dropped as soon as it is cached, though it still shows.
	 */
	private int maxCache = 10;

	/** The page shown and its name. */
	private htmlVector vector;
	/**
	 * Null until the first page is shown.
	 */
	private String current;

	/** Entries are Object[] {name, Integer top}. */
	private Stack backStack = new Stack(), forwardStack = new Stack();

	/** Pixel row shown at the top; anchor name (String) or text offset (Integer) to scroll to. */
	private int top;
	/**
	 * Cleared by setPosition and findNext, so user scrolling or a find match is not undone by a
	 * later layout.
	 */
	private Object target;

	/** Size of the last layout, null when the page must be laid out again. */
	private Dimension laid;

	/** Text position of the last find match. */
	private int lastFind = -1;

	private Image buffer;
	private ActionListener actionListener;
	private Vector linkListeners = new Vector();

	public htmlHelpCanvas(Object parent, String filename, Scrollbar sb,
			ResourceBundle resources) {
		this(parent, filename, sb, null, null, resources);
	}

	public htmlHelpCanvas(Object parent, String filename, Scrollbar sb,
			Object back, Object forward, ResourceBundle resources) {
		this.parent = parent;
		this.sb = sb;
		this.resources = resources;
		enableStacks(back, forward);

		MouseAdapter m = new MouseAdapter() {
			public void mouseMoved(MouseEvent e) {
				setCursor(Cursor.getPredefinedCursor(getLink(e) != null
						? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
			}

			public void mouseClicked(MouseEvent e) {
				String link = getLink(e);

				if (link != null)
					for (int i = 0; i < linkListeners.size(); i++)
						((htmlLinkListener) linkListeners.elementAt(i))
								.handleLink(new htmlLinkEvent(htmlHelpCanvas.this, link));
			}
		};
		addMouseListener(m);
		addMouseMotionListener(m);

		if (filename != null)
			goTo(filename);
	}

	private String getLink(MouseEvent e) {
		// Adds top to turn the view's y into a page y.
		return vector == null ? null : vector.getLink(e.getX(), e.getY() + top);
	}

	public String getCurrentFileName() {
		return current;
	}

	/** Reads a page into the cache unless it is there. */
	public void addFile(Object parent, String name) {
		if (cache.get(name) == null)
			cache(name, new htmlVector(null, parent, name, resources));
	}

	/** Caches the HTML text under base, or under htmlHelpPanel.DYN_NAME. */
	public void addHTMLString(Object parent, String html, String base) {
		cache(base == null ? htmlHelpPanel.DYN_NAME : base,
				new htmlVector(parent, base, html, resources));
	}

	private void cache(String name, htmlVector v) {
		cache.put(name, v);
		// Moves the name to the newest end without duplicating it. Only caching reorders; showing
		// a cached page does not, so eviction goes by insertion, not by use.
		order.removeElement(name);
		order.addElement(name);

		while (order.size() > maxCache) {
			cache.remove(order.firstElement());
			order.removeElementAt(0);
		}
	}

	public void setMaxCache(int max) {
		maxCache = max;
	}

	public int getMaxCache() {
		return maxCache;
	}

	public void addActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public void addLinkListener(htmlLinkListener l) {
		linkListeners.addElement(l);
	}

	/** Shows the page from UNIT * n pixels down. */
	public void setPosition(int n) {
		target = null;
		// n is a scrollbar value in units; for example, 5 shows the page from pixel 60.
		top = UNIT * n;
		repaint();
	}

	/** "#x": anchor x of this page; "page#x": the page, then its anchor; else the page top. */
	public void goTo(String name) {
		// Only the first '#' splits. "#x" leaves an empty name, which show takes as the current
		// page.
		int i = name.indexOf('#');

		show(i < 0 ? name : name.substring(0, i),
				i < 0 ? null : name.substring(i + 1), 0, true);
	}

	/** Shows the page with the line holding text offset index at the top. */
	public void goTo(String name, int index) {
		show(name, Integer.valueOf(index), 0, true);
	}

	public void goBack() {
		step(backStack, forwardStack);
	}

	public void goForward() {
		step(forwardStack, backStack);
	}

	private void step(Stack from, Stack to) {
		if (from.isEmpty())
			return;

		Object[] e = (Object[]) from.pop();

		// The page left is pushed with its row, so going back and then forward returns to the same
		// place.
		to.push(new Object[] {current, Integer.valueOf(top)});
		// record is false so stepping keeps the opposite stack instead of clearing it.
		show((String) e[0], null, ((Integer) e[1]).intValue(), false);
	}

	private void show(String name, Object target, int y, boolean record) {
		if (name.length() == 0)
			name = current;

		// Jumps within the same page are not recorded. A new page clears the forward stack, as in
		// a browser.
		if (record && current != null && !name.equals(current)) {
			backStack.push(new Object[] {current, Integer.valueOf(top)});
			forwardStack.removeAllElements();
		}

		vector = (htmlVector) cache.get(name);

		if (vector == null) {
			vector = new htmlVector(null, parent, name, resources);
			cache(name, vector);
		}

		current = name;
		this.target = target;
		top = y;
		// A new page restarts find at its first character.
		lastFind = -1;
		// Forces a layout even when the canvas size has not changed.
		laid = null;
		layoutPage();
		enableStacks(back, forward);

		if (actionListener != null)
			actionListener.actionPerformed(new htmlCanvasEvent(this, 0,
					vector.getTitle() != null ? vector.getTitle()
							: resources.getString("k24")));
	}

	/**
	 * Lays the page out when the size changed (at width 0 while the canvas has no size yet), sets
	 * the scrollbar and scrolls to the target, which stays pending until the user scrolls.
	 * Synchronized with paint: callers may show pages from outside the event thread.
	 */
	private synchronized void layoutPage() {
		Dimension d = getSize();

		if (vector == null || d.equals(laid))
			return;

		laid = d;

		int height = vector.layout(null, getParent(), d.width, 1);
		// At least 1, so the scrollbar gets a valid visible amount while the canvas has no height;
		// 520 pixels give 43 units.
		int visible = Math.max(1, d.height / UNIT);

		sb.setValues(sb.getValue(), visible, 0,
				Math.max(visible, (height + UNIT - 1) / UNIT));
		sb.setUnitIncrement(1);
		// A block step keeps two units of the old view on screen.
		sb.setBlockIncrement(Math.max(1, visible - 2));

		if (target instanceof String)
			top = vector.getAnchor((String) target);
		else if (target != null)
			top = vector.getLineY(((Integer) target).intValue());

		scrollTo(top);
	}

	private void scrollTo(int y) {
		// Clamps to 0..page height minus view height. Min comes first, so a page shorter than the
		// view stays at 0.
		top = Math.max(0, Math.min(y, vector.getHeight() - getSize().height));
		sb.setValue(top / UNIT);
		repaint();
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		layoutPage();
	}

	public void update(Graphics g) {
		// Skips the default background clear; paint fills the whole buffer itself.
		paint(g);
	}

	public synchronized void paint(Graphics g) {
		Dimension d = getSize();

		layoutPage();

		if (buffer == null || buffer.getWidth(null) != d.width
				|| buffer.getHeight(null) != d.height)
			buffer = createImage(d.width, d.height);

		Graphics bg = buffer.getGraphics();

		bg.setColor(getBackground());
		bg.fillRect(0, 0, d.width, d.height);

		if (vector != null)
			vector.paint(bg, top, d.height);

		bg.dispose();
		g.drawImage(buffer, 0, 0, this);
	}

	/** Resolves a link against BASE HREF or the page's folder and goes there. */
	public void defaultLinkHandler(String link) {
		// Without a BASE HREF, links resolve against the current page name.
		String base = vector.getBase() != null ? vector.getBase() : current;

		// Links to "#anchor" and links with a scheme such as "http:" are used as written.
		if (!link.startsWith("#") && link.indexOf(':') < 0 && base != null) {
			if (base.startsWith("http:") || base.startsWith("file:")) {
				try {
					// When the URL cannot be built, the link is used as written.
					link = new URL(new URL(base), link).toString();
				} catch (Exception e) {
				}
			} else {
				// Keeps everything up to and including the last '/' or separator.
				// "Doc/Help/index.html" with "lists.html" gives "Doc/Help/lists.html"; with no
				// separator the link stays alone.
				link = base.substring(0, Math.max(base.lastIndexOf('/'),
						base.lastIndexOf(File.separatorChar)) + 1) + link;
			}
		}

		goTo(link);
	}

	public void find(Component parent, String text, boolean matchCase,
			boolean wholeWord) {
		// A new find starts again at the first character.
		lastFind = -1;
		findNext(parent, text, matchCase, wholeWord);
	}

	/** Finds the text after the last match, highlights it and scrolls its line to the top. */
	public void findNext(Component parent, String text, boolean matchCase,
			boolean wholeWord) {
		if (vector == null) {
			htmlMessageBox.showMessage((Container) parent,
					resources.getString("k18"), resources.getString("k20"));
			return;
		}

		// Starts one past the last match so the same place is not found again; -1 + 1 starts at 0.
		lastFind = vector.find(text, matchCase, wholeWord, lastFind + 1);

		if (lastFind < 0) {
			repaint();
			htmlMessageBox.showMessage((Container) parent,
					resources.getString("k16"), resources.getString("k20"));
			return;
		}

		// Drops a pending anchor so a later layout does not scroll away from the match.
		target = null;

		if (vector.getHighlightY() >= 0)
			scrollTo(vector.getHighlightY());
	}

	public void clearHighlights() {
		if (vector != null)
			vector.clearHighlight();

		lastFind = -1;
	}

	/** Prints the page shown, with a progress dialog. */
	public void printHelpFile(Frame frame) {
		PrintJob job = getToolkit().getPrintJob(frame,
				resources.getString("k29"), (Properties) null);

		if (job == null)
			return;

		htmlPrintHelpThread thread = new htmlPrintHelpThread(job,
				getGraphics(), current, frame, null, resources);
		htmlPrintDialog dialog = new htmlPrintDialog(frame, thread, job, resources);

		// Added before start so the dialog gets the first progress event.
		thread.addActionListener(dialog);
		dialog.setVisible(true);
		thread.start();
	}

	public void resetStacks() {
		backStack.removeAllElements();
		forwardStack.removeAllElements();
		enableStacks(back, forward);
	}

	/** Takes new back and forward components, enabled while their stack has entries. */
	public void enableStacks(Object back, Object forward) {
		// Kept so show and resetStacks can refresh these buttons later.
		this.back = back;
		this.forward = forward;

		if (back != null)
			((Component) back).setEnabled(!backStack.isEmpty());

		if (forward != null)
			((Component) forward).setEnabled(!forwardStack.isEmpty());
	}
}
