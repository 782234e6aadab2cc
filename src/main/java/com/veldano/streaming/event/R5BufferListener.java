package com.veldano.streaming.event;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Receives each encoded buffer of a media codec.
 */
public interface R5BufferListener {
    void onBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info);
}
