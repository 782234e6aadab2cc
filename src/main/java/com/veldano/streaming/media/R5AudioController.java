/*
 * Captures microphone audio, optionally cancels the echo of what is being played, encodes it to
 * AAC with MediaCodec and hands framed packets to an IDataSink. At the same time, a second thread
 * pulls decoded samples from a playback R5Stream and feeds an AudioTrack. StartRecording and
 * StartPlayback set up the devices on the main looper and start run() on its own thread; run()
 * starts the playback writer thread, then loops reading the recorder in frameSize chunks into
 * nativeEncode. When recording in AEC mode, the writer copies played frames into a reference
 * buffer that the record loop reads as the far end for MobileAEC. The encoder is guarded by a lock
 * shared with StopRecording, and an optional sub-controller re-encodes the same PCM at another
 * bitrate for the listeners.
 */
package com.veldano.streaming.media;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.webrtc.audio.MobileAEC;
import com.veldano.streaming.R5Stream;
import com.veldano.streaming.core.SDPTrack;
import com.veldano.streaming.event.R5PlaybackAudioHandler;
import com.veldano.streaming.event.R5BufferListener;
import com.veldano.streaming.event.R5FormatListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Acts as the encoder's IDataSource: packets written to dataSink name this object as their source,
 * and getSDPTrack/setSDPTrack carry its stream description.
 */
public class R5AudioController implements Runnable, IDataSource {
    /**
     * Decoded playback samples waiting for the AudioTrack; the writer thread fills it from the
     * playback stream and writePlayback drains it a frame at a time. The constructor sizes it to
     * 100000 shorts.
     */
    public SampleBuffer playbackBuffer;
    /**
     * Rate actually used for encoding and timestamps: copied from sampleRate when run() starts,
     * replaced by the recorder's reported rate in initRecorder, and written into the encoder
     * format and the SDP track.
     */
    public int sampRate;
    private static MobileAEC aec;
    /**
     * Samples per processing frame. It is static, so one controller switching it to 1024 in run()
     * for rates above 16000 changes it for every instance.
     */
    public static int frameSize = 160;
    /**
     * Requested device rate, 8000 by default; StartPlayback and initPlayback force it back to
     * 8000.
     */
    public int sampleRate;
    /**
     * Echo-path delay passed to MobileAEC on each echoCancellation call.
     */
    public static int aecDelayMs = 100;
    public static PlaybackMode mode;
    /**
     * Fraction of a frame that must be queued as far-end reference before AEC is applied; with the
     * default 0.01 and 160-sample frames that is 1.6, so two samples suffice.
     */
    public static float aecStartRatio;
    private AudioRecord audioRecord;
    private AudioTrack audioTrack;
    private Context context;
    private IDataSink dataSink;
    private long encodedSamples;
    private MediaCodec encoder;
    private static R5AudioController instance;
    /**
     * Guards encoder between nativeEncode and StopRecording so the codec isn't stopped and
     * released while buffers are being dequeued or queued.
     */
    private Lock lock;
    public R5BufferListener bufferListener;
    public R5FormatListener formatListener;
    private static String logTag;
    private boolean muted;
    private boolean playing;
    public R5PlaybackAudioHandler playbackAudioHandler;
    public ConcurrentLinkedQueue<Packet> packetQueue;
    private long lastTimestamp;
    private boolean recording;
    private R5Stream recordStream;
    /**
     * Loop flag for run() and its playback writer thread; volatile because StopController and
     * StopPlayback clear it from other threads.
     */
    public volatile boolean doRun;
    private long samplesRead;
    private SDPTrack sdpTrack;
    private long startTime;
    private double streamTimeMill;
    private R5Stream playbackStream;

    private boolean stereo;
    private int channelConfig;
    private int sampleFreqIndex;
    private int fallbackBitrate;
    private int audioProfile;
    private byte[] configBytes;
    /**
     * Second encoder fed the same PCM by nativeEncode; set up by InitSubController and torn down
     * by StopRecording.
     */
    private R5AudioController subController;
    private static boolean hardwareEnabled;
    private long audioSampleTime;
    /**
     * Set to 1 by the constructor and written into the SDP track as the channel count.
     */
    private int channelCount;

