/*
 * Parses another code file and generates it into the same output buffer, passing arguments in and
 * reading results back. Tokens after the file name become variables _param1, _param2, and so on in
 * a new frame above the current one. The included code runs on that frame. After a return token,
 * each named variable receives the value of _return1, _return2, and so on, looked up in that
 * frame.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveInclude extends Directive {

	/**
	 * Parameters and results are numbered from 1 by appending a counter to these prefixes.
	 */
	public static final String	PARAM_PREFIX = "_param";
	public static final String	RETURN_PREFIX = "_return";
	
	public DirectiveInclude( Token[] tokenList ) {
		super( tokenList );
	}
	
    public boolean generateFile( StackFrame topOfStack, 
			  						StringBuffer outputBuffer,
			  						boolean lastProcessResult ) 
		throws ParserException 
	{
		if( m_tokenList.length < 3 ) {
			throw new ParserException( "Invalid format for include directive." + this.toString() );
		}
		String 			codeFileName = m_tokenList[2].getToken();
		CompoundString	fileVariable = new CompoundString( codeFileName );
			
		codeFileName = fileVariable.evaluate( topOfStack );
		
		// Parameters are added to this new frame, not the current one.
		final StackFrame			fileStack = new StackFrame( topOfStack );
		int							iParam = 0;
		int							iReturn = m_tokenList.length;
		
		for( int iToken = 3; iToken < m_tokenList.length; iToken++ ) {
			
			int 			tokenType = m_tokenList[iToken].getType();
			
			// string tokens become numbered parameters of the included file
			if( ( tokenType == Token.DATA_WORD ) ||
				( tokenType == Token.DATA_STRING ) ||
				( tokenType == Token.DATA_VARIABLE ) )
			{
				// Pre-increment numbers the first parameter 1, so tokens a and b give _param1 = a
				// and _param2 = b. The values are stored unevaluated.
				final String	paramName = PARAM_PREFIX + Integer.toString( ++iParam );
				String 			variableValue = m_tokenList[iToken].getToken();
				
				fileStack.addVariable( paramName, variableValue );
			}
			// the tokens after this one name the return variables
			else if( tokenType == Directive.DIRECTIVE_RETURN ) {
				// Without a return token, iReturn stays at the list length and no result variables
				// are assigned below.
				iReturn = iToken;
				break;
			}
		}
		
		final Directive 	includedDirectives = GenFile.parseCodeFile( 
												getBaseDir(),
												codeFileName );

		// The included directives start with true as their previous result and write into the same
		// buffer as the including file.
		includedDirectives.generateFile( fileStack, outputBuffer, true );
		
		int		iReturn2 = 0;
		
		for( int iToken = iReturn + 1; iToken < m_tokenList.length; iToken++ ) {
			
			int	tokenType = m_tokenList[iToken].getType();
			
			if( ( tokenType == Token.DATA_WORD ) ||
				( tokenType == Token.DATA_STRING ) ||
				( tokenType == Token.DATA_VARIABLE ) )
			{
				final String			returnName = RETURN_PREFIX + Integer.toString( ++iReturn2 );
				// Result N is looked up from the include frame. If the included code set fewer
				// results than names were given, the error below is raised.
				final CompoundString	returnVariable = fileStack.findVariable( returnName );
				
				if( returnVariable == null ) {
					throw new ParserException( "Not enough return variables for include directive." 
												+ this.toString() );
				}
				
				String	variableName = m_tokenList[iToken].getToken();
				// The result is evaluated against the include frame, then stored in the caller's
				// current frame under the given name.
				String	variableValue = returnVariable.evaluate( fileStack );
				
				topOfStack.addVariable( variableName, variableValue );
			}
		}
		
		return( lastProcessResult );
	}
}
