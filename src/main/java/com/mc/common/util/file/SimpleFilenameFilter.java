package com.mc.common.util.file;

import java.io.File;
import java.io.FilenameFilter;

//////////////////////////////////////////////////////////////////////////////
//                            Class Definition
//////////////////////////////////////////////////////////////////////////////
/**
 * This class implements a simple filename filter.
 */
public class SimpleFilenameFilter implements FilenameFilter
{
    /////////////////////////////////////////////////////////////////////////////
    //                             Members
    /////////////////////////////////////////////////////////////////////////////
    private String  m_pattern;

    /////////////////////////////////////////////////////////////////////////////
    //                             Constructor
    /////////////////////////////////////////////////////////////////////////////
    public SimpleFilenameFilter(String pattern)
    {
        // Lowercased once here, and compared against lowercased names, so matching ignores case.
        // There is no wildcard handling: "*.txt" is matched literally, and "LOG" accepts both
        // "server.log" and "catalog".
        m_pattern = pattern.toLowerCase();
    }

    /////////////////////////////////////////////////////////////////////////////
    //                             accept Method               
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Returns a boolean indicating whether the input file should be accepted.
     *
     * @param dir Directory containing the file to be filtered
     * @param name Name of the file in the directory
     * @return True if the file is acceptable; false otherwise
     */   
    public boolean accept(File dir, String name)
    {
        // Do case-insensitive filter on filename
        return(name.toLowerCase().endsWith(m_pattern));
    }
}
