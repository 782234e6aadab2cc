package com.veldano.streaming.source;

/**
 * A ring of image holders used in turn, so taking an image allocates nothing once the arrays
 * have grown.
 */
public class R5StreamImageBytesRingPool {
    private static final R5StreamImageBytes[] ring = new R5StreamImageBytes[4];
    private static int position = 0;

    public static synchronized R5StreamImageBytes next() {
        if (ring[position] == null) {
            ring[position] = new R5StreamImageBytes();
        }
        R5StreamImageBytes bytes = ring[position];
        position = (position + 1) % ring.length;
        return bytes;
    }
}
