package jHelp;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * htmlRecessPanel - jHelp package.
 * Panel drawn with a sunken border, with insets that leave room for it.
 */

class htmlRecessPanel extends Panel {

	public Insets getInsets() {
		// Four pixels on each side leave room for the one-pixel border plus a gap.
		return new Insets(4, 4, 4, 4);
	}

	/** Dark top and left edges, bright bottom and right edges. */

	public void paint(Graphics g) {
		// Minus one, since the last pixel row and column are at size - 1.
		int w = getSize().width - 1;
		int h = getSize().height - 1;
		g.setColor(getBackground().darker());
		g.drawLine(0, 0, w, 0);
		g.drawLine(0, 0, 0, h);
		g.setColor(getBackground().brighter());
		g.drawLine(0, h, w, h);
		g.drawLine(w, 0, w, h);
	}
}
