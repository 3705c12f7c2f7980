package com.mc.codegen;

import com.mc.common.ParserException;

/**
 * This class defines return parameters for a function.
 *
 */
public class DirectiveReturn extends Directive
{
	public DirectiveReturn(Token[] tokenList)
	{
		super(tokenList);
	}

	/**
	 * Stores each name token's own text as _return1, _return2 and so on in this frame, so
	 * return(x, y) sets _return1 to x and _return2 to y.
	 */
	@Override
	public boolean generateFile(StackFrame topOfStack, StringBuffer outputBuffer, boolean lastProcessResult) throws ParserException {
		int iReturn = 0;

		// Start at 2.  We eat 2 names, "return" and "(".
		for(int iToken = 2; iToken < m_tokenList.length; iToken++) {
			// Only tokens of these types become return values.
			int tokenType = m_tokenList[iToken].getType();
			if ((tokenType == Token.DATA_WORD) || (tokenType == Token.DATA_STRING) || (tokenType == Token.DATA_VARIABLE)) {
				String returnName = "_return" + Integer.toString(++iReturn);

				// Create the new return variable
				String returnValue = m_tokenList[iToken].getToken();
				// addVariable overwrites a _returnN already in this frame instead of adding a
				// second one.
				topOfStack.addVariable(returnName, returnValue);
			}
		}

		// Since this sets variables to be used later, the result status of the last function call
		// is passed on to the next function.
		return lastProcessResult;
	}
}
