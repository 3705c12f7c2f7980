/*
 * Sits between a device's live image stream and a set of image listeners, switching between live
 * display and a paused view of frames held by PhoneHistoryManager. eventImageData filters incoming
 * images by display type, stores them as the latest live image and forwards them only while live.
 * Pausing pins the history's current frame id, and the step and percent methods then move a paused
 * index through that history. Snapshots either request a fresh frame from the device or render the
 * paused frame from history, and both reject blurry results. Keystrokes made in live mode are
 * registered against the latest image's frame index.
 */
package com.mc.common.ensemble;

import com.mc.common.device_bridge.ImageExtensionType;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.event.callback.IDeviceRecordEvent;
import com.mc.common.event.callback.IImageEvent;
import com.mc.common.util.DataCompressionUtils;
import com.mc.common.util.image.InvalidSnapshotRetrievedException;
import com.mc.netobjects.DeviceVideoParams;
import com.mc.netobjects.VideoDataRequest;
import com.mc.netobjects.VideoDataResponse;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class TivoControlManager implements IDeviceRecordEvent, IImageEvent
{

    public static final int                PRIMARY_DISPLAY     = 0;
    public static final int                SECONDARY_DISPLAY   = 1;

    /**
     * Number of history frames moved per step. For example, paused at frame 400, stepVideoForward
     * tries frame 450 and stepVideoBackward tries frame 350.
     */
    public static final int                FRAME_STEP          = 50;
    
    private final DeviceIF                 m_deviceIF;

    /**
     * True while live images are forwarded and false while paused. Transitions use compareAndSet,
     * so only one caller performs the pause or resume work.
     */
    private AtomicBoolean                  m_showLiveVideo     = new AtomicBoolean(true);
    /**
     * Frame id shown while paused. It is set to -1 when live mode resumes.
     */
    private AtomicInteger                  m_currentPausedFrameIndex   = new AtomicInteger(0);
    /**
     * Frame id at the moment of pausing, which serves as the 100% end for percent positioning.
     */
    private AtomicInteger                  m_lastPausedFrameIndex      = new AtomicInteger(0);
    /**
     * Most recent image accepted by eventImageData. It is updated even while paused, so playVideo
     * can show it again.
     */
    private AtomicReference<ImageWrapper>  m_latestLiveImage         = new AtomicReference<ImageWrapper>(null);

    private int                            m_displayType               = PRIMARY_DISPLAY;

    private final PhoneHistoryManager      m_phoneHistoryManager;

    /**
     * Guarded by synchronizing on the list itself. Notification iterates a copy, so listeners can
     * add or remove themselves during callbacks without disturbing the loop.
     */
    private List<IImageEvent>              m_imageListeners            = new ArrayList<IImageEvent>();

    /**
     * A null device interface is rejected. The history manager comes from
     * PhoneHistoryManager.getInstance for the same device.
     */
    public TivoControlManager(final DeviceIF deviceIF)
    {
        if (deviceIF == null)
            throw new IllegalArgumentException("No device interface specified");
        m_deviceIF = deviceIF;
        m_phoneHistoryManager = PhoneHistoryManager.getInstance(deviceIF);
        m_displayType = PRIMARY_DISPLAY;
    }

    /**
     * Only images arriving after this call are filtered by the new type. No range check is made,
     * so a value other than 0 or 1 makes matchDisplayType reject every image.
     */
    public void setDisplayType(int displayType)
    {
        m_displayType = displayType;
    }

    /**
     * Null and duplicate listeners are ignored. The initial image is sent outside the lock, so a
     * slow callback does not hold up other registrations.
     */
    public void addImageListener(final IImageEvent imageListener)
    {
        if (imageListener != null)
        {
            boolean listenerAdded = false;
            synchronized (m_imageListeners)
            {
                if (!m_imageListeners.contains(imageListener))
                {
                    m_imageListeners.add(imageListener);
                    listenerAdded = true;
                }
            }
            if (listenerAdded)
            {
                final ImageWrapper latestImage = m_latestLiveImage.get();
                if (latestImage != null)
                {
                    if (m_showLiveVideo.get())
                    {
                        // give the new listener the current live image right away
                        imageListener.eventImageData(latestImage, true);
                    }
                }
            }
        }
    }

    public void removeImageListener(final IImageEvent imageListener)
    {
        synchronized (m_imageListeners)
        {
            m_imageListeners.remove(imageListener);
        }
    }

    /**
     * Re-sends the latest live image, if there is one, with the current live flag as newData, and
     * then tells every listener to clear.
     */
    public void clearImage()
    {
        showLastLiveImage();

        for (final IImageEvent listener : getImageListeners())
        {
            listener.eventClearImage();
        }
    }

    /**
     * Returns the live image when live, otherwise the history frame at the paused index. The
     * result is null when either is absent.
     */
    public ImageWrapper getVisibleImage()
    {
        if (m_showLiveVideo.get())
        {
            return m_latestLiveImage.get();
        }
        else
        {
            final FrameData result = m_phoneHistoryManager.getFrame(m_currentPausedFrameIndex
                    .get());
            return result != null ? result.getImage() : null;
        }
    }

    /**
     * In live mode, sends a synchronous request (timeout argument 60) for a saved, compressed
     * frame. A positive id is used as the frame index without waiting for a sharp frame, while
     * zero or a negative id becomes index 0 and waits for a non-blurry frame. The device's image
     * id is appended to imageID. In paused mode, a negative id means the current paused frame and
     * any other id is rendered from history. Either way, a BLURRY result throws.
     */
    public ImageWrapper captureSnapshotForScripting(int id, final StringBuffer imageID)
            throws InvalidSnapshotRetrievedException
    {

        ImageWrapper result = null;

        if (m_showLiveVideo.get())
        {

            final VideoDataRequest request = new VideoDataRequest();
            if (id > 0)
            {
                request.setWaitForNonBlurryFrame(false);
            }
            else
            {
                id = 0;
                request.setWaitForNonBlurryFrame(true);
            }
            request.setDoDataCompressed(true);
            request.setSaveFrame(true);
            request.setFrameIndex(id);

            final VideoDataResponse videoResponse = VideoDataResponse.factory(request
                    .sendImmediateSync(m_deviceIF, 60));
            if (videoResponse != null)
            {

                // The buffer is inflated first when the response marks it compressed, and only
                // then decoded into an image.
                byte[] rawImage = videoResponse.getVideoData().getDataBuffer();
                imageID.append(videoResponse.getImageID());
                if (videoResponse.getIsDataCompressed())
                {
                    rawImage = DataCompressionUtils.decompressData(rawImage);
                }

                final DeviceOutputUtils.ImageDecompressor decompressor = 
                    new DeviceOutputUtils.ImageDecompressor(rawImage);
                decompressor.decompressImage();

                result = decompressor.getImage();
            }
        }
        else
        {

            // For example, id -1 while paused at frame 300 renders frame 300, whereas id 120
            // renders frame 120 wherever the pause sits.
            int frameID = id;
            if (frameID < 0)
            {
                frameID = m_currentPausedFrameIndex.get();
            }

            // Fixed render settings: sample-based compression at quality 100, 16-bit colour, zoom
            // 1 and fast blurry images turned off.
            final DeviceVideoParams videoParams = new DeviceVideoParams();
            videoParams.setCompressionType(VideoCompressionType.SAMPLE_BASED.toString());
            videoParams.setCompressionQuality(100);
            videoParams.setColorDepth(16);
            videoParams.setZoom(1);
            videoParams.setFastBlurryImage(false);

            result = m_phoneHistoryManager.getFrameImage(frameID, videoParams);
        }

        // A null result, from no response or from a missing history frame, is returned as null
        // rather than thrown.
        if (result != null)
        {
            if (result.getExtensionType() == ImageExtensionType.BLURRY)
            {
                throw new InvalidSnapshotRetrievedException(
                        "Image returned is blurry, " +
                                "please turn off Reduce Image Quality During Fast Motion Mode"
                                +
                                " before capturing a snapshot");
            }
        }

        return result;
    }

    /**
     * Like captureSnapshotForScripting but without frame or image ids. Live mode always waits for
     * a non-blurry frame and does not ask the device to save it. Paused mode always renders the
     * current paused frame and does not set the fast-blurry option.
     */
    public ImageWrapper captureFullSizeSnapshot() throws InvalidSnapshotRetrievedException
    {

        ImageWrapper result = null;

        if (m_showLiveVideo.get())
        {

            final VideoDataRequest request = new VideoDataRequest();
            request.setWaitForNonBlurryFrame(true);
            request.setDoDataCompressed(true);

            final VideoDataResponse videoResponse = VideoDataResponse.factory(request
                    .sendImmediateSync(m_deviceIF, 60));
            if (videoResponse != null)
            {

                byte[] rawImage = videoResponse.getVideoData().getDataBuffer();
                if (videoResponse.getIsDataCompressed())
                {
                    rawImage = DataCompressionUtils.decompressData(rawImage);
                }

                final DeviceOutputUtils.ImageDecompressor decompressor = 
                    new DeviceOutputUtils.ImageDecompressor(rawImage);
                decompressor.decompressImage();

                result = decompressor.getImage();
            }
        }
        else
        {

            final int frameID = m_currentPausedFrameIndex.get();

            final DeviceVideoParams videoParams = new DeviceVideoParams();
            videoParams.setCompressionType(VideoCompressionType.SAMPLE_BASED.toString());
            videoParams.setCompressionQuality(100);
            videoParams.setColorDepth(16);
            videoParams.setZoom(1);

            result = m_phoneHistoryManager.getFrameImage(frameID, videoParams);
        }

        if (result != null)
        {
            if (result.getExtensionType() == ImageExtensionType.BLURRY)
            {
                throw new InvalidSnapshotRetrievedException(
                        "Image returned is blurry, " +
                                "please turn off Reduce Image Quality During Fast Motion Mode"
                                +
                                " before capturing a snapshot");
            }
        }

        return result;
    }

    public boolean isPaused()
    {
        return !m_showLiveVideo.get();
    }

    /**
     * Only the live-to-paused transition does any work. It pins both paused indices to the
     * history's current frame and sends that frame with newData false. A call while already paused
     * changes nothing, which lets the step methods call it first.
     */
    public void pauseVideo()
    {
        if (m_showLiveVideo.compareAndSet(true, false))
        {
            final int currentFrameId = m_phoneHistoryManager.getCurrentFrameId();
            m_lastPausedFrameIndex.set(currentFrameId);
            m_currentPausedFrameIndex.set(currentFrameId);
            final FrameData frameData = m_phoneHistoryManager
                    .getFrame(m_currentPausedFrameIndex.get());
            showVideoFrame(frameData != null ? frameData.getImage() : null);
        }
    }
    
    /**
     * The indices are reset to -1 only when actually leaving pause. No image is sent here.
     */
    public void resetLiveStatus()
    {
        if (m_showLiveVideo.compareAndSet(false, true))
        {
            m_currentPausedFrameIndex.set(-1);
            m_lastPausedFrameIndex.set(-1);
        }
    }

    /**
     * Resumes live mode and then re-sends the latest live image with newData true.
     */
    public void playVideo()
    {
        resetLiveStatus();
        showLastLiveImage();
    }

    /**
     * Refreshes listeners with whatever is visible. In paused mode, a frame that history no longer
     * reports as valid is skipped silently.
     */
    public void updateCurrentFrame()
    {
        if (m_showLiveVideo.get())
        {
            showLastLiveImage();
        }
        else
        {
            final int currentFrameFrameId = m_currentPausedFrameIndex.get();
            if (m_phoneHistoryManager.isValidFrame(currentFrameFrameId))
            {
                final FrameData frameData = m_phoneHistoryManager.getFrame(currentFrameFrameId);
                showVideoFrame(frameData != null ? frameData.getImage() : null);
            }
        }
    }

    /**
     * Pauses first if live, so the first step starts from the current frame. A target that
     * isValidFrame does not accept leaves both the index and the display unchanged.
     */
    public void stepVideoForward()
    {
        pauseVideo();
        final int newFrameId = m_currentPausedFrameIndex.get() + FRAME_STEP;
        if (m_phoneHistoryManager.isValidFrame(newFrameId))
        {
            m_currentPausedFrameIndex.set(newFrameId);

            final FrameData frameData = m_phoneHistoryManager.getFrame(newFrameId);
            showVideoFrame(frameData != null ? frameData.getImage() : null);
        }
    }

    /**
     * Mirrors stepVideoForward. For example, from frame 30 the target is -20, and nothing moves
     * unless isValidFrame accepts it.
     */
    public void stepVideoBackward()
    {
        pauseVideo();
        final int newFrameId = m_currentPausedFrameIndex.get() - FRAME_STEP;
        if (m_phoneHistoryManager.isValidFrame(newFrameId))
        {
            m_currentPausedFrameIndex.set(newFrameId);
            final FrameData frameData = m_phoneHistoryManager.getFrame(newFrameId);
            showVideoFrame(frameData != null ? frameData.getImage() : null);
        }
    }

    /**
     * Maps the percent to a history frame relative to the frame at pause time. The frame becomes
     * the paused position only if it carries an image.
     */
    public void stepVideoSpecifiedPosition(final int percent)
    {
        pauseVideo();
        final FrameData frameData = m_phoneHistoryManager.getFrameForPercent(
                percent,
                m_lastPausedFrameIndex.get());
        if (frameData != null && frameData.getImage() != null)
        {
            m_currentPausedFrameIndex.set(frameData.getFrameID());
            showVideoFrame(frameData.getImage());
        }
    }

    /**
     * Returns 100 when live, or when the paused index is at or past the pause point. Otherwise the
     * history manager computes the percent between the two indices.
     */
    public int getVisiblePercent()
    {
        int result = 100;
        if (m_showLiveVideo.get())
        {
            result = 100;
        }
        else
        {
            final int currentFrameIndex = m_currentPausedFrameIndex.get();
            final int lastFrameIndex = m_lastPausedFrameIndex.get();
            if (currentFrameIndex < lastFrameIndex)
            {
                result = m_phoneHistoryManager.getPercentForFrame(
                        currentFrameIndex,
                        lastFrameIndex);
            }
            else
            {
                result = 100;
            }
        }
        return result;
    }

    /**
     * Images for the other display are dropped before anything is stored. Accepted images become
     * the latest live image even while paused, but are forwarded only while live.
     */
    @Override
    public void eventImageData(final ImageWrapper image, final boolean newData)
    {
        if (!matchDisplayType(image)) {
            return;
        }
        
        m_latestLiveImage.set(image);
        image.setVideoFormat(getSampleVideoFormat(image));

        if (m_showLiveVideo.get())
        {
            notifyListeners(image, m_showLiveVideo.get());
        }
    }

    private int getSampleVideoFormat(ImageWrapper image) {
        return image.getVideoFormat();
    }
    
    /**
     * A clear coming from the image source is handled the same way as a local clearImage.
     */
    @Override
    public void eventClearImage()
    {
        clearImage();
    }

    @Override
    public boolean isVirtualImageListener()
    {
        return false;
    }

    /*
     * IDeviceRecordEvent
     */

    @Override
    public void eventStopRecording()
    {
    }

    /**
     * Key and string events are all recorded as key-down events. For a string, the whole text is
     * registered as one keystroke value.
     */
    @Override
    public void eventDeviceKey(final KeySource source, final String keyVirtual,
            final String mode)
    {
        eventDeviceKeyDown(source, keyVirtual);
    }

    @Override
    public void eventStringSent(final KeySource source, final String text,
            final String mode)
    {
        eventDeviceKeyDown(source, text);
    }

    /**
     * Records keystrokes only while live, against the frame index of the latest live image.
     * Nothing is recorded before the first image arrives or while paused. Synchronizing on this
     * makes concurrent key events register one at a time.
     */
    @Override
    public void eventDeviceKeyDown(final KeySource source, final String virtualKey)
    {
        if (m_showLiveVideo.get())
        {
            synchronized (this)
            {
                final ImageWrapper latestImage = m_latestLiveImage.get();
                if (latestImage != null)
                {
                    m_phoneHistoryManager.registerKeystroke(latestImage.getFrameIndex(),
                            virtualKey);
                }
            }
        }
    }

    @Override
    public void eventDeviceKeySent()
    {
    }

    @Override
    public void eventDeviceKeyDown(final KeySource source, final String virtualKey,
            final boolean isShiftDown)
    {
        // The shift state is dropped.
        eventDeviceKeyDown(source, virtualKey);
    }

    @Override
    public void eventDeviceKeyUp(final KeySource source)
    {
    }

    @Override
    public void eventDeviceKeyUp(KeySource keySource, String keyVirtual)
    {
    }

    @Override
    public void eventSwipe(final KeySource source, final Point p1, final Point p2,
            final long duration)
    {
    }
    
    /*
     * Private helper methods
     */
    private void notifyListeners(final ImageWrapper image, final boolean newData)
    {
        // Every listener receives the image first, and only then is the device interface given the
        // image's orientation.
        for (final IImageEvent listener : getImageListeners())
        {
            listener.eventImageData(image, newData);
        }
        if (image != null)
        {
            m_deviceIF.handleOrientationUpdate(image.getOrientation());
        }
    }

    private boolean matchDisplayType(ImageWrapper image) {
        // Any video format other than 1 counts as primary. The image is accepted only when its
        // derived type equals m_displayType.
        int displayTypeFromImage = PRIMARY_DISPLAY;

        // video format 1 marks an image from the secondary display
        if(image.getVideoFormat() == 1) {
            displayTypeFromImage = SECONDARY_DISPLAY;
        }

        return (m_displayType == displayTypeFromImage);
    }

    private void showLastLiveImage()
    {
        final ImageWrapper result = m_latestLiveImage.get();
        if (result != null)
        {
            showVideoFrame(result);
        }
    }

    private void showVideoFrame(final ImageWrapper currImage)
    {
        // Null images are skipped. newData carries the live flag, so paused frames reach listeners
        // with newData false.
        if (currImage != null)
        {
            notifyListeners(currImage, m_showLiveVideo.get());
        }
    }

    private List<IImageEvent> getImageListeners()
    {
        final List<IImageEvent> listeners;
        // The copy is taken under the lock, so listener callbacks run without holding it.
        synchronized (m_imageListeners)
        {
            listeners = new ArrayList<IImageEvent>(m_imageListeners.size());
            listeners.addAll(m_imageListeners);
        }
        return listeners;
    }
}
