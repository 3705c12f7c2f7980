/*
 * Serves patch files to clients and tracks their patch state. It watches a list file in the patch
 * directory, and checkForNewPatchInfo rereads it whenever its modification time changes. Each
 * reread builds a client file list with sizes and times, sets the restart flags and a location
 * regex, and clears the cached download messages. Clients report PatchStatus objects, kept by
 * client name and written with download progress into a fixed-width .status report after each
 * change. Downloads are keyed by the name passed in: at most MAX_DOWNLOADS are started at once,
 * extra ones wait unstarted in m_activeDownloads, and downloadComplete either chains the next file
 * for that name or starts a waiting one.
 */
package com.mc.common;

import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.netobjects.PatchStatus;

import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class PatchServer
{
    /**
     * Limit on concurrently started downloads, read from config with a default of 10 and compared
     * against m_activeDownloadCount in scheduleDownload.
     */
    private static int     MAX_DOWNLOADS          = Config.get("server[access].maxPatchConnections", 10);
    private static int     MAX_WAIT_DOWNLOAD_SEC  = 5 * 60;
    /**
     * Started downloads, incremented when a download starts a new slot and decremented only when a
     * server's chain of files ends in downloadComplete.
     */
    private int            m_activeDownloadCount  = 0;

    /**
     * Latest PatchStatus per client name; a new report replaces the old one and no entry is
     * removed here, so the status report filters stale clients by age instead.
     */
    Hashtable              m_patchStatus          = new Hashtable();
    /**
     * Maps a name to its current PatchDownload, started or waiting; it is guarded by synchronizing
     * on the table itself, separately from the instance lock.
     */
    Hashtable              m_activeDownloads      = new Hashtable();
    /**
     * Prebuilt download messages by file name, cleared whenever the list file changes so messages
     * built from older patch files are not served again.
     */
    Hashtable<String, NetMessage> m_downloadFileCache    = new Hashtable<String, NetMessage>();
    private String         m_listFileName;
    private String         m_statusFileName;
    /**
     * Regex that server names must match in full; reset to match-all before every parse of the
     * list file.
     */
    private String         m_locationExpression   = ".*";
    /**
     * Last seen modification time of the list file, 0 until the first successful read; clients'
     * reported times are compared against it.
     */
    private long           m_clientFileListModTime = 0;
    private boolean        m_restartRequired      = false;
    private boolean        m_restartImmediate     = false;
    private String         m_clientFileList       = new String("");
    private String         m_patchDirectory       = "";
    private OSType         m_osType               = OSType.Win32;

    /**
     * Creates the patch directory and derives both paths from one base name, e.g. "patch" gives
     * patch.txt and patch.status; only an initial status report is written, and the list is not
     * read until checkForNewPatchInfo runs.
     */
    public PatchServer(String patchDirectory, String listFileName, OSType osType)
    {
        FileUtil.makeDirectory(patchDirectory);
        m_osType = osType;
        m_patchDirectory = patchDirectory;
        m_clientFileListModTime = 0;
        m_listFileName = Config.getFullPath(patchDirectory + File.separator + listFileName) + ".txt";
        m_statusFileName = Config.getFullPath(patchDirectory + File.separator + listFileName) + ".status";

        saveLatestStatusFile();
    }

    /**
     * Rereads the list only when its modification time differs from the stored one; a missing file
     * returns false and keeps the previous list and flags.
     */
    public synchronized boolean checkForNewPatchInfo()
    {
        File patchList = new File(m_listFileName);

        if (patchList.exists())
        {
            long lastModified = patchList.lastModified();
            if (lastModified != m_clientFileListModTime)
            {
                // Clearing before the reparse keeps cached messages with older file contents from
                // outliving the list that produced them.
                m_downloadFileCache.clear();
                m_clientFileList = readListFile();
                m_clientFileListModTime = lastModified;

                saveLatestStatusFile();
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    public synchronized String getClientFileList()
    {
        return m_clientFileList;
    }

    public synchronized long getFileListTime()
    {
        return m_clientFileListModTime;
    }

    /**
     * These cache accessors take no instance lock; each Hashtable get or put is synchronized on
     * its own.
     */
    public NetMessage getCachedMessage(String fileName)
    {
        return m_downloadFileCache.get(fileName);
    }

    public void putCachedMessage(String fileName, NetMessage netMessage)
    {
        m_downloadFileCache.put(fileName, netMessage);
    }

    public boolean getIsRestartRequired()
    {
        return m_restartRequired;
    }

    public boolean getIsRestartImmediate()
    {
        return m_restartImmediate;
    }

    public String serverPath(String fileName)
    {
        return Config.getFullPath(m_patchDirectory + File.separator + fileName);
    }

    /**
     * A null read becomes an empty array when FileUtil.testFile accepts the path, so callers see
     * null only when that test also fails.
     */
    public byte[] loadServerFile(String fileName)
    {
        String serverFileName = serverPath(fileName);
        byte[] fileBytes = FileUtil.readFileBytes(serverFileName);
        if (fileBytes == null && FileUtil.testFile(serverFileName))
        {
            fileBytes = new byte[0];
        }
        return fileBytes;
    }

    public long loadServerTime(String fileName)
    {
        String serverFileName = serverPath(fileName);
        File serverFile = new File(serverFileName);
        // File.lastModified returns 0 for a file that does not exist.
        return serverFile.lastModified();
    }

    /**
     * Replaces any earlier status for the same client name, rewrites the report and always returns
     * true.
     */
    public synchronized boolean saveStatus(PatchStatus patchStatus)
    {
        m_patchStatus.put(patchStatus.getClientName(), patchStatus);
        saveLatestStatusFile();

        return true;
    }

    /**
     * Up to date only when the reported list time equals the server's exactly; an older or newer
     * time counts as stale, and before the first read the server time is 0.
     */
    public synchronized boolean checkIsUpToDate(PatchStatus patchStatus)
    {
        // Get the time of the patch list client file.
        long clientFileListTime = patchStatus.getPatchListFileTime();

        // A updated list file has not been posted.
        if (clientFileListTime == m_clientFileListModTime)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Read the server patch list file.
    public synchronized String readListFile()
    {
        // Restart flags and location are reset first, so a list without those lines clears earlier
        // values, and a later Restart or Location line overrides an earlier one.
        String fileData = FileUtil.readFile(m_listFileName);
        StringBuffer clientFileList = new StringBuffer();
        String[] fields;

        m_restartRequired = false;
        m_restartImmediate = false;
        m_locationExpression = ".*";

        String lines[] = fileData.split("\n");
        for (int iLine = 0; iLine < lines.length; iLine++)
        {
            String thisLine = lines[iLine].trim();

            // Keywords are substring tests, and Yes is tested before No and Immediate; any line
            // containing "Restart" is never treated as a file line, and the value word must follow
            // position 0.
            if (thisLine.indexOf("Restart") >= 0)
            {
                if (thisLine.indexOf("Yes") > 0)
                {
                    /*
                     * Restart required is 'Yes'.
                     */
                    m_restartRequired = true;
                    m_restartImmediate = false;
                }
                else if (thisLine.indexOf("No") > 0)
                {
                    /*
                     * Restart required is 'No'.
                     */
                    m_restartRequired = false;
                    m_restartImmediate = false;
                }
                else if (thisLine.indexOf("Immediate") > 0)
                {
                    /*
                     * Restart required is 'Immediate'.
                     */
                    m_restartRequired = true;
                    m_restartImmediate = true;
                }
                else
                {
                    Log.error("Unable to parse patch file restart line (expected Yes/No/Immediate).  File = (" + m_listFileName + ")  Line = (" + thisLine + ").");
                }
            }
            else if (thisLine.indexOf("Location") >= 0)
            {
                /*
                 * Location line: regular expression for the server names to patch.
                 */
                fields = thisLine.split("=");
                // Only the text after the first "=" is used, so "Location = sm.*" sets "sm.*",
                // which is then used unchanged as a regex.
                if (fields.length >= 2)
                {
                    m_locationExpression = fields[1].trim();
                }
                else
                {
                    Log.error("Unable to parse patch file location line (expected Location=* or Location=sm*, ...).  File = (" + m_listFileName + ")  Line = (" + thisLine + ").");
                }
            }
            else
            {
                // A file line needs exactly two comma fields and an untrimmed name longer than two
                // characters, so blank lines and lines with extra commas are logged and skipped;
                // "app.jar,bin" becomes "app.jar,bin,size,modTime\r\n".
                fields = thisLine.split(",");
                if (fields.length == 2 && fields[0].length() > 2 && fields[1].length() > 0)
                {
                    /*
                     * Found a client patch file line.
                     */
                    String fileName = fields[0].trim();
                    String dirName = fields[1].trim();
                    String localPatchFile = serverPath(fileName);
                    File fileInfo = new File(localPatchFile);

                    // A listed file that is absent from the patch directory is logged and left out
                    // of the client list; it does not stop the read.
                    if (fileInfo.exists())
                    {
                        long modTime = fileInfo.lastModified();
                        long fileSize = fileInfo.length();

                        /*
                         * Append file details to Client file List.
                         */
                        clientFileList.append(fileName + "," + dirName + "," + fileSize + "," + modTime + "\r\n");
                    }
                    else
                    {
                        Log.error("Patch file (" + fileName + ") not found in 'patch' directory.");
                    }
                }
                else
                {
                    Log.error("Unable to parse patch file line (expected FileName,DirName).  File = (" + m_listFileName + ")  Line = (" + thisLine + ").");
                }
            }
        }

        return clientFileList.toString();
    }

    /**
     * Builds the whole report anew and overwrites the status file; it holds the instance lock and
     * then takes the m_activeDownloads lock, while scheduleDownload and downloadComplete call it
     * only after releasing that table's lock.
     */
    public synchronized void saveLatestStatusFile()
    {
        DateFormat shortFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

        PatchStatus[] patchArray = new PatchStatus[m_patchStatus.size()];
        int i = 0;
        Enumeration e = m_patchStatus.elements();
        while (e.hasMoreElements())
        {
            patchArray[i] = (PatchStatus) e.nextElement();
            i++;
        }
        // Sorting by client name gives the report a stable order, since Hashtable enumeration
        // order is unspecified.
        sortPatchStatus(patchArray);

        StringBuffer bufStatus = new StringBuffer();
        String fileListDate = shortFormat.format(new Date(m_clientFileListModTime));
        bufStatus.append("Patch File Last Updated: " + fileListDate + "\r\n\r\n");

        StringBuffer bufLine = new StringBuffer();
        bufLine.append("Client");
        // padBuf pads to an absolute column, so fields start at 30, 40, 60, 80 and 100; a longer
        // field pushes the rest right because nothing is truncated.
        padBuf(bufLine, 30);
        bufLine.append("AutoPatch");
        padBuf(bufLine, 40);
        bufLine.append("Status");
        padBuf(bufLine, 60);
        bufLine.append("Status Date");
        padBuf(bufLine, 80);
        bufLine.append("Patch Date");
        padBuf(bufLine, 100);
        bufLine.append("Action");
        bufLine.append("\r\n");
        bufLine.append("\r\n");
        bufStatus.append(bufLine);

        // Clients with no report in the last three days (259,200,000 ms, within int range) are
        // left out of the report but stay in m_patchStatus.
        long oldTime = System.currentTimeMillis();
        // Three days
        oldTime -= 1000 * 60 * 60 * 24 * 3;

        for (i = 0; i < patchArray.length; i++)
        {
            PatchStatus status = patchArray[i];
            if (status.getLastReportTime() > oldTime)
            {
                bufLine.setLength(0);
                bufLine.append(status.getClientName() + " ");
                padBuf(bufLine, 30);
                if (status.getAutoPatchOn())
                {
                    bufLine.append("  ON");
                }
                else
                {
                    bufLine.append("  OFF");
                }
                padBuf(bufLine, 40);
                bufLine.append(status.getStatusMessage());
                padBuf(bufLine, 60);
                String reportDate = shortFormat.format(new Date(status.getLastReportTime()));
                bufLine.append(reportDate + " ");
                padBuf(bufLine, 80);
                String patchFileDate = shortFormat.format(new Date(status.getPatchListFileTime()));
                bufLine.append(patchFileDate + " ");
                padBuf(bufLine, 100);
                // The Action column shows the download display when an active or waiting download
                // is registered under the same client name.
                synchronized (m_activeDownloads)
                {
                    if (m_activeDownloads.get(status.getClientName()) != null)
                    {
                        PatchDownload download = (PatchDownload) m_activeDownloads.get(status.getClientName());
                        bufLine.append(download.getStatusDisplay());
                    }
                }
                bufLine.append("\r\n");
                bufStatus.append(bufLine);
            }
        }
        FileUtil.writeFile(m_statusFileName, bufStatus.toString());
    }

    /**
     * A null or empty name always matches; otherwise the whole name must match, e.g. "sm.*"
     * accepts "sm01" but not "xsm01", and an invalid expression makes String.matches throw
     * PatternSyntaxException.
     */
    public boolean locationMatches(String serverName)
    {
        if (serverName == null || serverName.length() == 0)
        {
            return true;
        }

        if (serverName.matches(m_locationExpression))
        {
            return true;
        }

        return false;
    }

    /**
     * A name with no download registers this one and starts it only while fewer than MAX_DOWNLOADS
     * run; with 10 running and the default of 10, an 11th waits unstarted. A name already
     * downloading gets the file chained through addNextDownload.
     */
    public void scheduleDownload(NetSession netSession, String serverName, String fileName)
    {
        PatchDownload patchDownload = new PatchDownload(this, netSession, serverName, fileName);

        synchronized (m_activeDownloads)
        {
            PatchDownload existingDownload = (PatchDownload) m_activeDownloads.get(serverName);

            if (existingDownload == null)
            {
                m_activeDownloads.put(serverName, patchDownload);
                if (m_activeDownloadCount < MAX_DOWNLOADS)
                {
                    m_activeDownloadCount++;
                    patchDownload.startDownload();
                }
            }
            else
            {
                existingDownload.addNextDownload(patchDownload);
            }
        }

        saveLatestStatusFile();
    }

    /**
     * A non-null next file continues the same name's chain and takes over its slot without
     * changing the count; null removes the name, frees a slot and starts the first unstarted entry
     * in Hashtable enumeration order, not arrival order.
     */
    public void downloadComplete(PatchDownload nextDownloadFile, String serverName)
    {
        synchronized (m_activeDownloads)
        {
            if (nextDownloadFile == null)
            {
                m_activeDownloads.remove(serverName);
                m_activeDownloadCount--;

                // Start the first waiting download, if any.
                Enumeration e = m_activeDownloads.elements();
                while (e.hasMoreElements())
                {
                    PatchDownload patchDownload = (PatchDownload) e.nextElement();
                    if (!patchDownload.getIsStarted())
                    {
                        patchDownload.startDownload();
                        m_activeDownloadCount++;
                        break;
                    }
                }
            }
            else
            {
                m_activeDownloads.put(serverName, nextDownloadFile);
                nextDownloadFile.startDownload();
            }
        }

        saveLatestStatusFile();
    }

    /**
     * Appends spaces until the buffer reaches the given length and never shortens it.
     */
    public void padBuf(StringBuffer buffer, int length)
    {
        while (buffer.length() < length)
        {
            buffer.append(" ");
        }
    }

    /**
     * Sorts in place by client name with case-sensitive String.compareTo, so "Zeta" sorts before
     * "alpha".
     */
    public static void sortPatchStatus(PatchStatus[] patchStatus)
    {
        Arrays.sort(patchStatus, new Comparator<PatchStatus>() {
            @Override
            public int compare(PatchStatus o1, PatchStatus o2)
            {
                return o1.getClientName().compareTo(o2.getClientName());
            }
        });
    }
}
