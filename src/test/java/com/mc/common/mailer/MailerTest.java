/*
 * Sends one mail through Mailer to an SMTP receiver that starts on a free local port before each
 * test and closes after it. The received text is parsed back into a MIME message to check the
 * sender, recipient, subject, priority header, body and attachment.
 */
package com.mc.common.mailer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.smtp.SmtpReceiver;

public class MailerTest
{
    private SmtpReceiver m_smtp;

    @Before
    public void startSmtp() throws Exception
    {
        // Port 0 lets the receiver take a free port, read back later through getPort.
        m_smtp = new SmtpReceiver("localhost", 0);
    }

    @After
    public void stopSmtp() throws Exception
    {
        m_smtp.close();
    }

    @Test
    public void postMailDeliversMessageWithAttachment() throws Exception
    {
        Mailer mailer = new Mailer("Test Mailer", "localhost", m_smtp.getPort());
        byte[] attachment = "col1,col2\r\n1,2\r\n".getBytes(StandardCharsets.US_ASCII);

        // Subject and body are patterns filled from the argument arrays, so {0} becomes 42 in the
        // subject and you in the body.
        String status = mailer.postMail("to@example.test", "", "", "Report {0}", new Object[] { "42" }, "Body for {0}", new Object[] { "you" },
            "Sender", "from@example.test", Mailer.Priority.HIGH_PRIORITY, Mailer.AttachmentType.BYTEARRAY_ATTACHMENT, attachment, "text/csv",
            Mailer.MailFormat.PLAIN_TEXT, false, false);

        // An empty status string is what postMail returns on success here.
        assertEquals("", status);
        assertEquals(1, m_smtp.getMails().size());
        SmtpReceiver.Mail mail = m_smtp.getMails().get(0);
        assertEquals("from@example.test", mail.from);
        assertEquals(Arrays.asList("to@example.test"), mail.recipients);

        MimeMessage received = new MimeMessage(Session.getInstance(new Properties()),
            new ByteArrayInputStream(mail.data.getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("Report 42", received.getSubject());
        // HIGH_PRIORITY goes out as X-Priority 1.
        assertEquals("1", received.getHeader("X-Priority")[0]);
        Multipart parts = (Multipart) received.getContent();
        // With an attachment the content is multipart: the text body first, then the attachment.
        assertEquals(2, parts.getCount());
        assertEquals("Body for you", parts.getBodyPart(0).getContent());
        Part attached = parts.getBodyPart(1);
        assertEquals(Part.ATTACHMENT, attached.getDisposition());
        assertEquals(new String(attachment, StandardCharsets.US_ASCII),
            new String(IOUtils.toByteArray(attached.getInputStream()), StandardCharsets.US_ASCII));
    }
}
