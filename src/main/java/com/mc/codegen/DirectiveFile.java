/*
 * Switches generated output to another file. The file name token is evaluated against the stack
 * and handed to GenFile together with the shared output buffer.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class DirectiveFile extends Directive {

	 public DirectiveFile( Token[] tokenList ) {
		 super( tokenList );
	 }
	 
	 public boolean generateFile( StackFrame topOfStack, 
		  						StringBuffer outputBuffer,
		  						boolean lastProcessResult ) 
		throws ParserException 
	 {
		// The file name is token 2, so a file directive needs at least three tokens.
		if( m_tokenList.length < 3 ) {
			throw new ParserException( "Invalid format for file directive." + this.toString() );
		}
		String 			fileName = m_tokenList[2].getToken();
		CompoundString	fileVariable = new CompoundString( fileName );
		
		fileName = fileVariable.evaluate( topOfStack );
		
		GenFile.resetOutputFile( fileName, outputBuffer );
		return( lastProcessResult );
	 }
}
