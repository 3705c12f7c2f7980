/*
 * Copies the compiled Sample class into a temporary folder laid out by package, then loads it
 * twice through an MCFileClassLoader over that folder; both calls must give the very same Class
 * object.
 */
package com.mc.common;

import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MCFileClassLoaderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	public static class Sample
	{
	}

	@Test
	public void loadingAClassTwiceReturnsTheSameClass() throws Exception
	{
		String name = Sample.class.getName();
		File classFile = new File(tmp.getRoot(), name.replace('.', '/') + ".class");
		classFile.getParentFile().mkdirs();
		// A relative resource name resolves in Sample's own package, and a nested class file is
		// named with '$'.
		try (InputStream in = Sample.class.getResourceAsStream("MCFileClassLoaderTest$Sample.class"))
		{
			Files.copy(in, classFile.toPath());
		}
		MCFileClassLoader loader = new MCFileClassLoader(getClass().getClassLoader(), tmp.getRoot().getPath());

		Class<?> first = loader.loadClass(name);

		assertSame(first, loader.loadClass(name));
	}
}
