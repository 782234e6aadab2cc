package com.veldano.streaming.source;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Holds a codec buffer together with its buffer info and index.
 *
 */
public class BufferEntry {
	
	public ByteBuffer buffer;
	public MediaCodec.BufferInfo bufferInfo;
	public int index;
	
	/**
	 * Keeps the given references as they are; nothing is validated.
	 */
	public BufferEntry(ByteBuffer buf, MediaCodec.BufferInfo info, int ind) {
		buffer = buf;
		bufferInfo = info;
		index = ind;
	}
	
}
