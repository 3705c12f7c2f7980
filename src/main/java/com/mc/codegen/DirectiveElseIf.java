/*
 * Generates a branch of an if chain. Its condition is checked only when no earlier branch matched,
 * and its children run in a new frame when the condition holds. The returned result tells a later
 * elseif or else whether the chain is already satisfied.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveElseIf extends DirectiveExpression {

	public DirectiveElseIf( Token[] tokenList ) {
		super( tokenList );
	}

	public boolean	isBeginScope() { return( true ); }
	/**
	 * Directives of type DIRECTIVE_END, DIRECTIVE_ELSE or DIRECTIVE_ELSEIF close this branch's scope.
	 */
	public boolean	isEndScope( final Token directive ) { 
		 final int	tokenType = directive.getType();
		 
		if( (tokenType == Directive.DIRECTIVE_END) ||
			(tokenType == Directive.DIRECTIVE_ELSE) ||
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
		// When an earlier branch returned true, the condition is skipped and true is passed on
		// unchanged, so later branches stay silent.
		if( !lastProcessResult ) {
			
			lastProcessResult = this.evaluateExpression( topOfStack );
			if( lastProcessResult ) {
				topOfStack = new StackFrame( topOfStack );
				this.generateChildren( topOfStack, outputBuffer );
			}
		}
		
		return( lastProcessResult );
	}

}
