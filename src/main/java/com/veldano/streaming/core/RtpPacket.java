package com.veldano.streaming.core;

import com.veldano.streaming.core.protocol.types.UnsignedInt;
import com.veldano.streaming.core.protocol.types.UnsignedShort;

/**
 * The fixed 12-byte header of an RTP packet (RFC 3550), version 2.
 */
public class RtpPacket {
    public int csrcCount;
    public boolean padding;
    public boolean extension;
    public boolean marker;
    public int payloadType;
    public short extensionLength;
    public UnsignedShort sequenceNumber;
    public UnsignedInt timestamp;
    public UnsignedInt ssrc;
    public String identifier;

    /**
     * Header plus payload; this header has no CSRC list and no extension.
     */
    public int getPacketSize(int payloadLength) {
        return 12 + payloadLength;
    }

    /**
     * Version (2), padding, extension and CSRC count.
     */
    public byte getFirstHeaderByte() {
        return (byte) (2 << 6 | (padding ? 1 << 5 : 0) | (extension ? 1 << 4 : 0) | (csrcCount & 0x0F));
    }

    /**
     * Marker and payload type.
     */
    public byte getSecondHeaderByte() {
        return (byte) ((marker ? 1 << 7 : 0) | (payloadType & 0x7F));
    }
}
