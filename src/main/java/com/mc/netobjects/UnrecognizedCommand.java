/*
 * Defines an "UnrecognizedCommand" network message with no payload: the conversion methods read
 * and write nothing, so only the type string travels, and clone and toString have nothing beyond
 * the type to copy or print.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UnrecognizedCommand")
@SuppressWarnings("unused")
public class UnrecognizedCommand extends NetMessageProxy<UnrecognizedCommand> {
    public final static String MESSAGE_TYPE = "UnrecognizedCommand";

    public UnrecognizedCommand() {
    }

    public UnrecognizedCommand(NetSession session) {
        super(session);
    }

    public static UnrecognizedCommand factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UnrecognizedCommand.MESSAGE_TYPE, UnrecognizedCommand.class);
    }

    @Override
    protected String getMessageType() {
        return UnrecognizedCommand.MESSAGE_TYPE;
    }

    /**
     * Empty because the message has no fields; any field added later must be read here and written
     * in convertToNetMessage.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
    }

    /**
     * A fresh instance is already a full copy, since there is no state to carry over.
     */
    @Override
    public UnrecognizedCommand clone() {
        UnrecognizedCommand clone = new UnrecognizedCommand();

        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .toString();
    }
}
