/*
 * Generates its children on every pass of an enclosing for loop except the last. It uses the index
 * and length variables that the for directive sets in each iteration frame.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveNotLast extends Directive {

	 public DirectiveNotLast( Token[] tokenList ) {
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
		final int	length = topOfStack.findInt( DirectiveFor.EQ_LENGTH );

		// With length 3, indexes 0 and 1 pass the test and index 2 does not, so a separator here
		// appears between items but not after the final one.
		if( index < ( length - 1 ) ) {
			this.generateChildren( topOfStack, outputBuffer );
		}
		
		return( lastProcessResult );
    }
}
