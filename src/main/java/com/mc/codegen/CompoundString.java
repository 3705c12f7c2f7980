package com.mc.codegen;

import com.mc.common.ParserException;

import java.util.Map;

/**
 * Splits one template line into typed elements while tracking quoted and comment state. The start
 * state comes from the constructor, and the end state can be passed to the next line, so strings
 * and block comments can span lines.
 */
public class CompoundString
{
  private String m_originalString = null;
  private boolean m_startInQuoted = false;
  private boolean m_endInQuoted = false;
  private boolean m_startInComment = false;
  private boolean m_endInComment = false;

  /**
   * Starts empty, so an empty input gives no elements.
   */
  private StringElement[] m_elements = new StringElement[0];
  private boolean m_containsVariables = false;

  /**
   * Construct a compound string object initialized with an
   * original string.
   * @param origString Original string used to construct the compound string.
   * @throws ParserException Unable to parse the contents.
   */
  public CompoundString(String origString)
    throws ParserException
  {
    parseInput(origString, false, false);
  }

  /**
   * Construct a compound string object initialized with an
   * original string.
   * @param origString Original string used to construct the compound string.
   * @param inQuoted If true, start in quoted mode.
   * @param inComment If true, start in comment mode.
   * @throws ParserException Unable to parse the contents.
   */
  public CompoundString(String origString, boolean inQuoted, boolean inComment)
    throws ParserException
  {
    m_startInQuoted = inQuoted;
    m_startInComment = inComment;
    parseInput(origString, inQuoted, inComment);
  }

  /**
   * Parse the input string into an array of parsed elements.
   * Element types: 0 plain text, 1 opening quote, 2 closing quote,
   * 3 comment start, 4 comment end, 5 variable.
   * @param origString String to parse.
   * @param inQuoted If true, start in quoted mode.
   * @param inComment If true, start in comment mode.
   * @throws ParserException Unable to parse the contents.
   */
  public void parseInput(String origString, boolean inQuoted, boolean inComment)
    throws ParserException
  {
    m_originalString = origString;

    char quoteChar = '"';
    char commentChar = '*';

    int lastStart = 0;
    int currIndex;

    for (currIndex = 0; currIndex < origString.length(); currIndex++)
    {
      char currChar = origString.charAt(currIndex);

      // Scan for end of the comment, if in comment scanning mode...
      if (inComment)
      {
        // Only block comments end inside a line. A "//" comment has commentChar '/' and never
        // matches here.
        if (currChar == '*')
        {
          char lookAhead = nextChar(origString, currIndex);

          // If reached the end of the comment...
          if (lookAhead == '/' && inComment && commentChar == '*')
          {
            inComment = false;

            addElement(StringElement.TYPE_TEXT,
                origString, lastStart, currIndex);

            addElement(StringElement.TYPE_COMMENT_END,
                origString, currIndex, currIndex + 2);

            lastStart = currIndex + 2;
            currIndex++;
          }
        }
      }

      // Else if in quoted scanning mode...
      else if (inQuoted)
      {
        // If reached the end of the quoted text...
        if (currChar == quoteChar)
        {
          inQuoted = false;

          addElement(StringElement.TYPE_TEXT,
              origString, lastStart, currIndex);

          addElement(StringElement.TYPE_QUOTE_END,
              origString, currIndex, currIndex + 1);

          lastStart = currIndex + 1;
        }

        // Else if within quoted text, and find a backslash, skip the escaped character
        else if (currChar == '\\')
        {
          // Skips the escaped character, so \" does not close the string.
          currIndex++;
        }
      }

      // If not in comment or quoted mode, but find an open quote, start it...
      else if (currChar == '\'' || currChar == '"')
      {
        inQuoted = true;
        quoteChar = currChar;

        addElement(StringElement.TYPE_TEXT,
            origString, lastStart, currIndex);

        addElement(StringElement.TYPE_QUOTE_START,
            origString, currIndex, currIndex + 1);

        lastStart = currIndex + 1;
      }

      // Else if find a start of a comment...
      else if (currChar == '/')
      {
        char lookAhead = nextChar(origString, currIndex);

        // If start of a comment...
        if (lookAhead == '/' || lookAhead == '*')
        {
          inComment = true;
          commentChar = lookAhead;

          addElement(StringElement.TYPE_TEXT,
              origString, lastStart, currIndex);

          addElement(StringElement.TYPE_COMMENT_START,
              origString, currIndex, currIndex + 2);

          lastStart = currIndex + 2;
        }
      }

      // Checked in every mode, so variables are recognized inside strings and comments as well.
      if (currChar == '$')
      {
        addElement(StringElement.TYPE_TEXT,
            origString, lastStart, currIndex);

        char lookAhead = nextChar(origString, currIndex);

        // If this is an escaped $ (two dollar signs)
        if (lookAhead == '$')
        {
          // Skip the dollar sign
          currIndex++;
          // lastStart is left on the second '$', so "a$$b" yields the text elements "a" and "$b".
          lastStart = currIndex;
        }

        // Else if this is a variable using a parenthetical syntax...
        else if (lookAhead == '(')
        {
          m_containsVariables = true;

          // Start the scan at the inside first character of the parenthetical expression
          lastStart = currIndex + 2;
          // The variable element excludes both parentheses. For "x$(a(b))y" the variable is
          // "a(b)", and text resumes at "y".
          currIndex = scanVariableParen(origString, lastStart);

          addElement(StringElement.TYPE_VARIABLE,
              origString, lastStart, currIndex);

          lastStart = currIndex + 1;
        }
        else
        {
          m_containsVariables = true;

          // Start the scan at the first character of the expression
          lastStart = currIndex + 1;
          // A trailing '$' adds no element here, but it still marks the string as containing
          // variables.
          currIndex = scanVariableAny(origString, lastStart);

          addElement(StringElement.TYPE_VARIABLE,
              origString, lastStart, currIndex);

          lastStart = currIndex;
          // Step back so the loop increment lands on the character after the name.
          currIndex--;
        }
      }
    }

    // Flushes any text left after the last element.
    addElement(StringElement.TYPE_TEXT,
        origString, lastStart, currIndex);

    // If ended in a C++ comment, set the in comment flag to false
    if (inComment && commentChar == '/')
    {
      inComment = false;
      addElement(StringElement.TYPE_COMMENT_END, " ", 0, 1);
    }

    // getInQuoted and getInComment report these end states.
    m_endInQuoted = inQuoted;
    m_endInComment = inComment;
  }

