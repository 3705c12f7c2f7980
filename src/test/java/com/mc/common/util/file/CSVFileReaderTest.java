/*
 * Round-trips CSV text through CSVFileReader and CSVFileWriter, using files in a per-test
 * temporary folder, a StringReader input and a StringWriter output. Data rows are indexed from 0
 * after the header, and so are columns.
 */
package com.mc.common.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVFileReaderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsAFileAndWritesItBack() throws Exception
	{
		// The writer ends lines with the system separator, so the input uses it too for the
		// byte-for-byte comparison at the end.
		String nl = System.lineSeparator();
		String text = "Name,Comment,Count" + nl
				+ "alpha,\"a,b\",1" + nl
				+ "beta,,2" + nl;
		File in = tmp.newFile("in.csv");
		Files.write(in.toPath(), text.getBytes(StandardCharsets.UTF_8));

		CSVFileReader reader = new CSVFileReader(in.getPath());
		reader.processCSVFile();

		assertArrayEquals(new String[] {"Name", "Comment", "Count"}, reader.getHeaders());
		// The header line is not counted: two data lines.
		assertEquals(2, reader.getLinesInFile());
		assertEquals("a,b", reader.getData(0, 1));
		// An empty field reads back as the empty string.
		assertEquals("", reader.getData(1, 1));
		assertEquals("2", reader.getData(1, 2));

		File out = new File(tmp.getRoot(), "out.csv");
		new CSVFileWriter(reader, out).writeCSVFile();

		assertEquals(text, new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void readsBackAValueWithAQuoteBeforeADelimiter() throws Exception
	{
		// Quotes inside values, including one right before a comma, must survive writing and
		// reading back.
		String[] row = {"Size \"L\", red", "\"Hi\", she said", "a\"b", "x"};
		CSVFile written = new CSVFile();
		for (int i = 0; i < row.length; i++) {
			written.addValue("C" + i, row[i]);
		}
		File out = new File(tmp.getRoot(), "quotes.csv");
		new CSVFileWriter(written, out).writeCSVFile();

		CSVFileReader reader = new CSVFileReader(out.getPath());
		reader.processCSVFile();
		for (int i = 0; i < row.length; i++) {
			assertEquals(row[i], reader.getData(0, i));
		}
	}

	@Test
	public void keepsEachBlankHeaderAsItsOwnColumn() throws Exception
	{
		CSVFileReader reader = new CSVFileReader(new StringReader("Name,,\nalpha,1,2\n"));
		reader.processCSVFile();

		// Blank headers are named Untitled, then Untitled_1, so the two columns stay apart.
		assertArrayEquals(new String[] {"Name", "Untitled", "Untitled_1"}, reader.getHeaders());
		assertEquals("1", reader.getData(0, 1));
		assertEquals("2", reader.getData(0, 2));
	}

	@Test
	public void writerOverAStringWriterReturnsTheCSVText() throws Exception
	{
		String nl = System.lineSeparator();
		CSVFile file = new CSVFile();
		file.addValue("Name", "a,b");

		// toString of a writer over a StringWriter gives the written text; the comma in the value
		// makes it quoted.
		assertEquals("Name" + nl + "\"a,b\"" + nl, new CSVFileWriter(file, new StringWriter()).toString());
	}
}
