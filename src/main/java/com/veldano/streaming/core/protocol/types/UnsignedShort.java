package com.veldano.streaming.core.protocol.types;

/**
 * A 16-bit unsigned value, written in network byte order.
 */
public class UnsignedShort {
    private final int value;

    public UnsignedShort(int value) {
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
