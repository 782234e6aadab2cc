package com.veldano.streaming.event;

import android.media.MediaFormat;

/**
 * Receives the output format of a media codec once it is known.
 */
public interface R5FormatListener {
    void onFormat(MediaFormat format);
}
