package com.mc.codegen;

import com.mc.common.ParserException;

/**
 * Evaluates boolean expressions for the if and elseif subclasses. Used directly, it outputs its
 * children unconditionally and reports true.
 */
public class DirectiveExpression extends Directive {

	private static final String		EQ_TRUE = "true";
	private static final String		EQ_FALSE = "false";
	
	private static final int		TOKEN_TRUE = 100;
	private static final int		TOKEN_FALSE = 101;
	
	private static Token TK_TRUE = new Token( EQ_TRUE, TOKEN_TRUE );
	private static Token TK_FALSE = new Token( EQ_FALSE, TOKEN_FALSE );

	public DirectiveExpression( Token[] tokenList ) {
		super( tokenList );
	}
	
	public boolean	isBeginScope() { return( false ); }
	public boolean	isEndScope( final Token directive ) { return( false ); }
	
    public boolean generateFile( StackFrame topOfStack, 
			  						StringBuffer outputBuffer,
			  						boolean lastProcessResult ) 
		throws ParserException 
	{
    	this.generateChildren( topOfStack, outputBuffer );
    	return( true );
    }

    protected boolean evaluateExpression( StackFrame topOfStack ) 
    	throws ParserException
    {
    	// The expression starts at the third token. Tokens 0 and 1 are not part of it.
    	return( evaluateExpression( topOfStack, m_tokenList, 2, m_tokenList.length ) );
    }
    
	/**
	 * Function called to evaluate expressions within
	 * if AND elseif directives.
	 * 
	 * @param topOfStack 	 top of the data stack.
	 */
    private boolean evaluateExpression( StackFrame topOfStack, Token[] tokenList, int tokenStart, int tokenEnd ) 
    	throws ParserException
    {
    	// Binding from loosest to tightest is: parenthesised groups, then the first AND or OR,
    	// then equals or not-equals, then a single value.
    	int			iToken;
    	
    	//
    	// If there are parentheses in the expression.
    	//
   		for( iToken = tokenStart; iToken < tokenEnd; iToken++ )
		{
			final int	tokenType = tokenList[iToken].getType();
			
			if( tokenType == Directive.TOKEN_OPEN )
			{
				int	iDepth = 1;
				int iClose = iToken + 1;
				
				for( ; iClose < tokenEnd; iClose++ ) {
					if( tokenList[iClose].getType() == Directive.TOKEN_OPEN ) {
						iDepth++;
					} 
					else if( tokenList[iClose].getType() == Directive.TOKEN_CLOSE )
					{
						if( --iDepth == 0 ) {
							break;
						}
					}
				}
				
				if( iClose == tokenEnd ) {
					throw new ParserException( "No closing parenthesis found in expression." + this.toString() );
				}
				
				// Each outermost group is evaluated alone and replaced by one token. Example: [a,
				// (, b, ), c] with iToken 1 and iClose 3 gives nestedLen 2 and the list [a,
				// result, c].
				final boolean	result = evaluateExpression( topOfStack, tokenList, iToken + 1, iClose );
				final int		nestedLen = iClose - iToken;
				final Token[]	newList = new Token[ tokenList.length - nestedLen ];
				int				iLeft;
				int				iRight;
				
				for( iLeft = 0; iLeft < iToken; iLeft++ ) {
					newList[iLeft] = tokenList[iLeft];
				}
				
				for( iRight = iClose + 1; iRight < tokenList.length; iRight++ ) {
					newList[iRight - nestedLen] = tokenList[iRight];
				}
				
				if( result ) {
					newList[iToken] = TK_TRUE;
				} else {
					newList[iToken] = TK_FALSE;
				}
				
				tokenList = newList;
				// Scanning resumes after the substituted token, in the shortened list.
				tokenEnd -= nestedLen;
			}
			else if( tokenType == Directive.TOKEN_CLOSE ) {
				throw new ParserException( "No opening parenthesis found in expression." + this.toString() );
			}
		}
    	
   		//
   		// The end of the expression has been reached, look for logical ANDs
   		// and logical ORs.
   		//
    	for( iToken = tokenStart; iToken < tokenEnd; iToken++ )
		{
   			final int	tokenType = tokenList[iToken].getType();
   			
    		// The first AND or OR splits the range, and there is no precedence between
    		// them. So a && b || c evaluates as a && (b || c). Both sides are always evaluated.
    		if( (tokenType == Directive.TOKEN_AND) || (tokenType == Directive.TOKEN_OR) ) {
    			
    			final boolean	leftValue = evaluateExpression( topOfStack, 
    															tokenList,
    															tokenStart,
    															iToken );
    			final boolean	rightValue = evaluateExpression( topOfStack, 
																tokenList,
																iToken + 1,
																tokenEnd );
    			
    			if( tokenType == Directive.TOKEN_AND ) {
    				return( leftValue && rightValue );
    			} 
    			else {
    				return( leftValue || rightValue );
    			}
    		}
		}
    	
    	//
    	// There are no logical AND's or logical OR's.  Look for an equals or not equals.
    	//
    	for( iToken = tokenStart; iToken < tokenEnd; iToken++ )
		{
    		final int	tokenType = tokenList[iToken].getType();
    		
    		// Each side may yield several strings. TOKEN_EQUAL is true when any left value equals
    		// any right value, and TOKEN_NOTEQUAL when none do. Example: {x, y} against {y} matches.
    		if( (tokenType == Directive.TOKEN_EQUAL) || (tokenType == Directive.TOKEN_NOTEQUAL) ) {
				
    			boolean match = false;
    			final String leftValue[] = extractString( topOfStack, tokenList, tokenStart, iToken );
    			final String rightValue[] = extractString( topOfStack, tokenList, iToken + 1, tokenEnd );
    			
    			for( int iLeftString = 0; iLeftString < leftValue.length; iLeftString++ ) {
    				for( int iRightString = 0; iRightString < rightValue.length; iRightString++ ) {
    					if( leftValue[iLeftString].equals( rightValue[iRightString] ) ) {
    						match = true;
    					}
    				}
    			}
    			
    			if( tokenType == Directive.TOKEN_EQUAL ) {
    				return( match );
    			}
    			return( !match );
    		}
		}
    	
    	//
    	// If the expression can be evaluated without ands, ors, equals and not equals,
    	// it is assumed that there is only 1 value after the if, if there is then the 
    	// 'true' is returned if it is either non-blank or "true".
    	// 
    	final String 	finalSet[] = extractString( topOfStack, tokenList, tokenStart, tokenEnd );

    	// With no operator, the range must yield exactly one string.
    	if( finalSet.length != 1 ) {
    		throw new ParserException( "Expression does not evaluate to a single value." 
    										+ this.toString() );
    	}		
    	return( stringToBool( finalSet[0] ) );
    }
    
