/*
 * Builds and runs a tree of template directives. parseCodeFile turns a file's lines into directive
 * nodes and merged text blocks, and nests each one under whichever directive last opened a scope.
 * Each node keeps a parent link, a first-child link and a next-sibling link, and addChild appends
 * to the end of the sibling chain. Generation walks the tree through generateFile and
 * generateChildren, handing each child the boolean returned by the sibling before it.
 * createDirective picks the subclass for a line from the type of its second token.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class Directive
{
  /** Directive types are < 100 */
  public static final int DIRECTIVE_NONE = 0;

  /* Directive tokens */
  public static final int DIRECTIVE_DEFINE = 1;
  public static final int DIRECTIVE_IF = 2;
  public static final int DIRECTIVE_ELSEIF = 3;
  public static final int DIRECTIVE_ELSE = 4;
  public static final int DIRECTIVE_FOR = 5;
  public static final int DIRECTIVE_INCLUDE = 6;
  public static final int DIRECTIVE_CALL = 7;
  public static final int DIRECTIVE_PARAM = 8;
  public static final int DIRECTIVE_RETURN = 9;
  public static final int DIRECTIVE_END = 10;

  /* Misc items which in different contexts specify directives or are extra or built-in functions */
  public static final int DIRECTIVE_FIRST = 11;
  public static final int DIRECTIVE_NOTFIRST = 12;
  public static final int DIRECTIVE_LAST = 13;
  public static final int DIRECTIVE_NOTLAST = 14;
  public static final int DIRECTIVE_FILE = 15;
  public static final int DIRECTIVE_INCREMENT = 16;
  public static final int DIRECTIVE_BREAK = 17;
  public static final int DIRECTIVE_EVAL = 18;
  public static final int DIRECTIVE_NEW_FILE = 19;
  /**
   * Kept apart from the token values 20 to 33 because createDirective switches on a line's second
   * token type, so a clash would let an operator token build a directive.
   */
  public static final int DIRECTIVE_FILTER = 34;

  /* Tokens */
  public static final int TOKEN_AND = 20; // &&
  public static final int TOKEN_OR = 21;  // ||
  public static final int TOKEN_EQUAL = 22;   // ==
  public static final int TOKEN_NOTEQUAL = 23;  // !=
  public static final int TOKEN_NOT = 24;   // !
  public static final int TOKEN_OPEN = 25;  // (
  public static final int TOKEN_CLOSE = 26; // )
  public static final int TOKEN_OPEN_SET = 29;  // {
  public static final int TOKEN_CLOSE_SET = 30; // }
  public static final int TOKEN_COMMA = 31; // ,
  public static final int TOKEN_COMMENT = 32; // ##
  public static final int TOKEN_DIRECTIVE = 33; // #

  /**
   * Returns a new array on each call, grown from null one entry at a time, pairing each keyword or
   * operator spelling with its type constant.
   */
  public static Token[] initDirectiveTokens()
  {
    Token[] tokenList = null;

    // Directives...
    tokenList = Token.growTokens(tokenList, new Token("define", DIRECTIVE_DEFINE));
    tokenList = Token.growTokens(tokenList, new Token("if", DIRECTIVE_IF));
    tokenList = Token.growTokens(tokenList, new Token("elseif", DIRECTIVE_ELSEIF));
    tokenList = Token.growTokens(tokenList, new Token("else", DIRECTIVE_ELSE));
    tokenList = Token.growTokens(tokenList, new Token("for", DIRECTIVE_FOR));
    tokenList = Token.growTokens(tokenList, new Token("include", DIRECTIVE_INCLUDE));
    tokenList = Token.growTokens(tokenList, new Token("call", DIRECTIVE_CALL));
    tokenList = Token.growTokens(tokenList, new Token("param", DIRECTIVE_PARAM));
    tokenList = Token.growTokens(tokenList, new Token("return", DIRECTIVE_RETURN));
    tokenList = Token.growTokens(tokenList, new Token("end", DIRECTIVE_END));
    tokenList = Token.growTokens(tokenList, new Token("first", DIRECTIVE_FIRST));
    tokenList = Token.growTokens(tokenList, new Token("last", DIRECTIVE_LAST));
    tokenList = Token.growTokens(tokenList, new Token("notfirst", DIRECTIVE_NOTFIRST));
    tokenList = Token.growTokens(tokenList, new Token("notlast", DIRECTIVE_NOTLAST));
    tokenList = Token.growTokens(tokenList, new Token("file", DIRECTIVE_FILE));
    tokenList = Token.growTokens(tokenList, new Token("newfile", DIRECTIVE_NEW_FILE));
    tokenList = Token.growTokens(tokenList, new Token("increment", DIRECTIVE_INCREMENT));
    tokenList = Token.growTokens(tokenList, new Token("break", DIRECTIVE_BREAK));
    tokenList = Token.growTokens(tokenList, new Token("eval", DIRECTIVE_EVAL));
    tokenList = Token.growTokens(tokenList, new Token("filter", DIRECTIVE_FILTER));

    // Tokens...
    tokenList = Token.growTokens(tokenList, new Token("&&", TOKEN_AND));
    tokenList = Token.growTokens(tokenList, new Token("||", TOKEN_OR));
    tokenList = Token.growTokens(tokenList, new Token("==", TOKEN_EQUAL));
    tokenList = Token.growTokens(tokenList, new Token("!=", TOKEN_NOTEQUAL));
    tokenList = Token.growTokens(tokenList, new Token("!", TOKEN_NOT));
    tokenList = Token.growTokens(tokenList, new Token("(", TOKEN_OPEN));
    tokenList = Token.growTokens(tokenList, new Token(")", TOKEN_CLOSE));
    tokenList = Token.growTokens(tokenList, new Token("{", TOKEN_OPEN_SET));
    tokenList = Token.growTokens(tokenList, new Token("}", TOKEN_CLOSE_SET));
    tokenList = Token.growTokens(tokenList, new Token(",", TOKEN_COMMA));
    tokenList = Token.growTokens(tokenList, new Token("##", TOKEN_COMMENT));
    tokenList = Token.growTokens(tokenList, new Token("#", TOKEN_DIRECTIVE));

    return tokenList;
  }

  /**
   * m_child holds only the first child; later children hang off that child's m_next chain, and
   * addChild sets m_parent.
   */
  private Directive m_parent = null;
  private Directive m_child = null;
  private Directive m_next = null;
  /**
   * addChild overwrites this with the parent's value, so every attached node ends up with its
   * root's base directory.
   */
  private String m_baseDir = null;

  /**
   * parseCodeFile tokenizes directive lines against this table; a node built from a line, such as
   * DirectiveBreak, holds that line's tokens here, and toString prints them.
   */
  Token[] m_tokenList = null;

  public Directive(Token[] tokenList, String baseDir)
  {
    m_tokenList = tokenList;
    m_baseDir = baseDir;
  }

  /**
   * Starts with a null base directory; addChild fills it in once the node is attached.
   */
  protected Directive(Token[] tokenList)
  {
    this(tokenList, null);
  }

  /**
   * Returning true makes parseCodeFile use this node as the parent for the lines that follow.
   */
  public boolean isBeginScope()
  {
    return false;
  }

  /**
   * Receives the keyword token of a new directive line; returning true makes parseCodeFile pop to
   * this node's parent before attaching that line.
   */
  public boolean isEndScope(Token directive)
  {
    return false;
  }

  /**
   * Writes nothing itself and runs the children, then reports true to the next sibling whatever
   * result came in.
   */
  public boolean generateFile(StackFrame topOfStack, StringBuffer outputBuffer, boolean lastProcessResult)
    throws ParserException
  {
    generateChildren(topOfStack, outputBuffer);

    return true;
  }

  /**
   * The first child receives true, and each later child receives what the previous one returned.
   */
  public void generateChildren(StackFrame topOfStack, StringBuffer outputBuffer)
    throws ParserException
  {
    Directive currDirective = m_child;
    boolean lastProcessResult = true;

    while (currDirective != null)
    {
      lastProcessResult = currDirective.generateFile(topOfStack, outputBuffer, lastProcessResult);

      currDirective = currDirective.m_next;
    }
  }

  /**
   * Each append walks the whole sibling chain, so insertion order is generation order.
   */
  public void addChild(Directive newChild)
  {
    newChild.m_parent = this;
    newChild.m_baseDir = m_baseDir;

    if (m_child == null)
    {
      m_child = newChild;
    }
    else
    {
      Directive lastChild = m_child;

      while (lastChild.m_next != null)
      {
        lastChild = lastChild.m_next;
      }

      lastChild.m_next = newChild;
    }
  }

  public Directive getParent()
  {
    return m_parent;
  }

  public Directive getChild()
  {
    return m_child;
  }

  public Directive getNext()
  {
    return m_next;
  }

  public String getBaseDir()
  {
    return m_baseDir;
  }

  /**
   * Consecutive plain lines go into one DirectiveText. The quote and comment state at the end of a
   * text block seeds the next block, so a string or block comment that runs past a directive line
   * is still recognised.
   */
  public void parseCodeFile(String[] fileLines)
    throws ParserException
  {
    DirectiveText textDirective = null;

    Directive currParent = this;

    boolean inQuoted = false;
    boolean inComment = false;

    for (int iLine = 0; iLine < fileLines.length; iLine++)
    {
      ParserException.setLineNum(iLine);

      // If found a potential directive...
      if (isDirective(fileLines[iLine]))
      {
        Token[] lineTokens = Token.tokenizeLine(fileLines[iLine], m_tokenList);

        // If not a directive comment...
        if (lineTokens[0].getType() != Directive.TOKEN_COMMENT)
        {
          // Created before the scope checks because createDirective rejects lines with fewer than
          // two tokens, which guarantees that lineTokens[1] exists below.
          Directive newDirective = createDirective(lineTokens);

          // A line the current parent accepts as its end is attached beside that parent rather
          // than inside it.
          if (currParent.isEndScope(lineTokens[1]))
          {
            currParent = currParent.m_parent;
          }

          currParent.addChild(newDirective);

          if (newDirective.isBeginScope())
          {
            currParent = newDirective;
          }

          // Text after a directive starts a new block. A ## comment line skips this reset, so the
          // text on both sides of it stays in one block.
          textDirective = null;
        }
      }

      // Else not found a line with a directive on it...
      else
      {
        if (textDirective == null)
        {
          textDirective = new DirectiveText(inQuoted, inComment);

          currParent.addChild(textDirective);
        }

        textDirective.addLine(fileLines[iLine]);

        inQuoted = textDirective.getInQuoted();
        inComment = textDirective.getInComment();
      }
    }
  }

  /**
   * The type of the token at index 1 picks the subclass. For example, a #break line whose second
   * token has type DIRECTIVE_BREAK yields a DirectiveBreak, while a keyword missing from the
   * switch, or an operator in that position, raises ParserException naming its text.
   */
  public static Directive createDirective(Token[] lineTokens)
    throws ParserException
  {
    Directive newDirective;

    if (lineTokens.length < 2)
    {
      throw new ParserException("Missing directive attempting to parse directive line.");
    }

    switch (lineTokens[1].getType())
    {
      case Directive.DIRECTIVE_BREAK :
        newDirective = new DirectiveBreak(lineTokens);
        break;

      case Directive.DIRECTIVE_CALL :
        newDirective = new DirectiveCall(lineTokens);
        break;

      case Directive.DIRECTIVE_DEFINE :
        newDirective = new DirectiveDefine(lineTokens);
        break;

      case Directive.DIRECTIVE_ELSE :
        newDirective = new DirectiveElse(lineTokens);
        break;

      case Directive.DIRECTIVE_ELSEIF :
        newDirective = new DirectiveElseIf(lineTokens);
        break;

      case Directive.DIRECTIVE_END :
        newDirective = new DirectiveEnd(lineTokens);
        break;

      case Directive.DIRECTIVE_EVAL :
        newDirective = new DirectiveEval(lineTokens);
        break;

      case Directive.DIRECTIVE_FILE :
        newDirective = new DirectiveFile(lineTokens);
        break;

      case Directive.DIRECTIVE_NEW_FILE :
        newDirective = new DirectiveNewFile(lineTokens);
        break;

      case Directive.DIRECTIVE_FILTER :
        newDirective = new DirectiveFilter(lineTokens);
        break;

      case Directive.DIRECTIVE_FIRST :
        newDirective = new DirectiveFirst(lineTokens);
        break;

      case Directive.DIRECTIVE_NOTFIRST :
        newDirective = new DirectiveNotFirst(lineTokens);
        break;

      case Directive.DIRECTIVE_FOR :
        newDirective = new DirectiveFor(lineTokens);
        break;

      case Directive.DIRECTIVE_IF :
        newDirective = new DirectiveIf(lineTokens);
        break;

      case Directive.DIRECTIVE_INCLUDE :
        newDirective = new DirectiveInclude(lineTokens);
        break;

      case Directive.DIRECTIVE_INCREMENT :
        newDirective = new DirectiveIncrement(lineTokens);
        break;

      case Directive.DIRECTIVE_LAST :
        newDirective = new DirectiveLast(lineTokens);
        break;

      case Directive.DIRECTIVE_NOTLAST :
        newDirective = new DirectiveNotLast(lineTokens);
        break;

      case Directive.DIRECTIVE_PARAM :
        newDirective = new DirectiveParam(lineTokens);
        break;

      case Directive.DIRECTIVE_RETURN :
        newDirective = new DirectiveReturn(lineTokens);
        break;

      default:
        throw new ParserException("Unrecognized directive (" + lineTokens[1].getToken() + ").");
    }

    return newDirective;
  }

  /**
   * The indexOf test passes over most lines cheaply. When '#' is present the trimmed line can't be
   * empty, so charAt(0) is in range. For example, "  #if x" counts as a directive but "a = b; # x"
   * does not.
   */
  public boolean isDirective(String fileLine)
  {
    String dirToken = null;

    if (fileLine.indexOf('#') >= 0)
    {
      String dirLine = fileLine.trim();

      // A directive line starts with '#' after leading whitespace
      if (dirLine.charAt(0) == '#')
      {
        return true;
      }
    }

    return false;
  }
  
  /**
   * A space goes only before the third and later tokens, so the marker and keyword run together:
   * tokens "#", "if" and "x" give " (#if x).".
   */
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();

    buff.append(" (");

    for (int iToken = 0; iToken < m_tokenList.length; iToken++)
    {
      if (iToken > 1)
      {
          buff.append(' ');
      }

      buff.append(m_tokenList[iToken].getToken());
    }

    buff.append(").");

    return buff.toString();
  }
}
