/*
 * Adjusts a stream's video bitrate according to how full its playback buffer is. AttachStream
 * builds a table of bitrate levels and starts a Handler loop that calls adjustBitrate every
 * updateDelayMillis. Each pass lowers the level when buffered time is above 80% of the configured
 * buffer time, and raises it after four consecutive passes under 20%. applyLevel clamps the level,
 * sets the video source's bitrate and sends ABR_LEVEL_CHANGED to the stream's listener. The closed
 * and running flags decide whether the loop keeps posting.
 */
package com.veldano.streaming.source;

import android.os.Handler;
import android.util.Log;

import com.veldano.streaming.R5Stream;
import com.veldano.streaming.event.R5ConnectionEvent;

public class R5AdaptiveBitrateController {

	private static final String TAG = "R5ABR";

	private R5Stream stream = null;
	
	private boolean closed = true;

	private int bitrate;
	
	private int bitrateLevel;

	private int[] bitrateLevelValues;

	private Handler handler;

	private Runnable adjustRunnable;
	
	private int updateDelayMillis = 2000;
	
	private int maxLevel;
	private int stableCount = 0;
	private boolean running = false;

	public boolean requiresVideo = false;
	
	public static void runAdjustment(R5AdaptiveBitrateController self) {
		self.adjustBitrate();
	}

	/**
	 * Reposts itself while not closed, so stop or Close must remove the pending callback to end
	 * the chain.
	 */
	private void adjustBitrate() {
		if (stream == null) 
			return;
		if (bitrate == 0)
			initBitrateLevels();
		if (bitrate > 0) {
			// For example, 1.8 buffered out of 2.0 gives 0.9, which steps the level down; 1.0 out
			// of 2.0 falls in the middle band and resets the stable counter.
			float bufferPercent = (float) (stream.getBufferedTime()) / stream.connection.getConfiguration()
					.getBufferTime();
			if (bufferPercent > 0.8f) {
				applyLevel(bitrateLevel - 1);
			} else if (bufferPercent < 0.2) {
				stableCount++;
				if (stableCount > 3)
					applyLevel(bitrateLevel + 1);
			} else {
				stableCount = 0;
			}

		}
		if (!closed)
			handler.postDelayed(adjustRunnable, updateDelayMillis);
	}

	public void AttachStream(R5Stream stream) {

		this.stream = stream;

		// Without a video source the controller stays closed and no handler exists, so resume does
		// nothing.
		if (!initBitrateLevels())
			return;

		closed = false;
		
		// Handler() binds to the calling thread's Looper, so AttachStream must run on a thread
		// that has one.
		handler = new Handler();
		adjustRunnable = new Runnable() {
			public void run() {
				R5AdaptiveBitrateController.runAdjustment(R5AdaptiveBitrateController.this);
			}
		};
		resume();
	}

	public void Close() {
		stop();
		closed = true;
	}

	public void SetBitrateLevel(int level) {
		boolean wasRunning = running;
		stop();
		applyLevel(level);
		if (wasRunning)
			resume();
	}

	/**
	 * Leaves the loop stopped, so the level holds until resume is called.
	 */
	public void SetBitrateLevelAndMaintain(int level) {
		stop();
		applyLevel(level);
	}

	public int getBitRateLevel() {
		return bitrateLevel;
	}

	public int[] getBitrateLevelValues() {
		return bitrateLevelValues;
	}

	public void resume() {
		if (closed || running || handler == null || adjustRunnable == null) 
			return;
		running = true;
		handler.postDelayed(adjustRunnable, updateDelayMillis);
	}

	public void setUpdateDelaySeconds(double delay) {
		// A request of 0.05 seconds becomes 100 ms.
		delay = Math.max(0.1, delay);
		int delayMillis = (int) (1000 * delay);
		if (delayMillis == updateDelayMillis)
			return;
		boolean wasRunning = running;
		stop();
		updateDelayMillis = delayMillis;
		if (wasRunning)
			resume();
	}

	public void stop() {
		if (handler != null && running) {
			handler.removeCallbacks(adjustRunnable);
			running = false;
		}
	}

	private boolean initBitrateLevels() {
		if (stream == null || stream.getVideoSource() == null) {
			Log.w(TAG, "No video source found, controller is closed");
			return false;
		}

		if (bitrateLevelValues != null)
			return true;

		bitrate = stream.getVideoSource().getBitrate();
		// A source bitrate of 750 gives stepVal 150 and levels 75, 150, 300, 450, 600, 750.
		int stepVal = Math.min(200, bitrate / 5);
		maxLevel = 5;
		bitrateLevelValues = new int[maxLevel + 1];
		for (int i = 0; i < maxLevel; i++) {
			bitrateLevelValues[i] = Math.max(stepVal * i, Math.max(
					(int) (stepVal * 0.5f), 16));
		}
		bitrateLevelValues[maxLevel] = bitrate;
		bitrateLevel = maxLevel;
		return true;
	}

	private void applyLevel(int lvlNumber) {

		if (closed)
			return;

		stableCount = 0;
		// Level -1 restrains video and still looks up index 0 for its bitrate.
		lvlNumber = Math.max(-1, Math.min(maxLevel, lvlNumber));

		int oldLevel = bitrateLevel;
		bitrateLevel = lvlNumber;
		
		if (!requiresVideo) {
			if (bitrateLevel == -1) {
				stream.restrainVideo(true);
			} else if (oldLevel == -1) {
				stream.restrainVideo(false);
			}
		}
	
		int BRValue = bitrateLevelValues[Math.max(bitrateLevel, 0)];
		if (!closed && oldLevel != bitrateLevel) {
			if (stream != null) {
				stream.getVideoSource().setBitrate(BRValue);
	
				Log.d(TAG, "Bitrate change: " + String.valueOf(BRValue));
				
				R5ConnectionEvent evt = R5ConnectionEvent.getEventFromCode(R5ConnectionEvent.ABR_LEVEL_CHANGED.value());
				evt.message = "ABR Level Changed";				
				stream.getListener().onConnectionEvent(evt);
			}
		}
	}

	private void setBitrateLevelValues(int[] values) {
		boolean wasRunning = running;
		stop();
		// The last entry becomes both the top bitrate and the current level.
		maxLevel = values.length - 1;
		bitrateLevelValues = values;
		bitrate = values[maxLevel];
		bitrateLevel = maxLevel;
		if (wasRunning)
			resume();
	}


}
