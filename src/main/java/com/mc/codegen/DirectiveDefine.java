/*
 * Stores a name/value pair in the root stack frame rather than the current one. The value is taken
 * literally from the token and is not evaluated, unlike the eval directive.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveDefine extends Directive {

	 public DirectiveDefine( Token[] tokenList ) {
		 super( tokenList );
	 }
	 
    public boolean generateFile( StackFrame topOfStack, 
			  						StringBuffer outputBuffer,
			  						boolean lastProcessResult ) 
		throws ParserException 
	{
		// The name is token 2 and the value token 3, so a define needs at least four tokens.
		if( m_tokenList.length < 4 ) {
			throw new ParserException( "Invalid format for define directive." + this.toString() );
		}
		String		varName = m_tokenList[2].getToken();
		String		varValue = m_tokenList[3].getToken();
		StackFrame	rootFrame = topOfStack.getRootFrame();
		
		rootFrame.addVariable( varName, varValue );
		return( lastProcessResult );
    }
}
