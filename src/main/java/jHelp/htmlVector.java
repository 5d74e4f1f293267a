package jHelp;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;
import javax.imageio.ImageIO;

/**
 * htmlVector - jHelp package.
 * One HTML page: reads and parses it, lays it out for a width and paints it. Gives the page's
 * title, colours, links and anchors, and finds text in it with a highlight.
 */

class htmlVector implements htmlTagConstants {
	/** A tag name with its attributes, then an optional value in one of three quotings. */
	private static final Pattern ATTRIBUTE = Pattern.compile(
			"([\\w-]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|(\\S+)))?");

	/** Colour painted behind the found text. */
	private static final Color HIGHLIGHT = new Color(255, 230, 100);

	/** A tag (name set) or a run of text with the source offset of each character. */
	private static class Token {
		/**
		 * name stays null for a text run, and layout tells text from tags by that alone.
		 */
		String name, text;
		boolean end;
		Hashtable attributes = new Hashtable();
		/**
		 * src is the source offset of a tag; offsets holds one source offset per character of a
		 * text run.
		 */
		int src;
		int[] offsets;
	}

	/** One laid-out piece: a word (text), an image or bullet image (img), a rule, or a drawn bullet. */
	private static class Item {
		String text, link;
		Font font;
		Color color;
		Image img;
		boolean underline, strike, rule;
		/** top is the line's top, base the baseline; a and d the ascent and descent, h an image's height. */
		int x, top, base, w, a, d, h, src, pos = -1;
	}

	private String zipfile, filename, title;
	private Object instance;
	private ResourceBundle resources;

	/** The parsed page. */
	private Vector tokens = new Vector();

	/** Images by resolved name; one that failed maps to its name. */
	private Hashtable images = new Hashtable();

	/** Layout state, made again when the container changes. */
	private htmlFormatControl fc;

	/** Graphics giving the font metrics while laying out. */
	private Graphics graphics;
	private int scale = 1, width, height;

	/** Items of the laid-out page in order, and those of the line being filled. */
	private Vector items = new Vector(), line = new Vector();

	/** The shown text: the words in layout order. */
	private StringBuffer shown = new StringBuffer();

	/** A space is due before the next word; U is open; the next newline in PRE is skipped. */
	private boolean space, underline, preStart;

	/** The highlight: start and end positions in the shown text, start -1 for none. */
	private int highlightStart = -1, highlightEnd;

	/**
	 * Reads a page from a zip entry (zipfile not null), an applet resource, a URL (http: or file:) or
	 * a local file. A page that can't be read shows the k19 text, titled k24.
	 */
	public htmlVector(String zipfile, Object instance, String filename, ResourceBundle resources) {
		this.zipfile = zipfile;
		this.instance = instance;
		this.filename = filename;
		this.resources = resources;
		String html;
		try {
			html = new String(read(filename), "UTF-8");
		} catch (Exception e) {
			// Any exception, not only an IOException, gives this page in place of the file.
			html = "<TITLE>" + resources.getString("k24") + "</TITLE>" + resources.getString("k19");
		}
		// -1 makes each character's offset its own index in html.
		parse(html, -1);
	}

	/** A page from its HTML text; filename (may be null) is where its images are looked for. */
	public htmlVector(Object instance, String filename, String html, ResourceBundle resources) {
		this.instance = instance;
		this.filename = filename;
		this.resources = resources;
		parse(html, -1);
	}

	/** Reads a file the four ways: zip entry, applet resource, URL, local file. */
	private byte[] read(String name) throws IOException {
		if (zipfile != null) {
			try (ZipFile zip = new ZipFile(zipfile)) {
				// The zip is closed when the entry has been read in full.
				return zip.getInputStream(zip.getEntry(name)).readAllBytes();
			}
		}
		// An applet's page is found as a resource relative to the instance's class.
		InputStream in = instance instanceof Applet ? instance.getClass().getResource(name).openStream()
				: name.startsWith("http:") || name.startsWith("file:") ? new URL(name).openStream()
				: new FileInputStream(name.replace('/', File.separatorChar));
		try (in) {
			return in.readAllBytes();
		}
	}

