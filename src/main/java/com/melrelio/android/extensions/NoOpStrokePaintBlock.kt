/*
 * Paint configuration block whose invoke does nothing to the Paint it receives.
 */
package com.melrelio.android.extensions

import android.graphics.Paint

internal object NoOpStrokePaintBlock : (Paint) -> Unit {

    override fun invoke(paint: Paint) = Unit
}
