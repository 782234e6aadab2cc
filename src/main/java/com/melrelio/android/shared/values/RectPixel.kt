/*
 * Axis-aligned pixel rectangle with a padded containment test and derived size.
 */
package com.melrelio.android.shared.values

data class RectPixel(val left: PixelValue, val top: PixelValue, val right: PixelValue, val bottom: PixelValue) {

    /**
     * Zero-size or inverted rectangles contain nothing; otherwise each edge grows by padding, so x
     * = -0.0005 still passes when left is 0.
     */
    fun contains(point: PixelPoint, padding: Double = 0.001): Boolean {
        if (left >= right) return false
        if (top >= bottom) return false
        if (point.x < PixelValue(left.value - padding)) return false
        if (point.x > PixelValue(right.value + padding)) return false
        if (point.y < PixelValue(top.value - padding)) return false
        if (point.y > PixelValue(bottom.value + padding)) return false
        return true
    }

    val height get(): PixelValue = PixelValue(bottom.value - top.value)

    val width get(): PixelValue = PixelValue(right.value - left.value)
}