	/**
	 * Splits the HTML into tags and text runs, entities replaced and comments dropped. A '<' with no
	 * '>' after it puts the k21 text there and the rest is text. fix >= 0 is the source offset given
	 * to every character (for the k21 text).
	 */
	private void parse(String s, int fix) {
		// k counts the characters of the text run being built; e is the end index of the comment,
		// tag or entity just looked at.
		int n = s.length(), k = 0, e = 0;
		// A run is never longer than the source, because an entity only shrinks it, so n is room
		// enough.
		char[] chars = new char[n];
		int[] offsets = new int[n];
		boolean noTags = false, inTitle = false;
		for (int i = 0; i < n; ) {
			char c = s.charAt(i);
			// With fix >= 0 every character of the k21 text points at the unclosed '<'.
			int src = fix < 0 ? i : fix;
			if (c == '<' && !noTags) {
				// The pending text goes out before the tag so tokens keep source order.
				text(chars, offsets, k, inTitle);
				k = 0;
				// "<!--" with no "-->" after it is read as a tag up to the next '>'.
				if (s.startsWith("<!--", i) && (e = s.indexOf("-->", i)) > 0) {
					i = e + 3;
				} else if ((e = s.indexOf('>', i)) < 0) {
					// i is not advanced, so the '<' itself is read again with noTags set and
					// becomes the first character of the text.
					parse(resources.getString("k21"), src);
					noTags = true;
				} else {
					Token t = tag(s.substring(i + 1, e));
					t.src = src;
					// TITLE tags make no token; when a tag stands inside TITLE only the last text
					// run is kept as the title.
					if (t.name.equals("TITLE"))
						inTitle = !t.end;
					else
						tokens.addElement(t);
					i = e + 1;
				}
				continue;
			}
			int entity = -1;
			// An entity needs its ';' within 7 characters of the '&': "&nbsp;" has it 5 on.
			// Without one the '&' is plain text.
			if (c == '&' && (e = s.indexOf(';', i)) > i && e < i + 8) {
				String name = s.substring(i + 1, e);
				try {
					// Only decimal "&#169;" numbers are read, since a hex form fails parseInt. A
					// negative number leaves entity below 0, so the '&' stays text.
					entity = name.startsWith("#") ? Integer.parseInt(name.substring(1))
							: ENTITY_CHARS.charAt(Arrays.asList(ENTITY_NAMES).indexOf(name));
				} catch (Exception x) {}
			}
			chars[k] = entity < 0 ? c : (char) entity;
			// An entity's character gets the offset of its '&'.
			offsets[k++] = src;
			i = entity < 0 ? i + 1 : e + 1;
		}
		text(chars, offsets, k, inTitle);
	}

	/** Adds a run of text as a token, or as the title while in TITLE. */
	private void text(char[] chars, int[] offsets, int k, boolean inTitle) {
		if (k == 0)
			return;
		String s = new String(chars, 0, k);
		if (inTitle) {
			// Runs of white space become one space; a later run overwrites an earlier one.
			title = s.replaceAll("\\s+", " ").trim();
		} else {
			Token t = new Token();
			t.text = s;
			// The buffers are reused for the next run, so the offsets are copied, cut to k.
			t.offsets = Arrays.copyOf(offsets, k);
			tokens.addElement(t);
		}
	}

	/** Parses the inside of a tag: "/name attr=value ...", names upper-cased. */
	private Token tag(String s) {
		Token t = new Token();
		// The first find skips the '/', since the pattern does not match it. "<>" gives the name
		// "", which handleTag ignores.
		t.end = s.startsWith("/");
		Matcher m = ATTRIBUTE.matcher(s);
		t.name = m.find() ? m.group(1).toUpperCase() : "";
		while (m.find()) {
			// The value may be double-quoted, single-quoted or bare; an attribute with no value is
			// stored as "".
			String v = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
			// Of two attributes with the same name, the last one wins.
			t.attributes.put(m.group(1).toUpperCase(), v == null ? "" : v);
		}
		return t;
	}

