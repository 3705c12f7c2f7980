/*
 * Generates its children only on the final pass of an enclosing for loop. It compares the index
 * and length variables that the for directive sets.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveLast extends Directive {

	 public DirectiveLast( Token[] tokenList ) {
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
 
		// The index counts from 0, so the last of 3 children has index 2, which equals length - 1.
		// With length 1, the single pass is both first and last.
		if( index == ( length - 1 ) ) {
			this.generateChildren( topOfStack, outputBuffer );
		}
		
		return( lastProcessResult );
    }
}