    /**
     * Reduces 16-bit mono PCM by picking samples rather than filtering: i counts output bytes, and
     * i times the rate ratio is rounded up and forced even to give the source byte offset. Example
     * with inRate 16000, outRate 8000 and 320 input bytes: the output holds 160 bytes, and output
     * offsets 0, 2 and 4 come from input offsets 0, 4 and 8. Pairs whose source offset runs past
     * the last full sample stay zero.
     */
    public static byte [] downSampleMono(byte [] input, float inRate, float outRate) {
        float sampleDiv = inRate / outRate;
        int outputSize = roundAwayFromZero(input.length / 2 / inRate * outRate) * 2;

        byte [] output = new byte[outputSize];
        for (int i = 0; i < output.length; i++) {
            int index = roundAwayFromZero(i * sampleDiv);
            // An odd offset would split a sample across two bytes; stepping back one keeps each
            // copied pair aligned to a sample.
            if (index % 2 != 0) {
                index -= 1;
            }

            if (index <= (input.length - 2)) {
                byte [] twobytes = {input[index], input[index + 1]};
                // This i++ plus the loop's own i++ advance two bytes per pass.
                output[i++] = twobytes[0];
                output[i] = twobytes[1];
            }
        }

        return output;
    }

    /**
     * Fixed-size ring buffer of shorts shared between threads; every operation synchronizes on the
     * buffer. count is the number of unread samples, readPos and writePos wrap at data.length, and
     * both read and write are all-or-nothing, returning -1 without moving anything when the
     * request doesn't fit.
     */
    public static class SampleBuffer {
        public short[] data;
        public int writePos;
        public int readPos;
        public int count;

        public SampleBuffer(int size) {
            writePos = 0;
            readPos = 0;
            count = 0;
            data = new short[size];
        }

        public SampleBuffer() {
            writePos = 0;
            readPos = 0;
            count = 0;
            data = new short[8192];
        }

        /**
         * Copies in two parts when the write crosses the end of the array. Example with 8 slots,
         * writePos 6 and size 4: two samples go to slots 6 and 7, two to slots 0 and 1, writePos
         * ends at 2 and count rises by 4. A writePos left equal to data.length works because
         * firstPart is then 0 and everything goes to the start.
         */
        public int write(short [] buffer, int size) {

            synchronized (this) {
                if (size <= freeSpace()) {
                    int firstPart = Math.min(size, data.length - writePos);
                    int secondPart = size - firstPart;
                    if (firstPart > 0) {
                        System.arraycopy(buffer, 0, data, writePos, firstPart);
                        writePos += firstPart;
                        count += firstPart;
                    }
                    if (secondPart > 0) {
                        System.arraycopy(buffer, firstPart, data, 0, secondPart);
                        writePos = secondPart;
                        count += secondPart;
                    }
                    return size;
                } else {
                    // A full buffer logs a stack trace of this call and drops the samples.
                    Log.d("SampleBuffer", "No room in buffer!");

                    try {
                        throw new Exception();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    return -1;
                }
            }
        }

        public int freeSpace() {
            synchronized (this) {
                return (data.length - count);
            }
        }


        public int write(short[] buffer) {
            return write(buffer, buffer.length);
        }

        public int read(short [] pBuffer) {
            return read(pBuffer, pBuffer.length);
        }

        /**
         * Fails with -1 if fewer than size samples are unread, so no partial read happens; the
         * wrap-around mirrors write.
         */
        public int read(short [] pBuffer, int size) {
            synchronized (this) {
                if (size > count) {
                    Log.d("SampleBuffer", "unable to read this many shorts!");
                    return -1;
                }

                int firstPart = Math.min(size, data.length - readPos);
                int secondPart = size - firstPart;
                if (firstPart > 0) {
                    System.arraycopy(data, readPos, pBuffer, 0, firstPart);
                    count -= firstPart;
                    readPos += firstPart;
                }
                if (secondPart > 0) {
                    System.arraycopy(data, 0, pBuffer, firstPart, secondPart);
                    count -= secondPart;
                    readPos = secondPart;
                }

                return size;
            }
        }

        public int available() {
            synchronized (this) {
                return count;
            }
        }


        /**
         * Moves readPos back so the last amount samples read count as unread again; this relies on
         * reads not clearing data and on no write having overwritten those slots since. Example
         * with 8 slots, readPos 2 and amount 5: readPos goes to 0 for the first two, then to 8 - 3
         * = 5 for the rest, and count grows by 5.
         */
        public int rewind(int amount) {
            synchronized (this) {

                Log.d("SampleBuffer", "Rewinding shorts: "+amount+" " + freeSpace());

                if ((count + amount) > freeSpace()) {
                    Log.d("SampleBuffer", "not enough size to rewind! " + (count + amount) + " "  + freeSpace());
                    return -1;
                }

                int firstPart = Math.min(amount, readPos);
                int secondPart = amount - firstPart;
                if (firstPart > 0) {
                    readPos -= firstPart;
                    count += firstPart;
                }
                if (secondPart > 0) {
                    readPos = data.length - secondPart;
                    count += secondPart;
                }

                return amount;
            }
        }
    }

    /**
     * Recorder buffer size in bytes, rounded up to an even number.
     */