  /**
   * Find the end of the variable name using an opening parenthesis.
   * Handles variable names with an open parenthesis, but which is 
   * ended by a corresponding close parenthesis.
   * @param origString String to evaluate.
   * @param currIndex Index to start from.
   * @return Index to the first character after the end
   *   of the variable name.
   */
  public static int scanVariableParen(String origString, int currIndex)
  {
    // Depth starts at 1 because the caller already stepped past "$(". The result is the index of
    // the matching ')', or the string length if there is none.
    int lastStart = currIndex;
    
    // Paren depth is already one level deep...
    int inParen = 1;

    for ( ; currIndex < origString.length(); currIndex++)
    {
      char currChar = origString.charAt(currIndex);

      if (currChar == '(')
      {
        inParen++;
      }
      else if (currChar == ')')
      {
        inParen--;

        // If reached the end of the expression, then exit...
        if (inParen == 0)
        {
          break;
        }
      }
    }

    return currIndex;
  }

  /**
   * Find the end of the variable name not using with an opening parenthesis.
   * Handles variable names that do not start with an open parenthesis, but
   * which may be delimited by one, or that do not use a parenthesis at all.
   * @param origString String to evaluate.
   * @param currIndex Index to start from.
   * @return Index to the first character after the end
   *   of the variable name.
   */
  public static int scanVariableAny(String origString, int currIndex)
  {
    // Name characters are letters, digits, '_', '[', ']' and '.'. Parenthesized groups are taken
    // whole, so "$f(x).y)" gives "f(x).y" and stops at the unmatched ')'.
    int lastStart = currIndex;
    int inParen = 0;

    while (currIndex < origString.length())
    {
      char currChar = origString.charAt(currIndex);

      // Enter into a deeper expression...
      if (currChar == '(')
      {
        inParen++;
      }

      // If reached right paren, then step out of one level
      // deep of paren expression
      else if (currChar == ')')
      {
        // If no longer within a parenthetical expression...
        if (inParen == 0)
        {
          break;
        }

        inParen--;
      }

      // Else if not within parenthetical expression...
      else if (inParen == 0)
      {
        // If this is the end of the variable name...
        if (! Character.isLetterOrDigit(currChar) &&
            currChar != '_' &&
            currChar != '[' &&
            currChar != ']' &&
            currChar != '.')
        {
          break;
        }
      }

      currIndex++;
    }

    return currIndex;
  }

  /**
   * Get the original string from which this element was parsed.
   * @return Original string from which this element was parsed.
   */
  public String getOriginalString()
  {
    return m_originalString;
  }

  /**
   * Get a flag indicating whether or not the string contains variables.
   * @return True if the string contains variables.
   */
  public boolean getContainsVariables()
  {
    return m_containsVariables;
  }

  /**
   * Get the current in-comment setting.
   * @return The in-comment setting.
   */
  public boolean getInComment()
  {
    return m_endInComment;
  }

  /**
   * Get the current in-quoted setting.
   * @return The in-quoted setting.
   */
  public boolean getInQuoted()
  {
    return m_endInQuoted;
  }

