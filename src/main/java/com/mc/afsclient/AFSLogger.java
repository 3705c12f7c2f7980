package com.mc.afsclient;

import com.mc.common.Config;
import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.netobjects.AFSFileCheckout;
import com.mc.netobjects.AFSFileData;

import java.io.File;
import java.util.Date;

/**
 * Class to manage the logging.
 */
public class AFSLogger
{
  /**
   * Once the log file grows past this many bytes, it is moved to the backup file before the next
   * line is appended. Only one backup is kept.
   */
  private static final long MAX_LOG_SIZE = 100000L;

  /**
   * This suffix and the one below are appended to m_logFileName. With the default name they give
   * "afslog.txt" and "afslog.bak".
   */
  private static final String RAW_LOG_FILE = ".txt";
  private static final String BACKUP_LOG_FILE = ".bak";

  /**
   * This lock is static, so every AFSLogger instance shares it. Rotation and appends from all
   * loggers therefore run one at a time.
   */
  private static Object s_syncObject = new Object();

  private String m_logFileName = "afslog";
  private boolean m_logTimeStamp = true;

  /**
   * Default constructor set up defaults
   */
  public AFSLogger()
  {
  }

  /**
   * Create a logger writing to the given log file.
   * @param logFileName Name of the log file (sans file extension)
   * @param logTimeStamp If true, puts a timestamp before the message
   *   when writing to the log.
   */
  public AFSLogger(String logFileName, boolean logTimeStamp)
  {
    m_logFileName = logFileName;
    m_logTimeStamp = logTimeStamp;
  }

  /**
   * Log the request information from the request message.
   * @param projectID ID of the project the request is associated with.
   * @param userName user name of the user associated with the request.
   * @param requestType Type of request.
   */
  public void afsRequest(int projectID, String userName, String requestType)
  {
    afsMessage("Request", projectID, userName, requestType, null);
  }

  /**
   * Log the request information from the request message.
   * @param projectID ID of the project the request is associated with.
   * @param userName user name of the user associated with the request.
   * @param requestType Type of request.
   * @param refFileCheckout Reference to the array of AFSFileCheckout objects 
   *   associated with the request.
   */
  public void afsRequest(int projectID, String userName, String requestType,
    AFSFileCheckout[] refFileCheckout)
  {
    // A null array throws here. An empty array yields " []" in the log line, while the overloads
    // without an array pass null and add no brackets.
    int[] refFileEntry = new int[refFileCheckout.length];

    for (int i = 0; i < refFileCheckout.length; i++)
    {
      refFileEntry[i] = refFileCheckout[i].getFileEntryID();
    }

    afsMessage("Request", projectID, userName, requestType, refFileEntry);
  }

  /**
   * Log the request information from the request message.
   * @param projectID ID of the project the request is associated with.
   * @param userName user name of the user associated with the request.
   * @param requestType Type of request.
   * @param refFileCheckout Reference to the array of AFSFileData objects 
   *   associated with the request.
   */
  public void afsRequest(int projectID, String userName, String requestType,
    AFSFileData[] refFileCheckout)
  {
    int[] refFileEntry = new int[refFileCheckout.length];

    for (int i = 0; i < refFileCheckout.length; i++)
    {
      refFileEntry[i] = refFileCheckout[i].getFileEntryID();
    }

    afsMessage("Request", projectID, userName, requestType, refFileEntry);
  }

  /**
   * Log the response information from the response message.
   * @param projectID ID of the project the response is associated with.
   * @param userName user name of the user associated with the response.
   * @param requestType Type of request.
   */
  public void afsResponse(int projectID, String userName, String requestType)
  {
    afsMessage("Response", projectID, userName, requestType, null);
  }

  /**
   * Log the notification information kept in the AFS server.
   * @param projectID ID of the project for which the user has been notified.
   * @param userName User name of the user.
   * @param requestType Type of notification.
   */
  public void afsNotification(int projectID, String userName, 
    String requestType)
  {
    afsMessage("Notification", projectID, userName, requestType, null);
  }

  /**
   * Log the request, or response information from the message.
   * @param messageType Type of message (Request or Response).
   * @param projectID ID of the projectID to which the message pertains.
   * @param userName User name of the requesting/responding user.
   * @param requestType Type of request.
   * @param refFileEntry File entry IDs to list with the message, or null.
   */
  public synchronized void afsMessage(String messageType, int projectID, String userName,
    String requestType, int[] refFileEntry)
  {
    // Example: ("Request", 12, "u1", "Checkout", {3,7}) gives "Request: P12 - (u1) Checkout
    // [{3},{7}]".
    StringBuilder logLine = new StringBuilder(messageType + ": P" +  projectID + 
      " - (" + userName + ") " + requestType);

    if (refFileEntry != null)
    {
      logLine.append(" [");

      for (int i = 0; i < refFileEntry.length; i++)
      {
        logLine.append("{" + refFileEntry[i] + "}");

        if (i < refFileEntry.length - 1)
        {
          logLine.append(",");
        }
      }

      logLine.append("]");
    }

    afsWriteLine(logLine.toString());
  }

