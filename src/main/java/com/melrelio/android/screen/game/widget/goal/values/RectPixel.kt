/*
 * An axis-aligned pixel rectangle with derived size, a tolerant containment test and value
 * equality.
 */
package com.melrelio.android.screen.game.widget.goal.values

class RectPixel(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double
) {
    val height get() = (bottom - top)
    val width get() = (right - left)

    /**
     * Empty or inverted rectangles never contain a point; otherwise each edge is widened by
     * errorMargin and the bounds are inclusive, so with right = 100 a point at x = 100.0005 still
     * counts.
     */
    fun contains(point: PixelPoint, errorMargin: Double = 0.001): Boolean {
        return left < right
                && top < bottom
                && point.x in ((left - errorMargin)..(right + errorMargin))
                && point.y in ((top - errorMargin)..(bottom + errorMargin))
    }

    /**
     * Compares all four edges, the same fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is RectPixel
                && left == other.left
                && top == other.top
                && right == other.right
                && bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "RectPixel(" +
                "left=${PixelValue(left)}, " +
                "top=${PixelValue(top)}, " +
                "right=${PixelValue(right)}, " +
                "bottom=${PixelValue(bottom)})"
    }
}
