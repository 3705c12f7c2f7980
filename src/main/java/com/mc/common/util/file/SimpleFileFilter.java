/*
 * Swing file chooser filter that shows every directory, so the user can move through folders, and
 * any file whose lower-cased name ends with one of the given extensions. The extensions are
 * lower-cased once at construction, so matching ignores case on both sides.
 */
package com.mc.common.util.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** 
 * This class implements a simple file filter
 */ 
public class SimpleFileFilter extends FileFilter
{
    /////////////////////////////////////////////////////////////////////////
    //                          Members
    /////////////////////////////////////////////////////////////////////////
    protected String[] m_extensions;
    protected String   m_description;
    
    /////////////////////////////////////////////////////////////////////////
    //                      Constructors
    /////////////////////////////////////////////////////////////////////////
    public SimpleFileFilter(String ext) {
        this(new String[] { ext }, null);
    }
    /**
     * Stores a lower-cased copy of the extensions; a null description becomes the first extension
     * plus " files", which needs at least one extension in the array.
     */
    public SimpleFileFilter(String[] extensions, String description) {
        // Clone and lower
        m_extensions = new String[extensions.length];
        for (int i = extensions.length - 1; i >= 0; i--) {
            m_extensions[i] = extensions[i].toLowerCase();
        }
       
        // Make description
        m_description = (description == null ? extensions[0] + " files" : description);
    }
       
    //Accept all directories and all files with one of the extensions.
    /////////////////////////////////////////////////////////////////////////
    //                            accept Method
    /////////////////////////////////////////////////////////////////////////
    public boolean accept(File f) {
        if (f.isDirectory()){
            return true;
        }
            
        String name = f.getName().toLowerCase();
        
        for (int i = m_extensions.length - 1; i >= 0; i--) {
            // A plain suffix test: with .csv, REPORT.CSV passes, and without the dot, csv would
            // also match a name like mycsv.
            if (name.endsWith(m_extensions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same suffix test on a bare name; no directory check is made here.
     */
    public boolean accept(String name) {
        name = name.toLowerCase();
        for (int i = m_extensions.length - 1; i >= 0; i--) {
            if (name.endsWith(m_extensions[i])){
                return true;
            }
        }
        return false;
    }
    //The description of this filter
    /////////////////////////////////////////////////////////////////////////
    //                          getDescription Method
    /////////////////////////////////////////////////////////////////////////
    public String getDescription() {
        return m_description;
    }    
}
