/*
 * Marks the close of a scope and generates nothing. It returns false whatever result came before
 * it.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveEnd extends Directive {

	 public DirectiveEnd( Token[] tokenList ) {
		 super( tokenList );
	 }

	 public boolean generateFile( StackFrame topOfStack, 
		  						StringBuffer outputBuffer,
	 			  				boolean lastProcessResult ) 
	 		throws ParserException {
		 return( false );
	 }
	 
}
