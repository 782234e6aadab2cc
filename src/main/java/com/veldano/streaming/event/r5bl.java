package com.veldano.streaming.event;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Receives each encoded buffer of a media codec.
 */
public interface r5bl {
    void ob(ByteBuffer buffer, MediaCodec.BufferInfo info);
}
