/*
 * Runs one publish or subscribe session over an R5Connection, linking Java capture sources,
 * listeners and the native streaming engine. play and publish set the stream mode, mark the stream
 * in use, start a background thread that polls every two seconds, and run the SDK license check;
 * stop tears down audio, codec and the native stream according to the mode. Callbacks such as
 * onConfigurationStatus, the license verification methods, onRPCCallback and the receive methods
 * update the shared network and validation flags and forward data to listeners. While publishing,
 * write and sendBlankAudio wrap media in RTP packets inside RTSP interleaved frames and hand them
 * to queue_payload. StreamConfiguration copies connection settings and SDP-derived SETUP requests
 * into one object for startStream and configureConnection.
 */
package com.veldano.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.veldano.streaming.config.R5Configuration;
import com.veldano.streaming.core.RtpPacket;
import com.veldano.streaming.core.SDPTrack;
import com.veldano.streaming.core.SessionDescription;
import com.veldano.streaming.core.protocol.types.RtpPayloadTypes;
import com.veldano.streaming.core.protocol.types.UnsignedInt;
import com.veldano.streaming.core.protocol.types.UnsignedShort;
import com.veldano.streaming.event.R5ConnectionEvent;
import com.veldano.streaming.event.R5ConnectionListener;
import com.veldano.streaming.event.R5FrameListener;
import com.veldano.streaming.event.R5PlaybackAudioHandler;
import com.veldano.streaming.event.R5RemoteCallContainer;
import com.veldano.streaming.media.IDataSource;
import com.veldano.streaming.media.R5AudioController;
import com.veldano.streaming.source.R5Microphone;
import com.veldano.streaming.source.R5Publisher;
import com.veldano.streaming.source.R5StreamImageBytes;
import com.veldano.streaming.source.R5StreamImageBytesRingPool;
import com.veldano.streaming.source.R5VideoSource;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the main class used to publish or subscribe to a VeldaNo media server instance.
 */
public class R5Stream {
	/**
	 * Keys for the optional property map of beginLocalRecordingWithProperties; their values are
	 * cast directly, so the bitrates must be Integer, the directory a String and the media-scan
	 * flag a Boolean, or a ClassCastException is thrown.
	 */
	public static final String VideoBitrateKey = "R5VideoBitrateLocalRecord";
	public static final String AudioBitrateKey = "R5AudioBitrateLocalRecord";
	public static final String RecordDirectoryKey = "R5RecordDirectoryLocalRecord";
	public static final String RecordMediaScanKey = "R5RecordMediaScanLocalRecord";

	private static String TAG = "R5Stream";

	public static int LOG_LEVEL_DEBUG = 0;
	public static int LOG_LEVEL_INFO = 1;
	public static int LOG_LEVEL_WARN = 2;
	public static int LOG_LEVEL_ERROR = 3;

	/**
	 * recordTypeToInt maps Live to 0, Record to 1 and Append to 2, and beginPublish stores the
	 * lowercase name on the publisher.
	 */
	public static enum RecordType {
		Record,
		Append,
		Live
	}

	/**
	 * Starts as Idle; play sets Susbscribe and publish sets Publish. A subscriber stop or
	 * onPublisherFlushEmptyCallback returns it to Idle, while a publisher stop leaves it at
	 * Publish.
	 */
	public static enum StreamMode {
		Idle,
		Susbscribe,
		Publish
	}

	private StreamMode streamMode;

	private R5VideoSource videoSource;
	public R5Microphone mic;

	public R5Microphone getAudioSource() {
		return mic;
	}

	public R5VideoSource getVideoSource() {
		return videoSource;
	}

	/**
	 * Set when play or publish starts and cleared by stop or a CLOSE event; it rejects a second
	 * start and keeps the two-second poll thread alive.
	 */
	public boolean _streamInUse = false;
	/**
	 * Set on CONNECTED and cleared on DISCONNECTED; the poll threads only send metadata or update
	 * the bitrate average while it is true.
	 */
	public boolean _networkIsReady;
	/**
	 * Set on START_STREAMING and cleared on DISCONNECTED; getNetworkIsReady reports this flag.
	 */
	public boolean _networkIsSending;

	/**
	 * Raised by a failed license callback; the poll thread sees it on its next tick and stops the
	 * stream.
	 */
	public boolean sdkValidationFailed = false;

	public long nativeHandle;

	/**
	 * Exponential moving average of getBitrateSmoothed, updated only by the subscriber poll
	 * thread.
	 */
	private double smoothedBitrate = 0;

	private static int instanceCount = 0;

	public R5Connection connection;
	public R5Publisher publisher;
	public R5AudioController audioController;
	public R5ConnectionListener listener;
	public R5FrameListener frameListener;
	public R5PlaybackAudioHandler playbackAudioHandler;
	public Object client;
	public Surface mSurface;



	/**
	 * Separate RTP sequence counters for audio and video, each advanced by one per packet in
	 * write.
	 */
	private int videoSequence = 0;
	private int audioSequence = 0;
	/**
	 * Scale mode kept on the Java side; getScaleMode only uses it when not subscribing.
	 */
	private int scaleMode = 0;

	/**
	 * Links the connection back to this stream, creates the publisher bound to it and takes the
	 * shared audio controller from R5AudioController.getInstance().
	 */
	public R5Stream(R5Connection connection)
	{
		this.streamMode = StreamMode.Idle;
		this.connection = connection;
		connection.stream = this;
		this.publisher = new R5Publisher(this);
		this.audioController = R5AudioController.getInstance();
	}

	/**
	 * Static entry point that hands shared-object callbacks straight to R5SharedObject.
	 */
	public static void so_cb(String name, String data)
	{
		R5SharedObject.so_cb(name, data);
	}

