/*
 * Generates its children on every pass of an enclosing for loop except the first, which is the
 * inverse of the first directive. It uses the zero-based index variable set by the for directive.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveNotFirst extends Directive {

	 public DirectiveNotFirst( Token[] tokenList ) {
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
		final int		index = topOfStack.findInt( DirectiveFor.EQ_INDEX );

		// For a loop over 3 children, the passes with index 1 and 2 emit, which suits a separator
		// placed before each item but the first.
		if( index != 0 ) {
			this.generateChildren( topOfStack, outputBuffer );
		}
		
		return( lastProcessResult );
    }
}
