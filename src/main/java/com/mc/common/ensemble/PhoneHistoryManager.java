package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.event.callback.IDeviceStatusEvent;
import com.mc.common.resource.Messages;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.DeviceVideoParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.osgi.util.NLS;

/**
 * Historic phone frames management class.
 * 
 * Monitors acquired devices to register acquisition time (A) and keystrokes. 
 * Uses current frame (C) and acquisition time (A) to calculate history limit (H).
 * The limit is equal to min of actual acquire interval and 10 minutes. 
 * Number of recorded keystrokes is limited to 10*600=6000 or 10 strokes per second. 
 * From history limit we derive first frame ID (F). If C is not greater than the frame offset, F is set to 100.
 * All frames with IDs between F and C are valid historic frames.
 */
public class PhoneHistoryManager
{
    /**
     * Device keystroke information.
     */
    public static class RecordedKeystroke
    {
        private final int m_frameId;
        private final String m_virtualKey;

        private RecordedKeystroke(int frameId, String virtualKey)
        {
            m_frameId = frameId;
            m_virtualKey = virtualKey;
        }

        public int getFrameId()
        {
            return m_frameId;
        }

        public String getVirtualKey()
        {
            return m_virtualKey;
        }

        @Override
        public String toString()
        {
            return NLS.bind(Messages.MSG_COMPONENT__FRAME_0_KEY_1, m_frameId, m_virtualKey);
        }
    }

    /**
     * One instance per device, keyed by the DeviceIF's equals and hashCode. Access it only through
     * the synchronized static methods.
     */
    private static final Map<DeviceIF, PhoneHistoryManager> s_instances = new HashMap<DeviceIF, PhoneHistoryManager>();

    /**
     * History interval limit in milliseconds which is 10 minutes.
     */
    public static final long HISTORY_INTERVAL = 10 * 60 * 1000;

    /**
     * Keystrokes per second assumed when limiting the number of recorded keystrokes.
     */
    private static final int KEYS_PER_SECOND = 10;

    /**
     * Maximal number of keystrokes we record.
     */
    private static final int RECORDED_KEYS_LIMIT = Math.round(HISTORY_INTERVAL / 1000.0f * KEYS_PER_SECOND);

    /**
     * Associated {@link DeviceIF}
     */
    private final DeviceIF m_deviceIF;

    /**
     * True if this device is currently acquired.
     */
    private boolean m_isDeviceAcquired = false;

    /**
     * Moment of time when {@link DeviceIF} is acquired, -1 if the device is not acquired.
     */
    private final AtomicLong m_deviceAcquisitionTime = new AtomicLong(-1);

    /**
     * Limiting queue for recorded keystrokes. The queue size is approximately equal to 10 minutes of recording
     * (RECORDED_KEYS_LIMIT). All access must be thread protected.
     */
    private LinkedList<RecordedKeystroke> m_recordedKeys = new LinkedList<RecordedKeystroke>();

    private PhoneHistoryManager(DeviceIF deviceIF)
    {
        m_deviceIF = deviceIF;
        // A device already locked when the instance is made gets its history counted from now, not
        // from the real lock time.
        if (m_deviceIF.getIsLockedPrimary())
        {
            // this instance is created when device is already acquired
            m_deviceAcquisitionTime.set(System.currentTimeMillis());
            m_isDeviceAcquired = true;
        }
        m_deviceIF.addListener(new IDeviceStatusEvent()
        {
            @Override
            public void eventDeviceDisplay(String displayText)
            {
            }

            @Override
            public void eventStatusUpdate(DeviceUpdate deviceStatus)
            {
            }

            @Override
            public void eventDeviceLockUpdate(DeviceIF deviceIF, boolean primaryLock, boolean testLock, boolean monitorLock, boolean fromWaitQueue, boolean isRecording)
            {
                if (deviceIF == m_deviceIF)
                {
                    // Only the change into the locked state sets the acquisition time; repeated
                    // lock updates leave it untouched.
                    if (primaryLock && !m_isDeviceAcquired)
                    {
                        // device is just acquired
                        m_deviceAcquisitionTime.set(System.currentTimeMillis());
                        m_isDeviceAcquired = true;
                    }
                    else if (!primaryLock)
                    {
                        // device is released
                        m_deviceAcquisitionTime.set(-1);
                        m_isDeviceAcquired = false;
                        // Keystrokes belong to one acquisition and are dropped on release.
                        m_recordedKeys.clear();
                    }
                }
            }
        });
    }

