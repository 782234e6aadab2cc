/*
 * Publishes encoded audio and video from the attached sources onto an R5Stream, and can also feed
 * the same encoder output to an Mp4MuxerWriter recording. startPreview builds the session
 * description and starts the sources, while markReady counts the URL-conversion thread and the
 * codec-ready callbacks; once all of them have reported, it starts the mux thread and configures
 * the connection. Sources push PacketDataGroups through write() into bounded audio and video
 * queues, and the mux thread drains both, interleaving them by millisecond timestamps. Remote
 * calls queued by send() are released as media time passes their stamp, and closeCodec stops the
 * loop and the sources.
 */
package com.veldano.streaming.source;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.veldano.streaming.R5Stream;
import com.veldano.streaming.core.FmtpAttributes;
import com.veldano.streaming.core.MediaDescription;
import com.veldano.streaming.core.RtpMap;
import com.veldano.streaming.core.SDPTrack;
import com.veldano.streaming.core.SessionDescription;
import com.veldano.streaming.event.R5RemoteCallContainer;
import com.veldano.streaming.event.R5BufferListener;
import com.veldano.streaming.event.R5FormatListener;
import com.veldano.streaming.media.IDataSink;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * <code>R5Publisher</code> is responsible for controlling publishing data from the
 * media units.
 */
public class R5Publisher implements SurfaceHolder.Callback, IDataSink {

    /**
     * Controls the mux loop; closeCodec clears it, which also makes later closeCodec calls return
     * early, and startPreview sets it again.
     */
    public volatile boolean doRun = true;
    public R5Stream stream;
	public SurfaceView surfaceView;
	public R5VideoSource videosource;
	public R5Microphone audiosource;
	public volatile boolean videoCodecReady = false;
	public volatile boolean audioReady = false;
	/**
	 * While true, write() drops video groups that are not key frames and requests a key frame;
	 * restrainVideo and a full video queue set it again.
	 */
	private boolean waitingForKey = true;
	/**
	 * Stays true until the first video key frame is queued; while a video source exists, write()
	 * drops audio until then.
	 */
	private boolean firstKeyPending = true;
	/**
	 * Recording writer set by writeOutput and released by endVideoWrite; the frame listeners reach
	 * it through getMuxer.
	 */
	private MediaFileWriter muxer;

	/**
	 * Passed to configureConnection when streaming starts.
	 */
	public String record_type = "live";

	/**
	 * Bounded queues filled by write() and emptied by the mux thread; offer drops a group when its
	 * queue is full.
	 */
	private ArrayBlockingQueue<PacketDataGroup> audioQueue = new ArrayBlockingQueue<PacketDataGroup>(256);
	private ArrayBlockingQueue<PacketDataGroup> videoQueue = new ArrayBlockingQueue<PacketDataGroup>(128);
	/**
	 * At most 16 remote calls wait here; further ones are dropped by offer.
	 */
	private ArrayBlockingQueue<R5RemoteCallContainer> rpcQueue = new ArrayBlockingQueue<R5RemoteCallContainer>(16);

    /**
     * Number of markReady calls, compared against 3, or against 2 when only one source is
     * attached.
     */
    public int initCount = 0;
	private volatile SessionDescription sessionDescription;
	public SDPTrack audioTrack;

	private int videoWidth;
	private int videoHeight;
	private int frameRate = 15;
	private int keyFrameInterval = 2;
	private int bitsPerSecond = 128;
    private boolean restrainingAudio = false;
	/**
	 * Microsecond time of the latest media group accepted by write(); send() stamps each remote
	 * call 1000 past it and advances it, so calls made between two media groups keep their order.
	 */
	private long lastTimeUS = 0;
    private boolean restrainingVideo = false;
	private Thread muxThread;
	/**
	 * Set by the first write() as wall-clock milliseconds minus the group's media time in
	 * milliseconds, e.g. wall clock 50,000 and media time 2,000,000 us give 48,000.
	 */
	public long timeOffset = 0;

