package com.mc.codegen;

import com.mc.common.Config;
import com.mc.common.DataNode;
import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.ParserException;
import com.mc.common.Stringtable;
import com.mc.common.Stringvector;

import java.io.File;
import java.util.Hashtable;

/**
 * This class generates a single file based on parsed xml data and a template.  Command
 * line parameters can specify the xml files, the code file and the base directory.
 * 
 */
public class GenFile {
	private static String m_baseDir = ".";
	/**
	 * Maps each thread id to its current output file name, so generations on different threads
	 * keep separate files.
	 */
	private static Hashtable m_htOutputFiles = new Hashtable();


	public static void main(String[] param) {
		try {
			String codeFile = null;
			// Key/Value pairs for command line params, formatted as key=value.
			Stringtable otherData = new Stringtable();
			Stringvector xmlFiles = new Stringvector();
			// Arguments are classified by shape, in this order: name=value with '=' after the
			// first character; anything containing .xml after the first character; the first
			// remaining argument is the code file; any later one is the base directory, and the
			// last one wins.
			for(int iArg = 0; iArg < param.length; iArg++) {
				String arg = param[iArg];
				// Key/value pair
				if (arg.indexOf('=') > 0) {
					String name = arg.substring(0, arg.indexOf('='));
					String value = arg.substring(arg.indexOf('=') + 1);
					otherData.put(name, value);
				}
				// xml input file
				else if (arg.indexOf(".xml") > 0) {
					xmlFiles.addElement(arg);
				}
				// code input file
				else if (codeFile == null) {
					codeFile = arg;
				}
				// base directory
				else {
					m_baseDir = arg;
				}
			}
			
			// Validate inputs
			if (codeFile == null) {
				Log.info("Usage: GenFile <data.xml> <code.gen> [<base_dir>]");
				return;
			}

			// Perform code generation.
			generateAllFromXML(xmlFiles.values(), codeFile, null, otherData);
		}
		catch (ParserException ex) {
			Log.info("ParseError: " + ex.getMessage());
			ex.printStackTrace();
		}
		catch (Exception ex) {
			// Wrapping the exception in ParserException builds its message for the log. Both stack
			// traces are printed.
			try {
				throw new ParserException("", ex);
			}
			catch (ParserException ex2) {
				Log.info("UnknownError: " + ex2.getMessage());
				ex2.printStackTrace();
				ex.printStackTrace();
			}
		}
	}

	
	public static void generateAllFromXML(String genXmlFile, String codeFile, String outputFile, Stringtable otherData) throws ParserException {
		String[] allXml = new String[1];
		allXml[0] = genXmlFile;
		GenFile.generateAllFromXML(allXml, codeFile, outputFile, otherData);
	}

	public static void generateAllFromXML(String[] genXmlFiles, String codeFile, String outputFile, Stringtable otherData) throws ParserException {
		// New set of parse codes, make sure the error handler is reset.
		ParserException.clear();
		// Load the data from the xml file.
		String genXmlString = "";
		for(int iFile = 0; iFile < genXmlFiles.length; iFile++) {
			String newXml = FileUtil.readFile(m_baseDir, genXmlFiles[iFile]);
			ParserException.setFileName(genXmlFiles[0]);

			// The first file is used as-is.  All subsequent files are adjusted to remove the first closing and opening xml tag.
			if (iFile == 0) {
				genXmlString = newXml;
			}
			else {
				// Cuts the merged text before its first </root> and appends the new file from
				// after its first <root>, so the new file's closing tag ends the document. For
				// example, <root><a/></root> plus <root><b/></root> gives <root><a/><b/></root>.
				int closeRoot = genXmlString.indexOf("</root>"); 
				int openRoot = newXml.indexOf("<root>");
				if ( (closeRoot > 0) && (openRoot >= 0) ) {
					genXmlString = genXmlString.substring(0, closeRoot).trim() + newXml.substring( openRoot + "<root>".length() ).trim();
				}
				else {
					throw new ParserException("Could not merge XML data files, missing <root> tags.");
				}
			}
		}
		
		if (genXmlString.length() > 0) {
			DataNode xmlData = DataNode.fromXML(genXmlString);
			// Perform actual code generation.
			generateAll(xmlData, codeFile, outputFile, otherData);
		}
		else {
			throw new ParserException("Could not read XML data file.");
		}
	}

