/*
 * Turns each encoded audio buffer that is neither codec config nor empty into one frame for the
 * publisher's MediaFileWriter, with the 7-byte header from the audio controller's adtsHeader
 * placed before the payload.
 */
package com.veldano.streaming.source;

import android.media.MediaCodec;

import com.veldano.streaming.event.R5BufferListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioFrameListener implements R5BufferListener
{
    public final R5Publisher publisher;
    public AudioFrameListener(R5Publisher publisher)
    {
        this.publisher = publisher;
    }

    @Override
    public void onBuffer(ByteBuffer buf, MediaCodec.BufferInfo info) {
        if((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
            byte[] frame = new byte[info.size + 7];
            // Reading through a duplicate leaves the encoder buffer's own position untouched.
            ByteBuffer tmp = buf.duplicate();
            ((Buffer) tmp).position(info.offset);
            System.arraycopy(this.publisher.stream.audioController.adtsHeader(info.size), 0, frame, 0, 7);
            tmp.get(frame, 7, info.size);
            R5Publisher.getMuxer(publisher).writeAudio(frame);
        }
    }
                
}
