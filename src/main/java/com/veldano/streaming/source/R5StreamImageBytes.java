package com.veldano.streaming.source;

/**
 * A copy of the current video image that the native layer fills: length bytes of data, of
 * width x height pixels. The array is kept across uses.
 */
public class R5StreamImageBytes {
    public byte[] data;
    public int length;
    public int width;
    public int height;

    public boolean isEmpty() {
        return length == 0;
    }

    public void clear() {
        length = 0;
        width = 0;
        height = 0;
    }
}