	/**
	 * The source is passed to the publisher even when null. Encoder bitrate, frame rate and
	 * key-frame interval are copied from it only when one is given, and the preview view is asked
	 * to lay out again for the new size.
	 */
	public void attachCamera(R5VideoSource source)
	{
		videoSource = source;
		publisher.attachCamera(source);

		if(source != null)
		{
			//	Need to init settings encoder
			publisher.setBitsPerSecond(source.getBitrate());
			publisher.setFrameRate(source.getFramerate());
			publisher.setKeyFrameInterval(source.getKeyFramerate());
			if(publisher.surfaceView != null)
			{
				publisher.surfaceView.requestLayout();
			}
		}
	}

	/**
	 * Returns early when the listener is unchanged, so the native registration is not repeated.
	 * Otherwise it registers or clears natively depending on null, and the video source, if any,
	 * gets the same listener.
	 */
	public void setFrameListener(R5FrameListener fl)
	{
		if(frameListener == fl)
		{
			return;
		}
		frameListener = fl;
		if(frameListener != null)
		{
			this.setFrameListener();
		}
		else
		{
			this.clearFrameListener();
		}
		if(videoSource != null)
		{
			videoSource.setFrameListener(fl);
		}
	}

	/**
	 * Both branches hand the handler, or null, to the shared audio controller; receiveAudioBytes
	 * also reads the field set here.
	 */
	public void setPlaybackAudioHandler(R5PlaybackAudioHandler h)
	{
		playbackAudioHandler  = h;
		if(h != null)
		{
			audioController.setPlaybackAudioHandler(h);
		}
		else
		{
			audioController.setPlaybackAudioHandler(null);
		}
	}

	/**
	 * Stores the microphone and then has the publisher attach this stream so it can pick up the
	 * new audio source.
	 */
	public void attachMic(R5Microphone audio)
	{
		mic = audio;
		publisher.attachStream(this);
	}

	/**
	 * A null view makes the publisher release its current surface view; any other view replaces
	 * it.
	 */
	public void setView(SurfaceView surface)
	{
		if(surface == null)
		{
			Log.d(TAG, "Cleaning Surface View.");
			this.publisher.cleanSurfaceView();
		}
		else
		{
			publisher.setSurfaceView(surface);
		}
	}

	/**
	 * The native call fills the object in place; if it throws, the error is logged and a stats
	 * object with all fields at default zero is returned.
	 */
	public R5Stats getStats()
	{
		R5Stats stats = new R5Stats();
		try
		{
			getR5Stats(stats);
		}
		catch(Exception e)
		{
			android.util.Log.e(TAG, "Failed to get stats");
		}
		return stats;
	}

	/**
	 * Subscribes with decoding on and forced RGB conversion off.
	 */
	public void play(String streamName)
	{
		R5Configuration config = connection.getConfiguration();
		Log.d("RStream", "License Key: " + (config.getLicenseKey() == null ? "none" : "set"));
		Log.d(TAG, "Bundle ID: " + config.getBundleID());

		startPlayback(streamName, false, true);
	}

	/**
	 * Same as play(String), with the caller choosing whether frames are decoded.
	 */
	public void play(String streamName, boolean decodeFrames)
	{
		R5Configuration config = connection.getConfiguration();
		Log.d("RStream", "License Key: " + (config.getLicenseKey() == null ? "none" : "set"));
		Log.d(TAG, "Bundle ID: " + config.getBundleID());

		startPlayback(streamName, false, decodeFrames);
	}

	/**
	 * Forces RGB conversion and turns decoding off.
	 */
	public void playWithForcedRGBDecode(String streamName)
	{
		R5Configuration config = connection.getConfiguration();
		Log.d("RStream", "License Key: " + (config.getLicenseKey() == null ? "none" : "set"));
		Log.d(TAG, "Bundle ID: " + config.getBundleID());

		startPlayback(streamName, true, false);
	}

	/**
	 * Logs the request and hands off to beginPublish, which does the real work.
	 */
	public void publish(String streamName,  RecordType type)
	{
		R5Configuration config = connection.getConfiguration();

		Log.d(TAG, "stream name: " + streamName + ", record type: " + this.recordTypeToInt(type));

		Log.d(TAG, "License Key: " + (config.getLicenseKey() == null ? "none" : "set"));
		Log.d(TAG, "Bundle ID: " + config.getBundleID());

		beginPublish(streamName, type);
	}

	public void beginLocalRecording(Context applicationContext, String fileName)
	{
		this.beginLocalRecordingWithProperties(applicationContext, fileName, null);
	}

	/**
	 * Works only while publishing with a publisher; otherwise it logs an error and writes nothing.
	 * Without a property map, recording uses the default directory and media scanning stays on.
	 */
	public void beginLocalRecordingWithProperties(Context applicationContext, String fileName, Map<String, Object> properties)
	{
		if(publisher != null && streamMode == StreamMode.Publish)
		{
			String recordDir = null;
			boolean shouldMediaScan = true;

			if(properties != null)
			{
				//Check for Video Bitrate
				if(videoSource != null && properties.containsKey(VideoBitrateKey))
				{
					int videoBitrate = (int) properties.get(VideoBitrateKey);
					// The secondary encoder is re-initialised only when the requested bitrate
					// differs from the live one, so the broadcast keeps its settings.
					if(videoBitrate != videoSource.getBitrate())
					{
						videoSource.InitSubSource(videoBitrate);
					}

				}

				//Check for Audio BitRate
				if(mic != null && properties.containsKey(AudioBitrateKey))
				{
					int audioBitrate = (int) properties.get(AudioBitrateKey);
					if(audioBitrate != mic.getBitRate())
					{
						audioController.InitSubController(audioBitrate);
					}

				}

				//Check for record directory
				if(properties.containsKey(RecordDirectoryKey) && !TextUtils.isEmpty((String) properties.get(RecordDirectoryKey)))
				{
					// An empty or missing directory string leaves recordDir null.
					recordDir = (String) properties.get(RecordDirectoryKey);
				}

				//Check for Media scanning
				if(properties.containsKey(RecordMediaScanKey) && properties.get(RecordMediaScanKey) != null)
				{
					// A null value leaves the default of true in place.
					shouldMediaScan = (boolean) properties.get(RecordMediaScanKey);
				}
			}

			publisher.writeOutput(applicationContext, fileName, recordDir, shouldMediaScan);
		}
		else
		{
			android.util.Log.e(TAG, "Cannot record when not publishing");
		}

	}

