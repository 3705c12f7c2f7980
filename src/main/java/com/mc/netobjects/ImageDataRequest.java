package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Image download request from an end point
 */

@XmlRootElement(name = "ImageDataRequest")
public class ImageDataRequest extends NetMessageProxy<ImageDataRequest>
{
    public static final String MESSAGE_TYPE = "ImageDataRequest";

    String m_imageHeaderId = null;
    /**
     * Tokens are kept in a synchronized list. setServerToken replaces the list object itself
     * rather than its contents.
     */
    List<ServerToken> m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());

    public ImageDataRequest()
    {
    }

    public ImageDataRequest(NetSession ns)
    {
        super(ns);
    }

    /**
     * Create a new NetMessageProxy using the msg as source. Return a new NetMessageProxy
     * without removing the message from the NetSession queue.
     * @param msg the NetMessage to create the NetMessageProxy from
     * @return the ImageDataRequest that was created or null if it couldn't be made
     */
    public static ImageDataRequest factory(NetMessage msg)
    {
        return NetMessageProxy.factory(msg, ImageDataRequest.MESSAGE_TYPE, ImageDataRequest.class);
    }

    /**
     * The image header ID of the Image Data Request
     */
    @XmlElement(name = "ImageHeaderId")
    public String getImageHeaderId()
    {
        return(m_imageHeaderId);
    }

    public void setImageHeaderId(String newValue)
    {
        m_imageHeaderId = newValue;
    }

    /**
     * Add a new ServerToken to the end of the list and return the new one
     * @return the new ServerToken added
     */
    public ServerToken growServerToken()
    {
        // Each new token is built against this proxy's m_netMessage as it is at the moment of the
        // call.
        ServerToken newObj = new ServerToken(m_netMessage);
        m_serverToken.add(newObj);
        return(newObj);
    }

    /**
     * Return a List of all ServerToken objects as a one dimensional array
     * @return the array of objects requested
     */
    @XmlElementWrapper(name = "ServerTokens")
    @XmlElement(name = "ServerToken")
    public ServerToken[] getServerToken()
    {
        // Returns a snapshot array, so changes to the array do not alter the list. An empty list
        // gives a zero-length array.
        return(m_serverToken.toArray(new ServerToken[]{}));
    }

    /**
     * Assign a one dimensional array to the list of ServerToken objects
     * @param netObjs the set of objects to assign
     */
    public void setServerToken(ServerToken[] netObjs)
    {
        // netObjs must be non-null. The array is copied into a new list, so later writes to the
        // array are not seen here.
        m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
    }

    // abstract interface

    @Override
    protected String getMessageType()
    {
        return(ImageDataRequest.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_imageHeaderId = importObj.getString("ImageHeaderId");
        // Imported tokens are appended to any already in the list. The list is not cleared first.
        NetObject[] netServerToken = importObj.getObjects("ServerToken");
        for(int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++)
        {
            ServerToken newObj = growServerToken();
            newObj.fromNetObject(netServerToken[iServerToken]);
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("ImageHeaderId", m_imageHeaderId);
        for(ServerToken obj : m_serverToken)
        {
            // Tokens are written to m_netMessage, while the image header ID goes to exportObj.
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public ImageDataRequest clone()
    {
        ImageDataRequest obj = new ImageDataRequest();

        obj.setImageHeaderId(getImageHeaderId());
        for(ServerToken subObj : m_serverToken)
        {
            // Each token is cloned, so the copy and the source never share ServerToken objects.
            obj.m_serverToken.add(subObj.clone());
        }
        
        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("MessageType", getMessageType());
        sb.append("ImageHeaderId", m_imageHeaderId);
        // getServerToken yields an array, which ToStringBuilder prints element by element.
        sb.append("ServerToken", getServerToken());
        return(sb.toString());
    }
}
