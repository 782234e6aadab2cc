/*
 * Pairs a drawable with an optional tint and a visibility flag that defaults to hidden.
 */
package app.ui.rendering

import android.graphics.drawable.Drawable

class DrawableWithTint(
    val drawable: Drawable,
    var tint: Int? = null,
    var visible: Boolean = false
)
