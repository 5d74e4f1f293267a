/*
 * Mutable layout state shared while HTML is laid out: pen position, alignment, indents, current
 * font and colors, link state, and stacks for nested fonts, alignments and lists. The constructor
 * records default font settings and loads bullet images from the container. reset returns most
 * fields to those defaults and replaces every stack and vector with a new empty one.
 * getNumberBullet and getRoundBullet choose a list marker from how deep their counter stacks are.
 */
package jHelp;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Stack;
import java.util.Vector;

// Container for state variables

class htmlFormatControl implements htmlFormatDefaults, htmlTagConstants
{

  public Vector links     = new Vector();
  public Vector bookmarks = new Vector();

  public int   X, Y, maxY;
  public int   alignment     = ALIGN_LEFT;
  public boolean lineBreak      = false,
                 newLine        = false,
                 preFormatted   = false,
                 popFont        = false,
                 popColor       = false,
                 popFace        = false,
                 doBullet       = false;
  public int   indent,
               rightIndent,
               inList;
  /**
   * reset restores fgColor and bgColor but leaves linkColor as set.
   */
  public Color fgColor     = DEFAULTCOLOR, // user may override these
               bgColor     = DEFAULTBACKGROUND,
               linkColor   = DEFAULTLINK;

  public int    fontSize      = 14,
                fontAttribute = Font.PLAIN;
  public String fontFace      = "SERIF";
  public Stack  fontSizeStack      = new Stack();
  public Stack  fontAttributeStack = new Stack();
  public Stack  fontFaceStack      = new Stack();
  public Stack  fontColorStack     = new Stack();

  public Stack  listBullets    = new Stack();
  public Stack  defListStack   = new Stack();
  /**
   * getBulletType reads the top of this stack as an Integer.
   */
  public Stack  bulletType     = new Stack();  // numbers
  public Stack  roundBulletCount  = new Stack();
  /**
   * Each Integer is the next number for one open numbered list, so the stack size is the nesting
   * depth.
   */
  public Stack  numberBulletCount = new Stack();  // numbers
  public Stack  anchorStack    = new Stack();

  public boolean hyperLink  = false,
                 hyperName  = false;
  public String  hyperNameString,
                 hyperLinkString;
  public boolean emptyLink  = false;
  public String  urlBase    = "";

  public Font           currentFont;
  public FontMetrics    fm;
  public int            fmHeight,
                        fmMaxAscent,
                        fmMaxDescent;
    /**
     * getNumberBullet indexes this with nNum-1, so 1 gives "A"; 0 or anything above 26 throws and
     * is caught, which yields an empty bullet.
     */
    private String      letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public Stack  divAlign            = new Stack(),
                  paraAlign           = new Stack(),
                  headAlign           = new Stack();

    public String defaultFontFace;
    public int    defaultFontSize,
                  defaultFontStyle;
    /**
     * These images stay null when the constructor gets a null container.
     */
    public java.awt.Image[] bullets;
    public java.awt.Container instance;	// Pointer to a component
    public boolean
        underline     	= true,
        strikethrough 	= false;

  /**
   * The default size, style and face are kept separately so reset can restore them later.
   */
  public htmlFormatControl(java.awt.Container container)
  {
	  defaultFontSize  = 14;
	  fontSize         = defaultFontSize;
	  defaultFontStyle = Font.PLAIN;
	  fontAttribute    = defaultFontStyle;
	  defaultFontFace  = "SERIF";
	  fontFace         = defaultFontFace;
      instance = container;       // caller
	  if (container != null)
      bullets = htmlBullets.getImages(container);
  }

  public int getBulletType()
  {
    // Uses peek so the type is not removed; -1 means no list type is open.
    int bType = -1;
    if (!bulletType.empty())
      bType = ((Integer)bulletType.peek()).intValue();
    return bType;
  }

  /**
   * Takes the top counter, pushes it back incremented, and picks a style by depth. For example,
   * depth 2 with a top of 3 gives "C." and leaves 4 on the stack. An empty stack makes pop throw;
   * the catch turns that into "", and the return in finally always supplies the result.
   */
  public String getNumberBullet()
  {
    String sBullet = "";   // fail by default
    try {
    int nCount = numberBulletCount.size();
    int nNum = ((Integer)numberBulletCount.pop()).intValue();
    numberBulletCount.push(new Integer(nNum + 1));
      // This folds the depth into the range 1 to 3, so depth 4 gives arabic again and depth 5
      // gives uppercase.
      while (nCount > 3)
        nCount -= 3;
      switch (nCount)
      {
      case 1: // arabic
        sBullet = Integer.toString(nNum) + ".";
        break;
      case 2: // uppercase
        sBullet = letters.substring(nNum-1, nNum) + ".";
        break;
      case 3: // lowercase
        sBullet = letters.substring(nNum-1, nNum).toLowerCase() + ".";
        break;
      default:
        sBullet = "";
      }
    } catch (Exception e) {
		sBullet = "";
    } finally {
      return sBullet;
    }
  }

  /**
   * Maps nesting depth to a bullet image index, cycling every four levels in the order 0, 2, 1, 3.
   * Depth 0 gives -1. The counter stack itself is not changed.
   */
  public int getRoundBullet()
  {
    int nBullet = -1;   // fail by default
    try {
    int nCount = roundBulletCount.size();
      while (nCount > 4)
        nCount -= 4;
      switch (nCount)
      {
      case 1:
        nBullet = 0;
        break;
      case 2:
        nBullet = 2;
        break;
      case 3:
        nBullet = 1;
        break;
      case 4:
        nBullet = 3;
        break;
      default:
        nBullet = -1;
      }
    } catch (Exception e) {
		nBullet = -1;
    } finally {
      return nBullet;
    }
  }

  /**
   * Fields outside this list keep their values: linkColor, the hyper strings, emptyLink, bullets,
   * instance and the defaults.
   */
  public void reset()
  {
    X                      = 0;
    Y                      = 0;
    maxY                   = 0;
    lineBreak              = false;
    newLine                = false;
    alignment              = ALIGN_LEFT;
    indent                 = 0;
    rightIndent            = 0;
    preFormatted           = false;
    popFont                = false;
    popColor               = false;
    popFace                = false;
    doBullet               = false;
    inList                 = 0;
    hyperLink              = false;
    hyperName              = false;
    fontSizeStack          = new Stack();
    fontAttributeStack     = new Stack();
    fontFaceStack          = new Stack();
    listBullets            = new Stack();
    defListStack           = new Stack();
    bulletType             = new Stack();
    roundBulletCount       = new Stack();
    numberBulletCount      = new Stack();
    anchorStack            = new Stack();
	  fontSize               = defaultFontSize;
	  fontAttribute          = defaultFontStyle;
	  fontFace               = defaultFontFace;
    // The font is rebuilt from the defaults, but fm is cleared, so metrics must be fetched again
    // before they are used.
    currentFont            = new java.awt.Font(fontFace, fontAttribute, fontSize);
    fm                     = null;
    fmMaxDescent           = 0;
    fmMaxAscent            = 0;
    fmHeight               = 0;
    fontColorStack         = new Stack();
    fgColor                = DEFAULTCOLOR;
    bgColor                = DEFAULTBACKGROUND;
    urlBase                = "";
    links                  = new Vector();
    bookmarks              = new Vector();
    divAlign               = new Stack();
    paraAlign              = new Stack();
    headAlign              = new Stack();
    underline              = true;
    strikethrough          = false;
  }

}
