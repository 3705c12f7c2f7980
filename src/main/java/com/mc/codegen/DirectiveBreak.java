/*
 * Writes no output and returns the result it was given, leaving the running result for later
 * siblings unchanged.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveBreak extends Directive
{
  public DirectiveBreak(Token[] tokenList)
  {
    super(tokenList);
  }

  @Override
  public boolean generateFile(StackFrame topOfStack, StringBuffer outputBuffer, boolean lastProcessResult)
    throws ParserException
  {
    return lastProcessResult;
  }
}
