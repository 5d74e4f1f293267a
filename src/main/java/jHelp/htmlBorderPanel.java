/*
 * A panel that paints an etched frame with an optional text label set into its top edge, in the
 * style of an HTML fieldset. setBounds caches the panel's size for paint, and insets keeps child
 * components below the label and inside the frame.
 */
package jHelp;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

// Panel with a "Fieldset" header.

class htmlBorderPanel extends Panel
{
    private String label;
    private int width;
    private int height;

    public htmlBorderPanel()
    {
    }

    public htmlBorderPanel(String s)
    {
        label = s;
    }

    /**
     * The width and height are stored because paint draws the frame at this size instead of
     * querying the component.
     */
    public void setBounds(int x, int y, int width, int height)
    {
        this.width = width;
        this.height = height;
        super.setBounds(x, y, width, height);
    }

    public Insets insets()
    {
        // The top inset is one line of text plus 2 pixels, so children clear the label; a font
        // height of 16 gives insets of 18, 5, 8, 5.
        FontMetrics fm = getToolkit().getFontMetrics(getFont());
        return new Insets(fm.getHeight() + 2, 5, 8, 5);
    }

    public void paint(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics();
        int h = fm.getHeight();
        // The frame's top edge is drawn at half the text height, so the label straddles the line.
        int y = h / 2;
        int x = 8;
        Color bg = getBackground();
        Color fg = getForeground();
        g.setColor(bg);
        g.fillRect(0, 0, width, height);
        // Two rectangles one pixel apart, dark then light, produce the grooved look.
        g.setColor(bg.darker().darker());
        g.drawRect(0, y, width - 3, height - y - 3);
        g.setColor(bg.brighter().brighter());
        g.drawRect(1, y + 1, width - 3, height - y - 3);
        y = fm.getHeight() / 2 + fm.getAscent() / 2;
        if (label != null)
        {
            g.setColor(bg);
            // This background strip erases the frame line behind the label so the text reads
            // cleanly.
            g.fillRect(x - 1, 0, fm.stringWidth(label) + 2, y);
            g.setColor(fg);
            g.drawString(label, x, y);
        }
    }

    /**
     * Overriding update skips the default clear, since paint already fills the whole area.
     */
    public void update(Graphics g)
    {
        paint(g);
    }
}