	/**
	 * Constructs new instance.
	 * 
	 * @param stream  the stream
	 */
	public R5Publisher(R5Stream stream) {
		this.stream = stream;
		initCount = 0;
		doRun = true;
		videoQueue.clear();
		audioQueue.clear();
		rpcQueue.clear();
	}

	public void attachCamera(R5VideoSource videoSource) {
		this.videosource = videoSource;
		// A null source leaves the publish audio-only for createSDP and the mux thread.
		if (videoSource != null) {
			videoSource.setClient(this);
			videoWidth = videoSource.getWidth();
			videoHeight = videoSource.getHeight();
		}
	}

	public void attachStream(R5Stream stream) {
		// Only the stream's audio source is taken; the stream field is not changed.
		this.audiosource = stream.getAudioSource();
	}

	@Override
	public void audioCodecReady() {
		Log.d("publisher", "Audio Codec Ready");
		// Needs createSDP to have run, since it reads sessionDescription.tracks; the first audio
		// track is handed to the audio controller.
		for (SDPTrack track : this.sessionDescription.tracks) {
			if (track.media.media.equals("audio")) {
				Log.d("publisher", "set the sdp track clock");
				stream.audioController.setSDPTrack(track);
				break;
			}
		}
		audioReady = true;
		this.markReady();
	}

	@Override
	public void cameraReady() {
		Log.d("publisher", "camera ready");
	}

	public void cleanSurfaceView() {
		Log.d("R5Publisher", "cleanSurfaceView()");
		if (this.surfaceView != null) {
			Log.d("R5Publisher", "removeCallback on surface view.");
			this.surfaceView.getHolder().removeCallback(this);
			this.surfaceView = null;
			Log.d("R5Publisher", "surface view is now null.");
		}
	}

	public void closeCodec() {
	    if (!doRun)
	        return;
	    doRun = false;
		if (videosource != null) {
			videosource.stopEncoding();
			videosource.close();
		}
		if (audiosource != null) {
			stream.audioController.StopController();
		}
		this.videoCodecReady = false;
		this.audioReady = false;
	}

	/**
	 * The audio track is added before video, so when both exist audio takes the first value from
	 * nextPayloadType and video the next.
	 */
	public SessionDescription createSDP() {
		sessionDescription = new SessionDescription();
		Log.d("Publisher", "Creating sdp");
		if (audiosource != null) {
			Log.d("Publisher", "created audio track");
			audioTrack = new SDPTrack();
			audioTrack.labels.add("audio");
			audioTrack.setSession(sessionDescription);
			sessionDescription.tracks.add(audioTrack);
			audioTrack.media = new MediaDescription();
			audioTrack.media.format = String.valueOf(sessionDescription.nextPayloadType());
			audioTrack.media.media = "audio";
			audioTrack.media.port = "0";
			audioTrack.media.protocol = "RTP/AVP/TCP";
			sessionDescription.addMediaDescription(audioTrack.media);

			audioTrack.rtpMap = new RtpMap();
			audioTrack.rtpMap.payloadType = audioTrack.media.format;
			// The mux thread and toAudioTicks later parse the audio clock back from this string.
			audioTrack.rtpMap.clockRate = String.valueOf(stream.audioController.sampleRate);
			audioTrack.rtpMap.encoding = "AAC";
			audioTrack.rtpMap.channels = "1";
			sessionDescription.addRtpMap(audioTrack.rtpMap);

			audioTrack.fmtp = new FmtpAttributes();
			audioTrack.fmtp.payloadType = audioTrack.media.format;
			// Parameters for AAC-hbr packetization; sizelength 13 and indexlength 3 are the bit
			// widths of the size and index fields in each access-unit header.
			audioTrack.fmtp.parameters.put("profile-level-id", "1");
			audioTrack.fmtp.parameters.put("mode", "AAC-hbr");
			audioTrack.fmtp.parameters.put("sizelength", "13");
			audioTrack.fmtp.parameters.put("indexlength", "3");
			audioTrack.fmtp.parameters.put("indexdeltalength", "3");
		}
		if (videosource != null) {
			Log.d("Publisher", "created video track");
			SDPTrack videoTrack = new SDPTrack();
			videoTrack.labels.add("video");
			videoTrack.setSession(sessionDescription);
			sessionDescription.tracks.add(videoTrack);

			videoTrack.media = new MediaDescription();
			videoTrack.media.format = String.valueOf(sessionDescription.nextPayloadType());
			videoTrack.media.media = "video";
			videoTrack.media.port = "0";
			videoTrack.media.protocol = "RTP/AVP";
			sessionDescription.addMediaDescription(videoTrack.media);

			videoTrack.rtpMap = new RtpMap();
			videoTrack.rtpMap.payloadType = videoTrack.media.format;
			// Video uses the 90 kHz RTP clock that the mux thread also uses for video sample
			// times.
			videoTrack.rtpMap.clockRate = "90000";
			videoTrack.rtpMap.encoding = "H264";
			sessionDescription.addRtpMap(videoTrack.rtpMap);

			videoTrack.fmtp = new FmtpAttributes();
			videoTrack.fmtp.payloadType = videoTrack.media.format;
			// Packetization mode 1 allows H.264 NAL units to be fragmented or aggregated across
			// RTP packets.
			videoTrack.fmtp.parameters.put("packetization-mode", "1");
		}
		return sessionDescription;
	}

