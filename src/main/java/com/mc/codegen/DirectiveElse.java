/*
 * Generates the else branch: its children run in a fresh child frame only when the earlier
 * branches of the chain did not match, and it returns true either way.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveElse extends Directive {

	 public DirectiveElse( Token[] tokenList ) {
		 super( tokenList );
	 }
	 
	 public boolean	isBeginScope() { return( true ); }
	 /**
	  * The else scope closes only at an end directive, while if and elseif also close at a
	  * following else or elseif.
	  */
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
		// False here means no earlier branch ran, because if and elseif return their condition
		// result.
		if( !lastProcessResult ) {
			topOfStack = new StackFrame( topOfStack );
			this.generateChildren( topOfStack, outputBuffer );
		}
		return( true );
    }
}
