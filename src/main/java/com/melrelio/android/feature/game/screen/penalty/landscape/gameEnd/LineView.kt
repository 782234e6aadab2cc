/*
 * A plain view that paints its whole area solid white, so the line's thickness and length come
 * from its layout size.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.melrelio.android.extensions.fillPaint

/**
 * The thin white line above and below a game-end hexagon's figures.
 */
class LineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * A fill paint, so the rectangle is solid rather than outlined.
     */
    private val paint = fillPaint { color = Color.WHITE }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
