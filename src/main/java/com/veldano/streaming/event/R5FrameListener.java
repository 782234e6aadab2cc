package com.veldano.streaming.event;

import com.veldano.streaming.R5StreamFormat;

/**
 * Receives each decoded (subscribing) or captured (publishing) video frame.
 */
public interface R5FrameListener {
    void onFrameReceived(Object frameData, R5StreamFormat format, int width, int height);
}
