package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/** Upload Audio data
 */
@XmlRootElement(name = "UploadAudio")
public class UploadAudio
{
    /** The tracking Net object */
    NetObject m_netObject = null;

    // Private properties

    /** The upload audio ID */
    int m_uploadID = 0;
    /** Upload prompt audio or Audio Recording script */
    int m_type = 0;
    /** Minimum audio detection threshold */
    int m_minimumAudioDetectThreshold = 0;
    /** Minimum DTMF wait in milliseconds */
    int m_minimumDTMFToneWait = 0;
    /** Maximum DTMF wait in milliseconds */
    int m_maximumDTMFToneWait = 0;
    /** The DTMF tone string*/
    String m_DTMFToneSequence = null;
    /** The upload encoding type */
    String m_encoding = null;
    /** The ID of the audio header data */
    int m_audioHeaderID = 0;

// Public constructor

    /** UploadAudio Constructor */
    public UploadAudio()
    {
    }

    /** UploadAudio Constructor with NetMessage
        @param parentMessage the encapsulating Message */
    public UploadAudio(NetMessage parentMessage)
    {
        // With no parent message no NetObject is tracked, so toNetObject later grows a new
        // "UploadAudio" object on the message it is given.
        if (parentMessage != null)
        {
            // Get the current or next NetObject
            m_netObject = parentMessage.growNetObjects("UploadAudio");
        }
    }

    /** Get the tracking Net object
        @return The tracking Net object */
    public NetObject getNetObject()
    {
        // This is null until the object is built with a message or filled by fromNetObject. Each
        // toNetObject call clears it again.
        return(m_netObject);
    }

// Public methods

    /** Get the upload audio ID
        @return The upload audio ID */
    @XmlElement(name = "UploadID")
    public int getUploadID()
    {
        return(m_uploadID);
    }

    /** Set the Upload audio ID
        @param newValue Upload audio ID */
    public void setUploadID(int newValue)
    {
        m_uploadID = newValue;
    }

    /** Get the Upload prompt audio or Audio Recording script value
        @return Upload prompt audio or Audio Recording script value */
    @XmlElement(name = "Type")
    public int getType()
    {
        return(m_type);
    }

    /** Set the Upload prompt audio or Audio Recording script value
        @param newValue Upload prompt audio or Audio Recording script value */
    public void setType(int newValue)
    {
        m_type = newValue;
    }

    /** Get the Minimum audio detection threshold
        @return Minimum audio detection threshold value */
    @XmlElement(name = "MinimumAudioDetectThreshold")
    public int getMinimumAudioDetectThreshold()
    {
        return(m_minimumAudioDetectThreshold);
    }

    /** Set the Minimum audio detection threshold
        @param newValue Minimum audio detection threshold value */
    public void setMinimumAudioDetectThreshold(int newValue)
    {
        m_minimumAudioDetectThreshold = newValue;
    }

    /** Get the Minimum DTMF tone wait in milliseconds
        @return The Minimum DTMF tone wait in milliseconds */
    @XmlElement(name = "MinimumDTMFToneWait")
    public int getMinimumDTMFToneWait()
    {
        return(m_minimumDTMFToneWait);
    }

    /** Set the Minimum DTMF tone wait in milliseconds
        @param newValue The Minimum DTMF tone wait in milliseconds */
    public void setMinimumDTMFToneWait(int newValue)
    {
        m_minimumDTMFToneWait = newValue;
    }

    /** Get the Maximum DTMF tone wait in milliseconds
        @return The Maximum DTMF tone wait in milliseconds */
    @XmlElement(name = "MaximumDTMFToneWait")
    public int getMaximumDTMFToneWait()
    {
        return(m_maximumDTMFToneWait);
    }

    /** Set the Maximum DTMF tone wait in milliseconds
        @param newValue The Maximum DTMF tone wait in milliseconds */
    public void setMaximumDTMFToneWait(int newValue)
    {
        m_maximumDTMFToneWait = newValue;
    }

    /** Get the DTMF tone sequence
        @return The DTMF tone sequence */
    @XmlElement(name = "DTMFToneSequence")
    public String getDTMFToneSequence()
    {
        return(m_DTMFToneSequence);
    }

    /** Set the DTMF tone sequence
        @param newValue The DTMF tone sequence */
    public void setDTMFToneSequence(String newValue)
    {
        m_DTMFToneSequence = newValue;
    }

    /** Get the encoding type
        @return the encoding type */
    @XmlElement(name = "Encoding")
    public String getEncoding()
    {
        return(m_encoding);
    }

    /** Set the encoding type
        @param newValue The encoding type */
    public void setEncoding(String newValue)
    {
        m_encoding = newValue;
    }

    /** Get the ID of the audio header data
        @return the ID of the audio header data */
    @XmlElement(name = "AudioHeaderID")
    public int getAudioHeaderID()
    {
        return(m_audioHeaderID);
    }