  /**
   * Add an element to the array of string elements.
   * @param type Type of string element.
   * @param line String with the string element in it.
   * @param start Index to the starting character to include.
   * @param end Index to the character after the last one to include.
   */
  private void addElement(int type, String line, int start, int end)
    throws ParserException
  {
    // Empty ranges are dropped, so no element is ever zero length.
    if (end > start)
    {
      StringElement[] oldArray = m_elements;

      // The array grows by exactly one on each add.
      m_elements = new StringElement[oldArray.length + 1];

      int iElement;

      for (iElement = 0; iElement < oldArray.length; iElement++)
      {
        m_elements[iElement] = oldArray[iElement];
      }

      m_elements[iElement] = new StringElement(type, line, start, end);
    }
  }

  /**
   * Get the next character in the string, or a dummy character if at the
   * end of the string.
   * @param origString String to evaluate.
   * @param i Index to the current character in the string.
   * @return The next character in the string, if there is one, otherwise
   *   a dummy space character.
   */
  private char nextChar(String origString, int i)
  {
    char lookAhead;
    
    if (i + 1 < origString.length())
    {
      lookAhead = origString.charAt(i + 1);
    }
    else
    {
      // A space matches none of the lookaheads the parser tests for ('/', '*', '$', '(').
      lookAhead = ' ';
    }

    return lookAhead;
  }

  /**
   * Evaluate the string, using the given stack frame for reference.
   * @param topOfStack Top of stack used for variable evaluation.
   * @return The evaluated string.
   */
  public String evaluate(StackFrame topOfStack)
    throws ParserException
  {
    // Without variables, the only processing is collapsing "$$". With variables, the parser has
    // already dropped the first '$' of each pair.
    if (m_containsVariables)
    {
      StringBuffer buffer = new StringBuffer();
      String quoteChar = null;

      // If starting in a quoted string, set the current
      // quote char to a double quote, so that scans for
      // the end of the string look for the " in the current
      // text block.
      if (m_startInQuoted)
      {
        quoteChar = "\"";
      }

      for (int iElement = 0; iElement < m_elements.length; iElement++)
      {
        int elemType = m_elements[iElement].getType();

        if (elemType == StringElement.TYPE_VARIABLE)
        {
          String result = m_elements[iElement].evaluate(topOfStack);

          if (quoteChar != null)
          {
            // Inside a literal, quote characters in the value are backslash-escaped and '\n' is
            // removed. Example: he said "hi" becomes he said \"hi\".
            result = result.replaceAll(quoteChar, "\\\\" + quoteChar);
            result = result.replaceAll("\n", "");
          }

          buffer.append(result);
        }
        else
        {
          if (elemType == StringElement.TYPE_QUOTE_START)
          {
            // An opening-quote element holds just the quote character, which becomes the character
            // to escape.
            quoteChar = m_elements[iElement].getElement();
          }
          else if (elemType == StringElement.TYPE_QUOTE_END)
          {
            quoteChar = null;
          }

          buffer.append(m_elements[iElement].getElement());
        }
      }

      return buffer.toString();
    }
    else
    {
      return unescapeDollarSigns(m_originalString);
    }
  }

  /**
   * Process a string, replacing doubled dollar signs with single dollar signs.
   * @param originalString String to evaluate.
   * @return Replaced string with doubled dollar signs replaced by single dollar signs.
   */
  private String unescapeDollarSigns(String originalString)
  {
    return originalString.replace("$$", "$");
  }

    /**
     * Static method to handle evaluation of a string (originalString) using a specified variable map.
     * @param original Original string to evaluate.
     * @param variables Map of variable values.
     * @return The variable-interpolated string.
     * @throws ParserException Thrown when a parsing, or run-time error occurs.
     */
    public static String evaluate(String original, Map<String, String> variables)
    throws ParserException {
        // Parsing starts outside any quote or comment, and evaluation starts at depth 0.
        CompoundString compoundString = new CompoundString(original);

        return compoundString.evaluate(variables, 0);
    }

    /**
     * Evaluate the string, using the given variable map for reference.
     * @param variables Variable map with the values for evaluation.
     * @param depth Depth level of the interpolation.
     * @return The evaluated string.
     */
  public String evaluate(Map<String, String> variables, int depth)
    throws ParserException
  {
    // No quote escaping happens here. Without variables the original string is returned as is,
    // with any "$$" left doubled.
    if (m_containsVariables)
    {
      StringBuffer buffer = new StringBuffer();

      for (int iElement = 0; iElement < m_elements.length; iElement++)
      {
        int elemType = m_elements[iElement].getType();

        if (elemType == StringElement.TYPE_VARIABLE)
        {
          String result = m_elements[iElement].evaluate(variables, depth);
          buffer.append(result);
        }
        else
        {
          buffer.append(m_elements[iElement].getElement());
        }
      }

      return buffer.toString();
    }
    else
    {
      return m_originalString;
    }
  }
}
