/*
 * Builds and sends one MIME mail per postMail call over SMTP, taking subject and body from a
 * shared key-to-template table and filling numbered placeholders. The postMail overloads only
 * convert recipients (strings, string arrays, single addresses or address arrays) and fill in
 * defaults for reply-to, attachment and format, then reach the InternetAddress[] overload with a
 * format. That method validates the attachment, builds session properties from the instance
 * settings, may redirect all mail to a debug list, and assembles an optional inline logo, the text
 * and an optional attachment. It returns an empty string on success, or the error text of the mail
 * exceptions it catches.
 */
package com.mc.common.mailer;

import com.mc.common.Log;
import com.mc.common.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.URLDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang.StringUtils;

/**
 * Settings live per instance in protected fields, so one Mailer sends every message with the same
 * host, security mode, credentials and debug redirection; only mailMessages is shared by all
 * instances.
 */
public class Mailer
{
    /**
     * Becomes the sender display name whenever a caller passes a blank fromName, through the
     * mailerName field it initialises.
     */
    public static final String DEFAULT_MAILER_NAME = "Sample Mail Service";
    public static final String DEFAULT_MAILER_HOST = "smtp.mailer.example";
    /**
     * Plain SMTP port; every constructor that takes a port replaces it.
     */
    public static final int DEFAULT_MAILER_PORT = 25;
    /**
     * Written into mail.smtp.timeout, which JavaMail reads as milliseconds, so 9000 means a
     * nine-second socket read timeout.
     */
    public static final int DEFAULT_EMAIL_TIMEOUT = 9000;
    /**
     * Sender address used when fromEmail is blank; it then also becomes the reply-to when no
     * reply-to address parses.
     */
    public static final String DEFAULT_DO_NOT_REPLY = "do-not-reply@mailer.example";
    protected String mailerName = DEFAULT_MAILER_NAME;
    protected String mailerHost = DEFAULT_MAILER_HOST;
    protected int mailerPort = DEFAULT_MAILER_PORT;
    protected int emailTimeout = DEFAULT_EMAIL_TIMEOUT;
    /**
     * Static, so every Mailer instance reads the same key-to-template table; getString falls back
     * to the key itself when a key is absent.
     */
    protected static Properties mailMessages = new Properties();
    /**
     * Markup put before the body when addHeader is true; validHeader also requires it to be
     * non-blank before the logo part is attached.
     */
    protected String daHtmlHeader = "";
    /**
     * Base64 text of the header logo, decoded with DatatypeConverter into the bytes of the inline
     * logo part.
     */
    protected String daHtmlHeaderLogoBase64 = "";
    /**
     * Used as both the Content-ID and the file name of the inline logo part.
     */
    protected String daHtmlHeaderLogoID = "";
    /**
     * MIME type of the logo; a blank value falls back to application/octet-stream in
     * prepareAttachmentSource.
     */
    protected String daHtmlHeaderLogoMimeType = "";
    /**
     * Markup appended after the body when addFooter is true; unlike the header it adds no extra
     * MIME part.
     */
    protected String daHtmlFooter = "";
    /**
     * When non-null and non-empty, postMail sends only to these addresses and drops the caller's
     * TO, CC and BCC; null or an empty list leaves recipients untouched.
     */
    protected List<String> debugMailList = null;
    /**
     * SMTP authentication is turned on only when both this and smtpPassword are non-blank.
     */
    protected String smtpUserName = null;
    protected String smtpPassword = null;
    /**
     * Takes precedence over useTLS: when both are true only the SSL branch runs, and that branch
     * enables STARTTLS as well.
     */
    protected boolean useSSL = false;
    /**
     * Enables STARTTLS on a plain connection, and only when useSSL is false.
     */
    protected boolean useTLS = false;

    /**
     * Keeps every field at its declared default: default host and port, no credentials, no debug
     * list and a 9000 ms timeout.
     */
    public Mailer()
    {
        // empty
    }

