/*
 * Switches output to a named file like the file directive, but only when that file does not exist
 * yet. When it does exist, output for this section is redirected to a newly created temporary file
 * instead of the named one.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

import java.io.File;
import java.io.IOException;

public class DirectiveNewFile extends DirectiveFile {

	public DirectiveNewFile( Token[] tokenList ) {
		super( tokenList );
	}
	
	public boolean generateFile( StackFrame topOfStack, 
	  						StringBuffer outputBuffer,
	  						boolean lastProcessResult ) 
		throws ParserException 
	{
		if( m_tokenList.length < 3 ) {
			throw new ParserException( "Invalid format for file directive." + this.toString() );
		}
		
		String 			fileName = m_tokenList[2].getToken();
		CompoundString	fileVariable = new CompoundString( fileName );
		
		// The name is evaluated here for the existence check. When the file is new, the parent
		// directive evaluates the token again itself.
		fileName = fileVariable.evaluate( topOfStack );
		
		final File		file = new File( fileName );
		
		// an existing file is left alone; output goes to a temporary file instead
		if( file.exists() ) {
			try {
				// The temporary file is created with prefix "Codegen" and suffix "gen" in the
				// default temporary directory, and each call gets a new name.
				final File				tempFile = File.createTempFile( "Codegen", "gen" );
			
				GenFile.resetOutputFile( tempFile.getAbsolutePath(), outputBuffer );
			} catch( IOException e ) {
				throw new ParserException( "Unable to create temporary file", e );
			}
		}
		else {
			return( super.generateFile( topOfStack, outputBuffer, lastProcessResult ) );
		}
		return( lastProcessResult );
	}
}
