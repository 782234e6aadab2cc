package com.veldano.streaming.source;

/**
 * The microphone of a publishing stream. R5AudioController records it and hands every PCM
 * frame to processData before the frame is encoded at getBitRate() kbps.
 */
public class R5Microphone {
    private int bitRate = 32;

    public int getBitRate() {
        return bitRate;
    }

    /**
     * Sees each recorded frame of 16-bit little-endian PCM, with the stream time in
     * milliseconds; subclasses may inspect it.
     */
    public void processData(byte[] samples, double streamTimeMill) {
    }
}
