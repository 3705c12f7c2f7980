// Stand-in for the mail (SMTP) server that com.mc.common.mailer.Mailer sends to: a small
// receiver on loopback that speaks enough SMTP for javax.mail (EHLO/HELO, MAIL FROM, RCPT TO,
// DATA, RSET, NOOP, QUIT) and keeps every message that arrives so that a caller can read it.
package standin.smtp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmtpReceiver extends Thread
{
    /**
     * One message as it arrived: the envelope sender, the envelope recipients and the raw message
     * text (headers and body, dot-stuffing removed, lines joined with CRLF).
     */
    public static class Mail
    {
        public final String from;
        public final List<String> recipients;
        public final String data;

        Mail(String from, List<String> recipients, String data)
        {
            this.from = from;
            this.recipients = recipients;
            this.data = data;
        }
    }

    private final ServerSocket m_serverSocket;
    private final List<Mail> m_mails = Collections.synchronizedList(new ArrayList<Mail>());

    /**
     * Listens on host:port (port 0 picks a free port) and starts serving at once.
     */
    public SmtpReceiver(String host, int port) throws IOException
    {
        super("SMTP stand-in");
        m_serverSocket = new ServerSocket(port, 10, InetAddress.getByName(host));
        setDaemon(true);
        start();
    }

    public int getPort()
    {
        return m_serverSocket.getLocalPort();
    }

    /**
     * The messages received so far, oldest first.
     */
    public List<Mail> getMails()
    {
        synchronized (m_mails)
        {
            return new ArrayList<Mail>(m_mails);
        }
    }

    public void close() throws IOException
    {
        m_serverSocket.close();
    }

    @Override
    public void run()
    {
        while (!m_serverSocket.isClosed())
        {
            // Connections are served one after another on this thread, so a second client waits in
            // the accept backlog until the first one has ended.
            try (Socket socket = m_serverSocket.accept())
            {
                serve(socket);
            }
            catch (IOException e)
            {
                // A closed server socket ends the loop; a broken client connection is dropped.
            }
        }
    }

    private void serve(Socket socket) throws IOException
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        OutputStream out = socket.getOutputStream();
        reply(out, "220 localhost SMTP stand-in ready");

        String from = null;
        List<String> recipients = new ArrayList<String>();
        String line;
        while ((line = in.readLine()) != null)
        {
            String command = line.length() >= 4 ? line.substring(0, 4).toUpperCase() : line.toUpperCase();
            if (command.equals("EHLO") || command.equals("HELO"))
            {
                // The EHLO reply is a single line that advertises no SMTP extensions, so a client
                // can use none of them here, including authentication or TLS.
                reply(out, "250 localhost");
            }
            else if (command.equals("MAIL"))
            {
                from = address(line);
                recipients = new ArrayList<String>();
                reply(out, "250 OK");
            }
            else if (command.equals("RCPT"))
            {
                if (from == null)
                {
                    reply(out, "503 MAIL FROM first");
                }
                else
                {
                    // Every recipient gets 250 without any check, so no mailbox is ever refused
                    // here the way a real server can refuse an unknown one.
                    recipients.add(address(line));
                    reply(out, "250 OK");
                }
            }
            else if (command.equals("DATA"))
            {
                if (recipients.isEmpty())
                {
                    reply(out, "503 RCPT TO first");
                    continue;
                }
                reply(out, "354 End data with <CR><LF>.<CR><LF>");
                StringBuilder data = new StringBuilder();
                // A connection that ends before the lone dot still stores the partial message,
                // whereas an SMTP server takes a message only once the terminating dot arrives.
                while ((line = in.readLine()) != null && !line.equals("."))
                {
                    data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                }
                m_mails.add(new Mail(from, recipients, data.toString()));
                from = null;
                recipients = new ArrayList<String>();
                reply(out, "250 OK message accepted");
            }
            else if (command.equals("RSET"))
            {
                from = null;
                recipients = new ArrayList<String>();
                reply(out, "250 OK");
            }
            else if (command.equals("NOOP"))
            {
                reply(out, "250 OK");
            }
            else if (command.equals("QUIT"))
            {
                reply(out, "221 Bye");
                return;
            }
            else
            {
                reply(out, "502 Command not implemented");
            }
        }
    }

    /**
     * The address between '<' and '>' of a MAIL FROM or RCPT TO line, or the text after ':'.
     */
    private static String address(String line)
    {
        int start = line.indexOf('<');
        int end = line.indexOf('>', start + 1);
        if (start >= 0 && end > start)
        {
            return line.substring(start + 1, end);
        }
        return line.substring(line.indexOf(':') + 1).trim();
    }

    private static void reply(OutputStream out, String text) throws IOException
    {
        out.write((text + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