    public int BufferSize() {
        int bufferSize;
        // The (int) cast truncates before roundAwayFromZero sees the value, so a minimum of 641
        // bytes gives 769.2, then 769, then 770 after the even step. The size follows sampleRate,
        // not sampRate.
        bufferSize = (roundAwayFromZero((int) (AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 1.2f)));

        if (bufferSize % 2 == 1) {
            bufferSize += 1;
        }

        return bufferSize;
    }


    public static boolean getHardwareEnabled() {
        return hardwareEnabled;
    }


    /**
     * Lazily creates one shared controller on the first call, and later calls return the same
     * object; sub-controllers made by InitSubController are separate instances.
     */
    public static R5AudioController getInstance() {
        if (R5AudioController.instance == null) {
            R5AudioController.instance = new R5AudioController();
        }
        return R5AudioController.instance;
    }

    /**
     * Creates the second controller at once but configures its encoder later on the main looper,
     * so until that post runs the encoder is null and nativeEncode on it returns immediately. The
     * bitrate argument, in kbps, replaces the one getMediaFormat takes from the record stream, and
     * the rate is this controller's sampRate when the post runs. No data sink is set on the
     * sub-controller, so its output reaches only the listeners.
     */
    public void InitSubController(int bitrate) {
        subController = new R5AudioController();

        R5AudioController outer = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MediaFormat format = getMediaFormat();
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate * 1000);
                subController.configureAudioCodec(format);
                subController.sampRate = outer.sampRate;

                subController.doRun = true;

                // Passes the sub-encoder's output format to this controller's formatListener once,
                // then clears it so later format reports are not delivered.
                subController.formatListener = new R5FormatListener() {
                    @Override
                    public void onFormat(MediaFormat format) {
                        if (null != outer.formatListener) {
                            outer.formatListener.onFormat(format);
                            outer.formatListener = null;
                        }
                    }
                };

