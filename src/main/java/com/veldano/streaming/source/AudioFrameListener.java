package com.veldano.streaming.source;

import android.media.MediaCodec;

import com.veldano.streaming.event.R5BufferListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioFrameListener implements R5BufferListener
{
    public final R5Publisher p;
    public AudioFrameListener(R5Publisher pub)
    {
        this.p = pub;
    }

    @Override
    public void onBuffer(ByteBuffer buf, MediaCodec.BufferInfo buff) {
        // Flag 2 marks codec config data, which gets no header.
        if((buff.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && buff.size > 0) {
            // Seven bytes go in front for the ADTS header, so a 200-byte frame becomes 207 bytes.
            byte[] n = new byte[buff.size + 7];
            ByteBuffer tmp = buf.duplicate();
            ((Buffer) tmp).position(buff.offset);
            System.arraycopy(this.p.stream.audioController.adtsHeader(buff.size), 0, n, 0, 7);
            tmp.get(n, 7, buff.size);
            R5Publisher.getMuxer(p).writeAudio(n);
        }
    }
                
}
