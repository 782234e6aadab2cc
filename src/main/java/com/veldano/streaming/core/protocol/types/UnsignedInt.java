package com.veldano.streaming.core.protocol.types;

/**
 * A 32-bit unsigned value, written in network byte order.
 */
public class UnsignedInt {
    private final long value;

    public UnsignedInt(long value) {
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