    /**
     * Calculates first frame ID available for acquired phone. Algorithm: estimate current time (NOW), get phone
     * acquisition time (A), estimate history limit (H) as
     * 
     * <pre>
     * H = MIN(NOW - A, HISTORY_INTERVAL);
     * </pre>
     * 
     * and reduce it from current frame ID (C). It is guaranteed that result is >=0, if negative it is set to 0.
     * 
     * @param displayPriority
     *        display priority for server requests
     * 
     * @return ID of first frame available for acquired phone
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public int getFirstFrameId(int displayPriority)
    {
        // Every frame method checks this; -1 marks a device that is not acquired.
        if (m_deviceAcquisitionTime.get() < 0)
        {
            throw new IllegalStateException("Device not aquired");
        }

        // current frame ID
        int currentFrameId = getCurrentFrameId(displayPriority);
        // calculate first frame ID
        int firstFrameId = getFirstFrameIdInternal(currentFrameId);
        // just make sure result is reasonable
        return Math.max(firstFrameId, 0);
    }

    /**
     * Calculates first frame ID available for acquired phone. Algorithm: estimate current time (NOW), get phone
     * acquisition time (A), estimate history limit (H) as
     * 
     * <pre>
     * H = MIN(NOW - A, HISTORY_INTERVAL);
     * </pre>
     * 
     * and reduce it from current frame ID (C). It is guaranteed that result is >=0, if negative it is set to 0.
     * 
     * @return ID of first frame available for acquired phone
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     * @see #getFirstFrameId(int)
     */
    public int getFirstFrameId()
    {
        return getFirstFrameId(100);
    }

    /**
     * Returns frame at the given position in history.
     * 
     * @param targetPercent
     *        desired position in history (0 is the oldest, 100 is the newest) expressed as percents
     * @param lastFrameId
     *        ID of last frame available (used as upper limit of history)
     * 
     * @return frame at the given position in history. Can be null if request to server failed.
     */
    public FrameData getFrameForPercent(int targetPercent, int lastFrameId)
    {
        if (m_deviceAcquisitionTime.get() < 0)
        {
            throw new IllegalStateException("Device not aquired");
        }

        if (lastFrameId < 0)
        {
            // frame IDs start from zero
            throw new IllegalStateException("Invalid last frame id");
        }

        if (targetPercent > 100 || targetPercent < 0)
        {
            throw new IllegalArgumentException("Illegal percentage specified: " + targetPercent);
        }

        int firstFrameId = Math.max(getFirstFrameIdInternal(lastFrameId), 0);
        // Linear interpolation between first and last frame. Example: first 1000, last 3000 and 25
        // percent give frame 1500.
        int targetFrameId = Math.round(firstFrameId + (lastFrameId - firstFrameId) / 100.0f * targetPercent);

        return getFrame(targetFrameId);
    }

    /**
     * Returns percentage that corresponds best to given target frame. This calculation may be a rough approximation,
     * because we estimate frame IDs.
     * 
     * @param targetFrameId
     *        ID of target frame
     * 
     * @param lastFrameId
     *        ID of last frame available (used as upper limit of history)
     * 
     * @throws IllegalStateException
     *         if device is not acquired or last frame ID is negative
     * @throws IllegalArgumentException
     *         if target frame ID is greater than last frame ID
     * 
     * @return percentage that corresponds best to given target frame. Percentage 100 means to
     *         most recent screen.
     */
    public int getPercentForFrame(int targetFrameId, int lastFrameId)
    {
        if (m_deviceAcquisitionTime.get() < 0)
        {
            throw new IllegalStateException("Device not aquired");
        }

        if (lastFrameId < 0)
        {
            // frame IDs start from zero
            throw new IllegalStateException("Invalid last frame id");
        }

        if (targetFrameId > lastFrameId)
        {
            throw new IllegalArgumentException("Target frame id is greater then last frame id");
        }

        int firstFrameId = Math.max(getFirstFrameIdInternal(lastFrameId), 0);

        // An empty or inverted range returns 100 and avoids dividing by zero.
        if (firstFrameId >= lastFrameId)
        {
            return 100;
        }

        // Example: first 1000, last 3000 and target 2500 give 75. A target older than the first
        // frame gives a negative value.
        return Math.round((targetFrameId - firstFrameId) * 1.0f / (lastFrameId - firstFrameId) * 100f);
    }