	/**
	 * Lays the page out for width pixels, sizes times scale, and returns its height. g gives the font
	 * metrics (a scratch image's when null); c is handed to htmlFormatControl for the bullet images.
	 */
	public int layout(Graphics g, Container c, int width, int scale) {
		// Without g, a 1x1 image's graphics gives the font metrics.
		graphics = g != null ? g : new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
		// htmlFormatControl is made again only for a different container; otherwise reset reuses
		// it.
		if (fc == null || fc.instance != c)
			fc = new htmlFormatControl(c);
		fc.reset();
		this.width = width;
		this.scale = scale;
		items = new Vector();
		line = new Vector();
		// The shown text is rebuilt each layout, so positions from find belong to the last layout.
		shown = new StringBuffer();
		space = underline = preStart = false;
		// newLine true means the first paragraph() adds no gap at the top of the page.
		fc.newLine = true;
		fc.Y = MARGIN * scale;
		font();
		for (int i = 0; i < tokens.size(); i++) {
			Token t = (Token) tokens.elementAt(i);
			if (t.name == null)
				words(t);
			else
				handleTag(t);
		}
		// The last line is flushed before the height is taken.
		breakLine();
		// The bottom margin is included: content ending at Y 400 at scale 1 gives 408.
		return height = fc.Y + MARGIN * scale;
	}

	/** Height of the last layout. */
	public int getHeight() {
		return height;
	}

	private int left() {
		return MARGIN * scale + fc.indent;
	}

	private int right() {
		return width - MARGIN * scale - fc.rightIndent;
	}

	/** Makes the current font from the format state. */
	private void font() {
		// Size 14 at scale 2 gives a 28 point font.
		fc.currentFont = new Font(fc.fontFace, fc.fontAttribute, fc.fontSize * scale);
		fc.fm = graphics.getFontMetrics(fc.currentFont);
	}

	/** Lays out a text run: words with white space collapsed, or in PRE each line as it is. */
	private void words(Token t) {
		String s = t.text;
		int n = s.length(), j;
		if (fc.preFormatted) {
			// preStart skips one newline right after <PRE>. i <= n also covers the text after the
			// last newline.
			for (int i = preStart && s.startsWith("\n") ? 1 : 0; i <= n; i = j + 1) {
				if ((j = s.indexOf('\n', i)) < 0)
					j = n;
				// A tab becomes 8 spaces, not the next tab stop; carriage returns are dropped.
				String part = s.substring(i, j).replace("\r", "").replace("\t", "        ");
				if (part.length() > 0)
					word(part, t.offsets[i]);
				// Each newline ends the line, and an empty part gives a blank line.
				if (j < n)
					flush();
			}
			// Only the first run after <PRE> may lose its leading newline.
			preStart = false;
			return;
		}
		for (int i = 0; i < n; i = j) {
			if (Character.isWhitespace(s.charAt(i))) {
				// Any number of white space characters make a single space.
				space = true;
				j = i + 1;
			} else {
				for (j = i; j < n && !Character.isWhitespace(s.charAt(j)); j++);
				word(s.substring(i, j), t.offsets[i]);
			}
		}
	}

	/** Places a word in the current font and adds it to the shown text. */
	private Item word(String s, int src) {
		// The first word of the page has no space before it in the shown text.
		boolean spaced = space && shown.length() > 0;
		FontMetrics fm = fc.fm;
		// A non-breaking space does not split a word, since isWhitespace is false for it, but it
		// is measured and drawn as a space.
		s = s.replace('\u00A0', ' ');
		// The leading is counted in the descent, so a line is ascent plus descent plus leading
		// high.
		Item it = place(fm.stringWidth(s), fm.getAscent(), fm.getDescent() + fm.getLeading(), src);
		it.text = s;
		it.font = fc.currentFont;
		it.underline = underline || it.link != null && fc.underline;
		it.strike = fc.strikethrough;
		// The underline and link area of a word take in the space up to the next word of the same link or U.
		Item prev = line.size() > 1 ? (Item) line.elementAt(line.size() - 2) : null;
		// Links match by the same string object from one A. A word at x 10 before one at x 50
		// becomes 40 wide.
		if (prev != null && prev.text != null && (prev.link != null && prev.link == it.link || prev.underline && it.underline))
			prev.w = it.x - prev.x;
		if (spaced)
			shown.append(' ');
		// pos is where the word starts in the shown text; find and paint compare against it.
		it.pos = shown.length();
		shown.append(s);
		return it;
	}

