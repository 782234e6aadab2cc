/*
 * Paint configuration block that switches the given Paint to fill style.
 */
package com.melrelio.android.extensions

import android.graphics.Paint

internal object FillPaintBlock : (Paint) -> Unit {

    override fun invoke(paint: Paint) {
        paint.style = Paint.Style.FILL
    }
}
