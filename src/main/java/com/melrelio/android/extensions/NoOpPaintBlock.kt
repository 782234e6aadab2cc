/*
 * Paint configuration block that leaves the given Paint exactly as passed.
 */
package com.melrelio.android.extensions

import android.graphics.Paint

internal object NoOpPaintBlock : (Paint) -> Unit {
    override fun invoke(paint: Paint) = Unit
}
