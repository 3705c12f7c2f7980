package com.mc.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilePermission;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.ProtectionDomain;
import java.security.SecureClassLoader;
import java.security.cert.Certificate;

/**
 * Loads classes from .class files under a root directory and tries this loader before the parent.
 */
public class MCFileClassLoader
	extends		SecureClassLoader
{
    
    private	String	m_strRoot;

    /**
     * constructor
     * @param parent (possible) parent class loader
     */
    MCFileClassLoader(
    	ClassLoader		parent )
    {
    	super( parent );

    	init();
    }

    /**
     * constructor
     */
    MCFileClassLoader()
    {
    	init();
    }

	/**
	 * constructor
	 * @param p_strRoot root directory to search for classes
	 */
	public MCFileClassLoader(
	    ClassLoader   parent,
	    String p_strRoot)
	{
	    super( parent );
	
	    if (p_strRoot == null){
	        throw new IllegalArgumentException("Null root directory");
	    }
	    m_strRoot = p_strRoot;
	}
    
    /**
     * initialization
     */
    private void	init()
    {
    }

    /**
     * find a class data and load it
     * @param name name of the class (with package)
     * @return Class instance
     * @throws ClassNotFoundException if can't find the class
     */
    protected Class findClass(String name) throws ClassNotFoundException
    {
	    FileInputStream	fi = null;
    	try {
    		// Example: root "/r" and name "a.b.C" read "/r/a/b/C.class".
    		String path = m_strRoot + '/' + name.replace('.', '/') + ".class";
    		fi = new FileInputStream(path);
    		byte[] classBytes = new byte[fi.available()];
    		fi.read(classBytes);

    		// create a ProtectionDomain granting read/write/execute on all files
			CodeSource       cs = new CodeSource(null, (Certificate[])null);
			// Classes defined here get a domain with a null code source and read, write and
			// execute permission on all files.
			PermissionCollection perm = new FilePermission("<<ALL FILES>>", "read,write,execute").newPermissionCollection();
			FilePermission fp = new FilePermission("<<ALL FILES>>", "read,write,execute");
			perm.add(fp);
			ProtectionDomain pd = new ProtectionDomain(cs, perm);

    		return defineClass(name, classBytes,0,classBytes.length,pd);
    	}
    	catch (Exception e ) {
    		// Any failure, such as a missing file or a bad class format, becomes
    		// ClassNotFoundException. loadClass takes that as the signal to ask the parent.
    		throw new ClassNotFoundException(name);
    	}
    	finally {
    		if ( null != fi ) {
    			try { fi.close(); } catch (Exception e) { e.printStackTrace(); }
    		}
    	}
	}

	/**
	 * Looks up the resource in the "store" directory.
	 */
	protected URL findResource(String name) {
	    // Searches a relative "store" directory with a backslash separator, independent of
	    // m_strRoot. Returns null when the file is absent or no URL can be formed.
	    File searchResource = new File("store\\"+name);
	    URL result=null;
	    if (searchResource.exists()) {
		    try {
	            return searchResource.toURL();
	        }
	        catch (MalformedURLException mfe) {
	        }
	    }
	    return result;
	}
	
	/**
	 * Returns a class this loader already loaded, else tries this loader first and falls back to
	 * the parent.
	 */
	@Override
	public Class<?> loadClass(String name) throws ClassNotFoundException {
	    Class retValue = findLoadedClass(name);
	    if (retValue != null) {
	        return retValue;
	    }
	    try {
	        // Names with no file under the root, or that fail to define, fall back to
	        // super.loadClass.
	        retValue = findClass(name);
	    } catch ( ClassNotFoundException cnfe) {
	        retValue = super.loadClass(name);    
	    }
	    return retValue;
	}
}
