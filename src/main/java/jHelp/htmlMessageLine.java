package jHelp;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * htmlMessageLine - jHelp package.
 * Implements a single line of text. For internal use.
 */

class htmlMessageLine extends Canvas {

    /** The line of text itself */
    private String message;

    /** Constructor, no string. */
    public htmlMessageLine() {
        this.message = "";
    }

    /**
     * Constructor.
     * @param message The message text.
     */

    public htmlMessageLine(String message) {
        this.message = message;
    }

    /**
     * Set the message value.
     * @param message the new text to set.
     */

    public void setMessage(String message) {
        this.message = message;
        repaint();
    }

    /**
     * Get the message value.
     * @return The text in the message line.
     */

    public String getMessage() {
        return (message);
    }

    /**
     * Paint a message.
     * @param graphics The graphics context to display the message line
     * with.
     */

    public void paint(Graphics graphics) {
        int w = getSize().width;
        int h = getSize().height;

        graphics.setColor(getBackground());
        // Fills the background itself because update() is overridden to skip the default clear.
        graphics.fillRect(0, 0, w, h);
        graphics.setColor(getForeground());

        FontMetrics fm = graphics.getFontMetrics();
        // Puts the text's vertical centre near mid-height by moving the baseline down half the
        // ascent, e.g. h 20, ascent 12 gives y 16.
        int y = (h / 2) + (fm.getAscent() / 2);
        graphics.drawString(message,
                (w - fm.stringWidth(message)) / 2, y);
    }

    /**
     * Update canvas.
     * @param graphics The graphics context.
     */

    public void update(Graphics graphics) {
        // Paints without clearing first, so repaints after setMessage do not flicker; paint() does
        // its own fill.
        paint(graphics);
    }

    /**
     * Return the minimum size (just big enough for the message).
     * @return The minimum sized box for the message text.
     */

    public Dimension minimumSize() {
        FontMetrics metrics;

        metrics = getToolkit().getFontMetrics(getFont());
        // Two pixels of padding on each axis, e.g. a 100-wide, 15-high line asks for 102 by 17.
        return (new Dimension(metrics.stringWidth(message) + 2,
                metrics.getHeight() + 2));
    }

    /**
     * Return the preferred size (just big enough for the message).
     * @return The preferred sized box for the message text.
     */

    public Dimension preferredSize() {
        // Preferred equals minimum, so a layout never grows a line past its text.
        return (minimumSize());
    }
}
