/*
 * Pairs each stream format with a fixed integer code, from UNKNOWN at 0 to YUV_BIPLANAR at 3.
 */
package com.veldano.streaming;

public enum R5StreamFormat {

    UNKNOWN(0),
    RGB(1),
    YUV_PLANAR(2),
    YUV_BIPLANAR(3);

    public int format = 0;

    R5StreamFormat(int format) {
        this.format = format;
    }

    /**
     * Linear search over values(); an unmatched code such as 7 returns null, not UNKNOWN.
     */
    public static R5StreamFormat getFormatFromCode(int code) {
        for(R5StreamFormat format : values()) {
            if(format.format == code) {
                return format;
            }
        }
        return null;
    }

    public int value() {
        return format;
    }
}
