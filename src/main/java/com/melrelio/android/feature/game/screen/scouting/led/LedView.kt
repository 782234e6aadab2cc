/*
 * Shows a web page as a passive display: it takes its background from the LedView styled
 * attributes, ignores touches, enables JavaScript, DOM storage and autoplaying media, and rescales
 * the page on every resize.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.Keep
import com.melrelio.android.feature.game.R

@Keep
class LedView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.LedView, 0, 0).apply {
            try {
                setBackgroundColor(getColor(R.styleable.LedView_backgroundColor, Color.TRANSPARENT))
            } finally {
                recycle()
            }
        }

        // Returning true consumes every touch, so the page is never scrolled or tapped.
        setOnTouchListener { _, _ -> true }
        isHorizontalScrollBarEnabled = false

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // Scales the page, laid out for a width of 864 px, to the width of the view
        val scale = width / 864.0 * 100

        // A 432 px wide view gives 432 / 864 * 100 = 50, the initial scale in percent; toInt drops
        // any fraction.
        setInitialScale(scale.toInt())
    }
}
