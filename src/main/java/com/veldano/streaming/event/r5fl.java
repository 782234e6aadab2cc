package com.veldano.streaming.event;

import android.media.MediaFormat;

/**
 * Receives the output format of a media codec once it is known.
 */
public interface r5fl {
    void omf(MediaFormat format);
}
