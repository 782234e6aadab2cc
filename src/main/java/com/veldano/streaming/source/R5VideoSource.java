package com.veldano.streaming.source;

import android.view.SurfaceHolder;

import com.veldano.streaming.core.SDPTrack;
import com.veldano.streaming.event.R5FrameListener;
import com.veldano.streaming.event.R5BufferListener;
import com.veldano.streaming.event.R5FormatListener;
import com.veldano.streaming.media.IDataSource;

/**
 * Base of the cameras that feed a publishing stream: the capture size, bitrate (kbps), frame
 * rate and key-frame interval (seconds), the last captured frame, and the publisher and SDP
 * track the encoded frames go to. Capture and encoding belong to the camera classes.
 */
public abstract class R5VideoSource implements IDataSource {
    public int width;
    public int height;
    public int bitrate = 128;
    public int framerate = 15;
    public int keyFramerate = 2;
    protected int orientation;
    public byte[] lastFrame;
    public boolean customFrameHandled;
    public R5FormatListener formatListener;
    public R5BufferListener bufferListener;
    protected R5FrameListener frameListener;
    protected R5Publisher client;
    protected SDPTrack sdpTrack;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFramerate() {
        return framerate;
    }

    public int getKeyFramerate() {
        return keyFramerate;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Width over height of the displayed image.
     */
    public float getDisplayAspect() {
        return (float) width / (float) height;
    }

    public void setFrameListener(R5FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * Takes the publisher's settings (bitsPerSecond in bits per second) and sets the camera up
     * with them.
     */
    public void configure(int width, int height, int framerate, int keyFrameInterval, int bitsPerSecond) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.keyFramerate = keyFrameInterval;
        this.bitrate = bitsPerSecond / 1000;
        initSource();
    }

    public void setClient(R5Publisher client) {
        this.client = client;
    }

    @Override
    public String getName() {
        return "H264 Encoder";
    }

    @Override
    public SDPTrack getSDPTrack() {
        return sdpTrack;
    }

    @Override
    public void setSDPTrack(SDPTrack track) {
        this.sdpTrack = track;
    }

    /**
     * YV12 (Y, then V, then U planes) to packed semi-planar YUV 4:2:0 (Y, then interleaved U, V).
     */
    public static void YV12toYUV420PackedSemiPlanar(byte[] input, byte[] output, int width, int height) {
        int frameSize = width * height;
        int quarter = frameSize / 4;
        System.arraycopy(input, 0, output, 0, frameSize);
        for (int i = 0; i < quarter; i++) {
            output[frameSize + i * 2] = input[frameSize + quarter + i];
            output[frameSize + i * 2 + 1] = input[frameSize + i];
        }
    }

    public abstract void initSource();

    public abstract void setPreviewDisplay(SurfaceHolder holder);

    public abstract void startEncoding();

    public abstract void stopEncoding();

    public abstract void close();

    public abstract void RequestKeyFrame();

    /**
     * A second encoding of the same frames at the given bitrate (kbps), for local recording.
     */
    public abstract void InitSubSource(int bitrate);
}