    /**
     * This method calculates date of moment when given frame was the most recent frame. It is guaranteed that returned
     * date is not before device aquisition date.
     * 
     * @param frameId
     *        frame ID, must be greater then or equal to zero
     * 
     * @return date of moment when given frame was the most recent frame, or null for a negative frame ID
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public Date getFrameDate(int frameId)
    {
        if (m_deviceAcquisitionTime.get() < 0)
        {
            throw new IllegalStateException("Device not aquired");
        }

        // Example: frame 6000 maps to 60 seconds after acquisition. Multiplying by a long keeps
        // large IDs from overflowing int.
        if (frameId >= 0)
        {
            // each frame ID step counts as 10 ms
            return new Date(m_deviceAcquisitionTime.get() + frameId * 10L);
        }
        return null;
    }

    /**
     * This method delivers a frame, FrameData response wrapper is needed to verify frame ID.<br>
     * NOTE: Will return null if given frame ID cannot be obtained from server.<br>
     * NOTE: Should be called after {@link #getFrameForPercent(int, int)} method to guarantee that frame ID is within
     * allowed boundaries.
     * 
     * @param frameId
     *        frame ID to use
     * @param displayPriority
     *        display priority for server requests
     * 
     * @return {@link FrameData} or null if frame could not be found
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public FrameData getFrame(int frameId, int displayPriority)
    {
        if (m_deviceAcquisitionTime.get() < 0)
        {
            throw new IllegalStateException("Device not aquired");
        }

        // Negative IDs are refused here with IllegalStateException, not IllegalArgumentException.
        if (frameId < 0)
        {
            throw new IllegalStateException("Invalid frame id: " + frameId);
        }

        Log.debug3("FrameHistoryManager", "Fetching frame " + frameId + " for display " + displayPriority + "...");

        return m_deviceIF.getFirstFrame(frameId, false, displayPriority);
    }

    /**
     * This method delivers a frame, FrameData response wrapper is needed to verify frame ID.<br>
     * NOTE: Will return null if given frame ID cannot be obtained from server.<br>
     * NOTE: Should be called after {@link #getFrameForPercent(int, int)} method to guarantee that frame ID is within
     * allowed boundaries.
     * 
     * @param frameId
     *        frame ID to use
     * 
     * @return {@link FrameData} or null if frame could not be found
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public FrameData getFrame(int frameId)
    {
        return getFrame(frameId, 100);
    }

    /**
     * This method delivers image by given ID. For server protocol 3 and above new API is used with additional
     * parameters for capturing frame image.
     * 
     * @param frameId
     *        frame ID to use
     * @param videoParams
     *        video parameters that define the required image
     * @param displayPriority
     *        display priority for server requests
     * 
     * @return frame image, or null if the frame could not be obtained
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public ImageWrapper getFrameImage(int frameId, DeviceVideoParams videoParams, int displayPriority)
    {
        // Protocol 3 and above fetch through getVideoFrame with videoParams. Older servers go
        // through getFrame, where videoParams plays no part.
        if (m_deviceIF.getServerProtocol() >= 3)
        {
            return m_deviceIF.getVideoFrame(frameId, videoParams, displayPriority);
        }

        FrameData result = getFrame(frameId, displayPriority);
        return result != null ? result.getImage() : null;
    }

    /**
     * This method delivers image by given ID. For server protocol 3 and above new API is used with additional
     * parameters for capturing frame image.
     * 
     * @param frameId
     *        frame ID to use
     * @param videoParams
     *        video parameters that define the required image
     * 
     * @return frame image, or null if the frame could not be obtained
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public ImageWrapper getFrameImage(int frameId, DeviceVideoParams videoParams)
    {
        return getFrameImage(frameId, videoParams, 100);
    }

    /**
     * Delivers current video frame ID.
     * 
     * @param displayPriority
     *        display priority for server requests
     * 
     * @return current video frame ID
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public int getCurrentFrameId(int displayPriority)
    {
        if (m_deviceAcquisitionTime.get() < 0)
        {
            throw new IllegalStateException("Device not aquired");
        }

        return m_deviceIF.getVideoFrameID(displayPriority);
    }

    /**
     * Delivers current video frame ID.
     * 
     * @return current video frame ID
     * 
     * @throws {@link IllegalStateException} if device is not acquired.
     */
    public int getCurrentFrameId()
    {
        return getCurrentFrameId(100);
    }

    /**
     * Checks if given frame ID is a valid frame ID. For frame to be valid it should be greater than zero and in range
     * [firstFrameID..lastFrameID], see {@link #getFirstFrameId()} and {@link #getCurrentFrameId()}.
     * 
     * @param frameID
     *        frame ID to check
     * @param displayPriority
     *        display priority for server requests
     * 
     * @return true is given frame ID is a valid frame ID
     */
    public boolean isValidFrame(int frameID, int displayPriority)
    {
        // Frame 0 is never valid, even though getFirstFrameId can return it.
        if (frameID <= 0)
        {
            // frame must be greater than 0
            return false;
        }

        int currentFrameID = getCurrentFrameId(displayPriority);
        // Uses the unclamped first frame ID. getCurrentFrameId throws if the device is not
        // acquired.
        int firstFrameID = getFirstFrameIdInternal(currentFrameID);

        // frame must be in range [firstFrameID..lastFrameID]
        return frameID >= firstFrameID && frameID <= currentFrameID;
    }

