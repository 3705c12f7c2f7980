/*
 * Opens a scope whose children run in a new frame that holds a variable named filter, set to the
 * evaluated expression at token 2. It extends the expression directive but evaluates no condition.
 * It passes the earlier result through unchanged.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveFilter extends DirectiveExpression {

	public static final String 	FILTER = "filter";
	
	public DirectiveFilter( Token[] tokenList ) {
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
		if( m_tokenList.length < 3 ) {
			throw new ParserException( "Badly formed filter directive, not enough tokens." + this.toString() );
		}
		
		final CompoundString	expr = new CompoundString( m_tokenList[2].getToken() );
		final String			filter = expr.evaluate( topOfStack );
		
		// The filter variable is added to the new frame rather than the caller's frame, so its
		// lifetime is limited to this scope's children.
		topOfStack = new StackFrame( topOfStack );
		topOfStack.addVariable( FILTER, filter );
		
		this.generateChildren( topOfStack, outputBuffer );

		return( lastProcessResult );
	}
}