	/** Places an item w wide on the line, after a space when one is due; wraps outside PRE. */
	private Item place(int w, int a, int d, int src) {
		if (line.isEmpty())
			fc.X = left();
		// No space is measured at the start of a line.
		int sp = space && !line.isEmpty() ? fc.fm.stringWidth(" ") : 0;
		// A line with nothing on it takes even a word wider than itself; PRE never wraps.
		if (fc.X + sp + w > right() && !line.isEmpty() && !fc.preFormatted) {
			flush();
			fc.X = left();
			sp = 0;
		}
		Item it = new Item();
		it.x = fc.X + sp;
		it.w = w;
		it.a = a;
		it.d = d;
		it.src = src;
		it.color = fc.fgColor;
		it.link = fc.hyperLink ? fc.hyperLinkString : null;
		// fc.X ends at the right edge of the last item; flush aligns the line by it.
		fc.X = it.x + w;
		fc.fmMaxAscent = Math.max(fc.fmMaxAscent, a);
		fc.fmMaxDescent = Math.max(fc.fmMaxDescent, d);
		line.addElement(it);
		// Any placed item clears newLine, so the next paragraph() adds its gap.
		space = fc.newLine = false;
		return it;
	}

	/** Ends the line (an empty one is a blank text line): aligns its items and moves down. */
	private void flush() {
		// With right 500 and X 300 the shift is 200 for right alignment and 100 for centred.
		int a = fc.fmMaxAscent, d = fc.fmMaxDescent, shift = right() - fc.X;
		// An empty line takes the current font's height, so a BR on it leaves a blank line.
		if (line.isEmpty()) {
			a = fc.fm.getAscent();
			d = fc.fm.getDescent() + fc.fm.getLeading();
		}
		shift = fc.alignment == ALIGN_RIGHT ? shift : fc.alignment == ALIGN_CENTER ? shift / 2 : 0;
		for (int i = 0; i < line.size(); i++) {
			Item it = (Item) line.elementAt(i);
			// A line wider than the room is not shifted left.
			it.x += Math.max(0, shift);
			it.top = fc.Y;
			// The baseline is known only now, from the largest ascent of the whole line.
			it.base = fc.Y + a;
			items.addElement(it);
			if (it.link != null)
				fc.links.addElement(it);
		}
		fc.Y += a + d;
		fc.fmMaxAscent = fc.fmMaxDescent = 0;
		line = new Vector();
		// The shown text gets a space between lines, so words of two lines are never joined.
		space = true;
	}

	/** Ends the line when it holds anything. */
	private void breakLine() {
		if (!line.isEmpty())
			flush();
	}

	/** Ends the line and leaves a gap of half a line, once between blocks and not at the top. */
	private void paragraph() {
		breakLine();
		// Two block starts in a row give one gap, not two.
		if (!fc.newLine)
			fc.Y += fc.fm.getHeight() / 2;
		fc.newLine = true;
	}

	private static Object pop(Stack s, Object d) {
		// An end tag with nothing opened gives the default rather than throwing.
		return s.empty() ? d : s.pop();
	}

	private static String attribute(Token t, String name) {
		return (String) t.attributes.get(name);
	}

	/** ALIGN of a tag, or the current alignment. */
	private int align(Token t) {
		String v = attribute(t, "ALIGN");
		return "center".equalsIgnoreCase(v) ? ALIGN_CENTER : "right".equalsIgnoreCase(v) ? ALIGN_RIGHT
				: "left".equalsIgnoreCase(v) ? ALIGN_LEFT : fc.alignment;
	}

