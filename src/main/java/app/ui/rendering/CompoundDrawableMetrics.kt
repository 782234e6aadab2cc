/*
 * Holds a gravity value paired with a compound drawable rectangle.
 */
package app.ui.rendering

import android.graphics.Rect

data class CompoundDrawableMetrics(
    val gravity: Int,
    val compoundRect: Rect
)
