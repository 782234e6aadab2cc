/*
 * A VideoView whose measured size is set straight from the incoming measure specs, replacing the
 * size VideoView computed.
 */
package com.melrelio.android.screen.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class FullScreenVideoView : VideoView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This must follow super.onMeasure, which sets its own measured dimension; calling it
        // afterwards makes these values win.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