	/**
	 * Values in otherData sit in the root frame, so a local variable with the same name shadows
	 * them.
	 */
	public static void generateAll(DataNode sourceData, String codeFile, String outputFile, Stringtable otherData) throws ParserException {
		// Load the root code generation element
		Directive rootDirective = parseCodeFile(m_baseDir, codeFile);

		// New string buffer and stack
		StringBuffer outputBuffer = new StringBuffer();
		StackFrame stackFrame = new StackFrame(sourceData);
		// OtherData is global variables.  They are added to the top of the stack and seen for all elements.
		if (otherData != null) stackFrame.addVariables(otherData);
	
		// With no output file registered, the first resetOutputFile call writes nothing and only
		// starts a new file.
		if (outputFile != null) {
			m_htOutputFiles.put(Thread.currentThread().getId(), outputFile);
		}
		else {
			m_htOutputFiles.remove(Thread.currentThread().getId());
		}

		try {
			rootDirective.generateFile(stackFrame, outputBuffer, true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new ParserException("Cannot generate file.", ex);
		}
		finally {
			// Make sure current file is written before we exit
			GenFile.resetOutputFile(null, outputBuffer);
			// This runs after the final flush, so the entry that resetOutputFile just set for this
			// thread does not linger.
			m_htOutputFiles.remove(Thread.currentThread().getId());
		}
	}

	/**
	 * Writes the buffer to this thread's current file if one is registered, then clears the buffer
	 * and makes outputFile the current file.
	 */
	public static void resetOutputFile(String outputFile, StringBuffer outputBuffer) throws ParserException {
		// If there was a current file, write it out
		if (m_htOutputFiles.get(Thread.currentThread().getId()) != null) {
			// Make sure that every line break is a carriage return/line feed pair
			for(int iChar = 0; iChar < outputBuffer.length(); iChar++) {
				// A lone \n gets a \r inserted before it, a lone \r gets a \n after it, and an
				// existing \r\n pair is stepped over. For example, a\nb becomes a\r\nb. A \r at
				// the very end is left as it is.
				if (outputBuffer.charAt(iChar) == '\n') {
					outputBuffer.insert(iChar, '\r');
					iChar++; // Increment to the next line since we just put a /r here
				}
				if (outputBuffer.charAt(iChar) == '\r') {
					if (iChar < outputBuffer.length() - 1) {
						if (outputBuffer.charAt(iChar+1) != '\n') outputBuffer.insert(iChar+1, '\n');
					}
					iChar++;
				}
			}
			
			// When writing fails, the error is reported against the output file name rather than
			// the template.
			if (FileUtil.writeFile(m_baseDir, (String)m_htOutputFiles.get(Thread.currentThread().getId()), outputBuffer.toString()) == false) {
				ParserException.clear();
				ParserException.setFileName(((String)m_htOutputFiles.get(Thread.currentThread().getId())));
				throw new ParserException("Could not write code generation output file.");
			}
		}
		
		// Start a new output file
		outputBuffer.setLength(0);
		// Set the new filename in memory
		if (outputFile == null) outputFile = "";
		m_htOutputFiles.put(Thread.currentThread().getId(), outputFile);
		// New set of parse codes, make sure the error handler is reset.
		ParserException.clear();
		ParserException.setFileName(((String)m_htOutputFiles.get(Thread.currentThread().getId())));
	}

	
	/************************************************************
	 * 
	 * This is the main parsing function for code generation files.  It reads the code file
	 * and parses it into a root directive.
	 * 
	 * @throws ParserException
	 */
	public static Directive parseCodeFile(String baseDir, String codeFileName) throws ParserException {
		// The root directive receives the template's directory. The previous error file name is
		// restored only when parsing succeeds.
		String fullPath = Config.getFullPath(baseDir, codeFileName);
		String codeFileData = FileUtil.readFile(baseDir, codeFileName);
		String oldFile = ParserException.getFileName();
		ParserException.setFileName(codeFileName);

		if (codeFileData.length() > 0) {
			// Split into multiple strings, one per line.
			String[] fileLines = codeFileData.split("\n");
			// Parse the data in to an element format.
			File file = new File(fullPath);
			Directive rootDirective = new Directive(Directive.initDirectiveTokens(), file.getParent());
			rootDirective.parseCodeFile(fileLines);
			ParserException.setFileName(oldFile);
			return rootDirective;
		}
		else {
			throw new ParserException("Could not read code generation file " + codeFileName + ".");
		}
	}
	
}
