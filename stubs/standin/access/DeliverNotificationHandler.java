// Stand-in for the platform's access server, not the real one: takes a DeliverNotification, which
// the client sends without waiting for an answer, and delivers it as plain text mail through the
// library's Mailer to the SMTP server given on the command line (--smtp host:port). Without that
// option, or for a delivery method other than EMAIL, the notification is logged and dropped.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.common.mailer.Mailer;
import com.mc.common.notification.NotificationManager;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeliverNotification;

@NetMessageHandler(proxyClass = DeliverNotification.class)
public class DeliverNotificationHandler extends AccessHandler<DeliverNotification>
{
    @Override
    protected INetMessageProxy handle(DeliverNotification request, AccessSession session)
    {
        String smtp = session.getServer().getOption("smtp");
        if (smtp == null || !NotificationManager.DeliveryMethod.EMAIL.name().equals(request.getDeliveryMethod()))
        {
            Log.info("Access stand-in: notification by " + request.getDeliveryMethod() + " not delivered (smtp: " + smtp + ")");
            return null;
        }
        int colon = smtp.lastIndexOf(':');
        Mailer mailer = new Mailer("Access stand-in", smtp.substring(0, colon), Integer.parseInt(smtp.substring(colon + 1)));
        String status = mailer.postMail(request.getRecipient(), "", "", request.getSubject(), null, request.getBody(), null, null, null,
            Mailer.Priority.MEDIUM_PRIORITY, Mailer.MailFormat.PLAIN_TEXT, false, false);
        if (!"".equals(status))
            Log.error("Access stand-in: notification to " + request.getRecipient() + " not delivered: " + status);
        return null;
    }
}
