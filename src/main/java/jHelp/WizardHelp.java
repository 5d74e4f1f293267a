package jHelp;

import java.io.File;
import java.util.Locale;

/** This class is the interface between the code and the help.
 */

public class WizardHelp 
{
	private htmlHelpFrame m_jHelp;
	private Object m_container;
	private int m_hsize;
    private int m_vsize;
	private int m_scrollwidth;
	private Locale m_locale;
        
    static private final String DOC_DIR = "Doc";
    static private final String HELP_DIR = "Help";
	
	public WizardHelp(Object container)
	{
		m_container = container;	// Parent frame
        m_locale = null;
		m_jHelp = null;
		m_hsize = -1;
        m_vsize = -1;
		m_scrollwidth = -1;
	}
	
	public WizardHelp(Object container, int hsize, int vsize)
	{
		m_container = container;	// Parent frame
        m_locale = null;
		m_jHelp = null;
		m_hsize = hsize;
        m_vsize = vsize;
		m_scrollwidth = -1;
	}
	
	public WizardHelp(Object container, int scrollwidth)
	{
		m_container = container;	// Parent frame
        m_locale = null;
		m_jHelp = null;
		m_hsize = -1;
        m_vsize = -1;
		m_scrollwidth = scrollwidth;
	}
	
	public WizardHelp(Object container, int hsize, int vsize, int scrollwidth)
	{
		m_container = container;	// Parent frame
        m_locale = null;
		m_jHelp = null;
		m_hsize = hsize;
        m_vsize = vsize;
		m_scrollwidth = scrollwidth;
	}
	
    private boolean fileExists(String sFileName)
    {
        File f = new File(sFileName);
        if (f.exists())
            return true;
        return false;
    }
    
    private htmlHelpFrame createJHelp(String sFileName)
    {
    	htmlHelpFrame jHelp = null;
    	// A non-negative scroll width or horizontal size picks the matching htmlHelpFrame
    	// constructor. The vertical size is only used together with the horizontal size, and -1
    	// means unset.
    	if ((m_scrollwidth >= 0) && (m_hsize >= 0))
    		jHelp = new htmlHelpFrame(m_container, sFileName, m_hsize, m_vsize, m_scrollwidth);
    	else if (m_scrollwidth >= 0)
    		jHelp = new htmlHelpFrame(m_container, sFileName, m_scrollwidth);
    	else if (m_hsize >= 0)
    		jHelp = new htmlHelpFrame(m_container, sFileName, m_hsize, m_vsize);
    	else
    		jHelp = new htmlHelpFrame(m_container, sFileName);
            if (m_locale != null)
                jHelp.setLocale(m_locale);

        java.awt.Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        java.awt.Dimension dimSize = jHelp.getSize();
        // A frame with no size yet reports 0, so a 320x400 default is used only for centering. On
        // a 1024x768 screen that puts the top-left corner at (352, 184).
        if (dimSize.width == 0)
        {
            dimSize.width = 320;
        }
        if (dimSize.height == 0)
        {
            dimSize.height = 400;
        }
    jHelp.setLocation((dim.width - dimSize.width)/2,  (dim.height - dimSize.height)/2);

    	return jHelp;
    }
    
    /**
     * Get the full filename (if the file exists).
     * @return The full filename (null if none)
     */
    private String getFullFilename(String sPrefix, String sSeparator, String sFileName)
    {
        String sFullFilePath = null;
        // Tries the language-and-country folder first, then the language-only folder, e.g.
        // Doc/Help_fr_CA/x.html and then Doc/Help_fr/x.html. Returns null when neither exists.
        // m_locale must be non-null here.
        sFullFilePath = sPrefix + DOC_DIR + sSeparator + HELP_DIR + "_" + m_locale.getLanguage() + "_" + m_locale.getCountry() + sSeparator + sFileName;
        if (!fileExists(sFullFilePath))
        {
            sFullFilePath = sPrefix + DOC_DIR + sSeparator + HELP_DIR + "_" + m_locale.getLanguage() + sSeparator + sFileName;
            if (!fileExists(sFullFilePath))
                sFullFilePath = null;
        }
        return sFullFilePath;
    }
    
    /** Initialize/Invoke the frame.
     * @param sURL the name of the file to load (as supplied by the button panel).
     */
    public void invokeHtmlHelp(String sURL)
    {
        // The system-property lookup and the wizard.home prefix make relative help paths resolve
        // under wizard.home when it is set. Otherwise they resolve against the working directory.
        String sSeparator = System.getProperties().getProperty("file.separator");
        String sPrefix = System.getProperty("wizard.home");
        if (sPrefix != null)
            sPrefix = sPrefix + sSeparator;
        else
            sPrefix = "";
        String sFullFilePath = null;
        // A locale set by the caller is tried first. If it finds nothing, m_locale is overwritten
        // with the default locale, so later calls search the default locale.
        if (m_locale != null)
            sFullFilePath = getFullFilename(sPrefix, sSeparator, sURL);
        if (sFullFilePath == null)
        {
        m_locale = java.util.Locale.getDefault();
	        sFullFilePath = getFullFilename(sPrefix, sSeparator, sURL);
        }
        // With no localized copy, this falls back to the plain Doc/Help folder. The path is used
        // whether or not the file exists.
        if (sFullFilePath == null)  // Still not found.
            sFullFilePath = sPrefix + DOC_DIR + sSeparator + HELP_DIR + sSeparator + sURL;

        // A frame that was closed or hidden is replaced, not reused, so size and position are
        // applied again.
        if ((m_jHelp == null) || (!m_jHelp.isShowing()))    // First time? Create the JHelp.
            m_jHelp = createJHelp(sFullFilePath);
        m_jHelp.addFile(m_container, sFullFilePath);        // Add this file (if it isn't already)
        m_jHelp.show(sFullFilePath);                        // Load this file into the viewer
        m_jHelp.show();                                     // Make the frame visible!
        m_jHelp.toFront();                                  // Make sure we are on top
    }

		/**
		 * Set the locale.
		 */
		public void setLocale(java.util.Locale locale)
		{
			m_locale = locale;
		}
    /**
     * Gets the name of the file displayed in the panel.
     * @return the name of the current file.
     */
    public String getCurrentFileName()
    {
        // Returns null until the first invokeHtmlHelp has created the frame.
        if (m_jHelp == null)
            return null;
        else
            return m_jHelp.getCurrentFileName();
    }
}
