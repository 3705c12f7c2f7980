/*
 * Generates its children only on the first pass of an enclosing for loop, tested through the index
 * variable that the for directive sets in each iteration frame.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveFirst extends Directive {

	 public DirectiveFirst( Token[] tokenList ) {
		 super( tokenList );
	 }
	 
	 public boolean	isBeginScope() { return( true ); }
	 public boolean	isEndScope( final Token directive ) { 
		 final int	tokenType = directive.getType();
		 
		 if( tokenType == Directive.DIRECTIVE_END ) {
			 return( true );
		 }
		 return( false );
	 }
	 
     public boolean generateFile( StackFrame topOfStack, 
			  						StringBuffer outputBuffer,
			  						boolean lastProcessResult ) 
		throws ParserException 
	{
		final int	index = topOfStack.findInt( DirectiveFor.EQ_INDEX );
		
		// The for directive numbers passes from zero, so index 0 is the first child node.
		if( index == 0 ) {
			this.generateChildren( topOfStack, outputBuffer );
		}
		
		return( lastProcessResult );
     }
}
