/*
 * Provides a static logging facade over log4j that writes to a per-class Logger or to a logger
 * chosen from the caller. Messages get a right-aligned function-name column, and debug output is
 * gated by a level read from the com.mc.debug logger. Error overloads that receive a Throwable
 * also pass it to a registered IErrorEvent listener. The static block gives log4j a basic console
 * setup at class load, and initLog then applies a properties file that log4j re-reads when it
 * changes.
 */
package com.mc.common;

import com.mc.common.defines.Defines;
import com.mc.common.event.callback.IAppEvent;
import com.mc.common.event.callback.IErrorEvent;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Log
{

	/**
	 * Returned by getInstance() when tracing is off or no outside caller is found.
	 */
	private static final Logger DEFAULT_LOGGER = Logger.getLogger("com.mc");
	
	/**
	 * Its trace level decides whether getInstance() pays for a stack walk to find the calling
	 * class.
	 */
	private static final Logger LOGGER_LOG = Logger.getLogger( Log.class );
	/**
	 * Only its enabled level matters: checkDebugLevel maps trace, debug and info to debug levels
	 * 3, 2 and 1.
	 */
	private static final Logger DEBUG_LOG = Logger.getLogger("com.mc.debug");
	/**
	 * Each width is the name column width that align receives, and each pad is a left indent (0, 2
	 * or 4 spaces by debug level).
	 */
	private final static int ALIGN_ERROR	= 20;
	private final static int PAD_ERROR	  = 0;
	private final static int ALIGN_DEBUG1	= 20;
	private final static int PAD_DEBUG1   = 0;
	private final static int ALIGN_DEBUG2	= 20;
	private final static int PAD_DEBUG2   = 2;
	private final static int ALIGN_DEBUG3	= 20;
	private final static int PAD_DEBUG3   = 4;
	
	  ////////////////////////////////////////////////////////////////////////////
	  //Function: Log::initLog
	  ////////////////////////////////////////////////////////////////////////////
	  public static void initLog()
	  {
	     // Resolves the properties file named in Defines through Config before configuring.
	     initLog(Config.getFullPath(Defines.FILE_LOGGER));
	  }

	public static void initLog(String path) {
		// configureAndWatch also starts a log4j watchdog that reloads the file when it changes, so
		// level edits apply without a restart.
		PropertyConfigurator.configureAndWatch(path);
		printLogLevel();
	}

	private static void printLogLevel() {
		// Prints the computed debug level, 0 to 3, to standard output.
		System.out.println("Setting log level to " + checkDebugLevel());  // NOPMD
	}

	public static Category getInstance()
  { 	
	  // Walking the stack only when LOGGER_LOG traces keeps ordinary calls cheap; otherwise every
	  // call without a class shares the com.mc logger.
	  if (LOGGER_LOG.isTraceEnabled()) {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();

	        // use the logger of the first caller outside Thread and Log
	        for ( StackTraceElement s : stack) {
	            String name = s.getClassName();

	            // Frames are scanned from the top, skipping Thread.getStackTrace and Log's own
	            // frames, so the first other class names the logger. Because startsWith is used,
	            // nested classes of Log are skipped too.
	            if (!name.startsWith(Thread.class.getName())
	                    && !name.startsWith(Log.class.getName())) {

	                return Logger.getLogger(name);
	            }
	        }
		}
		// Also reached when every frame belongs to Thread or Log.
		return DEFAULT_LOGGER;
	}


  public static Logger getInstance(Class cat) { 	
    return Logger.getLogger( cat );
}
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(String description)
  {
    // The literal "Error" fills the function column.
    error("Error", description);
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(Exception ex)
  {
    // Overload resolution picks error(String, Throwable), which also prints the stack trace to
    // standard error and notifies the error listener.
    error("ErrorMsg " + ex.getMessage(), ex);
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(Class cat, String description)
  {
    error(cat, "Error", description);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(Class cat, Exception ex)
  {
    // Goes through error(Class, String, Throwable), which notifies the listener but, unlike the
    // variant without a class, prints nothing to standard error.
    error(cat, "Error - " + ex.getMessage(), ex);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::info
  ////////////////////////////////////////////////////////////////////////////
  public static void info(Class cat, String msg)
  {
    // Logged as given, with no alignment column, unlike the error and debug methods.
    getInstance(cat).info(msg);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::info
  ////////////////////////////////////////////////////////////////////////////
  public static void info(Class cat, String msg, Exception ex)
  {
    getInstance(cat).info(getMemoryUsage() + msg, ex);
  }
 
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(Class cat, String function, Throwable ex)
  {
      // The listener runs after logging, with the same text and throwable; it is a shared static
      // and may be null.
      getInstance(cat).error(function, ex);
	  if( s_appErrorEvent != null )
		s_appErrorEvent.appException(function, ex);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(Class cat, String function, String description)
  {
    String memory = getMemoryUsage();
    // The name is right-aligned in a 20-wide column, e.g. "load" becomes 14 spaces, "load" and ":
    // ", which is 20 characters in all.
    getInstance(cat).error(align(function, PAD_ERROR, ALIGN_ERROR) + memory + description);
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug1
  ////////////////////////////////////////////////////////////////////////////
  public static void debug1(Class cat, String function, String description)
  {
    // The level is recomputed from log4j on every call, so reconfiguration takes effect at once.
    if (checkDebugLevel() >= 1)
    	getInstance(cat).debug(align(function, PAD_DEBUG1, ALIGN_DEBUG1) + getMemoryUsage() + description);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug2
  ////////////////////////////////////////////////////////////////////////////
  public static void debug2(Class cat, String function, String description)
  {
    if (checkDebugLevel() >= 2)
    	getInstance(cat).debug(align(function, PAD_DEBUG2, ALIGN_DEBUG2) + getMemoryUsage() + description);
    
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(Class cat, String function, String description)
  {
    if (checkDebugLevel() >= 3)
    	getInstance(cat).debug(align(function, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + description);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(Class cat, String function, Stringtable data)
  {
    // Row i pairs keys()[i] with values()[i], each on its own log line.
    if (checkDebugLevel() >= 3)
      for (int i = 0; i < data.size(); i++)
      {
    	  // Passing i makes align append "[i]" and narrow the name column to fit it.
    	  getInstance(cat).debug(align(function, i, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() +
          data.keys()[i] + " = " + data.values()[i]);
        // We want to print the function name once, this makes it easier to read in the Log file.
        function = "";
      }
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(Class cat, String function, Stringvector data)
  {
    if (checkDebugLevel() >= 3) {
      for (int i = 0; i < data.size(); i++)
      {
    	  // Rows here carry only the value, unlike the Stringtable form's "key = value".
    	  getInstance(cat).debug(align(function, i, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + data.values()[i]);
    	// We want to print the function name once, this makes it easier to read in the Log file.
        function = "";
      }
    }
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(Class cat, String function, Object data[])
  {
    if (checkDebugLevel() >= 3)
      for (int i = 0; i < data.length; i++)
      {
    	  getInstance(cat).debug(align(function, i, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + data[i].toString());
        // We want to print the function name once, this makes it easier to read in the Log file.
        function = "";
      }
  }
  public static void trace(Class cat, String function, String description)
  {
    // There is no checkDebugLevel gate; log4j's trace setting for the class alone decides whether
    // this is written.
    getInstance(cat).trace(align(function, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + description);
  }
  
  
  public static void info(String msg)
  {
    getInstance().info(msg);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::info
  ////////////////////////////////////////////////////////////////////////////
  public static void info(String msg, Exception ex)
  {
    getInstance().info(getMemoryUsage() + msg, ex);
  }
   ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(String function, Throwable ex)
  {    
      // The stack trace goes to standard error as well as to the logger, so it shows even where
      // log4j writes nowhere.
      ex.printStackTrace();
      getInstance().error(function, ex);
      if(s_appErrorEvent != null )
    	  s_appErrorEvent.appException(function, ex);

  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::error
  ////////////////////////////////////////////////////////////////////////////
  public static void error(String function, String description)
  {
    {
      String memory = getMemoryUsage();
      getInstance().error(align(function, PAD_ERROR, ALIGN_ERROR) + memory + description);
    }
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::getMemoryUsage
  ////////////////////////////////////////////////////////////////////////////
  
  public static String getMemoryUsage()
  {
	  if (checkDebugLevel() >= 4)
	  {
		  long free = Runtime.getRuntime().freeMemory();
		  long avail = Runtime.getRuntime().totalMemory();
		  long used = avail - free;
		  return(" Memory Usage " + used / 1024 + "K/" + avail / 1024 + "K ");
	  }
	  else
		  return "";
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug1
  ////////////////////////////////////////////////////////////////////////////
  public static void debug1(String function, String description)
  {
    if (checkDebugLevel() >= 1)
    	getInstance().debug(align(function, PAD_DEBUG1, ALIGN_DEBUG1) + getMemoryUsage() + description);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug2
  ////////////////////////////////////////////////////////////////////////////
  public static void debug2(String function, String description)
  {
    if (checkDebugLevel() >= 2)
    	getInstance().debug(align(function, PAD_DEBUG2, ALIGN_DEBUG2) + getMemoryUsage() + description);
    
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(String function, String description)
  {
    if (checkDebugLevel() >= 3)
    	getInstance().debug(align(function, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + description);
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(String function, Stringtable data)
  {
    if (checkDebugLevel() >= 3)
      for (int i = 0; i < data.size(); i++)
      {
    	  getInstance().debug(align(function, i, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() +
          data.keys()[i] + " = " + data.values()[i]);
        // We want to print the function name once, this makes it easier to read in the Log file.
        function = "";
      }
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(String function, Stringvector data)
  {
    if (checkDebugLevel() >= 3) {
      for (int i = 0; i < data.size(); i++)
      {
    	  getInstance().debug(align(function, i, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + data.values()[i]);
    	// We want to print the function name once, this makes it easier to read in the Log file.
        function = "";
      }
    }
  }
  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::debug3
  ////////////////////////////////////////////////////////////////////////////
  public static void debug3(String function, Object data[])
  {
    if (checkDebugLevel() >= 3)
      for (int i = 0; i < data.length; i++)
      {
      	  getInstance().debug(align(function, i, PAD_DEBUG3, ALIGN_DEBUG3) + getMemoryUsage() + data[i].toString());
        // We want to print the function name once, this makes it easier to read in the Log file.
        function = "";
      }
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::align
  ////////////////////////////////////////////////////////////////////////////
  public static String align(String str, int length)
  {
    // An index of -1 means no "[n]" suffix, and a pad of 0 means no indent.
    return align(str, -1, 0, length);
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::align
  ////////////////////////////////////////////////////////////////////////////
  public static String align(String str, int pad, int length)
  {
    return align(str, -1, pad, length);
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::align
  ////////////////////////////////////////////////////////////////////////////
  public static String align(String str, int index, int pad, int length)
  {
	  
    StringBuffer output = new StringBuffer();

    // The indent comes first and is not counted in length.
    for (int i = 0; i < pad; i++)
      output.append(' ');

    // Narrows the name column to make room for the "[index]" suffix, e.g. index 5 takes 3 columns
    // off and index 12 takes 4.
    if (index >= 0)
    {
      // correct length based on index size
      int tmp = index;
      while (tmp > 10)
      {
        tmp /= 10;
        length--;
      }
      length -= 3;
    }
    // Two columns are kept for ": ". Longer names are cut to length-4 characters plus "..", e.g.
    // at length 20 a 25-character name keeps its first 16 characters.
    if (str.length() > length - 2)
    {
      output.append(str.substring(0, (length - 4)));
      output.append("..");
    }
    else
    {
      // Left-pads with spaces so the name ends right before ": ", which right-aligns it.
      for (int i = 0; i < length - str.length() - 2; i++)
        output.append(' ');
      output.append(str);
    }
    if (index >= 0)
      output.append("[" + Integer.toString(index) + "]");

    output.append(": ");

    return output.toString();
  }

  ////////////////////////////////////////////////////////////////////////////
  //Function: Log::checkDebugLevel
  ////////////////////////////////////////////////////////////////////////////
  public static int checkDebugLevel()
  {
	  // Checked from most to least detailed, so trace gives 3, debug 2, info 1 and anything
	  // coarser 0.
	  if(DEBUG_LOG.isTraceEnabled())
		  return 3;
	  if(DEBUG_LOG.isDebugEnabled())
		  return 2;
	  if(DEBUG_LOG.isInfoEnabled())
		  return 1;
	  return 0;
  }

  /**
   * The listener is stored statically for appException to use.
   */
  public  static  void  setGlobalAppEvent(IAppEvent evt)
  {
	  s_appGlobalEvent = evt;
  }
  /**
   * Receives each Throwable given to the error overloads that take one, after it has been logged.
   */
  public  static  void  setGlobalErrorEvent(IErrorEvent evt)
  {
	  s_appErrorEvent = evt;
  }
  
  private  static   IAppEvent            s_appGlobalEvent = null;
  private  static   IErrorEvent          s_appErrorEvent = null;
  
  /**
	 * <p>Application Global Exception managers.</p>
	 */
	public  static  void  appException(String subsystem, Exception ex )
	{
		// Nothing is logged here; the exception only reaches the registered IAppEvent, and nothing
		// happens while none is set.
		if( s_appGlobalEvent != null )
			s_appGlobalEvent.appException(subsystem, ex);
	}


	  static {
		  // Runs at class load, so messages logged before initLog still reach a console appender.
		  BasicConfigurator.configure();
	  }
    
}
