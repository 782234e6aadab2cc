package com.melrelio.android.extensions

import android.graphics.Paint

/**
 * Sets up a [Paint] for drawing outlines.
 *
 * @property strokeWidth the [Double] that defines how wide the outline will be.
 * @property strokeCap what shape to draw at the ends of stroked lines.
 */
internal class StrokePaintBlock(
    private val strokeWidth: Double,
    private val strokeCap: Paint.Cap,
) : (Paint) -> Unit {

    override fun invoke(paint: Paint) {
        paint.style = Paint.Style.STROKE
        // Paint stores a Float, so Double widths are narrowed and may lose precision.
        paint.strokeWidth = strokeWidth.toFloat()
        paint.strokeCap = strokeCap
    }
}
