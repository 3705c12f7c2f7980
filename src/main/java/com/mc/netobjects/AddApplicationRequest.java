/*
 * Holds a request with one ApplicationObject plus two ordered lists, one of ApplicationFileObject
 * and one of ApplicationFileBlockObject entries, and converts it to and from a NetMessage. factory
 * creates an instance from an incoming message through NetMessageProxy. convertFromNetMessage
 * reads the single object, then appends one entry per child to each list through the grow methods.
 * convertToNetMessage writes the object and then both lists in that same order. After an import
 * the single object can be null, and clone checks for that case.
 */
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

@XmlRootElement(name = "AddApplicationRequest")
public class AddApplicationRequest extends NetMessageProxy<AddApplicationRequest>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddApplicationRequest";

    //Members
    ApplicationObject m_application = new ApplicationObject(m_netMessage);
    /**
     * Both lists start empty and keep insertion order for export and clone; the application object
     * above is instead created by its initializer, which runs after the superclass constructor and
     * so binds it to the m_netMessage that constructor left.
     */
    List<ApplicationFileObject> m_applicationFiles = Collections.synchronizedList(new LinkedList<ApplicationFileObject>());
    List<ApplicationFileBlockObject> m_applicationFilesBlock = Collections.synchronizedList(new LinkedList<ApplicationFileBlockObject>());

    //Constructors
    public AddApplicationRequest()
    {
    }

    public AddApplicationRequest(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddApplicationRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddApplicationRequest.class);
    }

    //Getters/Setters
    @XmlElement(name = "ApplicationObject")
    public ApplicationObject getApplicationObject()
    {
        return m_application;
    }

    public void setApplicationObject(ApplicationObject netObj)
    {
        this.m_application= netObj;
    }

    /**
     * Binds the new file entry to the current m_netMessage, appends it and returns it to be
     * filled; the import loop calls this once per child.
     */
    public ApplicationFileObject growApplicationFileObject()
    {
        ApplicationFileObject newObj = new ApplicationFileObject(m_netMessage);
        m_applicationFiles.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "ApplicationFileObjects")
    @XmlElement(name = "ApplicationFileObject")
    public ApplicationFileObject[] getApplicationFileObject()
    {
        // Returns a new array snapshot of the file entries; changes to it do not reach the list.
        return m_applicationFiles.toArray(new ApplicationFileObject[0]);
    }

    public void setApplicationFileObject(ApplicationFileObject[] netObjs)
    {
        // Swaps in a new synchronized list holding the array's elements in order; a null array
        // throws NullPointerException.
        m_applicationFiles = Collections.synchronizedList(new LinkedList<ApplicationFileObject>(Arrays.asList(netObjs)));
    }

    /**
     * Works the same way as growApplicationFileObject, but for the block list.
     */
    public ApplicationFileBlockObject growApplicationFileBlockObject()
    {
        ApplicationFileBlockObject newObj = new ApplicationFileBlockObject(m_netMessage);
        m_applicationFilesBlock.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "ApplicationFileBlockObjects")
    @XmlElement(name = "ApplicationFileBlockObject")
    public ApplicationFileBlockObject[] getApplicationFileBlockObject()
    {
        return m_applicationFilesBlock.toArray(new ApplicationFileBlockObject[0]);
    }

    public void setApplicationFileBlockObject(ApplicationFileBlockObject[] netObjs)
    {
        // Same replacement rule as the file setter: order kept, null array throws
        // NullPointerException.
        m_applicationFilesBlock = Collections.synchronizedList(new LinkedList<ApplicationFileBlockObject>(Arrays.asList(netObjs)));
    }

    
    //Message methods
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {

        // Only the first ApplicationObject child is read and any further ones are ignored; with
        // none present the field is set to null, which drops the default object made at
        // construction.
        NetObject [] netApplicationObject = importObj.getObjects("ApplicationObject");
        if(netApplicationObject.length > 0)
        {
            m_application.fromNetObject(netApplicationObject[0]);
        }
        else
        {
            m_application = null;
        }

        // Entries are appended to whatever each list already holds, so a second import adds to the
        // first; two file children and five block children on a fresh request leave lists of two
        // and five.
        NetObject [] netApplicationFileObject = importObj.getObjects("ApplicationFileObject");
        for (int iApplicationFileObject = 0;
             iApplicationFileObject < netApplicationFileObject.length;
             iApplicationFileObject++)
        {
            ApplicationFileObject newObj = this.growApplicationFileObject();
            newObj.fromNetObject(netApplicationFileObject[iApplicationFileObject]);
        }

        NetObject [] netApplicationFileBlockObject = importObj.getObjects("ApplicationFileBlockObject");
        for (int iApplicationFileBlockObject = 0;
             iApplicationFileBlockObject < netApplicationFileBlockObject.length;
             iApplicationFileBlockObject++)
        {
            ApplicationFileBlockObject newObj = this.growApplicationFileBlockObject();
            newObj.fromNetObject(netApplicationFileBlockObject[iApplicationFileBlockObject]);
        }
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        // Writes the application first, then every file entry, then every block entry, each
        // through its own toNetObject against m_netMessage.
        m_application.toNetObject(m_netMessage);
        for (ApplicationFileObject obj : m_applicationFiles)
        {
            obj.toNetObject(m_netMessage);
        }
        for (ApplicationFileBlockObject obj : m_applicationFilesBlock)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AddApplicationRequest clone()
    {
    	// When m_application is null the copy keeps the default ApplicationObject made by its own
    	// initializer; otherwise that default is replaced by a clone. Both lists are cloned
    	// element by element, in order.
    	AddApplicationRequest clone = new AddApplicationRequest();
        if(m_application != null)
        {
            clone.setApplicationObject(m_application.clone());
        }
        for (ApplicationFileObject obj : m_applicationFiles)
        {
            clone.m_applicationFiles.add(obj.clone());
        }
        for (ApplicationFileBlockObject obj : m_applicationFilesBlock)
        {
            clone.m_applicationFilesBlock.add(obj.clone());
        }
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ApplicationObject", getApplicationObject())
            .append("ApplicationFileObject", getApplicationFileObject())
            .append("ApplicationFileBlockObject", getApplicationFileBlockObject())
            .toString();
    }
}
