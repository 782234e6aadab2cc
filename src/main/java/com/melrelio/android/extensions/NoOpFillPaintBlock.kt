/*
 * Paint configuration block that does nothing and leaves the Paint unchanged.
 */
package com.melrelio.android.extensions

import android.graphics.Paint

internal object NoOpFillPaintBlock : (Paint) -> Unit {
    override fun invoke(paint: Paint) = Unit
}
