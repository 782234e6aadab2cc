/*
 * Hands out byte arrays, cycling through a fixed ring of 40 cached arrays for one size and
 * allocating fresh arrays for all others.
 */
package com.veldano.streaming;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class ByteBufferPool {

    public static int baseSize = 17;
    private static ArrayList<byte[]> buffers;
    private static final int poolSize = 40;
    private static int nextIndex;

    public static byte[] obtainBuffer(int size) {
        // Only baseSize + 2000 (2017 with the default) is pooled.
        if(size != baseSize + 2000) {
            return new byte[size];
        }


        if(buffers == null) {
            buffers = new ArrayList<>(poolSize);
            for(int i = 0; i < poolSize; i++) {
                buffers.add(null);
            }
        }

        // The index advances before the read, so the first call uses slot 1, and every 40th call
        // returns the same array with its old contents.
        nextIndex++;
        if(nextIndex >= poolSize) {
            nextIndex = 0;
        }

        byte[] candidate = buffers.get(nextIndex);
        if(candidate == null) {
            candidate = new byte[size];
            buffers.remove(nextIndex);
            buffers.add(nextIndex, candidate);
        }

        return candidate;
    }
}