	/**
	 * Has the same Publish-mode guard as beginLocalRecordingWithProperties.
	 */
	public void endLocalRecording()
	{
		if(publisher != null && streamMode == StreamMode.Publish)
		{
			publisher.endVideoWrite();
		}
		else
		{
			android.util.Log.e(TAG, "Cannot record when not publishing");
		}
	}

	public void restrainAudio(boolean toRestrain)
	{
		// Metadata is resent right after the change so the streamingMode seen by the server
		// matches the restrained tracks.
		publisher.restrainAudio(toRestrain);
		updateStreamMeta();
	}

	public void restrainVideo(boolean toRestrain)
	{
		publisher.restrainVideo(toRestrain);
		updateStreamMeta();
	}

	/**
	 * Update the metadata for the current stream.
	 */
	public void updateStreamMeta()
	{
		if(this.publisher == null)
		{
			return;
		}
		String streamingMode;
		boolean hasVideoSource = videoSource != null;
		boolean hasAudioTrack = false;
		boolean hasVideoTrack = false;

		hasAudioTrack = mic != null && !publisher.isRestrainingAudio();
		hasVideoTrack = videoSource != null && !publisher.isRestrainingVideo();

		// A track counts only when its source exists and is not restrained: audio only gives
		// "Audio", video only "Video", neither "Empty", both "Video/Audio".
		if(hasAudioTrack && !hasVideoTrack){
			streamingMode = "Audio";
		}
		else if (!hasAudioTrack && hasVideoTrack){
			streamingMode = "Video";
		}
		else if (!hasAudioTrack && !hasVideoTrack){
			streamingMode = "Empty";
		}
		else {
			streamingMode = "Video/Audio";
		}

		Map<Object, Object> streamMeta = new HashMap<Object, Object>();
		streamMeta.put("streamingMode", streamingMode);

		if (hasVideoSource) {
			// include an orientation description
			int orientation = videoSource.getOrientation();
			// the orientation is always positive
			orientation =  ((orientation % 360) + 360) % 360;
			// round down to nearest 90 degrees
			orientation = orientation - (orientation % 90);
			// For example, an orientation of -90 becomes 270 and 100 becomes 90 before it is
			// stored as text.
			streamMeta.put("orientation", "" + orientation);

			int sourceVideoWidth = videoSource.getWidth();
			int sourceVideoHeight = videoSource.getHeight();

			// VISUAL RESOLUTION
			streamMeta.put("resolution", sourceVideoWidth+","+sourceVideoHeight);

			// At 90 or 270 degrees the displayed frame is rotated, so width and height are
			// swapped. A 1280x720 source at 90 reports resolution "1280,720" but v-width 720 and
			// v-height 1280.
			boolean shouldSwap = false;
			if((orientation % 180) != 0) {
				shouldSwap = true;
			}

			// width and height as displayed after rotation
			streamMeta.put("v-width", "" + ((!shouldSwap) ? sourceVideoWidth : sourceVideoHeight));
			streamMeta.put("v-height", "" + ((!shouldSwap) ? sourceVideoHeight : sourceVideoWidth));
		}

		try
		{
			// Goes through the publisher as a remote call; any failure is only logged.
			send("onMetaData", streamMeta);
		}
		catch(Exception e)
		{
			android.util.Log.e(TAG, "Failed to send meta data");
		}
	}

	/**
	 * Called with a native format code, which is converted to R5StreamFormat before the listener
	 * sees it; frames are dropped when no listener is set.
	 */
	public void receiveFrameData(Object frameData, int format, int width, int height)
	{
		if(frameListener != null)
		{
			R5StreamFormat f = R5StreamFormat.getFormatFromCode(format);
			frameListener.onFrameReceived(frameData, f, width, height);
		}
	}

	/**
	 * Passes decoded playback samples to the handler if one is set, otherwise drops them.
	 */
	public void receiveAudioBytes(short[] audioData, int length, double timestamp)
	{
		if(playbackAudioHandler != null)
		{
			playbackAudioHandler.processAudioPlayback(audioData, length, timestamp);
		}
	}

	public void receiveFrameBytes(byte[] frameData, int width, int height)
	{
	}

	/**
	 * Borrows a slot from the ring pool and has native code fill it; an empty result is cleared
	 * and null is returned, so callers must check for null.
	 */
	public R5StreamImageBytes getStreamImageBytes()
	{
		R5StreamImageBytes bytes = R5StreamImageBytesRingPool.next();
		getStreamImageBytes(bytes);
		if(bytes.isEmpty())
		{
			bytes.clear();
			bytes = null;
		}
		return bytes;
	}