                // Forwards every encoded sub-encoder buffer to this controller's bufferListener,
                // if one is set.
                subController.bufferListener = new R5BufferListener() {
                    @Override
                    public void onBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info) {
                        if (null != outer.bufferListener) {
                            outer.bufferListener.onBuffer(buffer, info);
                        }
                    }
                };
            }
        });
    }

    /**
     * Rounds to the integer farther from zero: 2.1 gives 3, -2.1 gives -3, and a whole value such
     * as 2.0 stays 2. The cast truncates toward zero, so one step outward is added only when a
     * fraction was lost.
     */
    public static int roundAwayFromZero(float x) {
        if (x < 0.0f) {
            int result = (int) x;
            if (result > x) {
                --result;
            }
            return result;
        }

        int result = (int) x;
        if (result < x) {
            ++result;
        }
        return result;
    }

    public boolean isControllerRunning() {
        return doRun;
    }

    public boolean isPlaybackRunning() {
        return playing;
    }
    public boolean isMuted()  {
        return muted;
    }

    /**
     * Drains whatever the encoder has finished without waiting, then queues pcm into input
     * buffers, blocking for each free input slot. Output produced from this call's input is
     * therefore collected on a later call. Runs under lock and returns early once the encoder is
     * gone or doRun is false.
     */
    public void nativeEncode(byte [] pcm) {
        lock.lock();
        try {
        if (encoder == null || !doRun) {
            return;
        }

        ByteBuffer[] inputBuffers = encoder.getInputBuffers();
        ByteBuffer[] outputBuffers = encoder.getOutputBuffers();
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        int index = encoder.dequeueOutputBuffer(bufferInfo, 0);

        while (index > -1) {
            // Only an output whose flags equal exactly the codec-config flag is parsed as an
            // AudioSpecificConfig; the parsed fields feed adtsHeader.
            if ((MediaCodec.BUFFER_FLAG_CODEC_CONFIG == bufferInfo.flags)) {
                Log.d(logTag, "Size of config: " + bufferInfo.size);
                // Parse profile, frequency index and channel config from the codec config
                configBytes = new byte[bufferInfo.size];
                outputBuffers[index].get(configBytes, 0, bufferInfo.size);
                // With config bytes 0x12 0x08 the fields come out as profile 2, frequency index 4
                // and channel config 1; the masks discard sign extension from the signed bytes.
                audioProfile = ((configBytes[0] >> 3) & 0x1F);
                sampleFreqIndex = ((configBytes[0] & 0x7) << 1 | (configBytes[1] >> 7) & 0x1);
                channelConfig = ((configBytes[1] >> 3) & 0xF);

            } else {
                if (dataSink != null) {
                    if (bufferInfo.size > 8191) {
                        System.out.println("uhoh!");
                    }

                    // Shifting by 3 puts the frame size in the top 13 bits of the 16-bit AU header
                    // and leaves the index at 0; a 300-byte frame gives 2400, written as 0x09
                    // 0x60. Bytes 0 and 1 hold 16, the header section length in bits.
                    int chunkLength = bufferInfo.size << 3;
                    // AU header section: 16-bit header length, then frame size and a 3-bit index
                    byte[] buffer = new byte[bufferInfo.size + 4];
                    buffer[0] = 0;
                    buffer[1] = 16;
                    buffer[2] = (byte) ((chunkLength >> 8) & 0xff);
                    buffer[3] = (byte) (chunkLength & 0xff);

                    outputBuffers[index].get(buffer, 4, bufferInfo.size);

                    IDataSink.PacketDataGroup groupedData = new IDataSink.PacketDataGroup();
                    groupedData.source = this;
                    // The packet carries the codec's presentation time, which was set from the
                    // sample count when the matching input was queued below.
                    groupedData.timeUS = bufferInfo.presentationTimeUs;
                    IDataSink.PacketData packet = new IDataSink.PacketData();
                    packet.outData = buffer.clone();
                    groupedData.packets.add(packet);
                    dataSink.write(groupedData);

                }
            }

            // With a sub-controller present, this encoder's output never reaches formatListener or
            // bufferListener; those callbacks receive the sub-controller's output through the
            // forwarders set in InitSubController.
            if (null == subController) {
                if (null != formatListener) {
                    formatListener.onFormat(encoder.getOutputFormat());
                    formatListener = null;
                }
                if (null != bufferListener) {
                    // The buffer is released right after this call, so bufferListener must copy
                    // anything it needs before returning.
                    bufferListener.onBuffer(outputBuffers[index], bufferInfo);
                }
            }
            // Each dequeued output buffer has to be returned to the codec, or the encoder runs out
            // of output slots.
            encoder.releaseOutputBuffer(index, false);

            index = encoder.dequeueOutputBuffer(bufferInfo, 0);
        }

        int encoded = 0;

        int inputIndex = -1;

        // dequeueInputBuffer(-1) waits without limit for a free slot; each slot takes up to its
        // limit() in bytes, so a pcm array larger than one buffer is split across several slots.
        while (encoded < pcm.length && (inputIndex = encoder.dequeueInputBuffer(-1)) >= 0) {
            int thisRound;

            if ((pcm.length - encoded) > inputBuffers[inputIndex].limit()) {
                thisRound = inputBuffers[inputIndex].limit();
            } else {
                thisRound = pcm.length - encoded;
            }

            inputBuffers[inputIndex].put(pcm, encoded, thisRound);
            encoded += thisRound;

            // 16-bit samples take 2 bytes each in mono and 4 per frame in stereo.
            encodedSamples += (thisRound / (stereo ? 4 : 2));

            // Presentation time in microseconds from the number of samples queued so far
            long sampleTime = (long) (encodedSamples / ((float) sampRate / 1000.0) * 1000.0);
            audioSampleTime = sampleTime / 1000L;

            encoder.queueInputBuffer(inputIndex, 0, thisRound, sampleTime, 0);
        }

        // The same pcm reaches the sub-encoder after this encoder has taken it, while this
        // controller's lock is still held.
        if (null != subController) {
            subController.nativeEncode(pcm);
        }
        } finally {
            lock.unlock();
        }
    }

    /**
     * initPlayback uses context to switch on the speakerphone. hardwareEnabled is static and
     * selects the voice-communication source and voice-call stream for all instances.
     */
    public void setHardwareEnabled(boolean enabled, Context ctx) {
        this.context = ctx;
        hardwareEnabled = enabled;
    }

    /**
     * While muted, the record loop keeps running and keeps timestamps moving, but it feeds
     * zero-filled frames to the audio source and the encoder.
     */
    public void muteAudio(boolean audioMuted) {
        muted = audioMuted;
    }

    public void setPlaybackAudioHandler(R5PlaybackAudioHandler handler) {
        this.playbackAudioHandler = handler;
    }
    public boolean setPlaybackGain(float gain) {
        return setVolume(gain);
    }

    /**
     * Controller thread body: resets counters, starts the playback writer thread, then loops every
     * 2 ms reading the recorder and encoding frames until doRun is cleared. Afterwards it waits
     * for the writer and stops recording and playback if they are still active. Frame arrays are
     * sized from frameSize after the high-rate check.
     */
    @Override
    public void run() {
        doRun = true;
        sampRate = sampleRate;
        samplesRead = 0;
        encodedSamples = 0;
        audioSampleTime = 0;

        // Above 16000 Hz frames grow to 1024 samples and AEC is turned off by switching the static
        // mode, which affects every controller.
        if (sampRate > 16000) {
            Log.d("R5AudioController", "Setting larger buffer size and disabling AEC for high sample rate");
            frameSize = 1024;
            mode = PlaybackMode.STANDARD;
        }

        int bufferSize = BufferSize();

        // Each buffer holds 100 recorder buffers' worth of samples: readBuffer collects microphone
        // samples for framing, and writeBuffer collects played samples used as the far-end
        // reference.
        SampleBuffer readBuffer = new SampleBuffer(bufferSize * 100);
        SampleBuffer writeBuffer = new SampleBuffer(bufferSize * 100);

        short[] recordBuffer;
        byte[] silence = new byte[frameSize * 2];

        // Each pull from the playback stream asks for two frames' worth of samples.
        short[] playbackBlock = new short[frameSize * 2];
        byte[] frameBytes = new byte[frameSize * 2];
        short[] nearFrame = new short[frameSize];
        short[] farFrame = new short[frameSize];
        short[] outData = new short[frameSize];

        recordBuffer = new short[bufferSize / 2];

        Log.d(logTag, "BufferSize: " + bufferSize);

        //Setup thread to write directly to our playback buffer
        Thread playbackWriter = new Thread(new Runnable() {
            @Override
            public void run() {
                float currentSpeed = 1f;
                while (doRun) {
                    boolean playbackSuccess = false;
                    if (playing) {
                        // Refills only when less than one frame is queued, which keeps playback
                        // latency low while writePlayback drains frameSize samples at a time.
                        if (playbackBuffer.available() < frameSize) {
                            try {
                                double bufferedTimeMS = playbackStream.getStatsBufferedTime();
                                double bufferTime = playbackStream.connection.getConfiguration().getBufferTime();

                                float newSpeed;
                                // Speeds up playback to catch up when the stream holds more than
                                // its configured buffer time. Example with a buffer time of 300:
                                // 350 buffered gives 1.2, 250 exceeds 201 and gives 1.1, and 150
                                // gives normal speed.
                                if (bufferedTimeMS > bufferTime) {
                                    newSpeed = 1.2f;
                                } else if (bufferedTimeMS > (bufferTime * 0.67)) {
                                    newSpeed = 1.1f;
                                } else {
                                    newSpeed = 1.0f;
                                }
                                if (playbackStream.getAudioSamples(playbackBlock, playbackBlock.length) > 0) {

                                    // Params change only when the target speed differs.
                                    // currentSpeed is updated even if the track rejects the
                                    // params, and streams whose name contains a dot keep their
                                    // speed.
                                    if (newSpeed != currentSpeed) {
                                        if (!playbackStream.connection.getConfiguration().getStreamName().contains(".")) {
                                            try {
                                                PlaybackParams params = audioTrack.getPlaybackParams();

                                                params.setSpeed(newSpeed);
                                                params.setPitch(1f);

                                                audioTrack.setPlaybackParams(params);
                                            } catch (Exception e1) {

                                            }

                                            currentSpeed = newSpeed;
                                        }
                                    }

                                    // The handler gets the block and the playhead time before the
                                    // same array is queued, so any in-place change it makes is
                                    // what gets played.
                                    if (null != playbackAudioHandler) {
                                        double playheadTime = playbackStream.getPlayheadTime();
                                        playbackAudioHandler.processAudioPlayback(playbackBlock, playbackBlock.length, playheadTime);
                                        playbackBuffer.write(playbackBlock);
                                    } else {
                                        playbackBuffer.write(playbackBlock);
                                    }

                                    playbackSuccess = true;
                                } else {
                                    Log.d(logTag, "No audio received");
                                }
                            } catch (Exception e) {
                                Log.d(logTag, String.valueOf(e.getMessage()));
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs on every pass, even when not playing, so queued samples still reach the
                    // track and the far-end reference; writePlayback returns at once when there is
                    // no track.
                    R5AudioController.this.writePlayback(writeBuffer);

                    long sleepTime;

                    // Polls sooner after a successful pull, when more audio is likely waiting.
                    if (playbackSuccess) {
                        sleepTime = 2;
                    } else {
                        sleepTime = 5;
                    }

                    try {
                        Thread.sleep(sleepTime);
                    } catch (Exception e) {

                    }
                }
            }
        });

        playbackWriter.start();

        while (doRun) {
            if (recording) {
                int shortsRead = audioRecord.read(recordBuffer, 0, recordBuffer.length);

                samplesRead += shortsRead;

                // Example: 16000 samples read at 8000 Hz give 2000 ms; this time goes to the audio
                // source with every frame.
                streamTimeMill = samplesRead * 1000.0 / sampRate;

                if (shortsRead > 0) {
                    readBuffer.write(recordBuffer, shortsRead);

                    // More than one frame must be queued, so one full frame stays in the buffer
                    // until further samples arrive.
                    while (readBuffer.available() > frameSize) {
                        readBuffer.read(nearFrame, frameSize);

                        if (playing) {
                            if (mode == PlaybackMode.AEC) {
                                // AEC needs at least a few played samples; a partial reference is
                                // padded with zeros to a full frame before it goes to
                                // farendBuffer.
                                if (writeBuffer.available() >= (frameSize * aecStartRatio)) {
                                    Arrays.fill(farFrame, (short) 0);
                                    writeBuffer.read(farFrame, Math.min(writeBuffer.available(), frameSize));
                                    try {
                                        aec.farendBuffer(farFrame, frameSize);
                                        aec.echoCancellation(nearFrame, null, outData, (short) frameSize, (short) aecDelayMs);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Frames are packed as little-endian 16-bit bytes for the
                                    // audio source and the encoder.
                                    ByteBuffer.wrap(frameBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(outData);
                                } else {
                                    ByteBuffer.wrap(frameBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(nearFrame);
                                }
                            } else {
                                ByteBuffer.wrap(frameBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(nearFrame);
                            }
                        } else {
                            ByteBuffer.wrap(frameBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(nearFrame);
                        }

                        try {
                            // When present, the audio source receives the same bytes as the
                            // encoder, silence included.
                            if (muted) {
                                if (recordStream.getAudioSource() != null) {
                                    recordStream.getAudioSource().processData(silence, streamTimeMill);
                                }
                                nativeEncode(silence);
                            } else {
                                if (recordStream.getAudioSource() != null) {
                                    recordStream.getAudioSource().processData(frameBytes, streamTimeMill);
                                }
                                nativeEncode(frameBytes);
                            }
                        } catch (IllegalStateException e) {
                            Log.d(logTag, "Failed to encode");
                        }
                    }
                }
            }

            try {
                Thread.sleep(2);
            } catch (Exception e) {

            }
        }

        try {
            // The writer leaves its loop on the same doRun flag; joining it means devices are torn
            // down only after it stops touching them.
            playbackWriter.join();
        } catch (Exception e) {

        }

        if (recording) {
            StopRecording();
        }

        if (playing) {
            StopPlayback();
        }
    }

    /**
     * Starts run() on a new thread named R5AudioController. doRun is also set here, so
     * isControllerRunning reports true before the thread begins.
     */
    public void StartController() {
        Log.d(logTag, "STARTING R5AUDIOCONTROLLER");
        doRun = true;
        new Thread(this, "R5AudioController").start();
    }

    /**
     * Refuses to start when already playing, or when recording at a rate other than 8000, since
     * playback forces the shared sampleRate to 8000. Setup runs on the main looper, and playing is
     * set only after initPlayback, so the writer doesn't pull samples before the track exists.
     */
    public void StartPlayback(final R5Stream stream) {
        if (playing) {
            return;
        }

        if (recording && sampleRate != 8000) {
            return;
        }

        if (sampleRate != 8000) {
            sampleRate = 8000;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                playbackStream = stream;
                initPlayback();
                playing = true;

                if (!isControllerRunning())
                {
                    StartController();
                }
            }
        });
    }


    /**
     * recordStream is set immediately, while dataSink, the recorder and the encoder are set up on
     * the main looper. initRecorder calls dataSink, so the sink is assigned first.
     */
    public void StartRecording(final R5Stream targetStream, final IDataSink targetSink) {
        recordStream = targetStream;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d(logTag, "StartRecording");
                dataSink = targetSink;
                initRecorder();
                recording = true;

                if (!isControllerRunning())
                {
                    StartController();
                }
            }
        });
    }

    /**
     * Ends both loops after their current pass; run() then stops recording and playback on its way
     * out.
     */
    public void StopController() {
        doRun = false;
    }

    public void StopPlayback() {
        // Cleared first so the writer thread stops refilling the buffer before the track is
        // released on the main thread. Without recording, the controller threads end as well.
        playing = false;
        if (!recording) StopController();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
@Override
public void run() {
        // Same monitor as the synchronized writePlayback, so the track isn't released while a
        // write is in progress.
        synchronized (R5AudioController.this) {
        if (audioTrack != null) {
        audioTrack.pause();
        audioTrack.flush();
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
        }
        }
        }
        });
    }

    /**
     * Clears recording first so the loop stops starting new frames, then stops and releases the
     * recorder and closes the shared AEC. The encoder is released under lock, so an nativeEncode
     * call in progress finishes first. The sub-controller is stopped the same way and its
     * listeners are cleared.
     */
    public void StopRecording(){
        Log.d("R5AudioController", ":StopRecording()");
        recording = false;

        if (audioRecord != null) {
            try {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }

                if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            audioRecord = null;
        }

        if (recordStream != null) {
            // aec is static, so this closes the canceller that every controller uses. The
            // sub-controller has no record stream, so its StopRecording leaves the canceller
            // alone.
            if (aec != null) {
                aec.close();
            }
        }

        lock.lock();
        try {
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }

        if (null != subController) {
            subController.doRun = false;
            subController.StopRecording();
            subController.formatListener = null;
            subController.bufferListener = null;
            subController = null;
        }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Creates and starts the AAC encoder with the given format.
     */
    public void configureAudioCodec(MediaFormat format) {

        try {
            // audio/mp4a-latm is the MIME type Android uses for AAC.
            encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // configure followed by start puts the codec in the executing state that nativeEncode
        // needs.
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
    }

    // Builds a 7-byte ADTS header for a frame of the given payload length
    public byte[] adtsHeader(int length) {
        // Depends on the profile, frequency index and channel config parsed from the codec config
        // in nativeEncode, so that config must have been seen first. Example for a 300-byte
        // payload: the 13-bit frame length is 307, split as 0 into byte 3, 38 into byte 4 and 3
        // into the top bits of byte 5.
        byte[] retVal = new byte[7];

        int fullFrameSize = length;
        fullFrameSize += 7;

        // Bytes 0 and 1 form the sync word with MPEG-4 and no CRC; 31 in byte 5 and 252 in byte 6
        // set buffer fullness to all ones and mark one raw data block.
        retVal[0] =  (byte) 255;
        retVal[1] =  (byte) 241;
        retVal[2] =  (byte) (((audioProfile - 1) << 6) + (sampleFreqIndex << 2) + (channelConfig >> 2));
        retVal[3] =  (byte) (((channelConfig & 3) << 6) + (fullFrameSize >> 11));
        retVal[4] =  (byte) ((fullFrameSize & 2047) >> 3);
        retVal[5] =  (byte) (((fullFrameSize & 7) << 5) + 31);
        retVal[6] =  (byte) 252;

        return retVal;
    }

    @Override
    public String getName() {
        return "AAC Encoder";
    }

    /**
     * Milliseconds of audio queued to the encoder, updated by nativeEncode.
     */
    public long getAudioSampleTime() {
        return audioSampleTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Mono AAC-LC at sampRate; the bitrate in kbps comes from the record stream's audio source, so
     * recordStream and its source must be set.
     */
    public MediaFormat getMediaFormat() {
        MediaFormat mediaFormat = new MediaFormat();

        mediaFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, recordStream.getAudioSource().getBitRate() * 1000);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampRate);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

        return mediaFormat;
    }

    public R5PlaybackAudioHandler getPlaybackAudioHandler() {
        return playbackAudioHandler;
    }

    @Override
    public SDPTrack getSDPTrack() {
        return this.sdpTrack;
    }

    public double getStreamtimeMill() {
        return streamTimeMill;
    }

    /**
     * Initialize AudioRecord, the AAC encoder and echo cancellation
     */
    private void initRecorder() {
        Log.d(logTag, "InitRecorder");
        int bufferSize = BufferSize();

        Log.d(logTag, "BUFFER SIZE: " + bufferSize);

        audioRecord = new AudioRecord(hardwareEnabled ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

        // The rate the device actually opened replaces sampRate, so the encoder format and
        // timestamps follow the hardware.
        sampRate = audioRecord.getSampleRate();

        audioRecord.startRecording();

        MediaFormat mediaFormat = getMediaFormat();

        configureAudioCodec(mediaFormat);

        // Each call replaces the shared static canceller.
        aec = new MobileAEC(null);

        aec.setAecmMode(MobileAEC.AggressiveMode.MOST_AGGRESSIVE).prepare();

        // The sink is told the codec is ready only after the encoder has been started.
        dataSink.audioCodecReady();

        startTime = System.currentTimeMillis();
    }

    private void initPlayback() {
        if (sampleRate != 8000) {
            sampleRate = 8000;
        }

        // Playback always opens at 8000 Hz mono 16-bit, on the voice-call stream when
        // hardwareEnabled. The track buffer is 1.2 times BufferSize, which is already 1.2 times
        // the recorder minimum, rounded to an even byte count.
        int bufferSize = (int) (BufferSize() * 1.2);

        if (bufferSize % 2 != 0)
            bufferSize++;

        audioTrack = new AudioTrack(hardwareEnabled ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC,
                sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                AudioTrack.MODE_STREAM);

        try {
            PlaybackParams params = audioTrack.getPlaybackParams();

            // With mute fallback, the track plays silence instead of failing when it can't honor a
            // later speed change.
            params.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_MUTE);

            audioTrack.setPlaybackParams(params);
        } catch (Exception e) {
            Log.d(logTag, "Set fallback mode failed: " + e.getMessage());
        }

        audioTrack.setPlaybackRate(sampleRate);

        // Any set context turns the speakerphone on, whether or not hardware mode is enabled.
        if (null != context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(true);
            Log.d(logTag, "SETTING SPEAKER PHONE ON FOR HADWARE ENCODING");
        } else if (hardwareEnabled) {
            Log.d(logTag, "No context set");
        }

        Log.d(logTag, "Initilized Playback");
    }

    /**
     * Moves whole frames from playbackBuffer to the AudioTrack until less than a frame remains or
     * a write comes up short or fails. The argument is the far-end reference buffer from run(); in
     * AEC mode while recording, it receives each written frame, and feeding stops before it would
     * overflow.
     */
    private synchronized void writePlayback(SampleBuffer readBuffer) {

        // A track that exists but isn't initialized is skipped; a null track is handled inside the
        // loop.
        if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.d(logTag, "Waiting to playback for track to be ready");
            return;
        }

        boolean keepFeeding = true;
        short [] tempBuff = new short[frameSize];

        while (keepFeeding) {
            if (recording && mode == PlaybackMode.AEC) {
                if (readBuffer.freeSpace() < frameSize) {
                    Log.d(logTag, "Overflow on read buffer");
                    break;
                }
            }

            if (audioTrack == null)
            {
                return;
            }

            if (playbackBuffer.available() >= frameSize) {
                playbackBuffer.read(tempBuff);
                try {
                    if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                        audioTrack.play();
                    }

                    int samplesWritten = audioTrack.write(tempBuff, 0, tempBuff.length);

                    // Unwritten samples are put back so they play on the next call. Example:
                    // writing 100 of 160 rewinds 60.
                    if (samplesWritten < frameSize) {
                        playbackBuffer.rewind(frameSize - samplesWritten);
                        Log.d(logTag, "FAILED TO WRITE THEM ALL: " + samplesWritten);
                        keepFeeding = false;
                    }

                    // Keep the played samples as far-end reference for echo cancellation
                    if (recording && mode == PlaybackMode.AEC) {
                        readBuffer.write(tempBuff, samplesWritten);
                    }
                } catch (Exception e) {
                    Log.d(logTag, "Failed to play track");
                    if (e.getMessage() != null)
                        Log.d(logTag, e.getMessage());
                    keepFeeding = false;
                }

            } else {
                keepFeeding = false;
            }
        }
    }

    /**
     * Writes channelCount and sampRate as they stand at this call into the track's format, so a
     * later change to sampRate in initRecorder isn't reflected.
     */
    @Override
    public void setSDPTrack(SDPTrack track) {
        this.sdpTrack = track;
        this.sdpTrack.format.channels = String.valueOf(channelCount);
        Log.d(logTag, "Setting sample rate for audio track to " + sampRate + " " + channelCount);
        this.sdpTrack.format.sampleRate = String.valueOf(sampRate);
    }

    /**
     * Set the playback volume.
     * @param volume
     * Volume output level, for playing audio.
     * @return false when there is no audio track
     */
    public boolean setVolume(float volume) {
        if (audioTrack == null) {
            return false;
        }
        audioTrack.setVolume(volume);
        return true;
    }

    /**
     * AEC routes microphone frames through MobileAEC while playing; STANDARD passes them through
     * unchanged.
     */
    public enum PlaybackMode {
        AEC, STANDARD;
    }

    /**
     * Wraps a byte array for packetQueue.
     */
    public class Packet {
        public byte[] data;

        public Packet(byte[] d) {
            data = d;
        }

    }

    /**
     * Sets per-instance defaults only. Statics such as mode, frameSize and hardwareEnabled are
     * left alone, so a new instance inherits whatever an earlier one changed.
     */
    public R5AudioController() {
        playbackBuffer = new SampleBuffer(100000);
        sampleRate = 8000;
        lock = new ReentrantLock();
        doRun = false;
        samplesRead = 0;
        encodedSamples = 0;
        muted = false;
        streamTimeMill = 0;
        stereo = false;
        startTime = 0;
        fallbackBitrate = 32;
        audioSampleTime = 0;
        channelCount = 1;
        this.subController = null;
        packetQueue = new ConcurrentLinkedQueue<Packet>();
        lastTimestamp = 0;
        recording = false;
        playing = false;
        formatListener = null;
        bufferListener = null;
    }

    static {
        // Runs once when the class loads; these are the starting values of the statics that run()
        // and setHardwareEnabled may later change for all instances.
        R5AudioController.logTag = "R5AudioController";
        R5AudioController.mode = PlaybackMode.AEC;
        R5AudioController.frameSize = 160;
        R5AudioController.instance = null;
        R5AudioController.aecStartRatio = 0.01f;
        R5AudioController.hardwareEnabled = false;
    }

}
