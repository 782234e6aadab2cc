/*
 * Wraps a packed color Int as an inline value; ordering uses the signed Int, so alpha 0x80 and
 * above sorts first.
 */
package com.melrelio.android.shared.values

@JvmInline
value class ColorInt(val value: Int): Comparable<ColorInt> {

    override fun compareTo(other: ColorInt): Int {
        return value.compareTo(other.value)
    }

    // Channels in ARGB order
    override fun toString(): String =
        "ColorInt(${value shr 24 and 0xff}, ${value shr 16 and 0xff}, ${value shr 8 and 0xff}, ${value and 0xff})"

}
