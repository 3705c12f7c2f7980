/*
 * Starts a conditional chain. It evaluates the expression from token 2 onward and generates its
 * children in a new frame only when the expression holds. It returns the result so that following
 * elseif and else directives can tell whether a branch already ran.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveIf extends DirectiveExpression {

	public DirectiveIf( Token[] tokenList ) {
		super( tokenList );
	}
	
	public boolean	isBeginScope() { return( true ); }
	/**
	 * The if body ends at an end, else or elseif directive, and the branch that follows is
	 * generated as its own directive.
	 */
	public boolean	isEndScope( final Token directive ) { 
		 final int	tokenType = directive.getType();
		 
		 if( (tokenType == Directive.DIRECTIVE_END) || (tokenType == Directive.DIRECTIVE_ELSE) || 
			 (tokenType == Directive.DIRECTIVE_ELSEIF) )
		 {
			 return( true );
		 }
		 return( false );
	 }

	public boolean generateFile( StackFrame topOfStack, 
	  						StringBuffer outputBuffer,
	  						boolean lastProcessResult ) 
		throws ParserException 
	{
		lastProcessResult = this.evaluateExpression( topOfStack );
		
		if( lastProcessResult ) {
			topOfStack = new StackFrame( topOfStack );
			this.generateChildren( topOfStack, outputBuffer );
		}
		
		return( lastProcessResult );
	}
}
