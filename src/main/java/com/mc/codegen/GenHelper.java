package com.mc.codegen;

import com.mc.common.ParserException;

/**
 * Helper that lets Java do some additional post processing on code that is output
 * by the template files.
 * 
 */
public interface GenHelper {
	/**
	 * Do some final processing on generated output.
	 * @param xmlFiles original xml files passed into the code generation
	 * @param topOfStack the data in the stack
	 * @param outputBuffer the generated output
	 * @throws ParserException
	 */
	String[] process(String[] xmlFiles, StackFrame topOfStack, StringBuffer outputBuffer) throws ParserException;
}
