package jHelp;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintJob;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * htmlPrintHelpThread - jHelp package.
 * Thread to handle printing a jHelp file so as to format it and
 * send it to a print job. Since printing can take a long time, it
 * is best done in a thread.
 */

class htmlPrintHelpThread implements Runnable {
	/** Print job the pages are sent to. */
	private PrintJob printer;

	/** Graphics context used to render the document. */
	private Graphics graphics;

	/** Registered file to print. */
	private String filename;

	/** Owning instance. */
	private Object instance;

	/** Result listeners registered with addActionListener(). */
	private ActionListener actionListener;

	/** The thread running this object. */
	private Thread kicker;

	/** Archive "database" file the print is building for. */
	private String zipfile;

	/** Resource bundle specifying user messages language. */
	private ResourceBundle resources;

	/**
	 * Create the print help thread object.
	 * @param printer The print job to print to.
	 * @param graphics Graphics context used to render the document.
	 * @param filename The name of the file to print.
	 * @param instance The calling instance. Used to get graphics.
	 * @param zipfile The archive "database" file the print is building for.
	 * @param resources Resource bundle specifying user messages language.
	 */

	public htmlPrintHelpThread(PrintJob printer, Graphics graphics,
							   String filename, Object instance,
							   String zipfile, ResourceBundle resources) {
		this.printer = printer;
		this.graphics = graphics;
		this.filename = filename;
		this.instance = instance;
		this.zipfile = zipfile;
		this.resources = resources;
	}

	/** Start the printing thread. */

	public void start() {
		// Guards against starting a second thread; a stopped object can be started again because
		// stop() clears kicker.
		if (kicker == null) {
			kicker = new Thread(this);
			kicker.start();
		}
	}

	/** Stop the printing thread. */

	public void stop() {
		if (kicker != null) {
			// Thread.stop is deprecated and aborts the thread wherever it is, so kicker is cleared
			// first; run() calls this on its own thread.
			Thread thread = kicker;
			kicker = null;
			thread.stop();
		}
	}

	/** Perform print process for registered file. */

	public void run() {
		htmlVector vector;
		Image image, page;
		Graphics ig = null;
		int margin, height, pageWidth, y, i, pageHeight;
		Dimension pageDim;

		/* If printing then ... */

		if (printer != null) {

			/* Send message. */

			if (actionListener != null)
				actionListener.actionPerformed(new htmlPrintDialogEvent(this, 0,
						resources.getString("k26")));

			/* Load the file. */

			vector = new htmlVector(zipfile, instance, filename, resources);

			/* Measure things and set margin. */

			pageDim = printer.getPageDimension();
			// The margin is one eighth of the page width and is used on all four sides, e.g. a
			// 612x792 page gives margin 76, a 460 printable width and a 640 printable height.
			margin = pageDim.width / 8;
			pageWidth = pageDim.width - 2 * margin;
			pageHeight = pageDim.height - 2 * margin;

			/* Send message. */

			if (actionListener != null)
				actionListener.actionPerformed(new htmlPrintDialogEvent(this, 0,
						resources.getString("k27")));

			/* Render the entire document as one image. */

			image = vector.draw(graphics, pageWidth, 1);

			/* Measure the rendered image. */

			y = 0;
			// instance must be a Frame here; it also serves as image observer and image factory.
			height = image.getHeight(((Frame) instance));

			/* Print the image a piece at a time. */

			i = 1;

			// Stops early when kicker is cleared by stop(), so cancelling ends the loop between
			// pages.
			while ((y < height) && (kicker != null)) {

				/* Create a piece of image for one printers page. */

				page = ((Frame) instance).createImage(pageWidth,
						Math.min(height - y, pageHeight));

				/* Draw partial image on it. */

				ig = page.getGraphics();
				// The negative y offset shifts the tall image up so this slice starts at row y.
				ig.drawImage(image, 0, -y, ((Frame) instance));
				ig.dispose();

				/* Report progress. */

				if (actionListener != null)
					actionListener.actionPerformed(new htmlPrintDialogEvent(this, 0,
							resources.getString("k28") + i));

				/* Print the partial image. */

				try {
					/* Get a graphics object. */

					ig = printer.getGraphics();

					/* Draw the image inside the margins. */

					ig.drawImage(page, margin, margin, ((Frame) instance));

					/* Dispose of the graphics context. */

					ig.dispose();
				} catch (Exception e) {
					// Any failure from the print job ends paging, but the done event is still sent
					// below.
					break;
				}

				/* Advance to next slice of image. */

				y += pageHeight;
				// Page number shown with the k28 progress text.
				i++;

			} /* while */

			/* Send done message. */

			if (actionListener != null)
				actionListener.actionPerformed(new htmlPrintDialogEvent(this, 1, null));

		} /* if */

		/* Clear the thread reference. */

		stop();
	}

	/**
	 * Register a result listener for events and messages from the help printer.
	 * @param listener callback.
	 */

	public void addActionListener(ActionListener listener) {
		// The multicaster allows many listeners, and a null listener is ignored.
		actionListener = AWTEventMulticaster.add(actionListener, listener);
	}

	/**
	 * Unregister a callback.
	 * @param listener callback.
	 */

	public void removeActionListener(ActionListener listener) {
		// Removing a listener that was never added leaves the chain unchanged.
		actionListener = AWTEventMulticaster.remove(actionListener, listener);
	}

}