	/** Starts (pushing the alignment) or ends (popping it) a block with its own alignment. */
	private void block(Token t, Stack s, int alignment) {
		if (t.end) {
			fc.alignment = ((Integer) pop(s, fc.alignment)).intValue();
		} else {
			s.push(fc.alignment);
			fc.alignment = alignment;
		}
	}

	/** A colour attribute: #rrggbb or a name; d when missing or not understood. */
	private static Color color(Token t, String name, Color d) {
		String v = attribute(t, name);
		if (v == null)
			return d;
		int i = Arrays.asList(COLOR_NAMES).indexOf(v.toLowerCase());
		try {
			// A name is looked up first, else the value is read as hex with any '#' removed.
			return new Color(i >= 0 ? COLOR_VALUES[i] : Integer.parseInt(v.replace("#", ""), 16));
		} catch (NumberFormatException e) {
			return d;
		}
	}

	/** Adds a font attribute (B, I, H1-H6) or restores the one before. */
	private void style(Token t, int style) {
		if (t.end) {
			// An end with no start restores the default style.
			fc.fontAttribute = ((Integer) pop(fc.fontAttributeStack, fc.defaultFontStyle)).intValue();
		} else {
			fc.fontAttributeStack.push(fc.fontAttribute);
			fc.fontAttribute |= style;
		}
		font();
	}

	/** Sets a font face (TT, PRE, FONT) or restores the one before. */
	private void face(Token t, String face) {
		if (t.end) {
			fc.fontFace = (String) pop(fc.fontFaceStack, fc.defaultFontFace);
		} else {
			fc.fontFaceStack.push(fc.fontFace);
			fc.fontFace = face;
		}
		font();
	}

	/** Puts the LI bullet left of the indent: a number word in OL, a bullet image in UL. */
	private void bullet(Token t) {
		Item b;
		// bulletType holds 0 for UL and 1 for OL; outside a list LI puts no bullet.
		if (fc.getBulletType() == 1) {
			b = word(fc.getNumberBullet(), t.src);
			// place clears the space flag, so this space keeps the number apart from the item's
			// first word in the shown text.
			shown.append(' ');
		} else if (fc.getBulletType() == 0) {
			Image img = fc.bullets == null ? null : fc.bullets[fc.getRoundBullet()];
			// With no bullet image the bullet is a 6 pixel dot.
			int size = (img == null ? 6 : img.getHeight(null)) * scale;
			// The bullet is centred on half the ascent: ascent 12 and size 6 give a of 9, spanning
			// 9 to 3 above the baseline.
			b = place(size, (fc.fm.getAscent() + size) / 2, 0, t.src);
			b.img = img;
			b.h = size;
		} else {
			return;
		}
		// The bullet moves into the indent, its right edge 6 pixels left of the text.
		b.x -= b.w + 6 * scale;
		b.link = null;
		b.underline = false;
		// The item's first word starts at the indent, not after the bullet.
		fc.X = left();
	}

