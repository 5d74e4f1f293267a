package jHelp;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/** The four list bullets, drawn in code: 0 filled disc, 1 circle, 2 filled square, 3 square. */

class htmlBullets
{
  static final int SIZE = 9;

  /**
   * Draws the bullets in the container's foreground colour, or black when it has none.
   */
  public static Image[] getImages(Container c)
  {
    Color color = c.getForeground() != null ? c.getForeground() : Color.black;
    Image[] images = new Image[4];
    for (int i = 0; i < 4; i++)
    {
      // An ARGB image starts fully transparent, so only the shape shows over any background.
      images[i] = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
      Graphics g = images[i].getGraphics();
      g.setColor(color);
      switch (i)
      {
      // An outline drawn at width SIZE - 1 covers SIZE pixels, so it fits the image.
      case 0: g.fillOval(0, 0, SIZE - 1, SIZE - 1); break;
      case 1: g.drawOval(0, 0, SIZE - 1, SIZE - 1); break;
      case 2: g.fillRect(0, 0, SIZE - 1, SIZE - 1); break;
      default: g.drawRect(0, 0, SIZE - 1, SIZE - 1);
      }
      g.dispose();
    }
    return images;
  }
}