    /**
     * Uses the default timeout and, through the chain to the six-argument constructor, null
     * credentials, so postMail builds an unauthenticated session.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort)
    {
        this(mailerName, mailerHost, mailerPort, DEFAULT_EMAIL_TIMEOUT);
    }
    
    /**
     * Chains with the default timeout, then sets the security flags, which the six-argument
     * constructor leaves false.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final String smtpUserName, final String smtpPassword,
            final boolean useSSL, final boolean useTLS)
    {
        this(mailerName, mailerHost, mailerPort, DEFAULT_EMAIL_TIMEOUT, smtpUserName, smtpPassword);
        this.useSSL = useSSL;
        this.useTLS = useTLS;
    }

    /**
     * The list reference is stored as given, and postMail reads it on each call, so later changes
     * to the list affect later sends.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final List<String> debugMailList)
    {
        this(mailerName, mailerHost, mailerPort, DEFAULT_EMAIL_TIMEOUT);
        this.debugMailList = debugMailList;
    }

    /**
     * Combines credentials, SSL/TLS flags and debug redirection with the default timeout.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final List<String> debugMailList, final String smtpUserName,
            final String smtpPassword, final boolean useSSL, final boolean useTLS)
    {
        this(mailerName, mailerHost, mailerPort, DEFAULT_EMAIL_TIMEOUT, smtpUserName, smtpPassword);
        this.useSSL = useSSL;
        this.useTLS = useTLS;
        this.debugMailList = debugMailList;
    }

    /**
     * Custom timeout plus debug redirection; credentials stay null, so no login is attempted.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final int emailTimeout, 
            final List<String> debugMailList)
    {
        this(mailerName, mailerHost, mailerPort, emailTimeout);
        this.debugMailList = debugMailList;
    }

    /**
     * Sets every constructor-settable field; the header, logo and footer fields keep their empty
     * defaults.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final int emailTimeout,
            final List<String> debugMailList, final String smtpUserName, final String smtpPassword, final boolean useSSL,
            final boolean useTLS)
    {
        this(mailerName, mailerHost, mailerPort, emailTimeout, smtpUserName, smtpPassword);
        this.useSSL = useSSL;
        this.useTLS = useTLS;
        this.debugMailList = debugMailList;
    }

    /**
     * Passes null credentials, so the authentication branch in postMail is skipped.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final int emailTimeout)
    {
        this(mailerName, mailerHost, mailerPort, emailTimeout, null, null);
    }

    /**
     * The only constructor that assigns host, port, timeout and credentials; every other
     * constructor except the no-argument one ends here and then sets its extra fields.
     */
    public Mailer(final String mailerName, final String mailerHost, final int mailerPort, final int emailTimeout,
            final String smtpUserName, final String smtpPassword)
    {
        this.mailerName = mailerName;
        this.mailerHost = mailerHost;
        this.mailerPort = mailerPort;
        this.emailTimeout = emailTimeout;
        this.smtpUserName = smtpUserName;
        this.smtpPassword = smtpPassword;
    }
    