    private String[] extractString( StackFrame topOfStack, Token[] tokenList, int tokenStart,  int tokenEnd ) 
    	throws ParserException 
    {
		final CompoundString	compoundSet[] = new CompoundString[ tokenEnd - tokenStart ];
		final String			literalSet[] = new String[ tokenEnd - tokenStart ];
    	int						setSize = 0;
    	boolean					invert = false;
    	
		for( int iToken = tokenStart; iToken < tokenEnd; iToken++ )
		{
			final int	tokenType = tokenList[iToken].getType();
			
			// One TOKEN_NOT token inverts every value in the range, wherever it appears. Repeating
			// it does not cancel.
			if( tokenType == Directive.TOKEN_NOT ) {
				invert = true;
			} 
			else if( (tokenType == Directive.TOKEN_OPEN_SET) || (tokenType == Directive.TOKEN_CLOSE_SET) || (tokenType == Directive.TOKEN_COMMA) )
			{
				// do nothing, just skipping them.
			}
			else if( (tokenType == Token.DATA_WORD) ||
					(tokenType == Token.DATA_STRING) ||
					(tokenType == Token.DATA_VARIABLE) )
			{
				compoundSet[setSize++] = new CompoundString( tokenList[iToken].getToken() );
			}
			else if( (tokenType == TOKEN_TRUE) || (tokenType == TOKEN_FALSE) )
			{
				literalSet[setSize++] = tokenList[iToken].getToken();
			}
			else {
				throw new ParserException( "Unexpected token (" + tokenList[iToken].getToken() + ") in string." 
											+ this.toString() );
			}
		}
		
    	final String 	returnSet[] = new String[ setSize ];
    	
    	for( int iString = 0; iString < setSize; iString++ ) {
    		returnSet[iString] = ( literalSet[iString] != null ) ? literalSet[iString] : compoundSet[iString].evaluate( topOfStack );
    		
    		if( invert ) {
    			if( stringToBool( returnSet[iString] ) ) {
    				returnSet[iString] = EQ_FALSE;
    			} else {
    				returnSet[iString] = EQ_TRUE;
    			}
    		}
		}

		if( returnSet.length == 0 ) {
			throw new ParserException( "Zero length string list in expression." + this.toString() );
		} 
		return( returnSet );
	}
    
    /**
     * "true" and "false" are matched case-insensitively. Any other non-empty string is true, so
     * "0" counts as true, and an empty string is false.
     */
    public boolean stringToBool( String inString ) {
    	if( inString.equalsIgnoreCase( EQ_TRUE ) ) {
    		return( true );
    	}
    	else if( inString.equalsIgnoreCase( EQ_FALSE ) ) {
    		return( false );
    	}
    	else if( inString.length() > 0 ) {
    		return( true );
    	}
    	else {
    		return( false );
    	}
    }
}
