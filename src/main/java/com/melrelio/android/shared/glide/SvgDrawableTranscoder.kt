/*
 * Renders a parsed SVG into a PictureDrawable for Glide, choosing the picture size from the root
 * element's width, height and viewBox. Width and height are used directly when both are set and
 * neither is a percentage. Otherwise the width, or failing that the height, is combined with the
 * viewBox ratio. Without these a fixed 512 by 512 canvas is used.
 */
package com.melrelio.android.shared.glide

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

object SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        val doc = svg.rootElement
        val aspectRatio = doc.viewBox
        val docWidth = doc.width
        val docHeight = doc.height
        val dpi = 96F

        // check if needs to be resized based on aspect ratio (if viewBox is defined)
        val picture: Picture =
            if (docWidth != null && docWidth.unit != SVG.Unit.percent && docHeight != null && docHeight.unit != SVG.Unit.percent) {
                val w = docWidth.floatValue(dpi)
                val h = docHeight.floatValue(dpi)
                // Sizes are rounded up, so 10.2 by 4.5 renders as 11 by 5 and no fractional edge
                // is cut off.
                svg.renderToPicture(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt(), null)

            } else if (docWidth != null && aspectRatio != null) {
                val w = docWidth.floatValue(dpi)
                // Example: a width of 100 with a 200 by 100 viewBox gives h = 100 * 100 / 200 =
                // 50.
                val h = w * aspectRatio.height / aspectRatio.width
                svg.renderToPicture(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt(), null)

            } else if (docHeight != null && aspectRatio != null) {
                val h = docHeight.floatValue(dpi)
                val w = h * aspectRatio.width / aspectRatio.height
                svg.renderToPicture(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt(), null)

            } else {
                svg.renderToPicture(512, 512, null)
            }

        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
