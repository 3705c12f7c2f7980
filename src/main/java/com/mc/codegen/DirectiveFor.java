/*
 * Loops over the child nodes of a data context. Token 3 has the form context.category, and each
 * child in that category is bound to the loop variable named by token 2. For each child, a new
 * frame holding the node plus length, index and index1 is pushed. The children are generated, and
 * the frame is popped before the next child.
 */
package com.mc.codegen;

import com.mc.common.DataNode;
import com.mc.common.ParserException;

public class DirectiveFor extends Directive {

	/**
	 * These are the per-iteration variables: length is the child count, index counts from 0 and
	 * index1 counts from 1.
	 */
	public static final String	EQ_LENGTH = "length";
	public static final String	EQ_INDEX = "index";
	public static final String	EQ_INDEX1 = "index1";
	
	public DirectiveFor( Token[] tokenList ) {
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
		if( m_tokenList.length < 4 ) {
			throw new ParserException( "Badly formed for directive, not enough tokens." + this.toString() );
		}
		String	varName = m_tokenList[2].getToken();
		
		// A leading $ is dropped, so "$item" and "item" name the same loop variable.
		if( varName.startsWith( "$" ) ) {
			varName = varName.substring( 1 );
		}
		
		String	dataSet = m_tokenList[3].getToken();
		
		if( dataSet.startsWith( "$" ) ) {
			dataSet = dataSet.substring( 1 );
		}
		
		// A dot at position 0 or no dot at all raises the error below. For "nodes.field", dot is
		// 5, giving context "nodes" and category "field".
		int			dot = dataSet.indexOf( '.' );
		
		if( dot > 0 ) {
			String				contextName;
			final CompoundString found;
			
			contextName = dataSet.substring( 0, dot );
			found = topOfStack.findVariable( contextName );
			
			// If the context name is itself a variable, the variable's original string minus its
			// first character is used instead. For example, "$outer" redirects to context "outer".
			if( found != null ) {
				contextName = found.getOriginalString().substring( 1 );
			}
			
			final String			categoryName = dataSet.substring( dot + 1 );
			final DataNode			nodeContext = topOfStack.findContext( contextName );
			
			if( nodeContext == null ) {
				throw new ParserException( "Could not find context (" + contextName + ") in for expression." );
			}
			
			final DataNode			childNodes[] = nodeContext.findChildren( categoryName );
			
			// An empty child array generates nothing. For three children, the frames hold length 3
			// and index 0, 1, 2.
			for( int iLoop = 0; iLoop < childNodes.length; iLoop++ ) {
				
				topOfStack = new StackFrame( topOfStack, varName, childNodes[iLoop] );
				topOfStack.addVariable( EQ_LENGTH, Integer.toString( childNodes.length ) );
				topOfStack.addVariable( EQ_INDEX, Integer.toString( iLoop ) );
				topOfStack.addVariable( EQ_INDEX1, Integer.toString( iLoop + 1 ) );
				
				this.generateChildren( topOfStack, outputBuffer );
				// Popping restores the loop's starting frame, so each child gets a fresh frame
				// rather than nesting inside the previous one.
				topOfStack = topOfStack.pop();
			}
		}
		else {
			throw new ParserException( "Badly formatted data set expression (" 
							+ dataSet + "), expected '.'." + this.toString() );
		}
		return( true );
	}
}
