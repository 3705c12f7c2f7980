/*
 * Evaluates an expression string against the current stack and stores the result as a variable in
 * the root frame. The define directive, by contrast, stores its value unevaluated.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveEval extends Directive {

	 public DirectiveEval( Token[] tokenList ) {
		 super( tokenList );
	 }
	 
	 public boolean generateFile( StackFrame topOfStack, 
		  						StringBuffer outputBuffer,
		  						boolean lastProcessResult ) 
		throws ParserException 
	 {
		if( m_tokenList.length < 4 ) {
			throw new ParserException( "Invalid format for eval directive." + this.toString() );
		}
		String			varName = m_tokenList[2].getToken();
		String			varExpression = m_tokenList[3].getToken();
		StackFrame		rootFrame = topOfStack.getRootFrame();
		// The expression is evaluated against the current top frame, but the result is written to
		// the root frame.
		CompoundString	compoundString = new CompoundString( varExpression );
		String			varValue = compoundString.evaluate( topOfStack );
			
		rootFrame.addVariable( varName, varValue );
		
		return( lastProcessResult );
	 }
}
