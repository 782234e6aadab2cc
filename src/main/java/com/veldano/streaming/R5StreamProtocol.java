/*
 * Gives each stream protocol the integer code that R5Connection.connect passes to its native
 * connect.
 */
package com.veldano.streaming;

public enum R5StreamProtocol {
    RTSP(1),
    SRTP(2),
    NullSRTP(3);

    public int protocolValue = 0;

    R5StreamProtocol(int value) {
        protocolValue = value;
    }

    public int getProtocolValue() {
        return protocolValue;
    }
}
