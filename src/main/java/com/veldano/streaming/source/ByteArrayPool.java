/*
 * Hands out byte arrays from one static ring shared by all callers. ensureCapacity grows the ring
 * to twice the requested count with empty slots. nextBuffer advances a wrapping index, allocates a
 * 2001-byte array the first time a slot is reached, and returns the same array again after
 * capacity further calls.
 */
package com.veldano.streaming.source;

import java.util.ArrayList;

public class ByteArrayPool {

    private static final int BUFFER_FACTOR = 2;
    private static ArrayList<byte[]> buffers;
    private static int capacity = 0;
    private static int nextIndex;

    public static void ensureCapacity(int minimumBufferCount) {
        int appropriateCount = minimumBufferCount * BUFFER_FACTOR;
        if (appropriateCount > capacity) {
            if (buffers == null) {
                buffers = new ArrayList<>();
                // Starting at -1 makes the first nextBuffer call land on slot 0; later growth
                // keeps the current index.
                nextIndex = -1;
            }
            for (int i=capacity;i<appropriateCount;i++) {
                buffers.add(null);
            }
            capacity = appropriateCount;
        }
    }

    public static byte[] nextBuffer() {
        if (buffers == null)
            ensureCapacity(1);
        nextIndex++;
        if (nextIndex >= capacity) {
            nextIndex = 0;
        }
        byte[] buffer = buffers.get(nextIndex);
        if (buffer == null) {
            buffer = new byte[2001];
            buffers.remove(nextIndex);
            buffers.add(nextIndex, buffer);
        }
        return buffer;
    }

}
