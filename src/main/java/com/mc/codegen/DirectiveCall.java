package com.mc.codegen;

import com.mc.common.ParserException;
import com.mc.common.Stringvector;

/**
 * Runs the GenHelper class named by the directive and copies the strings it returns into variables
 * of the current frame.
 */
public class DirectiveCall extends Directive {

	/**
	 * Default constructor for the directive.
	 * 
	 * @param tokenList		parsed data that represents the directive.
	 */
	public DirectiveCall( Token[] tokenList ) { super( tokenList ); }
	 
	/**
	 * Method called to output the generated source based on the 
	 * information within this directive object.
	 * 
	 * @param topOfStack		top of the stack representing the tree of
	 * 							directives currently being generated.
	 * @param outputBuffer		output location for the generation process.
	 * 
	 */
	public boolean generateFile( StackFrame topOfStack, 
									StringBuffer outputBuffer,
									boolean lastProcessResult ) 
			throws ParserException 
	{
		if( m_tokenList.length < 3 ) {
			throw new ParserException( "Invalid format for call directive." + this.toString() );
		}
		String 			className = m_tokenList[2].getToken();
		CompoundString	classVariable = new CompoundString( className );
		
		// The class name may contain variable references, so it is resolved against the current
		// stack before loading.
		className = classVariable.evaluate( topOfStack );
		
		int	iParam = 0;
		int iReturn = m_tokenList.length;
		
		Stringvector	callParams = new Stringvector();
		
		// Only string tokens before the first DIRECTIVE_RETURN token become parameters, and other
		// token types are skipped. With no DIRECTIVE_RETURN token there are no return variables.
		for( int iToken = 3; iToken < m_tokenList.length; iToken++ ) {
			
			int 			tokenType = m_tokenList[iToken].getType();
			
			// string tokens are passed as parameters to the helper
			if( ( tokenType == Token.DATA_WORD ) ||
				( tokenType == Token.DATA_STRING ) ||
				( tokenType == Token.DATA_VARIABLE ) )
			{
				String 			variableValue = m_tokenList[iToken].getToken();
				CompoundString	evalVariable = new CompoundString( variableValue );
				
				variableValue = evalVariable.evaluate( topOfStack );		
				callParams.addElement( variableValue );
			}
			// the tokens after this one name the return variables
			else if( tokenType == Directive.DIRECTIVE_RETURN ) {
				iReturn = iToken;
				break;
			}
		}
		
		GenHelper		helperClass;
		
		try {
			// The class needs a no-argument constructor and must implement GenHelper. Any failure,
			// including the cast, surfaces as a ParserException.
			final Class<?>	callClass = Class.forName( className );
			
			helperClass = (GenHelper)callClass.newInstance();
		} 
		catch( final Exception ex ) {
			throw new ParserException( "Unable to call helper class.", ex );
		}
		
		String[]	returnValues = helperClass.process( callParams.values(), topOfStack, outputBuffer );
		int			iReturn2 = 0;
		
		// Return variable names are used as written, not evaluated. They take the helper's values
		// in order, and surplus values are ignored.
		for( int iToken = iReturn + 1; iToken < m_tokenList.length; iToken++ ) {
			
			int	tokenType = m_tokenList[iToken].getType();
			
			if( ( tokenType == Token.DATA_WORD ) ||
				( tokenType == Token.DATA_STRING ) ||
				( tokenType == Token.DATA_VARIABLE ) )
			{
				
				if( (returnValues == null) || (returnValues.length < iReturn2 + 1) )
				{
					throw new ParserException( "Not enough return variables for call directive." + this.toString() );
				}
				
				String	variableName = m_tokenList[iToken].getToken();
				
				topOfStack.addVariable( variableName, returnValues[ iReturn2++ ] );
				
			}
		}
		
		return( lastProcessResult );
	}
}
