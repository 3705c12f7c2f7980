package com.mc.common;

/**
 * This class is good for loading only by classname with fixed "signature"...
 * e.g. NqiOverrideBase01 and NqiOverrideBase01Impl
 * But it is useless when we'd like dynamically create any dynamic class
 *
 * When loading a class in order to cast to some other class (e.g. cast X to type Y)
 * you should specify here Y as a second argument - this will prevent loading of wrong implementation of class (e.g.
 * class X in reality is a subclass of Z, not of Y) without exception.
 *
 */
public class ClassLoadUtil
{

    /**
     * Loads a class specified by a class name into specified class type
     * @param className - name of the class to load
     * @param classType - expected class type into which loaded class will be cast
     * @return instance of loaded class
     */
    public static <T> T loadClass(final String className, Class<T> classType)
    {
        if(className == null)
            throw new IllegalArgumentException("No class name specified");

        if(classType == null)
            throw new IllegalArgumentException("No class type specified");


        // Load specified class
        try
        {
            // This runs the class's static initializer. The class is resolved through the class
            // loader that loaded ClassLoadUtil.
            final Class<?> clazz = Class.forName(className);

            // Create instance of loaded class and cast it according to classType
            final Object instance = clazz.newInstance();
            if(classType.isInstance(instance))
            {
                return classType.cast(instance);
            }
            else
            {
                Log.error("\""+ className + "\" is loaded, but is not instance of \"" + classType.getName() +"\"");
                return null;
            }
        }
        catch (Throwable e)
        {
            // we do not want to print the stack trace on low debug level
            if ( Log.checkDebugLevel() > 3 )
            {
                Log.error("Unable to load \""+className+"\"", e);
            }
            else
            {
                Log.error("Unable to load \""+className+"\"");
            }
            return null;
        }
    }
}