	/**
	 * Subscribers get the decoded frame from native code. Publishers with a video source get their
	 * last captured frame converted on the CPU. In any other case the result is null.
	 */
	public Bitmap getStreamImage()
	{
		Bitmap bmp = null;
		if(streamMode == StreamMode.Susbscribe)
		{
			BitmapInfo info = new BitmapInfo();
			byte[] bytes = getStreamImageBytesForImage(info);
			// Native bytes come as four per pixel; only the first three are read as red, green and
			// blue, and Color.rgb supplies an opaque alpha.
			int[] rgbBytes = new int[bytes.length / 4];
			for (int i = 0; i < rgbBytes.length; i++) {
				rgbBytes[i] = Color.rgb(((int) bytes[i * 4]) & 0xFF, ((int) bytes[i * 4 + 1]) & 0xFF, ((int) bytes[i * 4 + 2]) & 0xFF);
			}

			bmp = Bitmap.createBitmap(rgbBytes, info.width, info.height, Bitmap.Config.ARGB_8888);
		}
		else if(getVideoSource() != null)
		{
			int width = getVideoSource().getWidth();
			int height = getVideoSource().getHeight();
			int frameSize = width * height;

			// Y plane plus interleaved quarter-size chroma: a 640x480 frame needs 307200 + 153600
			// = 460800 bytes.
			byte[] yuvData = new byte[(int) (frameSize * 1.5)];

			// Repacks the YV12 frame into the semi-planar layout that the loop below reads.
			R5VideoSource.YV12toYUV420PackedSemiPlanar(getVideoSource().lastFrame, yuvData, width, height);

			bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			IntBuffer bb = IntBuffer.allocate(frameSize);
			((Buffer) bb).position(0);


			// YUV420 semi-planar to ARGB conversion
			for (int j = 0; j < height; j++) {
				for (int i = 0; i < width; i++) {

					int y = (0xff & ((int) yuvData[j * width + i]));
					// Each 2x2 block of pixels shares one U,V pair. Chroma row j/2 starts at
					// frameSize + (j/2)*width, and pair i/2 sits at offset (i/2)*2 with U first
					// and V next.
					int u = (0xff & ((int) yuvData[frameSize + (j / 2) * width + (i / 2) * 2 + 0]));
					int v = (0xff & ((int) yuvData[frameSize + (j / 2) * width + (i / 2) * 2 + 1]));

					float Y = y * 1.164f - 16.0f;
					float Cr = v - 128;
					float Cb = u - 128;

					float R = 1.596f*Cr + Y;
					float G = Y - Cr*0.813f - 0.391f*Cb;
					float B = Y + Cb*2.018f;

					int r, g, b;

					// Each channel is clamped to 0..255 before truncation so it fits in one byte
					// of the packed pixel.
					B = B < 0 ? 0 : B;
					B = B > 255 ? 255 : B;
					G = G < 0 ? 0 : G;
					G = G > 255 ? 255 : G;
					R = R < 0 ? 0 : R;
					R = R > 255 ? 255 : R;

					r = (int) R;
					g = (int) G;
					b = (int) B;

					// The int holds alpha, blue, green, red from the high byte
					// to the low byte. In the native-order buffer from IntBuffer.allocate on a
					// little-endian device, that lays out R, G, B, A in memory, which is the byte
					// order ARGB_8888 pixels are copied from.
					int ABGR = 0xff000000 | (b << 16) | (g << 8) | r;
					bb.put(ABGR);
				}
			}
			((Buffer) bb).flip();

			// After the flip the buffer is read from position 0 up to the frameSize ints that were
			// written.
			bmp.copyPixelsFromBuffer(bb);
		}
		return bmp;
	}


	public int getScaleMode()
	{
		// While subscribing, the native renderer's value is the one used; otherwise it is the
		// locally stored value.
		return streamMode == StreamMode.Susbscribe ? getNativeScaleMode() : scaleMode;
	}

	public StreamMode getStreamMode()
	{
		return streamMode;
	}

	public R5ConnectionListener getListener()
	{
		return listener;
	}

	/**
	 * Reports _networkIsSending, which START_STREAMING sets and DISCONNECTED clears.
	 */
	public boolean getNetworkIsReady()
	{
		return _networkIsSending;
	}

	public void setListener(R5ConnectionListener listener)
	{
		this.listener = listener;
	}

	public void removeListener()
	{
		this.listener = null;
	}

	/**
	 * Send a remote command through this stream to the server.
	 * @param callbackName name of the callback function.
	 * @param param parameters to accompany the data in the call.
	 */
	public void send(String callbackName, Map<Object, Object> param)
	{
		// Sends with a time of 0.
		sendRemoteCall(callbackName, param, 0);
	}

	/**
	 * Wraps the call with its time in microseconds and queues it on the publisher; nothing is sent
	 * if publisher is null.
	 */
	private void sendRemoteCall(String callbackName, Map<Object, Object> param, long timeUS)
	{
		if(publisher != null)
		{
			R5RemoteCallContainer container = new R5RemoteCallContainer(callbackName, param);
			container.timeUS = timeUS;
			publisher.send(container);
		}
	}