    /**
     * Checks if given frame ID is a valid frame ID. For frame to be valid it should be greater than zero and in range
     * [firstFrameID..lastFrameID], see {@link #getFirstFrameId()} and {@link #getCurrentFrameId()}.
     * 
     * @param frameID
     *        frame ID to check
     * 
     * @return true is given frame ID is a valid frame ID
     */
    public boolean isValidFrame(int frameID)
    {
        return isValidFrame(frameID, 100);
    }

    /**
     * Puts a keystroke to list of recorded keystrokes for this device. List of recorded keystrokes is limited by size;
     * the oldest entry is dropped when the limit is reached.
     * 
     * @param frameId
     *        ID of frame that corresponds to moment of pressing a key
     * @param virtualKey
     *        keystroke (usually virtual key) to record
     */
    public void registerKeystroke(int frameId, String virtualKey)
    {
        synchronized (m_recordedKeys)
        {
            // Dropping the oldest before adding keeps at most 6000 entries, that is 600 seconds at
            // 10 keys per second.
            if (m_recordedKeys.size() >= RECORDED_KEYS_LIMIT)
            {
                m_recordedKeys.removeFirst();
            }
            m_recordedKeys.addLast(new RecordedKeystroke(frameId, virtualKey));
        }
    }

    /**
     * Returns list of all recorded keys.
     * 
     * @return list of all recorded keys
     */
    public List<RecordedKeystroke> getRecordedKeystrokes()
    {
        List<RecordedKeystroke> result;

        synchronized (m_recordedKeys)
        {
            // Copied under the lock, so callers can iterate the result without holding it.
            result = new ArrayList<RecordedKeystroke>(m_recordedKeys.size());
            // all items are immutable, so just add them
            result.addAll(m_recordedKeys);
        }

        return result;
    }

    /**
     * Factory method returning the instance for the given device, creating it if needed.
     * 
     * @param deviceIF
     *        {@link DeviceIF} to use
     * 
     * @return PhoneHistory instance for supplied device
     */
    public static synchronized PhoneHistoryManager getInstance(DeviceIF deviceIF)
    {
        if (deviceIF == null)
        {
            throw new IllegalArgumentException("No device specified");
        }

        PhoneHistoryManager result = s_instances.get(deviceIF);
        if (result == null)
        {
            // Created under the class lock, so a device never gets two instances.
            result = new PhoneHistoryManager(deviceIF);
            s_instances.put(deviceIF, result);
        }
        return result;
    }

    /**
     * Removes phone history instance for given device. Next call to #getInstance(DeviceIF) for this device creates a
     * new instance.
     * 
     * @param deviceIF
     *        {@link DeviceIF} to use
     */
    public static synchronized void removeInstance(DeviceIF deviceIF)
    {
        if (deviceIF == null)
        {
            throw new IllegalArgumentException("No device specified");
        }

        // A later getInstance builds a new instance. The device listener added by the old one is
        // not removed here.
        s_instances.remove(deviceIF);
    }

    /**
     * Internal method that uses currentFrameId for calculations.
     * 
     * @param currentFrameId
     * @return result of calculations
     */
    private int getFirstFrameIdInternal(int currentFrameId)
    {
        // Example: a device acquired 2 minutes ago gives an interval of 120000 ms and an offset of
        // 12000, so current frame 50000 gives first frame 38000. The 10 minute cap limits the
        // offset to 60000.
        long currentTime = System.currentTimeMillis();
        // verify frame range by approximation
        // limit history interval to HISTORY_INTERVAL
        long historyInterval = Math.min(currentTime - m_deviceAcquisitionTime.get(), HISTORY_INTERVAL);
        // calculate frame offset, one frame ID step per 10 ms
        int frameOffset = Math.round(historyInterval / 10.0f);
        // fall back to 100 when the offset reaches before the first frame
        int firstFrameId = currentFrameId > frameOffset ? currentFrameId - frameOffset : 100;
        String message = NLS.bind(Messages.MSG_COMPONENT_INVALID_FIRST_FRAME_ID_0, firstFrameId);
        // These checks run only when assertions are enabled; otherwise the value is returned
        // unchecked.
        assert firstFrameId > 0 : message;
        message = NLS.bind(Messages.MSG_COMPONENT_FIRST_FRAME_ID_TOO_LARGE_0__1, firstFrameId, currentFrameId);
        assert firstFrameId <= currentFrameId : message;
        return firstFrameId;
    }
}
