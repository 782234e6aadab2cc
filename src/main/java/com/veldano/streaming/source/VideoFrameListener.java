package com.veldano.streaming.source;

import android.media.MediaCodec;

import com.veldano.streaming.event.r5bl;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VideoFrameListener implements r5bl {
    public final R5Publisher p;
    public VideoFrameListener(R5Publisher pub) {
        super();
        this.p = pub;
    }

    @Override
    public void ob(ByteBuffer buf, MediaCodec.BufferInfo buff) {
        byte[] bytez = null;
        // A heap buffer is passed as its whole backing array. Otherwise, only size bytes from
        // offset are copied out.
        if(buf.hasArray())
        {
            bytez = buf.array();
        }
        else {
            bytez = new byte[buff.size];
            ByteBuffer tmp = buf.duplicate();
            ((Buffer) tmp).position(buff.offset);                    
            tmp.get(bytez, 0, buff.size);
        }
        // The key flag is set only when flags is exactly 1.
        R5Publisher.getMuxer(p).writeVideo(bytez, (buff.flags == 1 ? true : false));
    }
}