	/** Applies a tag to the format state; tags not handled are ignored. */
	private void handleTag(Token t) {
		boolean end = t.end;
		String v;
		switch (t.name) {
		case "BODY":
			fc.bgColor = color(t, "BGCOLOR", fc.bgColor);
			fc.fgColor = color(t, "TEXT", fc.fgColor);
			fc.linkColor = color(t, "LINK", fc.linkColor);
			break;
		case "BASE":
			if ((v = attribute(t, "HREF")) != null)
				fc.urlBase = v;
			break;
		case "P":
			paragraph();
			// An open P ends at the next one.
			if (!fc.paraAlign.empty())
				fc.alignment = ((Integer) fc.paraAlign.pop()).intValue();
			if (!end)
				block(t, fc.paraAlign, align(t));
			break;
		case "DIV":
			breakLine();
			block(t, fc.divAlign, align(t));
			break;
		case "CENTER":
			breakLine();
			block(t, fc.divAlign, ALIGN_CENTER);
			break;
		case "H1": case "H2": case "H3": case "H4": case "H5": case "H6":
			paragraph();
			// The heading's alignment is pushed, and then popped at its end tag.
			block(t, fc.headAlign, align(t));
			if (end) {
				fc.fontSize = ((Integer) pop(fc.fontSizeStack, fc.defaultFontSize)).intValue();
			} else {
				fc.fontSizeStack.push(fc.fontSize);
				// "H3" gives index 2, so 18 pixels.
				fc.fontSize = HEADING_SIZES[t.name.charAt(1) - '1'];
			}
			style(t, Font.BOLD);
			break;
		case "BR":
			// BR flushes even an empty line, so BR BR leaves a blank line.
			flush();
			break;
		case "HR":
			breakLine();
			// The rule fills the text width, on a row 6 + 4 pixels high times scale.
			place(right() - left(), 6 * scale, 4 * scale, t.src).rule = true;
			flush();
			break;
		case "PRE":
			paragraph();
			// preStart lets the first text run drop a newline right after <PRE>.
			fc.preFormatted = preStart = !end;
			face(t, "Monospaced");
			break;
		case "BLOCKQUOTE":
			paragraph();
			fc.indent += (end ? -INDENT : INDENT) * scale;
			fc.rightIndent += (end ? -INDENT : INDENT) * scale;
			break;
		case "B": case "STRONG":
			style(t, Font.BOLD);
			break;
		case "I": case "EM":
			style(t, Font.ITALIC);
			break;
		case "U":
			// U does not nest: the first </U> ends it.
			underline = !end;
			break;
		case "S": case "STRIKE":
			fc.strikethrough = !end;
			break;
		case "TT": case "CODE":
			face(t, "Monospaced");
			break;
		case "FONT":
			if (end) {
				fc.fontSize = ((Integer) pop(fc.fontSizeStack, fc.defaultFontSize)).intValue();
				// Every FONT start pushes both a size and a colour, so the two stacks stay in
				// step.
				fc.fgColor = (Color) pop(fc.fontColorStack, fc.fgColor);
			} else {
				fc.fontSizeStack.push(fc.fontSize);
				fc.fontColorStack.push(fc.fgColor);
				fc.fgColor = color(t, "COLOR", fc.fgColor);
				if ((v = attribute(t, "SIZE")) != null) {
					try {
						// A signed size is relative to 3: "+2" gives 5, so 20 pixels, and "-1"
						// gives 2, so 12. The result is clamped to 1..7, so "9" gives 36.
						int size = Integer.parseInt(v.trim()) + (Character.isDigit(v.trim().charAt(0)) ? 0 : 3);
						fc.fontSize = FONT_SIZES[Math.max(1, Math.min(7, size)) - 1];
					} catch (Exception e) {}
				}
			}
			v = attribute(t, "FACE");
			// Every FONT, start or end, goes through face, so the face stack stays paired with the
			// others. Only the first face of a list is used.
			face(t, v == null ? fc.fontFace : v.split(",")[0].trim());
			break;
		case "UL": case "OL":
			breakLine();
			Stack count = t.name.equals("UL") ? fc.roundBulletCount : fc.numberBulletCount;
			// An end tag with no open list changes nothing but the gap.
			if (end && fc.inList > 0) {
				fc.inList--;
				fc.indent -= INDENT * scale;
				pop(fc.bulletType, null);
				pop(count, null);
			} else if (!end) {
				// Only the outermost list gets a gap before it.
				if (fc.inList++ == 0)
					paragraph();
				fc.indent += INDENT * scale;
				fc.bulletType.push(t.name.equals("UL") ? 0 : 1);
				count.push(1);
			}
			if (end && fc.inList == 0)
				paragraph();
			break;
		case "LI":
			breakLine();
			bullet(t);
			break;
		case "DL":
			paragraph();
			if (end)
				fc.indent = ((Integer) pop(fc.defListStack, fc.indent)).intValue();
			else
				fc.defListStack.push(fc.indent);
			break;
		case "DT": case "DD":
			breakLine();
			if (!fc.defListStack.empty())
				fc.indent = ((Integer) fc.defListStack.peek()).intValue() + (t.name.equals("DD") ? INDENT * scale : 0);
			break;
		case "A":
			if (end) {
				// Only an A with HREF pushed a colour, so only then is one popped.
				if (fc.hyperLink)
					fc.fgColor = (Color) pop(fc.fontColorStack, fc.fgColor);
				fc.hyperLink = false;
			} else {
				if ((v = attribute(t, "NAME")) != null)
					fc.bookmarks.addElement(new Object[] {v, fc.Y});
				if ((v = attribute(t, "HREF")) != null) {
					fc.hyperLink = true;
					fc.hyperLinkString = v;
					fc.fontColorStack.push(fc.fgColor);
					fc.fgColor = fc.linkColor;
				}
			}
			break;
		case "IMG":
			Image img = image(attribute(t, "SRC"));
			if (img != null) {
				// WIDTH and HEIGHT replace the image's own size when they are numbers.
				int w = number(attribute(t, "WIDTH"), img.getWidth(null)) * scale;
				int h = number(attribute(t, "HEIGHT"), img.getHeight(null)) * scale;
				// The image stands on the baseline, its whole height as ascent.
				Item it = place(w, h, 0, t.src);
				it.img = img;
				it.h = h;
			}
			break;
		}
	}

