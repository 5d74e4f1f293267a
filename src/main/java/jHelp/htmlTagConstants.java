package jHelp;

/** Constants of the HTML layout in htmlVector; sizes are in pixels before scaling. */

interface htmlTagConstants
{
  /** Alignment values; htmlFormatControl starts at ALIGN_LEFT. */
  int ALIGN_CENTER = 2,
      ALIGN_RIGHT  = 3,
      ALIGN_LEFT   = 4;

  /** Page margin, and the indent of lists, DD and BLOCKQUOTE. */
  int MARGIN = 8,
      INDENT = 30;

  /** Font sizes of H1 to H6, and of FONT SIZE 1 to 7 (3 is the default size). */
  int[] HEADING_SIZES = {28, 22, 18, 16, 14, 12},
        FONT_SIZES    = {10, 12, 14, 16, 20, 26, 36};

  /** Colour names and their RGB values. */
  String[] COLOR_NAMES  = {"black", "silver", "gray", "white", "maroon", "red", "purple", "fuchsia",
                           "green", "lime", "olive", "yellow", "navy", "blue", "teal", "aqua"};
  /**
   * Entry i is the colour COLOR_NAMES[i], so the two arrays keep the same length and order.
   */
  int[]    COLOR_VALUES = {0x000000, 0xC0C0C0, 0x808080, 0xFFFFFF, 0x800000, 0xFF0000, 0x800080, 0xFF00FF,
                           0x008000, 0x00FF00, 0x808000, 0xFFFF00, 0x000080, 0x0000FF, 0x008080, 0x00FFFF};

  /** Entity names and the characters they stand for. */
  String[] ENTITY_NAMES = {"lt", "gt", "amp", "quot", "nbsp", "copy"};
  /**
   * Character i stands for ENTITY_NAMES[i]. An unknown name gives index -1, whose charAt throws,
   * and parse catches that and keeps the text as it is.
   */
  String   ENTITY_CHARS = "<>&\"\u00A0\u00A9";
}
