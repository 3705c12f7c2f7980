package com.mc.common.util;

import com.mc.common.Stringtable;

import java.util.Map;

/**
 *  Class to perform replacement of variables in strings.
 */
public class VariableUtil {

    /**
     * This string is edited in place by replacements and by collapsing "%%". It is the string
     * replaceVariables returns.
     */
    private String m_currString;

    /**
     * This is the scan cursor: the index of the last variable's closing '%'. It persists across
     * calls, so each public method resumes where the previous call stopped rather than at the
     * start.
     */
    private int m_lastVariableStart=-1;
    private int m_lastVariableEnd=-1;

    public VariableUtil(String currString)
        {
            m_currString=currString;
        }

    /**
     * Checks for the supplied variable
     */
    public boolean contains(String search)
        {
            String currVar;

            // Stops at the first match. Any "%%" passed over is collapsed in m_currString as a
            // side effect.
            while ((currVar=nextVariable())!=null)
                {
                    if (currVar.equals(search))
                        {
                            return true;
                        }
                }
            return false;
        }

    /**
     * Renames the supplied variable.
     */
    public void rename(String search,String replace)
        {
            // Renaming to the same name would loop forever. The cursor is rewound to the inserted
            // "%replace%", which would be found and matched again.
            if (!search.equals(replace)==true)
                {
                    String currVar;
                    while ((currVar=nextVariable())!=null)
                       {
                           if (currVar.equals(search))
                                {
                                    replaceLastVariable("%"+replace+"%");
                                }
                        }
                }
        }


    /**
     * Replaces all the variables with values from the supplied hash
     */

    public String replaceVariables(Map<String,String> variables)
        {
            String currVar;

            int maxCount=0;
            // Looks up the bare name first, then the name wrapped in '%'. Unmatched variables are
            // left unchanged and scanning continues past them.
            while ((currVar=nextVariable())!=null)
                {
                    String value=variables.get(currVar);
                    if (value!=null)
                        {
                            replaceLastVariable(value);
                        }
                    else
                        {
                            value=variables.get("%"+currVar+"%");
                            if (value!=null)
                                {
                                    replaceLastVariable(value);
                                }
                        }
                    // Inserted values are scanned again, so a value containing its own variable (A
                    // mapped to "%A%") would expand endlessly. The loop stops after 1002 variables
                    // and leaves the rest unexpanded.
                    if (maxCount++>1000)
                    {
                        // infinite recursion catch
                        break;
                    }
                }
            return m_currString;
        }

    /**
     * Replaces all the variables with values from the supplied Stringtable object
     */

    public String replaceVariables(Stringtable variables)
        {
            String currVar;

            // Same lookup order and cap as the Map version.
            int maxCount=0;
            while ((currVar=nextVariable())!=null)
                {
                    String value=variables.get(currVar);
                    if (value!=null)
                        {
                            replaceLastVariable(value);
                        }
                    else
                        {
                            value=variables.get("%"+currVar+"%");
                            if (value!=null)
                                {
                                    replaceLastVariable(value);
                                }
                        }
		    if (maxCount++>1000)
                    {
                        // infinite recursion catch
                        break;
                    }
                }
            return m_currString;
        }


    /**
     * Finds the next variable in the current string.
     * Returns null if none are found.
     */

    private String nextVariable()
        {
            if (m_currString==null) return null;

            // For "50%% of %name%", the '%' at 2 is doubled and collapses to "50% of %name%". The
            // search then resumes at 3 and returns "name".
            int nextPos=m_currString.indexOf('%',m_lastVariableEnd+1);
            // A lone '%' as the last character ends the scan.
            if (nextPos<0 || m_currString.length()<=nextPos+1) return null;

            if (m_currString.charAt(nextPos+1)=='%')
                {
                    m_currString=m_currString.substring(0,nextPos)+m_currString.substring(nextPos+1);
                    m_lastVariableEnd=nextPos;
                    return nextVariable();
                }
	    else
	    {
		int closePos=m_currString.indexOf('%',nextPos+1);
		// A '%' with no closing partner ends the scan and leaves the rest unchanged.
		if (closePos>0)
		{
		    // Any text between two '%' counts as a name, so "5% to 10%" yields " to 10".
		    String variable=m_currString.substring(nextPos+1,closePos);
		    m_lastVariableStart=nextPos;
		    m_lastVariableEnd=closePos;

		    return variable;
		}
	    }
            return null;
        }


    /**
     * Replace the last variable object in the current string with
     * the supplied value.
     */

    private void replaceLastVariable(String newValue)
        {
            // Nothing is replaced before the first variable has been found.
            if (m_lastVariableStart<0) return;
            m_currString=m_currString.substring(0,m_lastVariableStart)+newValue+m_currString.substring(m_lastVariableEnd+1);
            // Rewinding here makes the next search start at the inserted value, so that value is
            // scanned for variables too. A value with at most one '%' holds no variable and is
            // passed over, so its '%' cannot pair with the '%' of a later variable.
            m_lastVariableEnd=m_lastVariableStart-1;
            if (newValue.indexOf('%')==newValue.lastIndexOf('%')) m_lastVariableEnd+=newValue.length();
        }
}