	/**
	 * Starts publishing the named stream.
	 * @param streamName name of the stream
	 * @param recordType mode of recording 0 = live, 1 = record 2 = append
	 */
	private void beginPublish(String streamName, RecordType recordType)
	{
		// A second publish or play on the same instance is ignored until stop clears the flag.
		if(_streamInUse)
		{
			android.util.Log.d(TAG, "Stream already in use");
			return;
		}
		android.util.Log.d(TAG+":doPublish", "stream name: " + streamName+", record type: "+recordType);

		final R5Configuration config = this.connection.getConfiguration();
		streamMode = StreamMode.Publish;
		if(recordType == RecordType.Record)
		{
			publisher.record_type = "record";
		}
		else if(recordType == RecordType.Append)
		{
			publisher.record_type = "append";
		}
		else
		{
			publisher.record_type = "live";
		}
		// The name is written into the shared connection configuration, which StreamConfiguration
		// and stop later read.
		this.connection.getConfiguration().setStreamName(streamName);

		_streamInUse = true;

		this.publisher.startPreview(this);


		final R5Stream owner = this;
		Thread t2 = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Polls every two seconds until _streamInUse is cleared. It stops the stream if
				// license validation failed and resends metadata while the network is ready, which
				// also picks up orientation changes.
				while(_streamInUse)
				{

					if(sdkValidationFailed)
					{
						owner.stop();
						_streamInUse = false;
					}

					if(_networkIsReady)
					{

						owner.updateStreamMeta();
					}

					try {
						Thread.sleep(2000);
					} catch (Exception e) {
					}

				}
			}
		});
		t2.start();




		int typeRecord = recordTypeToInt(recordType);

		// validate SDK license
		final String licenseKey = config.getLicenseKey();
		// The check runs only when the native side reports that a license is required, which is
		// indicated by 1.
		if (requiresSdkLicense() == 1)
		{
			if (licenseKey != null && licenseKey.length() > 0) {
				validateSdkLicense(config.getBundleID(), config.getLicenseKey(), streamName, typeRecord);
			}
			else
			{
				// With no key the failure callback is invoked at once with 0, which sets
				// sdkValidationFailed so the poll thread stops the stream.
				onSdkLicenseVerificationPublisher(0, streamName, recordTypeToInt(recordType));
			}
		}
	}

	/**
	 * Starts subscribing to the named stream.
	 * @param streamName name of the stream
	 * @param forceRGBConvert whether to force RGB decoding of frames
	 * @param decode whether frames are decoded
	 */
	private void startPlayback(final String streamName, final boolean forceRGBConvert, final boolean decode)
	{
		android.util.Log.d(TAG, ">> play()");
		android.util.Log.d(TAG, "Setting config");
		final R5Configuration config = connection.getConfiguration();

		if(_streamInUse)
		{

			Log.d(TAG, "Stream already in use");
			return;
		}

		// Audio playback is started on the controller before the mode switch and the stream start.
		this.audioController.StartPlayback(this);

		this.streamMode = StreamMode.Susbscribe;
		config.setStreamName(streamName);

		android.util.Log.d(TAG, "setup the configuration");


		_streamInUse = true;

		final R5Stream owner = this;
		Thread t2 = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// The URL conversion runs before StreamConfiguration is built, so the snapshot
				// reads the converted configuration; both happen on this thread, not the caller's.
				connection.getConfiguration().tryConvertURL();
				final StreamConfiguration config2 = new R5Stream.StreamConfiguration(null, owner);
				// Forced RGB is passed as 1 or -1 and decoding as 1 or 0. No SDP and no camera
				// source are given for playback.
				startStream(config2, forceRGBConvert ?1: -1, decode?1:0, null);
				while(_streamInUse)
				{

					if(sdkValidationFailed)
					{
						owner.stop();
						_streamInUse = false;
					}

					if(_networkIsReady)
					{

						// Each tick keeps 95% of the old average and adds 5% of the new sample:
						// from 0 with samples of 1000, it goes to 50, then 97.5.
						double br = getBitrateSmoothed();
						smoothedBitrate *= 0.95f;
						smoothedBitrate += (0.05f * br);
					}
					try {
						Thread.sleep(2000);
					} catch (Exception e) {
					}

				}
			}
		});
		t2.start();

		final String licenseKey = config.getLicenseKey();
		if (requiresSdkLicense() == 1)
		{
			if (licenseKey != null && licenseKey.length() > 0) {
				// -1 is passed as the record type, which no RecordType maps to.
				validateSdkLicense(config.getBundleID(), config.getLicenseKey(), streamName, -1);
			}
			else
			{
				onSdkLicenseVerificationSubscriber(0, streamName);
			}
		}
	}


	 /**
	 * Silence the stream...
     */
	public void stop()
	{
		// Falls back to "unknown" if the configuration cannot be read, so logging never stops the
		// teardown.
		String streamName = "unknown";
		try{
			streamName = connection.getConfiguration().getStreamName();
		}
		catch(Exception e) {}
		android.util.Log.d(TAG, ">>stop(" + streamName +")");
		// Any pending license validation is cancelled first, so its callback cannot arrive after
		// teardown.
		cancelSdkLicenseValidation();

		if(this.streamMode == StreamMode.Susbscribe)
		{
			this.audioController.StopPlayback();
			// Native subscriber teardown runs only while the stream is still in use; a CLOSE event
			// clears the flag first, so this call is skipped in that case.
			if(_streamInUse)
			{
				_streamInUse = false;
				try
				{
					android.util.Log.d(TAG, "Stopping Subscription stream...");
					stopSubscriberStream();
				}
				catch(Exception e)
				{
					android.util.Log.e(TAG, "Subscription Failed to stop cleanly");
					e.printStackTrace();
				}

			}
			// Clearing the mode here also keeps the publisher branch further down from running for
			// a subscriber.
			this.streamMode = StreamMode.Idle;
		}
		else if(this.streamMode == StreamMode.Publish)
		{
			Log.d(TAG, "Stopping Publishing audio stream...");
			this.audioController.StopRecording();
		}
		// Runs for every mode, Idle included.
		if(publisher != null)
		{
			publisher.closeCodec();
			publisher.endVideoWrite();
		}
		android.util.Log.d(TAG, "<<stop(" + streamName + ")");

		// streamMode is still Publish here for a publisher, so the native broadcast is stopped
		// with a duration of 0.
		if(_streamInUse && streamMode == StreamMode.Publish)
		{
			_streamInUse = false;

			try
			{
				android.util.Log.d(TAG, "Stopping Publishing stream...");
				stopBroadcastStream(0);
			}
			catch(Exception e)
			{
				android.util.Log.e(TAG, "Broadcast Failed to stop cleanly");
				e.printStackTrace();
			}
		}

		// Going through the setters clears the native and audio controller registrations as well
		// as the fields.
		if(frameListener != null)
		{
			setFrameListener(null);
		}
		if(playbackAudioHandler != null)
		{
			setPlaybackAudioHandler(null);
		}


		// Cleared again in case neither branch above did it, for example in Idle mode.
		_streamInUse = false;

	}

	/**
	 * Always stores the value. A subscriber applies it natively; a publisher relayouts its preview
	 * view instead.
	 */
	public void setScaleMode(int scaleMode)
	{
		this.scaleMode = scaleMode;
		if(streamMode == StreamMode.Susbscribe)
		{
			setNativeScaleMode(scaleMode);
		}
		else
		{

			if (publisher != null && publisher.surfaceView != null) {
				publisher.surfaceView.requestLayout();
			}
		}
	}

	/**
	 * 2 gives Append and 1 gives Record; every other value, including negatives, falls back to
	 * Live.
	 */
	public RecordType intToRecordType(int type)
	{
		if(type == 2)
		{
			return RecordType.Append;
		}
		else if(type == 1)
		{
			return RecordType.Record;
		}
		else
		{
			return RecordType.Live;
		}
	}

	public int recordTypeToInt(RecordType type)
	{
		if(type == RecordType.Append)
		{
			return 2;
		}
		else if(type == RecordType.Record)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}


	/**
	 * Filled by getStreamImageBytesForImage with the dimensions of the returned frame, used to
	 * size the Bitmap.
	 */
	public static class BitmapInfo
	{
		public int width;
		public int height;
	}

	/**
	 * Counters and rates filled in place by the native getR5Stats; getStats returns it with zero
	 * values when the call fails.
	 */
	public static class R5Stats
	{
		public long total_bytes_sent;
		public long total_bytes_received;

		public long pkts_sent;
		public long pkts_received;
		public long pkts_video_dropped;
		public long pkts_audio_dropped;
		public long publish_pkts_dropped;

		public long socket_queue_size;

		public float bitrate_sent_smoothed;
		public float bitrate_received_smoothed;

		public float buffered_time;
		public int subscribe_queue_size;
		public float video_decode_smoothed;

		public float subscribe_bitrate;
		public float subscribe_latency;
		public float publish_bitrate;

		public int nb_audio_frames;
		public int nb_video_frames;
	}

	/**
	 * Flat copy of connection settings and, when an SDP is given, one RTSP SETUP request per
	 * track.
	 */
	public static class StreamConfiguration {
		public String domain;
		public int port;
		public String parameters;
		public int protocol;
		public String context_path;
		public String sdp_body;
		public String sdp_session_body;
		public String sdp_track_body;
		public String bundle_id;
		public String license_key;
		public String stream_name;
		public String record_type;
		public String[] setups;
		public int sample_rate;
		public int width;
		public int height;

		public double buffer_time;

		public double stream_buffer_time;

		public StreamConfiguration(SessionDescription sdp, R5Stream stream)
		{
			// -1 width and height remain when there is no video source.
			this.width = -1;
			this.height = -1;
			applyConfiguration(sdp, stream, null);
		}

		public StreamConfiguration(R5Configuration config)
		{
			this.width = -1;
			this.height = -1;
			applyConfiguration(null, null, config);
		}

		private void applyConfiguration(SessionDescription sdp, R5Stream stream, R5Configuration config)
		{
			// With no configuration passed in, stream must be non-null, since its connection
			// supplies the configuration.
			if(config == null) {
				config = stream.connection.getConfiguration();
			}
			domain = config.getHost();
			port = config.getPort();
			protocol = config.getProtocol().getProtocolValue();
			context_path = config.getContextName();
			license_key = config.getLicenseKey();
			bundle_id = config.getBundleID();
			// A missing stream name becomes an empty string rather than null.
			stream_name = config.getStreamName() == null ? "" : config.getStreamName();
			buffer_time = config.getBufferTime();
			stream_buffer_time = ((double)config.getStreamBufferTime());
			parameters = config.getParameters();
			// Uses the audio controller's sample rate only when a stream is given; otherwise it is
			// 0.
			sample_rate = stream != null ? stream.audioController.sampleRate : 0;
			if(stream != null && stream.getVideoSource() != null) {
				width = stream.getVideoSource().getWidth();
				height = stream.getVideoSource().getHeight();
			}
			if(parameters == null)
			{
				parameters = "";
			}
			if(sdp != null)
			{
				setups = new String[sdp.tracks.size()];

				sdp_body = sdp.toString();
				sdp_session_body = sdp.getSessionBody();
				sdp_track_body = sdp.getTrackBody();
				int setupIndex = 0;
				int channelId = 0;
				for(SDPTrack track : sdp.tracks)
				{
					// Tracks get consecutive interleaved channel pairs in SDP order: the first
					// uses 0-1, the second 2-3, and so on.
					track.rtpChannel = channelId++;
					track.rtcpChannel = channelId++;
					// Each track must carry at least one control attribute, since the first one
					// forms the SETUP URL.
					String trackControl = track.controlAttributes.get(0);
					String setup = "SETUP rtsp://" + domain + "/" + context_path + "/" + stream_name + "/" + trackControl + " RTSP/1.0\r\n" +
							"Transport: rtp/avp/tcp; interleaved=" + track.rtpChannel + "-" + track.rtcpChannel + "\r\n\r\n";
					setups[setupIndex] = setup;
					setupIndex++;
				}
			}
			else
			{
				// Without an SDP all SDP fields are empty strings and no SETUP requests are built.
				sdp_body = "";
				sdp_session_body = "";
				sdp_track_body = "";
				setups = new String[]{};
			}
		}
	}



	/**
	 * Updates the network flags for known events and then always notifies the listener, including
	 * when parsing or handling fails.
	 */
	public void onConfigurationStatus(int eventId, String message)
	{
		R5ConnectionEvent event = R5ConnectionEvent.getEventFromCode(eventId);
		try
		{

			if(event == R5ConnectionEvent.CONNECTED)
			{
				_networkIsReady = true;

			}
			else if(event == R5ConnectionEvent.START_STREAMING)
			{
				_networkIsSending = true;
			}
			else if(event == R5ConnectionEvent.DISCONNECTED)
			{
				_networkIsReady = false;
				_networkIsSending = false;
			}
			else if(event == R5ConnectionEvent.CLOSE)
			{
				// The flag is cleared before stop, so stop skips the native stop calls that are
				// guarded by _streamInUse.
				_streamInUse = false;
				stop();
			}
			else if(event == null) {
				event = R5ConnectionEvent.CLOSE;
				Log.d("R5Stream", "Connection event not parsing? Assuming close from event code of " + eventId);
			}

			// The message is set on the shared enum constant, so it holds the latest message for
			// that event type.
			event.message = message;
		}
		catch (Exception e)
		{
			Log.d("R5Stream", "Connection event error");
		}
		if(listener != null)
		{
			listener.onConnectionEvent(event);
		}

	}

	/**
	 * Only resets the mode to Idle; the in-use flag and the native state are left as they are.
	 */
	public void onPublisherFlushEmptyCallback(String streamName)
	{
		android.util.Log.d(TAG, ">>onPublisherFlushEmptyCallback");
		streamMode = StreamMode.Idle;
		android.util.Log.d(TAG, "<<onPublisherFlushEmptyCallback");
	}

	/**
	 * Calls the public method on client whose name is the message, with the data as its single
	 * String argument. A missing method or an error thrown by it is only logged.
	 */
	public void onRPCCallback(String message, String data)
	{
		if(client == null)
		{
			android.util.Log.d(TAG, "No client set for callback " + message);
			return;
		}
		android.util.Log.d(TAG, "Received callback from JNI - "+message + " | " + data);
		Class[] classTypes = new Class[]{String.class};
		Object[] args = new Object[]{data};
		try
		{
			Method method = client.getClass().getMethod(message, classTypes);
			if(method != null)
			{
				method.invoke(client, args);
			}
			else
			{
				android.util.Log.d(TAG, "Unable to find method with name " + message + " with 1 string param on client");
			}
		}
		catch(Exception e)
		{
			android.util.Log.d(TAG, "Failed to call " + message + " with error: " + e.getLocalizedMessage());
		}
	}

	public void onStreamEvent(int eventId)
	{

	}

	/**
	 * 1 reports LICENSE_VALID; 0 reports LICENSE_ERROR and sets sdkValidationFailed for the poll
	 * thread. Any other value is ignored.
	 */
	public void onSdkLicenseVerificationPublisher(int validationSuccess, String streamName, int recordType)
	{
		if (validationSuccess == 1)
		{
			this.onConfigurationStatus(R5ConnectionEvent.LICENSE_VALID.value(), "Valid License");

		}
		else if (validationSuccess == 0)
		{
			this.onConfigurationStatus(R5ConnectionEvent.LICENSE_ERROR.value(), "Invalid License");

			sdkValidationFailed = true;
		}
	}

	public void onSdkLicenseVerificationSubscriber(int validationSuccess, String streamName)
	{
		if (validationSuccess == 1)
		{
			this.onConfigurationStatus(R5ConnectionEvent.LICENSE_VALID.value(), "Valid License");
		}
		else if (validationSuccess == 0)
		{
			this.onConfigurationStatus(R5ConnectionEvent.LICENSE_ERROR.value(), "Invalid License");

			sdkValidationFailed = true;
		}
	}

	/**
	 * Builds a header-only RTP packet with sequence number 0 and the given timestamp on the
	 * track's RTP channel, then queues it like any other payload.
	 */
	public synchronized void sendBlankAudio(SDPTrack sdpTrack, long timestamp, int trackType)
	{

		RtpPacket rtp_packet = new RtpPacket();
		rtp_packet.csrcCount = 0;
		rtp_packet.padding = false;
		rtp_packet.marker = false;
		rtp_packet.extension = false;
		rtp_packet.payloadType = RtpPayloadTypes.getPayloadType(sdpTrack.format.encoding);
		rtp_packet.extensionLength = (short)0;
		rtp_packet.sequenceNumber = new UnsignedShort(0);
		rtp_packet.ssrc = new UnsignedInt(0);
		rtp_packet.identifier = "12345678";
		rtp_packet.timestamp = new UnsignedInt(timestamp);


		int size = (rtp_packet.getPacketSize(0));
		int total_size = size + 4;
		byte[] rtsp_control = new byte[total_size];

		// RTSP interleaved framing: the 0x24 ('$') marker, the channel id, then a 16-bit
		// big-endian length of the data that follows.
		rtsp_control[0] = 0x24;
		rtsp_control[1] =(byte) sdpTrack.rtpChannel;
		rtsp_control[2] = 0;    //length high byte
		rtsp_control[3] = 12;   //all rtp header sizes (no footer)

		// The RTP header follows: two flag bytes, sequence number, timestamp and SSRC, twelve
		// bytes in all.
		rtsp_control[4] = rtp_packet.getFirstHeaderByte();
		rtsp_control[5] = rtp_packet.getSecondHeaderByte();
		int pos = 6;
		byte[] seqbytes = rtp_packet.sequenceNumber.toBytes();
		for(byte b : seqbytes)
		{
			rtsp_control[pos] = b;
			pos++;
		}

		byte[] timestampbytes = rtp_packet.timestamp.toBytes();
		for(byte b : timestampbytes)
		{
			rtsp_control[pos] = b;
			pos++;
		}

		byte[] syncSourcebytes = rtp_packet.ssrc.toBytes();

		for(byte b : syncSourcebytes)
		{
			rtsp_control[pos] = b;
			pos++;
		}

		try {
			this.queue_payload(rtsp_control, trackType);
		} catch (Exception e) {
			android.util.Log.e(TAG, "Failed to queue payload");
			e.printStackTrace();
		}

	}

	/**
	 * Sends the packet without a marker bit.
	 */
	public synchronized void write(IDataSource source, byte[] data, int start, int length, long timestamp, int trackType)
	{
		this.write(source, data, start, length, timestamp, trackType, false);
	}

	/**
	 * Synchronized so the sequence counters and packet assembly of concurrent audio and video
	 * writers do not interleave. The payload is the bytes from start up to, but not including,
	 * length.
	 */
	public synchronized void write(IDataSource source, byte[] data, int start, int length, long timestamp, int trackType, boolean keyframe)
	{
		RtpPacket rtp_packet = new RtpPacket();
		SDPTrack sdpTrack = source.getSDPTrack();
		rtp_packet.csrcCount = 0;
		rtp_packet.padding = false;
		rtp_packet.marker = keyframe;
		rtp_packet.extension = false;
		rtp_packet.payloadType = RtpPayloadTypes.getPayloadType(sdpTrack.format.encoding);
		rtp_packet.extensionLength = (short)0;
		int sequenceNumber = 0;
		// Audio and video keep separate sequence counters; any other track type is sent with
		// sequence 0 and advances neither counter.
		if(trackType == 0) // audio
		{
			sequenceNumber = audioSequence;
			audioSequence++;
		}
		else if(trackType == 1) // video
		{
			sequenceNumber = videoSequence;
			videoSequence++;
		}

		rtp_packet.sequenceNumber = new UnsignedShort(sequenceNumber);
		rtp_packet.ssrc = new UnsignedInt(0);
		rtp_packet.identifier = "12345678";
		rtp_packet.timestamp = new UnsignedInt(timestamp);


		int size = (rtp_packet.getPacketSize(length - start));
		int total_size = size + 4;
		int rtp_header_size = 12;
		byte[] rtsp_control = ByteBufferPool.obtainBuffer(total_size);

		rtsp_control[0] = 0x24;
		rtsp_control[1] =(byte) sdpTrack.rtpChannel;
		// The length counts the 12-byte header plus the payload: a 1000-byte payload gives 1012,
		// sent as bytes 0x03 and 0xF4.
		rtsp_control[2] =(byte)((rtp_header_size + length - start) >> 8 & 0xFF);
		rtsp_control[3] =(byte)((rtp_header_size + length - start) & 0xFF);


		rtsp_control[4] = rtp_packet.getFirstHeaderByte();
		rtsp_control[5] = rtp_packet.getSecondHeaderByte();
		int pos = 6;

		byte[] seqbytes = rtp_packet.sequenceNumber.toBytes();
		for(byte b : seqbytes)
		{
			rtsp_control[pos] = b;
			pos++;
		}

		byte[] timestampbytes = rtp_packet.timestamp.toBytes();
		for(byte b : timestampbytes)
		{
			rtsp_control[pos] = b;
			pos++;
		}

		byte[] syncSourcebytes = rtp_packet.ssrc.toBytes();

		for(byte b : syncSourcebytes)
		{
			rtsp_control[pos] = b;
			pos++;
		}

		// The payload goes right after the header, at offset 16.
		System.arraycopy(data, start,
				rtsp_control, pos, length - start);





		// Failures are logged and the packet is dropped; the sequence counter has already moved
		// on.
		try {
			this.queue_payload(rtsp_control, trackType);
		} catch (Exception e) {
			android.util.Log.e(TAG, "Failed to queue payload");
			e.printStackTrace();
		}
	}

	public native int requiresSdkLicense();
	public native int validateSdkLicense(String bundleId, String licenseKey, String connectionString, int recordTypeIntValue);
	public native int cancelSdkLicenseValidation();
	public native void configureConnection(StreamConfiguration config, String sdpBody);

	/**
	 * renderFrames and forwardFrames receive the RGB and decode flags from startPlayback.
	 */
	public native void startStream(StreamConfiguration config, int renderFrames, int forwardFrames, Object cameraVideoSource);

	private native void stopBroadcastStream(int durationMs);
	private native void stopSubscriberStream();
	public native void queue_payload(byte[] data, int trackType);
	public native void startPublish(String recordType);

	public native byte[] getStreamImageBytesForImage(BitmapInfo info);
	public native void getStreamImageBytes(R5StreamImageBytes outImageBytes);

	public native void on_surface_changed(int width, int height);
	public native void on_surface_created();
	public native void on_draw_frame(int color);
	public native void activate_display();
	public native void deactivate_display();
	public native void getR5Stats(R5Stats stats);
	public native int getAudioSamples(short[] data, int size);
	public native void emptyPublishQueue();
	public native double getBitrateSmoothed();
	public native double getBufferedTime();
	public native double getStatsBufferedTime();
	public native double getPlayheadTime();
	public native String getDebugInfo();
	public native int getOrientationMetadata();

	public native void setLogLevel(int levelId);

	public native void setFrameListener();
	public native void clearFrameListener();

	public native void setPlaybackAudioHandler();
	public native void clearPlaybackAudioHandler();
	public native void setNativeScaleMode(int scaleMode);
	public native int getNativeScaleMode();

}
