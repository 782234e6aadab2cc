package com.veldano.streaming.media;

import com.veldano.streaming.core.SDPTrack;

/**
 * An encoder that feeds a stream: it writes to the SDP track it was given.
 */
public interface IDataSource {
    String getName();

    SDPTrack getSDPTrack();

    void setSDPTrack(SDPTrack track);
}
