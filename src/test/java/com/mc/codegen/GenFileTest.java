/*
 * Tests GenFile by writing an XML data file and a template into a temporary folder, running
 * GenFile.main on them and comparing the generated result.txt with the expected text. The generate
 * helper builds GenFile's arguments in a fixed order: variable assignments, then the data file,
 * the template file and the base folder. Every template it builds starts with "#file $out", so the
 * output always lands in result.txt. The other tests call Directive, Token, StackFrame and
 * CompoundString directly to check parse failures. Every expected output ends its lines with
 * "\r\n", whatever the template used.
 */
package com.mc.codegen;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenFileTest {

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void mainWritesTheFileNamedByTheTemplate() throws Exception {
		// Each test gets a fresh temporary root, so data.xml, page.gen and result.txt never carry
		// over between tests.
		File base = m_folder.getRoot();
		write(new File(base, "data.xml"),
				"<root>\n"
				+ "   <group name=\"b\"><title>Bee</title></group>\n"
				+ "   <item><label>one</label><on>yes</on></item>\n"
				+ "   <item><label>two</label><on>no</on></item>\n"
				+ "   <item><label>three</label><on>yes</on></item>\n"
				+ "</root>\n");
		// Only items whose on is "yes" print. Tracing the data: "one" is item 1 of 3 and "three"
		// is item 3 of 3, while group[b] selects the group whose name is b, giving "Bee".
		write(new File(base, "page.gen"),
				"#file $out\n"
				+ "#for $it $root.item\n"
				+ "#if $it.on == \"yes\"\n"
				+ "$prefix $(it.label) $index1 of $length in $(root.group[b].title)\n"
				+ "#end\n"
				+ "#end\n");

		// Arguments of the form name=value become template variables ($out and $prefix), followed
		// by the data file, the template and the folder both are read from and written to.
		GenFile.main(new String[] { "out=result.txt", "prefix=P", "data.xml", "page.gen", base.getPath() });

		String result = new String(Files.readAllBytes(new File(base, "result.txt").toPath()), StandardCharsets.UTF_8);
		assertEquals("P one 1 of 3 in Bee\r\nP three 3 of 3 in Bee\r\n", result);
	}

	@Test(expected = com.mc.common.ParserException.class)
	public void andTokenIsNotTakenForTheFilterDirective() throws Exception {
		// The line starts with "#" followed by "&&"; createDirective must reject it with a
		// ParserException instead of matching it to any directive.
		Directive.createDirective(Token.tokenizeLine("#&& x", Directive.initDirectiveTokens()));
	}

	@Test
	public void bareVariableRightAfterAnotherIsReplaced() throws Exception {
		// Two variables with nothing between them must both be replaced, giving "XY".
		assertEquals("XY\r\n", generate("<root/>\n", "$a$b\n", "a=X", "b=Y"));
	}

	@Test
	public void parenthesisedConditionIsEvaluated() throws Exception {
		// The condition is wrapped in parentheses, and it must still be evaluated so that "yes" is
		// printed.
		assertEquals("yes\r\n", generate("<root/>\n", "#if ($a == \"X\")\nyes\n#end\n", "a=X"));
	}

	@Test
	public void indexLookupReachesUnnamedDataNode() throws Exception {
		// The items carry no name attribute, so [1] selects by position; the result "two" shows
		// that the index counts from zero.
		assertEquals("two\r\n", generate("<root><item><label>one</label></item><item><label>two</label></item></root>\n",
				"$(root.item[1].label)\n"));
	}

	@Test(expected = com.mc.common.ParserException.class)
	public void variableThatRefersToItselfFailsToEvaluate() throws Exception {
		// The frame has no data node and only the variable a, whose value "$a" refers to itself;
		// evaluation must end in a ParserException.
		StackFrame frame = new StackFrame((com.mc.common.DataNode) null);
		frame.addVariable("a", "$a");
		new CompoundString("$a").evaluate(frame);
	}

	/** Runs GenFile on the data and the template body, which writes to result.txt, and returns that file's text. */
	private String generate(String data, String template, String... variables) throws Exception {
		File base = m_folder.getRoot();
		write(new File(base, "data.xml"), data);
		write(new File(base, "page.gen"), "#file $out\n" + template);
		// Four fixed arguments plus the variables. With a=X and b=Y the array is out=result.txt,
		// a=X, b=Y, data.xml, page.gen, base path.
		String[] args = new String[variables.length + 4];
		args[0] = "out=result.txt";
		System.arraycopy(variables, 0, args, 1, variables.length);
		args[variables.length + 1] = "data.xml";
		args[variables.length + 2] = "page.gen";
		args[variables.length + 3] = base.getPath();
		GenFile.main(args);
		return new String(Files.readAllBytes(new File(base, "result.txt").toPath()), StandardCharsets.UTF_8);
	}

	private static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
