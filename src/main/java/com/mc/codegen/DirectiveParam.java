package com.mc.codegen;

import com.mc.common.ParserException;

/*******************************************************
 * This class creates new variables with data from the "param" function in the outer context.
 * 
 *******************************************************/
public class DirectiveParam extends Directive
{
	public DirectiveParam(Token[] tokenList)
	{
		super(tokenList);
	}

	/**
	 * Binds each name token, in order, to the value of _param1, _param2 and so on, found in this
	 * frame or an outer one. For example, param(a, b) sets a from _param1 and b from _param2.
	 */
	@Override
	public boolean generateFile(StackFrame topOfStack, StringBuffer outputBuffer, boolean lastProcessResult) throws ParserException {
		int iParam = 0;

		// Start at 2.  We eat 2 names, "param" and "(".
		for(int iToken = 2; iToken < m_tokenList.length; iToken++) {
			// Only tokens of these types name a variable.
			int tokenType = m_tokenList[iToken].getType();
			if ((tokenType == Token.DATA_WORD) || (tokenType == Token.DATA_STRING) || (tokenType == Token.DATA_VARIABLE)) {
				String paramName = "_param" + Integer.toString(++iParam);
				CompoundString paramVariable = topOfStack.findVariable(paramName);
				// Having fewer _paramN variables than names is an error; any extra _paramN values
				// are ignored.
				if (paramVariable == null) throw new ParserException("Not enough parameter variables for param directive." + toString());

				// Create the new param variable
				String variableName = m_tokenList[iToken].getToken();
				topOfStack.addVariable(variableName, paramVariable.getOriginalString());
			}
		}

		// Since this sets variables to be used later, the result status of the last function call
		// is passed on to the next function.
		return lastProcessResult;
	}
}
