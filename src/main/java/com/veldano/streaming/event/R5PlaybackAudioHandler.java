package com.veldano.streaming.event;

/**
 * Sees each block of played-back 16-bit samples, with the playhead time, before it is played.
 */
public interface R5PlaybackAudioHandler {
    void processAudioPlayback(short[] samples, int length, double timestamp);
}
