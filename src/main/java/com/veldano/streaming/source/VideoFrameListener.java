package com.veldano.streaming.source;

import android.media.MediaCodec;

import com.veldano.streaming.event.R5BufferListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class VideoFrameListener implements R5BufferListener {
    public final R5Publisher publisher;
    public VideoFrameListener(R5Publisher publisher) {
        super();
        this.publisher = publisher;
    }

    @Override
    public void onBuffer(ByteBuffer buf, MediaCodec.BufferInfo info) {
        byte[] frameBytes = null;
        // For a heap buffer, only size bytes from offset are copied out of its backing array.
        // Otherwise, only size bytes from offset are copied out.
        if(buf.hasArray())
        {
            frameBytes = Arrays.copyOfRange(buf.array(), buf.arrayOffset() + info.offset, buf.arrayOffset() + info.offset + info.size);
        }
        else {
            frameBytes = new byte[info.size];
            ByteBuffer tmp = buf.duplicate();
            ((Buffer) tmp).position(info.offset);                    
            tmp.get(frameBytes, 0, info.size);
        }
        // The key flag is set whenever the sync frame bit is set in flags.
        R5Publisher.getMuxer(publisher).writeVideo(frameBytes, ((info.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0 ? true : false));
    }
}
