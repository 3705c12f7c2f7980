package com.mc.common.util;

import com.mc.common.Config;
import com.mc.common.FileUtil;

import java.io.File;

/**
 * Launches VNC viewer sessions by writing a viewer config file
 * and starting the viewer executable with it.
 */

public class  VNCControl {


	// locations of the viewer executable and its config file

    public final static String VNC_LOCATION = "bin\\vncviewer.exe";

	/**
	 * Both launch methods write this same path, so each launch overwrites the file left by the
	 * previous one.
	 */
	public final static String CONFIG_LOCATION = "bin\\Config.vnc";

    /**
     * Returns false if the config file could not be written or limited to its owner, in which case
     * no viewer is started, or if exec throws. Runtime.exec starts the process and returns without
     * waiting. True therefore only means the viewer was started, not that it connected.
     */
    public static boolean launchVNC(String server,int port,String password)
        {

            StringBuffer config=new StringBuffer();
            // The file is built as [connection] and [options] sections with CRLF line endings.
            config.append("[connection]\r\n");
            config.append("host="+server+"\r\n");
            config.append("port="+port+"\r\n");
            config.append("proxyhost="+"\r\n");
            config.append("proxyport="+port+"\r\n");
            config.append("password="+password+"\r\n");

            config.append("[options]\r\n");
            config.append("use_encoding_0=1\r\n");
            config.append("use_encoding_1=1\r\n");
            config.append("use_encoding_2=1\r\n");
            config.append("use_encoding_3=0\r\n");
            config.append("use_encoding_4=1\r\n");
            config.append("use_encoding_5=1\r\n");
            config.append("use_encoding_6=1\r\n");
            config.append("use_encoding_7=1\r\n");
            config.append("use_encoding_8=1\r\n");
            config.append("use_encoding_9=1\r\n");
            config.append("use_encoding_10=0\r\n");
            config.append("use_encoding_11=0\r\n");
            config.append("use_encoding_12=0\r\n");
            config.append("use_encoding_13=0\r\n");
            config.append("use_encoding_14=0\r\n");
            config.append("use_encoding_15=0\r\n");
            config.append("use_encoding_16=1\r\n");
            config.append("preferred_encoding=5\r\n");
            config.append("restricted=0\r\n");
            config.append("viewonly=0\r\n");
            config.append("nostatus=0\r\n");
            config.append("nohotkeys=0\r\n");
            config.append("showtoolbar=1\r\n");
            config.append("AutoScaling=0\r\n");
            config.append("fullscreen=0\r\n");
            config.append("autoDetect=1\r\n");
            config.append("8bit=0\r\n");
            config.append("shared=1\r\n");
            config.append("swapmouse=0\r\n");
            config.append("belldeiconify=0\r\n");
            config.append("emulate3=1\r\n");
            config.append("emulate3timeout=100\r\n");
            config.append("emulate3fuzz=4\r\n");
            config.append("disableclipboard=0\r\n");
            config.append("localcursor=1\r\n");
            config.append("Scaling=0\r\n");
            config.append("scale_num=100\r\n");
            config.append("scale_den=100\r\n");
            config.append("cursorshape=1\r\n");
            config.append("noremotecursor=0\r\n");
            config.append("compresslevel=6\r\n");
            config.append("quality=6\r\n");
            config.append("ServerScale=1\r\n");
            config.append("EnableCache=0\r\n");
            config.append("QuickOption=1\r\n");
            config.append("UseDSMPlugin=0\r\n");
            config.append("DSMPlugin=\r\n");

            String vncPath=Config.getFullPath(VNC_LOCATION);
            String configPath=Config.getFullPath(CONFIG_LOCATION);

            // The file must exist before the viewer starts, because the command line points the
            // viewer at it. It is emptied and limited to its owner before the password goes in.
            boolean writeSuccess=FileUtil.writeFile(configPath,"") && restrictToOwner(new File(configPath))
                && FileUtil.writeFile(configPath,config.toString());

            if (writeSuccess)
                {
                    try
                        {
                            // The viewer takes its settings from configPath through the -config
                            // argument.
                            String cmd=vncPath+" -config \""+configPath+"\"";
                            Runtime.getRuntime().exec(cmd);
                        }
                    catch (Exception ex)
                        {
                            return false;
                        }
                }
            else
                {
                    return false;
                }
            return true;
        }

    /**
     * Same return contract and file path as launchVNC. Only the config contents differ.
     */
    public static boolean launchRealVNC(String server,int port,String password)
        {

            StringBuffer config=new StringBuffer();
            config.append("[Connection]\r\n");
            // This format takes host and port as one Host entry, for example "server:5900".
            config.append("Host="+server+":"+port+"\r\n");
            config.append("Password="+password+"\r\n");
            config.append("[Options]\r\n");
            config.append("UseLocalCursor=1\r\n");
            config.append("UseDesktopResize=1\r\n");
            config.append("FullScreen=0\r\n");
            config.append("FullColour=1\r\n");
            config.append("LowColourLevel=1\r\n");
            config.append("PreferredEncoding=hextile\r\n");
            config.append("AutoSelect=1\r\n");
            config.append("Shared=0\r\n");
            config.append("SendPtrEvents=1\r\n");
            config.append("SendKeyEvents=1\r\n");
            config.append("SendCutText=1\r\n");
            config.append("AcceptCutText=1\r\n");
            config.append("Emulate3=0\r\n");
            config.append("PointerEventInterval=0\r\n");
            config.append("MenuKey=F8\r\n");



            String vncPath=Config.getFullPath(VNC_LOCATION);
            String configPath=Config.getFullPath(CONFIG_LOCATION);

            boolean writeSuccess=FileUtil.writeFile(configPath,"") && restrictToOwner(new File(configPath))
                && FileUtil.writeFile(configPath,config.toString());

            if (writeSuccess)
                {
                    try
                        {
                            String cmd=vncPath+" -config \""+configPath+"\"";
                            Runtime.getRuntime().exec(cmd);
                        }
                    catch (Exception ex)
                        {
                            return false;
                        }
                }
            else
                {
                    return false;
                }
            return true;
        }

    /**
     * Takes read and write access away from everyone but the file's owner. Where the file system
     * has no read permission to take away (Windows), the file keeps the access of its folder.
     */
    private static boolean restrictToOwner(File file)
        {
            file.setReadable(false,false);
            file.setWritable(false,false);
            return file.setReadable(true,true) && file.setWritable(true,true);
        }
}
