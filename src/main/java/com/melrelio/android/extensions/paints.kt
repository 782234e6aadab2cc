package com.melrelio.android.extensions

import android.graphics.Paint

/**
 * An anti-aliased paint, set up by block alone.
 */
fun paint(block: Paint.() -> Unit = NoOpPaintBlock): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply(block)

/**
 * An anti-aliased paint that fills, set up by block.
 */
fun fillPaint(block: Paint.() -> Unit = NoOpFillPaintBlock): Paint =
    Paint(Paint.ANTI_ALIAS_FLAG).also(FillPaintBlock).apply(block)

/**
 * An anti-aliased paint that draws outlines of the given width and cap, set up by block.
 */
fun strokePaint(
    strokeWidth: Double,
    strokeCap: Paint.Cap = Paint.Cap.BUTT,
    block: Paint.() -> Unit = NoOpStrokePaintBlock
): Paint = Paint(Paint.ANTI_ALIAS_FLAG).also(StrokePaintBlock(strokeWidth, strokeCap)).apply(block)