    /**
     * String-recipient overloads pass each string through MailerUtil.parse and default to no
     * reply-to; this one also takes an attachment and uses HTML.
     */
    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final AttachmentType attachmentType, final Object attachment, final String attachMimeType,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), null, null, subjectKey,
            subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, attachmentType, attachment, attachMimeType,
            MailFormat.HTML, addHeader, addFooter);
    }

    /**
     * Same conversion as above, but the caller chooses the body's MIME format.
     */
    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final AttachmentType attachmentType, final Object attachment, final String attachMimeType,
            final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), null, null, subjectKey,
            subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, attachmentType, attachment, attachMimeType, mailFormat, addHeader,
            addFooter);
    }

    /**
     * AttachmentType.NONE makes prepareAttachmentSource return the empty marker, so the message
     * gets no attachment part.
     */
    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), null, null, subjectKey,
            subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, AttachmentType.NONE, null, null, MailFormat.HTML, addHeader,
            addFooter);
    }

    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), null, null, subjectKey,
            subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, AttachmentType.NONE, null, null, mailFormat, addHeader,
            addFooter);
    }

    /**
     * String arrays go to the String[] overload with reply-to, passing null names and addresses;
     * that overload runs each array through StringUtil.createStringList and MailerUtil.parse.
     */
    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final AttachmentType attachmentType, final Object attachment, final String attachMimeType,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, attachmentType, attachment, attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final AttachmentType attachmentType, final Object attachment, final String attachMimeType,
            final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, attachmentType, attachment, attachMimeType, mailFormat, addHeader, addFooter);
    }

    /**
     * Shortest String[] form: HTML body, no attachment and no reply-to.
     */
    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, AttachmentType.NONE, null, null, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String subjectKey,
            final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail,
            final Priority priority, final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, AttachmentType.NONE, null, null, mailFormat, addHeader, addFooter);
    }

    /**
     * Single-address overloads reach the wrapping overloads, which put each address in a
     * one-element array; a null cc or bcc becomes an array holding null, which cleanUpAddresses
     * later drops.
     */
    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final AttachmentType attachmentType, final Object attachment,
            final String attachMimeType, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipient, ccRecipient, bccRecipient, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, attachmentType, attachment, attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final AttachmentType attachmentType, final Object attachment,
            final String attachMimeType, final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipient, ccRecipient, bccRecipient, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, attachmentType, attachment, attachMimeType, mailFormat, addHeader, addFooter);
    }

    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipient, ccRecipient, bccRecipient, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, AttachmentType.NONE, null, null, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipient, ccRecipient, bccRecipient, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, AttachmentType.NONE, null, null, mailFormat, addHeader, addFooter);
    }

    /**
     * Address arrays pass through unchanged; only reply-to, format or attachment defaults are
     * filled in.
     */
    public String postMail(final InternetAddress[] recipients, final InternetAddress[] ccRecipients, final InternetAddress[] bccRecipients,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final AttachmentType attachmentType, final Object attachment,
            final String attachMimeType, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, attachmentType, attachment, attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final InternetAddress[] recipients, final InternetAddress[] ccRecipients, final InternetAddress[] bccRecipients,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final AttachmentType attachmentType, final Object attachment,
            final String attachMimeType, final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, attachmentType, attachment, attachMimeType, mailFormat, addHeader, addFooter);
    }

    public String postMail(final InternetAddress[] recipients, final InternetAddress[] ccRecipients, final InternetAddress[] bccRecipients,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, AttachmentType.NONE, null, null, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final InternetAddress[] recipients, final InternetAddress[] ccRecipients, final InternetAddress[] bccRecipients,
            final String subjectKey, final Object[] subjectParams, final String bodyKey, final Object[] bodyParams, final String fromName,
            final String fromEmail, final Priority priority, final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, null, null, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail,
            priority, AttachmentType.NONE, null, null, mailFormat, addHeader, addFooter);
    }

    /**
     * Reply-to names and addresses are passed untouched to the final overload, which hands both
     * arrays to MailerUtil.parse.
     */
    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final boolean addHeader,
            final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), replyToNames,
            replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, attachmentType, attachment,
            attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final MailFormat mailFormat,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), replyToNames,
            replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, attachmentType, attachment,
            attachMimeType, mailFormat, addHeader, addFooter);
    }

    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority, final boolean addHeader,
            final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), replyToNames,
            replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, AttachmentType.NONE, null, null,
            MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final String recipients, final String ccRecipients, final String bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority, final MailFormat mailFormat,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(recipients), MailerUtil.parse(ccRecipients), MailerUtil.parse(bccRecipients), replyToNames,
            replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, AttachmentType.NONE, null, null,
            mailFormat, addHeader, addFooter);
    }

    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority, final boolean addHeader,
            final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams,
            fromName, fromEmail, priority, AttachmentType.NONE, null, null, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority, final MailFormat mailFormat,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams,
            fromName, fromEmail, priority, AttachmentType.NONE, null, null, mailFormat, addHeader, addFooter);
    }

    /**
     * Unlike the shorter String[] overloads, this one does the string-to-address conversion itself
     * before reaching the final overload.
     */
    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final boolean addHeader,
            final boolean addFooter)
    {
        return postMail(MailerUtil.parse(StringUtil.createStringList(recipients)), MailerUtil.parse(StringUtil.createStringList(ccRecipients)),
            MailerUtil.parse(StringUtil.createStringList(bccRecipients)), replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey,
            bodyParams, fromName, fromEmail, priority, attachmentType, attachment, attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final String[] recipients, final String[] ccRecipients, final String[] bccRecipients, final String[] replyToNames,
            final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams, final String bodyKey,
            final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final MailFormat mailFormat,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(MailerUtil.parse(StringUtil.createStringList(recipients)), MailerUtil.parse(StringUtil.createStringList(ccRecipients)),
            MailerUtil.parse(StringUtil.createStringList(bccRecipients)), replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey,
            bodyParams, fromName, fromEmail, priority, attachmentType, attachment, attachMimeType, mailFormat, addHeader, addFooter);
    }

    /**
     * Example: recipient a with null cc and bcc becomes TO {a}, CC {null} and BCC {null}; after
     * cleanup CC and BCC are empty arrays.
     */
    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String[] replyToNames, final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams,
            final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final boolean addHeader,
            final boolean addFooter)
    {
        return postMail(new InternetAddress[] { recipient }, new InternetAddress[] { ccRecipient }, new InternetAddress[] { bccRecipient },
            replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, attachmentType,
            attachment, attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String[] replyToNames, final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams,
            final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final MailFormat mailFormat,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(new InternetAddress[] { recipient }, new InternetAddress[] { ccRecipient }, new InternetAddress[] { bccRecipient },
            replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, attachmentType,
            attachment, attachMimeType, mailFormat, addHeader, addFooter);
    }

    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String[] replyToNames, final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams,
            final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final boolean addHeader, final boolean addFooter)
    {
        return postMail(new InternetAddress[] { recipient }, new InternetAddress[] { ccRecipient }, new InternetAddress[] { bccRecipient },
            replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, AttachmentType.NONE,
            null, null, MailFormat.HTML, addHeader, addFooter);
    }

    public String postMail(final InternetAddress recipient, final InternetAddress ccRecipient, final InternetAddress bccRecipient,
            final String[] replyToNames, final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams,
            final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final MailFormat mailFormat, final boolean addHeader, final boolean addFooter)
    {
        return postMail(new InternetAddress[] { recipient }, new InternetAddress[] { ccRecipient }, new InternetAddress[] { bccRecipient },
            replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams, fromName, fromEmail, priority, AttachmentType.NONE,
            null, null, mailFormat, addHeader, addFooter);
    }

    public String postMail(final InternetAddress[] recipients, final InternetAddress[] ccRecipients, final InternetAddress[] bccRecipients,
            final String[] replyToNames, final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams,
            final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final boolean addHeader,
            final boolean addFooter)
    {
        return postMail(recipients, ccRecipients, bccRecipients, replyToNames, replyToAddresses, subjectKey, subjectParams, bodyKey, bodyParams,
            fromName, fromEmail, priority, attachmentType, attachment, attachMimeType, MailFormat.HTML, addHeader, addFooter);
    }

    /**
     * Recipient parameters are reassigned on purpose: debug redirection replaces them first, then
     * cleanUpAddresses turns nulls into empty arrays, and the later emptiness check relies on that
     * order.
     */
    public String postMail(InternetAddress[] recipients, InternetAddress[] ccRecipients, InternetAddress[] bccRecipients,
            final String[] replyToNames, final String[] replyToAddresses, final String subjectKey, final Object[] subjectParams,
            final String bodyKey, final Object[] bodyParams, final String fromName, final String fromEmail, final Priority priority,
            final AttachmentType attachmentType, final Object attachment, final String attachMimeType, final MailFormat mailFormat,
            final boolean addHeader, final boolean addFooter)
    {
        // Checked before any session or message exists: null means an invalid attachment and ends
        // the call with an error text without contacting the server, while the EmptyDataSource
        // marker means no attachment.
        final DataSource attachmentSource = prepareAttachmentSource(attachmentType, attachment, attachMimeType);

        if (attachmentSource == null)
        {
            return "Invalid attachment. Please verify the attachment exists and is matches the provided attachment type";
        }

        // Stays empty unless an exception or the no-recipient case sets it; callers read an empty
        // result as sent.
        String retStatus = "";
        // Blank sender name or address falls back to the instance name or the default no-reply
        // address, so the From header gets both parts.
        final String finalfromName = StringUtil.isBlank(fromName) ? mailerName : fromName;
        final String finalfromEmail = StringUtil.isBlank(fromEmail) ? DEFAULT_DO_NOT_REPLY : fromEmail;

        // Built fresh on each call, so changes to the instance fields take effect on the next
        // send.
        final Properties prop = new Properties();
        prop.put("mail.smtp.host", mailerHost);
        prop.put("mail.smtp.port", mailerPort);
        prop.put("mail.smtp.timeout", emailTimeout);
        // The socket factory port is set even without SSL and always matches the SMTP port.
        prop.put("mail.smtp.socketFactory.port", mailerPort);

        Session session;

        // SSL mode uses the JDK SSLSocketFactory with fallback disabled, so a failed handshake
        // fails the send instead of retrying on a plain socket.
        if (useSSL)
        {
            prop.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            prop.put("mail.smtp.socketFactory.fallback", "false");
            prop.put("mail.smtp.ssl.enable", "true");
            prop.put("mail.smtps.ssl.trust", mailerHost);
            prop.put("mail.smtp.starttls.enable", "true");
            prop.put("mail.transport.protocol", "smtp");
        }
        else if (useTLS)
        {
            // TLS mode only asks for STARTTLS on the normal connection; the socket factory stays
            // the default.
            prop.put("mail.smtp.starttls.enable", "true");
        }

        // With only one of the two credentials set, the session is built without authentication
        // and no login is attempted.
        if (!StringUtil.isBlank(smtpUserName) && !StringUtil.isBlank(smtpPassword))
        {
            prop.put("mail.smtp.auth", "true");
            prop.put("mail.smtp.submitter", smtpUserName);
            prop.put("mail.smtp.user", smtpUserName);

            // The anonymous Authenticator hands out the credentials when JavaMail asks during
            // connection, reading the fields at that time.
            session = Session.getInstance(prop, new Authenticator()
            {
                @Override
                protected PasswordAuthentication getPasswordAuthentication()
                {
                    return new PasswordAuthentication(smtpUserName, smtpPassword);
                }
            });
        }
        else
        {
            // No Authenticator, so Transport.send connects without logging in.
            session = Session.getInstance(prop);
        }

        try
        {
            // a configured debug list receives all mail instead of the real recipients
            if (debugMailList != null)
            {
                // An empty list is treated like null, so the real recipients are kept.
                final int debugMailListSize = debugMailList.size();
                if (debugMailListSize > 0)
                {
                    final String[] debugEmails = debugMailList.toArray(new String[debugMailListSize]);
                    // The debug strings serve as both the addresses and the names given to
                    // MailerUtil.parse.
                    recipients = MailerUtil.parse(debugEmails, debugEmails);
                    // Clearing CC and BCC keeps real recipients from getting a copy;
                    // cleanUpAddresses turns these nulls into empty arrays below.
                    ccRecipients = null;
                    bccRecipients = null;
                }
            }

            // This constructor can throw UnsupportedEncodingException for the display name, which
            // is caught below.
            final InternetAddress fromAddress = new InternetAddress(finalfromEmail, finalfromName);
            InternetAddress[] replyAddresses = MailerUtil.parse(replyToAddresses, replyToNames);

            // The length check needs parse to return an array even when both reply-to arrays are
            // null; with nothing parsed, replies go to the sender address.
            if (replyAddresses.length == 0)
            {
                replyAddresses = new InternetAddress[] { fromAddress };
            }

            // Drops null entries and duplicates and maps null arrays to empty ones; for example
            // {a, null, a} becomes {a} and null becomes {}.
            recipients = cleanUpAddresses(recipients);
            ccRecipients = cleanUpAddresses(ccRecipients);
            bccRecipients = cleanUpAddresses(bccRecipients);

            final Message msg = new MimeMessage(session);

            msg.setFrom(fromAddress);
            msg.setReplyTo(replyAddresses);
            msg.setRecipients(Message.RecipientType.TO, recipients);
            msg.setRecipients(Message.RecipientType.CC, ccRecipients);
            msg.setRecipients(Message.RecipientType.BCC, bccRecipients);
            // The subject is looked up in mailMessages by key with {n} placeholders filled; an
            // unknown key is used as the subject text itself.
            msg.setSubject(prepareSubject(subjectKey, subjectParams));

            final MimeMultipart multiPart = new MimeMultipart();
            final MimeBodyPart textBodyPart = new MimeBodyPart();

            // Header, body and footer are concatenated into one part with the chosen format's
            // content type; the header and footer are inserted as they are, whatever the format.
            textBodyPart.setContent((addHeader ? daHtmlHeader : "") + prepareBody(bodyKey, bodyParams) + (addFooter ? daHtmlFooter : ""),
                mailFormat.getContentType());

            // The logo part needs header markup, logo id and logo data all non-blank; the logo
            // MIME type is not checked here.
            if (addHeader && validHeader())
            {
                final MimeBodyPart headerLogoPart = new MimeBodyPart();

                // Content-ID and file name both take the logo id, and the part is marked inline
                // rather than as an attachment.
                headerLogoPart.setContentID(daHtmlHeaderLogoID);
                headerLogoPart.setDisposition(MimeBodyPart.INLINE);
                headerLogoPart.setFileName(daHtmlHeaderLogoID);

                // Reuses the byte-array path: a blank logo MIME type becomes
                // application/octet-stream, and a byte[] input cannot yield null there.
                headerLogoPart.setDataHandler(new DataHandler(prepareAttachmentSource(AttachmentType.BYTEARRAY_ATTACHMENT,
                    DatatypeConverter.parseBase64Binary(daHtmlHeaderLogoBase64), daHtmlHeaderLogoMimeType)));

                multiPart.addBodyPart(headerLogoPart);
            }

            // Added after the logo part when there is one, so the part order is logo, text, then
            // attachment.
            multiPart.addBodyPart(textBodyPart);

            // The marker type, not a null test, separates no attachment from a real source; null
            // was already rejected at the top.
            if (!(attachmentSource instanceof EmptyDataSource))
            {
                final MimeBodyPart attachmentBodyPart = new MimeBodyPart();

                // The part's file name comes from the source: the file name for files,
                // URLDataSource's name for URLs, and a generated fallback for unnamed byte arrays.
                attachmentBodyPart.setFileName(attachmentSource.getName());
                attachmentBodyPart.setDataHandler(new DataHandler(attachmentSource));

                multiPart.addBodyPart(attachmentBodyPart);
            }

            msg.setContent(multiPart);
            // The sent date is the build time, taken just before sending.
            msg.setSentDate(new Date());

            // set priority
            final String strPriority = (priority != null) ? priority.getPriorityValue() : Priority.MEDIUM_PRIORITY.getPriorityValue();

            // A null priority maps to MEDIUM, so the header is "3"; HIGH gives "1" and LOW gives
            // "5".
            msg.setHeader("X-Priority", strPriority);

            // All three arrays are non-null here because cleanUpAddresses ran on each of them, so
            // reading length is sound.
            if ((recipients.length <= 0) && (ccRecipients.length <= 0) && (bccRecipients.length <= 0))
            {
                // Logged and returned without calling Transport.send.
                retStatus = "Unable to send email as no reciepient defined";
                Log.error(getClass(), "Mailer", retStatus);
            }
            else
            {
                // send mail
                Transport.send(msg);
            }
        }
        catch (AddressException e)
        {
            // AddressException has to be caught before MessagingException because it is a
            // subclass, and the reverse order would not compile; each handler returns the
            // exception message as the status.
            retStatus = e.getMessage();
            Log.error(getClass(), "Mailer.postMail - Error posting email", e);
        }
        catch (MessagingException e)
        {
            retStatus = e.getMessage();
            Log.error(getClass(), "Mailer.postMail - Error posting email", e);
        }
        catch (UnsupportedEncodingException e)
        {
            // Raised by the InternetAddress constructor when the sender name cannot be encoded.
            retStatus = e.getMessage();
            Log.error(getClass(), "Mailer.postMail - Error posting email", e);
        }

        // Empty on success; otherwise the error text, for example the no-recipient message when
        // all three lists ended up empty.
        return retStatus;
    }

    /**
     * The header logo is attached only when all three hold; a blank logo MIME type is allowed.
     */
    private boolean validHeader()
    {
        return StringUtils.isNotBlank(daHtmlHeader) && StringUtils.isNotBlank(daHtmlHeaderLogoID) && StringUtils.isNotBlank(daHtmlHeaderLogoBase64);
    }

    /**
     * Returns a new array without nulls or duplicates; after deduplication the order follows
     * HashSet iteration, not the input order.
     */
    private InternetAddress[] cleanUpAddresses(final InternetAddress[] addresses)
    {
        if (addresses == null)
        {
            return new InternetAddress[0];
        }

        // An empty array is returned as the same instance, skipping the set.
        if (addresses.length == 0)
        {
            return addresses;
        }

        // Duplicates are judged by InternetAddress.equals and hashCode.
        final HashSet<InternetAddress> addressList = new HashSet<InternetAddress>(addresses.length);

        for (final InternetAddress address : addresses)
        {
            if (address != null)
            {
                addressList.add(address);
            }
        }

        return addressList.toArray(new InternetAddress[addressList.size()]);
    }

    /**
     * Three outcomes: EmptyDataSource for no attachment, null for an invalid one, or a real
     * source; the attachment's runtime class picks the conversion within the declared type.
     */
    private DataSource prepareAttachmentSource(AttachmentType attachmentType, final Object attachment, String attachMimeType)
    {
        if (attachmentType == null)
        {
            // A null type means no attachment, the same as NONE.
            attachmentType = AttachmentType.NONE;
        }

        if (attachmentType == AttachmentType.NONE)
        {
            return new EmptyDataSource();
        }

        // A missing attachment with a real type counts as invalid, not as no attachment.
        if (attachment == null)
        {
            return null;
        }

        switch (attachmentType)
        {
            case BYTEARRAY_ATTACHMENT:
                // A blank or missing MIME type defaults to application/octet-stream.
                if ((attachMimeType == null) || attachMimeType.trim().isEmpty())
                {
                    attachMimeType = "application/octet-stream";
                }

                final ByteArrayDataSource byteArrayDS;

                // Only byte[], String and InputStream are accepted here; any other class makes the
                // attachment invalid.
                if (attachment instanceof byte[])
                {
                    byteArrayDS = new NameByteArrayDataSource((byte[]) attachment, attachMimeType);
                }
                else if (attachment instanceof String)
                {
                    try
                    {
                        // String content is converted by the ByteArrayDataSource string
                        // constructor; an IOException there makes the attachment invalid.
                        byteArrayDS = new NameByteArrayDataSource((String) attachment, attachMimeType);
                    }
                    catch (IOException e)
                    {
                        Log.error(this.getClass(), "Mailer.postMail - Error parsing byte array attachment", e);
                        return null;
                    }
                }
                else if (attachment instanceof InputStream)
                {
                    try
                    {
                        // The stream is read fully into memory here; a read failure makes the
                        // attachment invalid.
                        byteArrayDS = new NameByteArrayDataSource((InputStream) attachment, attachMimeType);
                    }
                    catch (IOException e)
                    {
                        Log.error(getClass(), "Mailer.postMail - Error parsing input stream attachment", e);
                        return null;
                    }
                }
                else
                {
                    return null;
                }

                return byteArrayDS;

            case FILE_ATTACHMENT:
                final File fileAttachment;

                // Accepts a File, a path string or a URL; other classes are invalid.
                if (attachment instanceof File)
                {
                    fileAttachment = (File) attachment;
                }
                else if (attachment instanceof String)
                {
                    final String fileName = (String) attachment;

                    // A blank path leaves fileAttachment null, which the check below rejects.
                    if (!fileName.trim().isEmpty())
                    {
                        fileAttachment = new File(fileName);
                    }
                    else
                    {
                        fileAttachment = null;
                    }
                }
                else if (attachment instanceof URL)
                {
                    final URL fileURL = (URL) attachment;

                    try
                    {
                        // A URL is converted through toURI; a URISyntaxException makes the
                        // attachment invalid.
                        fileAttachment = new File(fileURL.toURI());
                    }
                    catch (URISyntaxException e)
                    {
                        Log.error(this.getClass(), "Mailer.postMail - Error parsing file/ URL attachment", e);
                        return null;
                    }
                }
                else
                {
                    return null;
                }

                // Missing, directory or unreadable files are rejected now, so the error text
                // returns before any message is built.
                if ((fileAttachment == null) || !fileAttachment.exists() || fileAttachment.isDirectory() || !fileAttachment.canRead())
                {
                    return null;
                }

                // FileDataSource opens the file only when its stream is requested during sending.
                return new FileDataSource(fileAttachment);

            case URL_ATTACHMENT:
                final URL urlAttachment;

                // Accepts a URI, URL or string; the URL is not opened here, so an unreachable
                // resource shows up only when the message is sent.
                if (attachment instanceof URI)
                {
                    final URI uri = (URI) attachment;

                    try
                    {
                        urlAttachment = uri.toURL();
                    }
                    catch (MalformedURLException e)
                    {
                        Log.error(this.getClass(), "Mailer.postMail - Error parsing URL attachment", e);
                        return null;
                    }
                }
                else if (attachment instanceof URL)
                {
                    urlAttachment = (URL) attachment;
                }
                else if (attachment instanceof String)
                {
                    final String strUrl = (String) attachment;

                    try
                    {
                        urlAttachment = new URL(strUrl);
                    }
                    catch (MalformedURLException e)
                    {
                        Log.error(this.getClass(), "Mailer.postMail - Error parsing URL attachment", e);
                        return null;
                    }
                }
                else
                {
                    return null;
                }

                // Guard kept before building the source; each branch above either assigns a URL or
                // returns.
                if (urlAttachment == null)
                {
                    return null;
                }

                return new URLDataSource(urlAttachment);

            default:
                // Any other type value is treated as no attachment.
                return new EmptyDataSource();
        }
    }

    /**
     * Marker for no attachment: postMail tests for this type and skips the attachment part, so its
     * null-returning methods are not read there.
     */
    private static final class EmptyDataSource implements DataSource
    {
        @Override
        public String getContentType()
        {
            return null;
        }

        @Override
        public InputStream getInputStream() throws IOException
        {
            return null;
        }

        @Override
        public String getName()
        {
            return null;
        }

        @Override
        public OutputStream getOutputStream() throws IOException
        {
            return null;
        }
    }

    /**
     * Subclass only to supply a fallback name, because the attachment part takes its file name
     * from getName.
     */
    private static final class NameByteArrayDataSource extends ByteArrayDataSource
    {
        public NameByteArrayDataSource(byte[] data, String type)
        {
            super(data, type);
        }

        public NameByteArrayDataSource(InputStream inputStream, String type) throws IOException
        {
            super(inputStream, type);
        }

        public NameByteArrayDataSource(String data, String type) throws IOException
        {
            super(data, type);
        }

        @Override
        public String getName()
        {
            final String name = super.getName();
            // A blank name becomes "Attachment #" plus the current milliseconds; for example 12345
            // gives "Attachment #12345", and each call may return a different value.
            return StringUtil.isBlank(name) ? "Attachment #" + System.currentTimeMillis() : name;
        }
    }

    /**
     * Values written verbatim into the X-Priority header.
     */
    public static enum Priority
    {
        HIGH_PRIORITY("1"),
        MEDIUM_PRIORITY("3"),
        LOW_PRIORITY("5");

        private final String priority;

        private Priority(final String strPriority)
        {
            this.priority = strPriority;
        }

        public final String getPriorityValue()
        {
            return priority;
        }

        /**
         * Exact string match; unmatched or null input gives MEDIUM_PRIORITY, so "2" maps to
         * MEDIUM.
         */
        public static Priority getFromValue(final String strPriority)
        {
            for (final Priority priority : Priority.values())
            {
                if (priority.getPriorityValue().equals(strPriority))
                {
                    return priority;
                }
            }

            return MEDIUM_PRIORITY;
        }
    }

    /**
     * Selects how prepareAttachmentSource interprets the attachment object.
     */
    public static enum AttachmentType
    {
        FILE_ATTACHMENT,
        URL_ATTACHMENT,
        BYTEARRAY_ATTACHMENT,
        NONE;
    }

    /**
     * Content types given to the text part; UNKNOWN carries the literal "unknown".
     */
    public static enum MailFormat
    {
        PLAIN_TEXT("text/plain"),
        HTML("text/html"),
        UNKNOWN("unknown");

        private final String contentType;

        private MailFormat(final String contentType)
        {
            this.contentType = contentType;
        }

        public String getContentType()
        {
            return this.contentType;
        }

        /**
         * Exact, case-sensitive match; "text/HTML" or null gives UNKNOWN.
         */
        public static MailFormat getByContentType(final String contentType)
        {
            for (final MailFormat mailFormat : MailFormat.values())
            {
                if (mailFormat.contentType.equals(contentType))
                {
                    return mailFormat;
                }
            }

            return UNKNOWN;
        }
    }

    /**
     * Subject and body share getString, so both get the same lookup and substitution.
     */
    private String prepareSubject(final String subjectKey, final Object[] subjectParams)
    {
        return getString(subjectKey, subjectParams);
    }

    private String prepareBody(final String bodyKey, final Object[] bodyParams)
    {
        return getString(bodyKey, bodyParams);
    }

    /**
     * Example: with the key absent, "Hello {0}, {1} new" and params {"user", 3} gives "Hello user,
     * 3 new"; with the key present its stored template is used instead.
     */
    public String getString(String key, final Object[] params)
    {
        if (key == null)
        {
            // A null key becomes the empty string, which is then looked up like any other key.
            key = "";
        }

        String strMessage = key;

        if (mailMessages.containsKey(key))
        {
            strMessage = mailMessages.getProperty(key);
        }

        // Placeholders count from 0; a null param becomes "null", placeholders with no matching
        // param stay as written, and since replacement runs in order a value containing "{1}" is
        // itself replaced by the next param.
        if (params != null)
        {
            for (int i = 0; i < params.length; i++)
            {
                strMessage = strMessage.replace("{" + i + "}", String.valueOf(params[i]));
            }
        }

        return strMessage;
    }

    /**
     * Raw lookup without placeholder substitution; null when the key is absent.
     */
    public String getPropertyString(final String prop)
    {
        return mailMessages.getProperty(prop);
    }
}