	public void endVideoWrite() {
		if (muxer != null) {
			// The buffer listeners are detached before finish, so no further samples are queued to
			// the finishing writer; the format listeners stay set.
			if (videosource != null)
				videosource.bufferListener = null;
			if (audiosource != null)
				stream.audioController.bufferListener = null;
			muxer.finish();
			muxer = null;
		}
	}

	/**
	 * @return the audioTrack
	 */
	public SDPTrack getAudioTrack() {
		return audioTrack;
	}

	public int getBitsPerSecond() {
		return bitsPerSecond;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public int getKeyFrameInterval() {
		return keyFrameInterval;
	}

	public boolean isRestrainingAudio() {
		return restrainingAudio;
	}

	public boolean isRestrainingVideo() {
		return restrainingVideo;
	}

	public boolean isWaitingForKey() {
		return waitingForKey;
	}

	public synchronized void markReady() {
		initCount++;
		// Starts streaming at 3 calls, or at 2 when only one source is attached; e.g. for audio
		// only, the URL thread plus audioCodecReady make 2.
		if (initCount == 3 || (initCount == 2 && (audiosource == null || videosource == null))) {
			// start the streamer
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(1);
					} catch (Exception e) {
					}
					// The mux thread starts before configureConnection, both on this new thread
					// rather than inside markReady's lock.
					startMuxThread();
					stream.configureConnection(new R5Stream.StreamConfiguration(sessionDescription, stream), record_type);
				}
			}).start();
		}
	}

	public native String getProVersion();

	@Override
	public boolean networkIsReady() {
		if (stream == null)
			return false;
		return stream.getNetworkIsReady();
	}

	public void restrainAudio(boolean restraining) {
		// Restraining discards queued audio and sends blank audio on the audio track at time 0;
		// releasing only clears the flag.
		this.restrainingAudio = restraining;
		if (restraining) {
			this.audioQueue.clear();
			this.stream.sendBlankAudio(this.audioTrack, 0l, 1);
		}
	}

	/**
	 * This will restrain the video for the duration. If unrestrained it will wait
	 * for the video to start keyframe before writing it.
	 * 
	 * @param restraining
	 *            The restraint to use.
	 */
	public void restrainVideo(boolean restraining) {
		this.restrainingVideo = restraining;
		if (restraining) {
			// After release, write() queues video again only from a key frame.
			waitingForKey = true;
			this.videoQueue.clear();
		}
	}

    public native void send(R5Stream stream, R5RemoteCallContainer event);

	public void send(R5RemoteCallContainer event) {
	    // The stamp decides when trySendRPC releases the call relative to the media written by the
	    // mux thread.
	    lastTimeUS += 1000;
	    event.timeUS = lastTimeUS;
		rpcQueue.offer(event);
	}

	public void setBitsPerSecond(int bitsPerSecond) {
		this.bitsPerSecond = bitsPerSecond;
	}

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public void setKeyFrameInterval(int keyFrameInterval) {
		this.keyFrameInterval = keyFrameInterval;
	}

	public void setSurfaceView(SurfaceView view) {
		// The same view is not registered twice as its holder callback.
		if (this.surfaceView != null && this.surfaceView == view) {
			return;
		}
		this.surfaceView = view;
		this.surfaceView.getHolder().addCallback(this);
	}

	public void startMuxThread() {
		long start = System.currentTimeMillis();
		muxThread = new Thread(new Runnable() {
			@Override
			public void run() {
			    Log.d("publisher", "starting mux");
			    boolean networkIsReady;
			    try {
			        // Start of the loop, used to hold back audio for its first 200 ms and to time
			        // remote calls when no source is attached.
			        long start = System.currentTimeMillis();
    				mainLoop:
    				while (doRun) {
    				    // Read once per pass; the audio branch below uses this snapshot.
    				    networkIsReady = stream.getNetworkIsReady();
    					boolean queued = false;
    					// drain the queues
    					drainLoop:
    					while (true) {
                            // Leave to sleep when an attached, unrestrained source has nothing
                            // queued, so groups are interleaved only while each such source has
                            // one ready.
                            if (videosource != null && getVideoQueue(R5Publisher.this).peek() == null
                                    && !isVideoRestrained(R5Publisher.this)) {
                                break;
                            }
                            if (audiosource != null && getAudioQueue(R5Publisher.this).peek() == null
                                    && !isAudioRestrained(R5Publisher.this)) {
                                break;
                            }
    						// With no sources, remote calls are released against the elapsed time
    						// in microseconds every 10 ms.
    						if (videosource == null && audiosource == null) {
    							try {
    								Thread.sleep(10);
    							} catch (InterruptedException e) {
    								return;
    							}
    							trySendRPC((System.currentTimeMillis() - start) * 1000);
    							continue mainLoop;
    						}
    
    						// When both are restrained, queued groups are discarded and remote
    						// calls up to the latest discarded time are released.
    						if (isVideoRestrained(R5Publisher.this) && isAudioRestrained(R5Publisher.this)) {
    							long lastVideoTime = 0;
    							if (videosource != null) {
    								while (getVideoQueue(R5Publisher.this).peek() != null) {
    									PacketDataGroup sample = (PacketDataGroup) getVideoQueue(R5Publisher.this).poll();
    									lastVideoTime = sample.timeUS;
    								}
    							}
    
    							long lastAudioTime = 0;
    							if (audiosource != null) {
    								while (getAudioQueue(R5Publisher.this).peek() != null) {
    									PacketDataGroup sample = (PacketDataGroup) getAudioQueue(R5Publisher.this).poll();
    									lastAudioTime = sample.timeUS;
    								}
    							}
    							// send the most recent
    							trySendRPC(Math.max(lastVideoTime, lastAudioTime));
    							continue mainLoop;
    						}
    
    						// Millisecond time of the next video group, or 0 when video is
    						// restrained, absent or empty.
    						long nextVideoTime = 0;
    						if (!isVideoRestrained(R5Publisher.this) && videosource != null
    								&& (getVideoQueue(R5Publisher.this).peek() != null)) {
    							nextVideoTime = convertVideoTime(R5Publisher.this,
    									((PacketDataGroup) getVideoQueue(R5Publisher.this).peek()).timeUS);
    						}

    						// Each pass writes either a run of video or one audio group;
    						// nextVideoTime is not recomputed in here.
    						while (true) {
    							// if the next audio is after the video frame then write video (w flush)
    							if (!isVideoRestrained(R5Publisher.this) && videosource != null
    									&& (getAudioQueue(R5Publisher.this).peek() == null
    									|| convertAudioTime(R5Publisher.this,
    											((PacketDataGroup) getAudioQueue(R5Publisher.this).peek()).timeUS) > nextVideoTime)) {
    								// Millisecond time of the next audio group; video at or past
    								// it waits, but when audio is restrained or absent all queued
    								// video is written.
    								long localTime = 0;
    								if (!isAudioRestrained(R5Publisher.this) && audiosource != null
    										&& getAudioQueue(R5Publisher.this).peek() != null)
    									localTime = convertAudioTime(R5Publisher.this,
    											((PacketDataGroup) getAudioQueue(R5Publisher.this).peek()).timeUS);
    								PacketDataGroup sample = null;
    								// push video until we reach the current audio
    								while (getVideoQueue(R5Publisher.this).peek() != null) {
    									if (!isAudioRestrained(R5Publisher.this) && audiosource != null
    											&& convertVideoTime(R5Publisher.this,
    													((PacketDataGroup) getVideoQueue(R5Publisher.this).peek()).timeUS) >= localTime)
    										break;
    									// run
    									sample = (PacketDataGroup) getVideoQueue(R5Publisher.this).poll();
    									long time = sample.timeUS;
    									// Microseconds to 90 kHz ticks, e.g. 2,000,000 us becomes
    									// 180,000.
    									long sampleTime = (long) ((double)time / 1000000.0 * 90000);
    		
    									// Remote calls stamped before this video time go out ahead
    									// of it.
    									trySendRPC(time);
    									// check restraint
                                        if (!isVideoRestrained(R5Publisher.this)) {
                                            for (int i = 0; i < sample.packets.size(); i++) {
                                                PacketData packet = sample.packets.get(i);
                                                // Only the group's last packet is written with the
                                                // last flag set.
                                                boolean lastGroup = (i == sample.packets.size() - 1);
                                                // write to the stream
                                                stream.write(sample.source, packet.outData, 0, packet.outData.length, sampleTime,
                                                        0, lastGroup);
                                            }
                                        }
    								
    									// check to see if the next sample is the same time, if not break
    									sample = (PacketDataGroup) getVideoQueue(R5Publisher.this).peek();
    									// Groups sharing one timestamp are written together; a
    									// later timestamp ends the run.
    									if (sample != null && sample.timeUS != time) {
    										queued = true;
    										break;
    									}
    									queued = true;
    								}
    								// Nothing was written, e.g. the first video group was not
    								// before the next audio, so sleep 3 ms and restart the pass.
    								if (!queued) {
    									// dont peg the cpu if we didnt run anything
    									Thread.sleep(3);
    									continue mainLoop;
    								}
    								// Re-check both queues before writing more.
    								continue drainLoop;
    							}
    							// The next audio is earlier than the next video, or video cannot
    							// be written, so one audio group goes out; an empty queue ends the
    							// pass.
    							PacketDataGroup sample = (PacketDataGroup) getAudioQueue(R5Publisher.this).poll();
    							if (sample == null)
    								continue mainLoop;
    							Double sampleRate = Double.valueOf(audioTrack.rtpMap.clockRate);
    							// Microseconds to audio clock ticks, e.g. 1,000,000 us at a clock
    							// rate of 44100 gives 44,100.
    							long duration = (long) ((double)sample.timeUS / 1000000.0 * sampleRate);
    							long time = sample.timeUS;
                                long delay = System.currentTimeMillis() - start;
    							trySendRPC(sample.timeUS);
    							// check restraint
    							if (delay > 200 && networkIsReady && !isAudioRestrained(R5Publisher.this)) {
                                    for (PacketData packet : sample.packets) {
                                        stream.write(sample.source, packet.outData, 0, packet.outData.length, duration, 1);
                                    }
    							}
    						}
    					}
    					// wait for samples without pegging the cpu
    					try {
    						Thread.sleep(3);
    					} catch (InterruptedException e) {
    						return;
    					}
    				}
			    }
			    catch (Exception e) {
			        // Any exception stops the whole stream, not just this thread.
			        Log.e("R5Publisher", "Exception publishing: " + e.getMessage());
			        e.printStackTrace();
                    stream.stop();
			    }
			}
		});
		muxThread.start();
	}

	/**
	 * Builds the session description, configures the media sources and starts
	 * encoding.
	 * 
	 * @param stream
	 *            The stream to publish on.
	 */
	public void startPreview(final R5Stream stream) {
		Log.d("Codec", "StartPreview");
		this.stream = stream;
		// Each publish resets doRun, so a second publish can run after closeCodec.
		doRun = true;
		// The URL conversion runs on its own thread and counts as one markReady call.
		new Thread(new Runnable() {
			@Override
			public void run() {
				stream.connection.getConfiguration().tryConvertURL();
				markReady();
			};
		}).start();
		// The session description must exist before the codecs report ready, as both ready
		// callbacks read its tracks.
		this.sessionDescription = createSDP();
		if (audiosource != null) {
			stream.audioController.StartRecording(stream, this);
		}
		if (videosource != null) {
			// bitsPerSecond is multiplied by 1000, so the default 128 is passed as 128000.
			videosource.configure(videoWidth, videoHeight, frameRate, keyFrameInterval, bitsPerSecond * 1000);
			Log.d("Codec", " Camera configured - creating sdp  ");
			videosource.setClient(this);
		}
		// While the surface is still being created, encoding is left to surfaceChanged.
		if (surfaceView != null && surfaceView.getHolder().isCreating()) {
			return;
		}
		if(videosource != null) {
		    if(surfaceView != null) {
		        videosource.setPreviewDisplay(surfaceView.getHolder());
		    }
		    videosource.startEncoding();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int info, int width, int height) {
		Log.d("Codec", " surfaceChanged");
		// Each surface change re-attaches the preview and calls startEncoding again.
		if(videosource != null) {
		    if(surfaceView != null) {
		        videosource.setPreviewDisplay(surfaceView.getHolder());
		    }
		    videosource.startEncoding();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	    System.out.println(" surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	private long toAudioTicks(long time) {
		// Rounds down to whole audio clock ticks, then returns milliseconds, e.g. 1,234,567 us at
		// 8000 Hz gives 9,876 ticks and then 1,234 ms.
		long timebase = Integer.parseInt(audioTrack.rtpMap.clockRate);
		long val = (long) ((double)time / 1000000.0 * timebase);
		long absolute = val * 1000l;
		return absolute / timebase;
	}

	private long toVideoTicks(long time) {
		// Rounds down to whole 90 kHz ticks, then divides by 90 for milliseconds, e.g. 1,234,567
		// us gives 111,111 ticks and 1,234 ms.
		long val = (long) ((double)time / 1000000.0 * 90000);
		return val / 90l;
	}

	public void trySendRPC(double time) {
	    // Sends queued calls in order while their stamp is before time, and all of them when time
	    // is 0; e.g. time 5,000 with stamps 4,000 and 6,000 sends only the first.
	    while(rpcQueue != null && rpcQueue.peek() != null) {
	        R5RemoteCallContainer event = rpcQueue.peek();
	        if (event.timeUS >= time && time != 0) {
	            break;
	        }
	        send(stream, event);
	        rpcQueue.poll();
	    }
	}

	/**
	 * Update stream metadata.
	 */
	@Override
	public void updateStreamMeta() {
		stream.updateStreamMeta();
	}

	/**
	 * Called when the video codec is ready; assigns the video track and adds the
	 * video metadata to the session description.
	 */
	@Override
	public void videoCodecReady() {
	    // Needs the session description from createSDP; the first video track is handed to the
	    // video source.
	    for (SDPTrack track : sessionDescription.tracks) {
	        if (track.media.media.equals("video")) {
	            videosource.setSDPTrack(track);
	            Log.d("publisher", String.format("session track after sdp, see any set sprop sets?: %s", track.toString()));
	            break;
	        }
	    }
	    int orientation = videosource.getOrientation();
	    // Normalizes to 0..359, e.g. -90 becomes 270.
	    orientation = ((orientation % 360) + 360) % 360;
	    int width = videosource.getWidth();
	    int height = videosource.getHeight();
	
	    HashMap<String, String> meta = new HashMap<String, String>();
	    meta.put("orientation", "" + orientation);
	    meta.put("resolution", width + "," + height);
	    // At 90 or 270 degrees width and height swap, e.g. 1280x720 at 90 gives v-width 720 and
	    // v-height 1280.
	    int trueWidth = (orientation % 180 == 0 ? width : height);
	    int trueHeight = (orientation % 180 == 0 ? height : width);
	    meta.put("v-width", "" + trueWidth);
	    meta.put("v-height", "" + trueHeight);
	    meta.put("r5probuild", getProVersion());
	        
	    sessionDescription.addAttributes(meta);
	        
	    videoCodecReady = true;
	    markReady();
	}

	/**
	 * Callback handler that receives data groups containing RTP packets to write.
	 * 
	 * @see IDataSink
	 */
	@Override
	public void write(PacketDataGroup dataGroup) {
	    // The offset is fixed by the first group, even one dropped below because the network is
	    // not ready.
	    if(this.timeOffset == 0) {
	        this.timeOffset = System.currentTimeMillis() - (dataGroup.timeUS / 1000);
	    }
        // Nothing is queued until the stream reports its network ready.
        if (!stream.getNetworkIsReady())
            return;

        if (dataGroup.source.getSDPTrack().media.media.equals("video")) {

            // While restrained, video is queued without any key-frame check.
            if (restrainingVideo) {
                videoQueue.offer(dataGroup);
            } else if (waitingForKey) {
                if (dataGroup.isKeyFrame()) {
                    if (this.firstKeyPending) {
                        System.out.println("got initial key");
                    }
                    videoQueue.offer(dataGroup);
                    this.firstKeyPending = false;
                    waitingForKey = false;
                } else {
                    // Each non-key frame dropped while waiting asks the encoder for a key frame.
                    videosource.RequestKeyFrame();
                }
            } else if (!videoQueue.offer(dataGroup)) {
                waitingForKey = true;
            }
            lastTimeUS = dataGroup.timeUS;
        } else {
            if (restrainingAudio) {
                lastTimeUS = dataGroup.timeUS;
                audioQueue.offer(dataGroup);
            } else if (videosource != null && firstKeyPending) {
                // don't offer until we have the first key frame
            } else {
                lastTimeUS = dataGroup.timeUS;
                audioQueue.offer(dataGroup);
            }
        }

	}

	/**
	 * Sets the format and buffer listeners for the media encoders so that they
	 * feed a Mp4MuxerWriter recording.
	 * 
	 * @param context
	 *            The context handed to the writer.
	 * @param directory
	 *            The optional directory handed to the writer.
	 */
	public void writeOutput(Context context, String baseName, String directory, boolean mediaScan) {
		// A second call while a recording is active does nothing.
		if (this.muxer != null)
			return;

		// A null directory selects the writer constructor without one; the flags say which tracks
		// to expect.
		final Mp4MuxerWriter writer = (directory == null) ? new Mp4MuxerWriter(context, baseName, audiosource != null, videosource != null)
								: new Mp4MuxerWriter(context, baseName, directory, audiosource != null, videosource != null);

		if (videosource != null) {
		    videosource.formatListener = new R5FormatListener() {
		        private Mp4MuxerWriter w = writer;		        
				@Override
				public void onFormat(MediaFormat format) {
                    w.addVideoTrack(format, videosource.getOrientation());
				}
		    };
            videosource.bufferListener = new R5BufferListener() {				
				private Mp4MuxerWriter w = writer;
				@Override
				public void onBuffer(ByteBuffer buf, MediaCodec.BufferInfo info) {
					// Copies the encoder buffer from position 0 to its limit into a new heap
					// buffer, and copies the BufferInfo fields, so offset and size still locate
					// the sample in the copy and the queued sample no longer refers to the
					// encoder's buffer.
					ByteBuffer writeBuff = ByteBuffer.allocate(buf.capacity());
					((Buffer) buf).position(0);
					writeBuff.put(buf);
					MediaCodec.BufferInfo writeBuffInfo = new MediaCodec.BufferInfo();
					writeBuffInfo.offset = info.offset;
					writeBuffInfo.size = info.size;
					writeBuffInfo.presentationTimeUs = info.presentationTimeUs;
					writeBuffInfo.flags = info.flags;
					w.queueVideoSample(writeBuff, writeBuffInfo);
				}
			};
		}
		if (this.audiosource != null) {
	        stream.audioController.formatListener = new R5FormatListener() {
	        	private Mp4MuxerWriter w = writer;
	        	@Override
	            public void onFormat(MediaFormat format) {
	        		w.addAudioTrack(format);
	            }
	        };
	        stream.audioController.bufferListener = new R5BufferListener() {				
				private Mp4MuxerWriter w = writer;
				@Override
				public void onBuffer(ByteBuffer buf, MediaCodec.BufferInfo info) {
					// Same copy as for video, queued as an audio sample.
					ByteBuffer writeBuff = ByteBuffer.allocate(buf.capacity());
					((Buffer) buf).position(0);
					writeBuff.put(buf);
					MediaCodec.BufferInfo writeBuffInfo = new MediaCodec.BufferInfo();
					writeBuffInfo.offset = info.offset;
					writeBuffInfo.size = info.size;
					writeBuffInfo.presentationTimeUs = info.presentationTimeUs;
					writeBuffInfo.flags = info.flags;
					w.queueAudioSample(writeBuff, writeBuffInfo);
				}
			};
		}

		muxer = writer;
		if(writer != null) {
			writer.enableMediaScan(mediaScan);
		}

	}

    /**
     * @return the audioQueue
     */
    public static ArrayBlockingQueue getAudioQueue(R5Publisher self) {
        return self.audioQueue;
    }

    /**
     * @return the videoQueue
     */
    public static ArrayBlockingQueue getVideoQueue(R5Publisher self) {
        return self.videoQueue;
    }

    /**
     * @return the sessionDescription
     */
    public static SessionDescription getSessionDescription(R5Publisher self) {
        return self.sessionDescription;
    }

    /**
     * @return the muxer
     */
    public static MediaFileWriter getMuxer(R5Publisher self) {
        return self.muxer;
    }

    /**
     * The mux thread reads restraint through these accessors on every check, so a change takes
     * effect within a pass.
     */
    public static boolean isVideoRestrained(R5Publisher self) {
        return self.restrainingVideo;
    }

    public static boolean isAudioRestrained(R5Publisher self) {
        return self.restrainingAudio;
    }

    /**
     * Returns milliseconds, via whole 90 kHz ticks.
     */
    public static long convertVideoTime(R5Publisher self, long time) {
        return self.toVideoTicks(time);
    }

    /**
     * Returns milliseconds, via whole ticks of the audio track's clock rate.
     */
    public static long convertAudioTime(R5Publisher self, long time) {
        return self.toAudioTicks(time);
    }

}
