package jHelp;

import java.awt.Color;

/** Default colours of a page: text, background and links. */

interface htmlFormatDefaults
{
  /**
   * Interface fields are implicitly public, static and final.
   */
  Color DEFAULTCOLOR      = Color.black,
        DEFAULTBACKGROUND = Color.white,
        DEFAULTLINK       = Color.blue;
}