  /**
   * Log an error type message.
   * @param projectID Project ID based message.
   * @param userName Name of the user associated with the message.
   * @param errorMessage Text of the message.
   */
  public synchronized void afsError(int projectID, String userName, String errorMessage)
  {
    // Errors go to the common Log regardless of trace level, and also through afsWriteLine.
    Log.error(getClass(), "Error: P" + projectID + " - (" + userName + ") " + errorMessage);

    StringBuilder logLine = new StringBuilder("Error: P" + projectID + " - (" + userName + ") " + errorMessage);

    afsWriteLine(logLine.toString());
  }

  /**
   * Log an exception type message.
   * @param projectID Project ID based message.
   * @param userName Name of the user associated with the message.
   * @param errorMessage Text of the message.
   * @param ex Reference to the Exception object.
   */
  public synchronized void afsException(int projectID, String userName, String errorMessage, Exception ex)
  {
    Log.error(getClass(), "Exception: P" + projectID + " - (" + userName + ") " + errorMessage, ex);

    // ex must not be null. Each stack frame below becomes its own log line with the same project
    // and user prefix.
    StackTraceElement[] stackElements = ex.getStackTrace();

    afsWriteLine("Exception: P" + projectID + " - (" + userName + ") " + errorMessage);
    afsWriteLine("Exception: P" + projectID + " - (" + userName + ") [" + ex.getMessage() + "]");

    for (StackTraceElement oneElement : stackElements)
    {
      afsWriteLine("Exception: P" + projectID + " - (" + userName + ") [" + oneElement.toString() + "]");
    }

    ex.printStackTrace();
  }

  /**
   * Write a line to the AFS log file.
   * @param oneLine Line to write to the AFS log file.
   */
  public void afsWriteLine(String oneLine)
  {
    // Without trace enabled, the line goes only to the debug log. The console print and the file
    // write happen only at trace level.
    if (!Log.getInstance(getClass()).isTraceEnabled())
    {
      Log.debug3("AFS", oneLine);
    }
    else
    {
      synchronized(s_syncObject)
      {
        System.out.println((new Date(System.currentTimeMillis())).toString() + ": " + oneLine);

        try
        {
          String logFile = Config.getFullPath(Config.getInstallDir(), "logs") + 
              "/" + m_logFileName + RAW_LOG_FILE;

          File logFileHandle = new File(logFile);

          // The size check runs before the append, so a file already over the limit is renamed and
          // the line starts a new file.
          if (logFileHandle.exists() && logFileHandle.length() > MAX_LOG_SIZE)
          {
            String backupLogFile = Config.getFullPath(Config.getInstallDir(), "logs") + 
                "/" + m_logFileName + BACKUP_LOG_FILE;

            File backupFileHandle = new File(backupLogFile);

            // The old backup is removed first because File.renameTo may fail on some platforms
            // when the target already exists.
            if (backupFileHandle.exists())
            {
              backupFileHandle.delete();
            }

            logFileHandle.renameTo(backupFileHandle);
          }

          if (m_logTimeStamp)
          {
            FileUtil.writeFile(logFile, (new Date(System.currentTimeMillis())).toString() + ": " + 
              oneLine + "\r\n", true);
          }
          else
          {
            FileUtil.writeFile(logFile, oneLine + "\r\n", true);
          }
        }
        catch (Exception ex)
        {
          Log.error("Problem writing AFS Log: " + oneLine, ex);
        }
      }
    }
  }

  /**
   * Delete the raw log file in the logs directory.
   */
  private void deleteLog()
  {
    // Holds the same lock as afsWriteLine, so a delete cannot interleave with a rotation or an
    // append.
    synchronized(s_syncObject)
    {
      try
      {
        String logFile = Config.getFullPath(Config.getInstallDir(), "logs") + 
            "/" + RAW_LOG_FILE;

        File logFileHandle = new File(logFile);

        if (logFileHandle.exists())
        {
          logFileHandle.delete();
        }
      }
      catch (Exception ex)
      {
        Log.error("Problem deleting AFS Log: ", ex);
      }
    }
  }
}
