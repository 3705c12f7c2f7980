/*
 * Stand-in for the recording store of the platform's ensemble server. It is NOT the real store:
 * the recording of a device is the frames it drew, one after another at the stand-in's frame rate,
 * cut into blocks of five seconds. Block b holds frames b * 5 * rate + 1 to (b + 1) * 5 * rate, and
 * it is recorded once the device has drawn its last frame; a block it never recorded is answered
 * unavailable. Frames go out in the same packet layout as the live screen.
 */
package standin.ensemble;

import com.mc.netobjects.VMonitorBlockFrame;
import com.mc.netobjects.VMonitorStoreComplete;
import com.mc.netobjects.VMonitorStorePartial;
import com.mc.netobjects.VMonitorStoreVideo;
import com.mc.netobjects.VMonitorVideoBlock;

import java.io.IOException;

class RecordedVideo {
	static final int SECONDS_PER_BLOCK = 5;

	private final StandInDevice m_device;
	private final int m_framesPerSecond;

	RecordedVideo(StandInDevice device, int framesPerSecond) {
		m_device = device;
		m_framesPerSecond = framesPerSecond;
	}

	int getFramesPerBlock() {
		return m_framesPerSecond * SECONDS_PER_BLOCK;
	}

	boolean isRecorded(int block) {
		return block >= 0 && (block + 1) * getFramesPerBlock() <= m_device.getCurrentFrameIndex();
	}

	/** Percent of the blocks first to last that are recorded. */
	int percentAvailable(int first, int last) {
		if (last < first) {
			return 0;
		}
		int recorded = 0;
		for (int block = first; block <= last; block++) {
			if (isRecorded(block)) {
				recorded++;
			}
		}
		return recorded * 100 / (last - first + 1);
	}

	/** The block with its frames, or marked unavailable when it is not recorded. */
	VMonitorVideoBlock block(int blockID) throws IOException {
		VMonitorVideoBlock block = new VMonitorVideoBlock();
		block.setBlockID(blockID);
		block.setPlaybackFramePerSecond(m_framesPerSecond);
		if (isRecorded(blockID)) {
			block.setIsAvailable(true);
			VMonitorBlockFrame[] frames = new VMonitorBlockFrame[getFramesPerBlock()];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = new VMonitorBlockFrame();
				frames[i].setFrameSecond(blockID * SECONDS_PER_BLOCK + i / m_framesPerSecond);
				frames[i].setFrameSubSecond(i % m_framesPerSecond);
				frames[i].setVideoFrame(m_device.framePacket(blockID * frames.length + i + 1, i));
			}
			block.setVMonitorBlockFrame(frames);
		}
		return block;
	}

	/**
	 * Stores the blocks of the request as its video result, telling the client the percent stored
	 * after each block, then whether all of them were recorded.
	 */
	void store(VMonitorStoreVideo request, EnsembleStandInSession session) {
		int first = request.getBlockFirst();
		int last = request.getBlockLast();
		String failure = last < first ? "No blocks between " + first + " and " + last : null;
		for (int block = first; block <= last && failure == null; block++) {
			if (!isRecorded(block)) {
				failure = "Block " + block + " was never recorded";
			} else {
				VMonitorStorePartial partial = new VMonitorStorePartial();
				partial.setVideoResultID(request.getVideoResultID());
				partial.setPercentComplete((block - first + 1) * 100 / (last - first + 1));
				partial.send(session);
			}
		}
		VMonitorStoreComplete complete = new VMonitorStoreComplete();
		complete.setVideoResultID(request.getVideoResultID());
		complete.setSuccess(failure == null);
		complete.setFailureMessage(failure);
		complete.send(session);
	}
}