    /** Set the ID of the audio header data
        @param newValue The ID of the audio header data */
    public void setAudioHeaderID(int newValue)
    {
        m_audioHeaderID = newValue;
    }

    /** Copy the contents of a UploadAudio transfer object to this object
        @param srcObject UploadAudio transfer object to copy */
    public void fromUploadAudio(UploadAudio srcObject)
    {
        // Copies only the data fields, leaving m_netObject untouched. srcObject must not be null,
        // and the String fields end up shared with the source.
        m_uploadID = srcObject.m_uploadID;
        m_type = srcObject.m_type;
        m_minimumAudioDetectThreshold = srcObject.m_minimumAudioDetectThreshold;
        m_minimumDTMFToneWait = srcObject.m_minimumDTMFToneWait;
        m_maximumDTMFToneWait = srcObject.m_maximumDTMFToneWait;
        m_DTMFToneSequence = srcObject.m_DTMFToneSequence;
        m_encoding = srcObject.m_encoding;
        m_audioHeaderID = srcObject.m_audioHeaderID;
    }

    /** Convert and import a NetObject to this class
        @param importObj The NetObject to import / copy */
    public void fromNetObject(NetObject importObj)
    {
        // Save the associated NetObject
        m_netObject = importObj;

        // importObj must not be null. It is kept as m_netObject so the next toNetObject writes
        // back into the same NetObject. These keys must match the ones written in toNetObject.
        m_uploadID = importObj.getInt("UploadID");
        m_type = importObj.getInt("Type");
        m_minimumAudioDetectThreshold = importObj.getInt("MinimumAudioDetectThreshold");
        m_minimumDTMFToneWait = importObj.getInt("MinimumDTMFToneWait");
        m_maximumDTMFToneWait = importObj.getInt("MaximumDTMFToneWait");
        m_DTMFToneSequence = importObj.getString("DTMFToneSequence");
        m_encoding = importObj.getString("Encoding");
        m_audioHeaderID = importObj.getInt("AudioHeaderID");
    }

    /** Convert and export this class to a NetObject
        @param parentMessage The NetMessage to add this object to */
    public void toNetObject(NetMessage parentMessage)
    {
        // Is there an associated NetObject
        NetObject exportObj;
        // A tracked NetObject is reused for one export only and then dropped. A second export
        // grows a new object, so parentMessage may be null only while a tracked object exists.
        if (m_netObject != null)
        {
            exportObj = m_netObject;
            // Remove the export obj
            m_netObject = null;
        }
        else
        {
            // Uses the same "UploadAudio" name as the constructor, so an import finds exported
            // objects under the same key.
            exportObj = parentMessage.growNetObjects("UploadAudio");
        }

        // The key order here mirrors fromNetObject, so any field added in one place must be added
        // in the other.
        exportObj.putInt("UploadID", m_uploadID);
        exportObj.putInt("Type", m_type);
        exportObj.putInt("MinimumAudioDetectThreshold", m_minimumAudioDetectThreshold);
        exportObj.putInt("MinimumDTMFToneWait", m_minimumDTMFToneWait);
        exportObj.putInt("MaximumDTMFToneWait", m_maximumDTMFToneWait);
        exportObj.putString("DTMFToneSequence", m_DTMFToneSequence);
        exportObj.putString("Encoding", m_encoding);
        exportObj.putInt("AudioHeaderID", m_audioHeaderID);
    }

    /* (non-Javadoc)
    @see java.lang.Object#clone() */
    @Override
    public UploadAudio clone()
    {
        // The no-argument constructor gives the clone no tracking NetObject, so exporting it grows
        // a fresh object instead of overwriting this one.
        UploadAudio clone = new UploadAudio();
        clone.setUploadID(getUploadID());
        clone.setType(getType());
        clone.setMinimumAudioDetectThreshold(getMinimumAudioDetectThreshold());
        clone.setMinimumDTMFToneWait(getMinimumDTMFToneWait());
        clone.setMaximumDTMFToneWait(getMaximumDTMFToneWait());
        clone.setDTMFToneSequence(getDTMFToneSequence());
        clone.setEncoding(getEncoding());
        clone.setAudioHeaderID(getAudioHeaderID());
        return(clone);
    }

    /* (non-Javadoc)
    @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        // Lists only the data fields. The tracking NetObject is left out.
        return(new ToStringBuilder(this).
               append("UploadID", m_uploadID).
               append("Type", m_type).
               append("MinimumAudioDetectThreshold", m_minimumAudioDetectThreshold).
               append("MinimumDTMFToneWait", m_minimumDTMFToneWait).
               append("MaximumDTMFToneWait", m_maximumDTMFToneWait).
               append("DTMFToneSequence", m_DTMFToneSequence).
               append("Encoding", m_encoding).
               append("AudioHeaderID", m_audioHeaderID).
               toString());
    }

}   // End UploadAudio
