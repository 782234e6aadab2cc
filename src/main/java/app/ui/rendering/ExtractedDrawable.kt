/*
 * Wraps a drawable with an image-view flag that defaults to false.
 */
package app.ui.rendering

import android.graphics.drawable.Drawable

internal data class ExtractedDrawable(val drawable: Drawable, val isImageViewDrawable: Boolean = false)
