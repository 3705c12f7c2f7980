package com.mc.codegen;

import com.mc.common.ParserException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * This class outputs simple text lines from the source file. 
 * 
 */
public class DirectiveText extends Directive
{
	private CompoundString[] m_textData = new CompoundString[0];
	private boolean m_inQuoted = false;
	private boolean m_inComment = false;

	/**
	 * This count is static and shared by all instances, so a run of blank lines split across
	 * several text directives still collapses to two.
	 */
	private static int s_blankLineCount = 0;
	
	public DirectiveText(boolean inQuoted, boolean inComment)
	{
		super(null);
		m_inQuoted = inQuoted;
		m_inComment = inComment;
	}

	@Override
	public boolean generateFile(StackFrame topOfStack, StringBuffer outputBuffer, boolean lastProcessResult) throws ParserException {
		for(int iString = 0; iString < m_textData.length; iString++) {
			// Evaluate data values in the line, if any
			String thisString = m_textData[iString].evaluate(topOfStack);

			// Filter out anything matching globally defined strings.
			if (!filter(thisString, topOfStack)) {
				// Check for blank lines, collapse runs of them to at most two
				if (thisString.trim().length() == 0) {
					// The post-increment writes the first two blank lines of a run and drops later
					// ones until a non-blank line resets the count.
					if (s_blankLineCount++ < 2) {
						outputBuffer.append("\n");
						ParserException.incLineNum();
					}
				} else {
					// Output text line
					outputBuffer.append(thisString);
					outputBuffer.append("\n");
					ParserException.incLineNum();
					s_blankLineCount = 0;
				}
			}
		}
		return lastProcessResult;
	}

	/**
	 * Quote and comment state carries from each line into the next, so a quoted string or comment
	 * opened on one line is known to continue on the following line.
	 */
	public void addLine(String newLine) throws ParserException {
		CompoundString newCompound = new CompoundString(newLine, m_inQuoted, m_inComment);
		m_inQuoted = newCompound.getInQuoted();
		m_inComment = newCompound.getInComment();

		// Put this new element on the end of the existing array.
		CompoundString[] oldStrings = m_textData;
		// The array grows by one per line and the whole array is copied each time.
		m_textData = new CompoundString[oldStrings.length + 1];
		int iString;
		// Copy all of the old elements over to the new structure.
		for(iString = 0; iString < oldStrings.length; iString++) {
			m_textData[iString] = oldStrings[iString];
		}
		// Add the new one at the end.
		m_textData[iString] = newCompound;
	}

	public boolean getInComment() {
		return m_inComment;
	}
	
	public boolean getInQuoted() {
		return m_inQuoted;
	}

	private boolean filter(String str, StackFrame topOfStack) throws ParserException {
		str = str.trim();
		
		// Step through lines of data in the globally defined filter variable.
		String filterString = topOfStack.findString("filter");
		BufferedReader reader = new BufferedReader(new StringReader(filterString));
		String line = null;
		try {
			// A blank output line is never filtered. Filter lines are compared trimmed and must
			// match the whole trimmed line.
			while( (str.length() > 0) && (line = reader.readLine()) != null) {
				line = line.trim();
				if ( (line.length() > 0) && line.equals(str.trim()) )return true;
			}
		}
		catch (IOException ex) {
			throw new ParserException(ex);
		}
		
		return false;
	}
}