	private static int number(String v, int d) {
		try {
			return Integer.parseInt(v.trim());
		} catch (Exception e) {
			return d;
		}
	}

	/** An image read from where the page came from, relative to its folder; null (and k23 printed) when it fails. */
	private Image image(String src) {
		String folder = filename == null ? ""
				: filename.substring(0, Math.max(filename.lastIndexOf('/'), filename.lastIndexOf(File.separatorChar)) + 1);
		// A ':' past index 1, as in "http:", marks a name used as it is.
		String name = src != null && src.indexOf(':') > 1 ? src : folder + src;
		Object img = images.get(name);
		if (img == null) {
			try {
				img = ImageIO.read(new ByteArrayInputStream(read(name)));
			} catch (Exception e) {}
			if (img == null) {
				System.out.println(resources.getString("k23") + " " + name);
				// A failed image is cached as its name, so it is neither read nor reported again.
				img = name;
			}
			images.put(name, img);
		}
		return img instanceof Image ? (Image) img : null;
	}

	/** Paints page rows top to top + height at y = 0, background first, the highlight behind its words. */
	public void paint(Graphics g, int top, int height) {
		g.setColor(getBackground());
		g.fillRect(0, 0, width, height);
		for (int i = 0; i < items.size(); i++) {
			Item it = (Item) items.elementAt(i);
			// Items wholly outside the painted rows are skipped.
			if (it.base + it.d < top || it.top > top + height)
				continue;
			int y = it.base - top;
			if (it.pos >= 0 && highlightStart >= 0 && it.pos < highlightEnd && it.pos + it.text.length() > highlightStart) {
				FontMetrics fm = g.getFontMetrics(it.font);
				// Word "alphabet" at pos 10 with the highlight 10 to 15 fills from x1 of "" to x2
				// of "alpha".
				int x1 = fm.stringWidth(it.text.substring(0, Math.max(0, highlightStart - it.pos)));
				int x2 = fm.stringWidth(it.text.substring(0, Math.min(it.text.length(), highlightEnd - it.pos)));
				g.setColor(HIGHLIGHT);
				g.fillRect(it.x + x1, y - it.a, x2 - x1, it.a + it.d);
			}
			g.setColor(it.color);
			if (it.text != null) {
				g.setFont(it.font);
				g.drawString(it.text, it.x, y);
				if (it.underline)
					g.fillRect(it.x, y + scale, it.w, scale);
				if (it.strike)
					g.fillRect(it.x, y - it.a / 3, it.w, scale);
			} else if (it.img != null) {
				g.drawImage(it.img, it.x, y - it.a, it.w, it.h, null);
			} else if (it.rule) {
				g.setColor(Color.gray);
				g.fillRect(it.x, y - 2 * scale, it.w, 2 * scale);
			} else {
				// An item with no text, image or rule is a bullet drawn as a dot.
				g.fillOval(it.x, y - it.a, it.w, it.h);
			}
		}
	}

