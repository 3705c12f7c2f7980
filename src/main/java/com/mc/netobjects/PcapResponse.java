package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Response message carrying a block of packet capture data.
 */

@XmlRootElement(name="PcapResponse")
public class PcapResponse extends NetMessageProxy<PcapResponse> {

    /**
     * factory passes this name to NetMessageProxy.factory and getMessageType reports it, so it
     * must match the type name of incoming PcapResponse messages.
     */
    public static final String MESSAGE_TYPE = "PcapResponse";

    int m_id = 0;
    int m_blockCount = 0;
    /**
     * Field initializers run after the superclass constructor, so this block is created against
     * whatever m_netMessage that constructor left, with either constructor.
     */
    PcapBlockData m_data = new PcapBlockData (m_netMessage);

    /**
     * Default constructor.
     */
    public PcapResponse () {
    }

    /** 
     * Constructor.
     * @param session NetMessage session object.
     */
    public PcapResponse (NetSession session) {
        super (session);
    }

    /**
     * Helper method to convert a NetMessage object to this NetMessageProxy object.
     * @param incomingMessage Incoming NetMessage object.
     * @return A converted NetMessageProxy object.
     */
    public static PcapResponse factory (NetMessage incomingMessage) {
        // Converts an incoming message only when its type matches MESSAGE_TYPE, as checked by
        // NetMessageProxy.factory.
        return NetMessageProxy.factory (incomingMessage, MESSAGE_TYPE, PcapResponse.class);
    }

	// -----------------------------------------------------------------------------
    /**
     * Get the block ID of the first block returned in sequential order.
     * @return Block ID
     */
    @XmlElement(name = "ID")
    public int getID () {
        return m_id;
    }

	// -----------------------------------------------------------------------------
    /**
     * Set the block ID of the first block returned in sequential order.
     * @param newValue Block ID
     */
    public void setID (int newValue) {
        m_id = newValue;
    }

	// -----------------------------------------------------------------------------
    /**
     * Get count of the number of data blocks returned in this response.
     * @return Block count.
     */
    @XmlElement(name = "BlockCounts")
    public int getBlockCounts () {
        return m_blockCount;
    }

	// -----------------------------------------------------------------------------
    /**
     * Set count of the number of data blocks returned in this response.
     * @param newValue Block count.
     */
    public void setBlockCounts (int newValue) {
        m_blockCount = newValue;
    }

	// -----------------------------------------------------------------------------
    /**
     * Get one block of packet data in this response.
     * @return Packet data.
     */
    @XmlElement(name = "PcapBlockData")
    public PcapBlockData getPcapBlockData () {
        return m_data;
    }

	// -----------------------------------------------------------------------------
    /**
     * Set one block of packet data in this response.
     * @param netObj Packet data.
     */
    public void setPcapBlockData (PcapBlockData netObj) {
        m_data = netObj;
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    protected String getMessageType () {
        return MESSAGE_TYPE;
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public void convertFromNetMessage (NetMessage importObj) {
        // Only the first PcapBlockData entry is read; any further entries in the message are
        // ignored, whatever BlockCounts holds.
        m_id = importObj.getInt("ID");
        m_blockCount = importObj.getInt("BlockCounts");
        NetObject netPcapBlockData [] = importObj.getObjects ("PcapBlockData");
        // With no block in the message m_data becomes null, so getPcapBlockData and toString may
        // then yield null.
        if (netPcapBlockData.length > 0) {
            m_data.fromNetObject(netPcapBlockData[0]);
        } else {
            m_data = null;
        }
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public void convertToNetMessage (NetMessage exportObj) {
        exportObj.putInt ("ID", m_id);
        exportObj.putInt ("BlockCounts", m_blockCount);
        // A null block, e.g. after decoding a message that had none, exports only ID and
        // BlockCounts.
        if (m_data != null) {
            m_data.toNetObject(m_netMessage);
        }
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public PcapResponse clone () {
        // The clone has no session, and the block is copied through its own clone(), so the two
        // objects share no block instance.
        PcapResponse clone = new PcapResponse ();
        
        clone.setID(getID());
        clone.setBlockCounts(getBlockCounts());
        // When m_data is null the clone keeps the new block from its own field initializer rather
        // than null.
        if (m_data != null) {
            clone.setPcapBlockData(m_data.clone());
        }

        return clone;
    }
    
	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ID", m_id)
            .append("BlockCounts", m_blockCount)
            .append("PcapBlockData", getPcapBlockData())
            .toString();
    }
}
