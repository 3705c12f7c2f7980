/*
 * Adds one to an integer variable in the root frame. It reads the old value with findInt and
 * writes the new value back as a decimal string.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveIncrement extends Directive {

	 public DirectiveIncrement( Token[] tokenList ) {
		 super( tokenList );
	 }
	 
	 public boolean generateFile( StackFrame topOfStack, 
		  						StringBuffer outputBuffer,
		  						boolean lastProcessResult ) 
		throws ParserException 
	 {
		if( m_tokenList.length < 3 ) {
			throw new ParserException( "Invalid format for increment directive." + this.toString() );
		}
		
		String 			varName = m_tokenList[2].getToken();
		final StackFrame	rootFrame = topOfStack.getRootFrame();
		// Both the read and the write use the root frame, so a value "4" becomes "5" there even
		// when the directive runs inside nested scopes.
		final int			oldValue = rootFrame.findInt( varName );
		
		rootFrame.addVariable( varName, Integer.toString( oldValue + 1 ) );
		
		return( lastProcessResult );
	 }
}