	/** Lays the page out for width and returns one image of all of it. */
	public Image draw(Graphics g, int width, int scale) {
		layout(g, instance instanceof Container ? (Container) instance : null, width, scale);
		// Height is at least 1, since an image can't have 0 rows.
		BufferedImage image = new BufferedImage(width, Math.max(1, height), BufferedImage.TYPE_INT_RGB);
		Graphics ig = image.getGraphics();
		paint(ig, 0, height);
		ig.dispose();
		return image;
	}

	/** The TITLE text, or null. */
	public String getTitle() {
		return title;
	}

	public Color getBackground() {
		// Before the first layout the default background is given.
		return fc == null ? htmlFormatDefaults.DEFAULTBACKGROUND : fc.bgColor;
	}

	/** BASE HREF, or null. */
	public String getBase() {
		return fc == null || fc.urlBase.length() == 0 ? null : fc.urlBase;
	}

	/** HREF of the link at page point (x, y), or null. */
	public String getLink(int x, int y) {
		for (int i = 0; fc != null && i < fc.links.size(); i++) {
			Item it = (Item) fc.links.elementAt(i);
			// Words of one link were widened to meet, so the gaps between them hit too.
			if (x >= it.x && x < it.x + it.w && y >= it.base - it.a && y < it.base + it.d)
				return it.link;
		}
		return null;
	}

	/** y of the line holding A NAME=name, or -1. */
	public int getAnchor(String name) {
		for (int i = 0; fc != null && i < fc.bookmarks.size(); i++) {
			Object[] mark = (Object[]) fc.bookmarks.elementAt(i);
			if (mark[0].equals(name))
				return ((Integer) mark[1]).intValue();
		}
		return -1;
	}

	/** Top of the line holding source offset index (the next item's line; past the end the last line). */
	public int getLineY(int index) {
		for (int i = 0; i < items.size(); i++) {
			// The first item at or past the offset gives the line.
			if (((Item) items.elementAt(i)).src >= index)
				return ((Item) items.elementAt(i)).top;
		}
		return items.isEmpty() ? 0 : ((Item) items.lastElement()).top;
	}

	/** Finds text in the shown text from position from on and highlights it; its position, or -1. */
	public int find(String text, boolean matchCase, boolean wholeWord, int from) {
		String s = matchCase ? shown.toString() : shown.toString().toLowerCase();
		String t = matchCase ? text : text.toLowerCase();
		highlightStart = -1;
		// from is a position in the shown text. Searching on from i + 1 tries overlapping matches
		// too.
		for (int i = s.indexOf(t, Math.max(0, from)); i >= 0; i = s.indexOf(t, i + 1)) {
			int e = i + t.length();
			// For a whole word, neither neighbour is a letter or digit: "alpha" in "alphabet"
			// fails.
			if (!wholeWord || (i == 0 || !Character.isLetterOrDigit(s.charAt(i - 1)))
					&& (e == s.length() || !Character.isLetterOrDigit(s.charAt(e)))) {
				highlightEnd = e;
				return highlightStart = i;
			}
		}
		return -1;
	}

	/** Top of the line holding the highlight, or -1. */
	public int getHighlightY() {
		for (int i = 0; highlightStart >= 0 && i < items.size(); i++) {
			Item it = (Item) items.elementAt(i);
			// The first word ending after the highlight start holds it.
			if (it.pos >= 0 && it.pos + it.text.length() > highlightStart)
				return it.top;
		}
		return -1;
	}

	public void clearHighlight() {
		highlightStart = -1;
	}
}
