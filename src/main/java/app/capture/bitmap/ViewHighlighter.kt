/*
 * Draws a simplified picture of a view hierarchy onto a capture bitmap. drawRootView walks the
 * rendering list in order and treats the first item as the root, drawing only its background.
 * Views that shouldOutline accepts become a contrasting rectangle with a centred icon. Every other
 * view has its drawables placed the way the view would place them, and its text drawn as rounded
 * bars in the text colour. The outline colour is sampled from the bitmap, so it depends on
 * whatever earlier items have already drawn there.
 */
package app.capture.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CalendarView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.VideoView

import androidx.core.graphics.ColorUtils

import app.smartlook.sdk.GraphicsConstants
import app.storage.ScaleMatrixHelper
import app.storage.TextLayoutRenderer
import app.storage.rendering.RenderingListCollector
import app.ui.rendering.CompoundDrawableMetrics
import app.ui.rendering.RenderingConditions
import app.ui.rendering.RenderingListItem
import app.utils.clipBy
import app.utils.dominantColor
import app.utils.insetBy
import app.utils.toRectF
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Supplies a RenderingConditions that uses the same outline test as drawRootView, so collecting
 * and drawing agree on which views count as outlined.
 */
internal class ViewHighlighter : RootViewBitmapCapture() {

    /**
     * One Paint is shared by all outlined items and created on first use; drawRootView overwrites
     * its colour before every rectangle, so the previous item's colour never carries over.
     */
    val outlinePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = GraphicsConstants.strokeWidth
        }
    }

    /**
     * Matches views by type, plus any class whose simple name contains "AdView" or "MapView"; that
     * name test also catches subclasses and unrelated classes that share the substring.
     */
    fun shouldOutline(view: View): Boolean {
        return try {
            view is WebView
                || view is Switch
                || view is DatePicker
                || view is TimePicker
                || view is android.widget.ProgressBar
                || view is VideoView
                || view is TextureView
                || view is SurfaceView
                || view is CalendarView
                || view is RatingBar
                || view.javaClass.simpleName.contains("AdView")
                || view.javaClass.simpleName.contains("MapView")
                || view is FloatingActionButton
        } catch (t: Throwable) {
            // Any Throwable raised during the checks counts as "not outlined", so the view falls
            // through to normal drawable and text rendering.
            false
        }
    }

    /**
     * Space views are reported as spacers; outline decisions go back to the enclosing
     * shouldOutline.
     */
    override fun createConditions(): RenderingConditions = object : RenderingConditions {
        override fun shouldOutline(view: View): Boolean = this@ViewHighlighter.shouldOutline(view)

        override fun isSpacer(view: View): Boolean = view is Space
    }

    /**
     * Draws every item of renderingList in list order, so items later in the list paint over
     * earlier ones.
     */
    override fun drawRootView(
        bitmap: Bitmap,
        canvas: Canvas,
        rootViewDepth: Int,
        renderingList: List<RenderingListItem>
    ) {
        // Item 0 is the root: only its background drawable is drawn, and nothing is outlined for
        // it and no text is drawn.
        renderingList.forEachIndexed { index, item ->
            if (index == 0) {
                // Draw root view background
                val backgroundDrawable = item.view.background
                if (backgroundDrawable != null) {
                    canvas.save()
                    // The background keeps its existing bounds and is moved to the root's visible
                    // top-left corner; save/restore undoes the translation so later items use
                    // untranslated coordinates.
                    canvas.translate(item.visibleViewRect.left.toFloat(), item.visibleViewRect.top.toFloat())
                    backgroundDrawable.draw(canvas)
                    canvas.restore()
                }
            } else {
                // Outlined views are not reproduced. They get a frame and an optional icon.
                if (shouldOutline(item.view)) {
                    val visibleRect = item.visibleViewRect

                    // Samples the bitmap inside the visible rect. When no dominant colour is
                    // found, it falls back to white, which yields a black outline.
                    val dominantBackgroundColor = bitmap.dominantColor(
                        visibleRect,
                        maxSamples = 3,
                        minPerChannelCount = 5
                    ) ?: Color.WHITE

                    // Chooses the outline colour by luminance. A dominant colour lighter than 0.5,
                    // such as white at 1.0, gives black; a dark one, such as black at 0.0, gives
                    // white.
                    val colorInt = if (ColorUtils.calculateLuminance(dominantBackgroundColor) > 0.5) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }

                    // The stroke colour set here is shared, so it must be set for every item
                    // before drawRect.
                    outlinePaint.color = colorInt
                    canvas.drawRect(visibleRect, outlinePaint)

                    // An icon is added only when the visible rect is at least minIconSize on both
                    // sides; smaller views get just the frame.
                    if (visibleRect.width().toFloat() >= GraphicsConstants.minIconSize &&
                        visibleRect.height().toFloat() >= GraphicsConstants.minIconSize) {
                        val iconRect = Rect()
                        // Centres a minIconSize-by-minIconSize square in the visible rect. For a
                        // 100x60 rect and size 24, that gives left 38 and top 18 relative to the
                        // rect.
                        Gravity.apply(
                            Gravity.CENTER,
                            GraphicsConstants.minIconSize.toInt(),
                            GraphicsConstants.minIconSize.toInt(),
                            visibleRect,
                            iconRect
                        )
                        // The extracted drawable is stretched to the icon square and tinted with
                        // the outline colour, so the icon matches the frame. Views with no
                        // extractable drawable get only the frame.
                        RenderingListCollector.extractViewDrawable(item.view)?.let {
                            it.bounds = iconRect
                            it.setTint(colorInt)
                            it.draw(canvas)
                        }
                    }
                } else {
                    val view = item.view

                    // Flattens every simplified drawable of the view into drawable-with-tint
                    // entries. The visible flag is reused here to mark entries that came from an
                    // ImageView's own drawable, and the flag picks the placement branch below.
                    val drawableWithTintList = RenderingListCollector.extractSimplifiedDrawables(view).map { (drawable, isImageViewDrawable) ->
                            RenderingListCollector.collectDrawables(drawable, view is Button).onEach {
                                it.visible = isImageViewDrawable
                            }
                        }.flatten()

                    // All target rects are computed before any drawing. A null rect means the
                    // drawable falls outside the visible area and is skipped.
                    val drawablesWithDrawRect = mutableListOf<Pair<Drawable, Rect?>>()
                    // Entries flagged as the ImageView's own drawable follow the ImageView
                    // scale-type rules. All other entries use compound-drawable or gravity
                    // placement.
                    for (drawableWithTint in drawableWithTintList) {
                        var drawRect: Rect?
                        if (view is ImageView && drawableWithTint.visible) {
                            val intrinsicWidth = drawableWithTint.drawable.intrinsicWidth
                            val intrinsicHeight = drawableWithTint.drawable.intrinsicHeight
                            val fullViewRect = item.fullViewRect
                            val visibleViewRect = item.visibleViewRect
                            val scaleType = view.scaleType
                            var imageMatrix: Matrix? = view.imageMatrix

                            // The content box is the full view size minus padding, the area where
                            // ImageView lays out its drawable.
                            val contentWidth = fullViewRect.width() - view.paddingLeft - view.paddingRight
                            val contentHeight = fullViewRect.height() - view.paddingTop - view.paddingBottom

                            // True when each non-negative intrinsic dimension equals the content
                            // size. In that case the drawable already fits exactly and no matrix
                            // is applied, e.g. a 100x100 drawable in a 100x100 content box.
                            val hasIntrinsicSize = !(
                                (intrinsicWidth >= 0 && contentWidth != intrinsicWidth) ||
                                    (intrinsicHeight >= 0 && contentHeight != intrinsicHeight)
                                )

                            // Drawables without a positive intrinsic size, and FIT_XY, simply fill
                            // the whole content box instead.
                            if (intrinsicWidth > 0 && intrinsicHeight > 0 && ImageView.ScaleType.FIT_XY != scaleType) {
                                drawRect = Rect(0, 0, intrinsicWidth, intrinsicHeight)
                                val drawableRect = RectF()
                                val viewRect = RectF()

                                // For MATRIX, the view's own matrix is used as is, except that an
                                // identity matrix is dropped because it would not move the rect.
                                if (ImageView.ScaleType.MATRIX == scaleType) {
                                    if (imageMatrix?.isIdentity == true) {
                                        // the default case
                                        imageMatrix = null
                                    }
                                } else if (!hasIntrinsicSize) {
                                    // CENTER keeps the natural size and only centres it, rounding
                                    // the offset. A 40x40 drawable in 100x60 content is translated
                                    // by (30, 10).
                                    if (ImageView.ScaleType.CENTER == scaleType) {
                                        imageMatrix?.setTranslate(
                                            ((contentWidth - intrinsicWidth) * 0.5f).roundToInt().toFloat(),
                                            ((contentHeight - intrinsicHeight) * 0.5f).roundToInt().toFloat()
                                        )
                                    } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
                                        var dx: Float
                                        var dy: Float
                                        val scale: Float
                                        // CENTER_CROP scales by the side that must fill, then
                                        // centres the overflow. A 200x100 drawable in 100x100
                                        // content gives scale 1 and dx -50, producing the rect
                                        // -50..150 by 0..100 before clipping.
                                        if (intrinsicWidth * contentHeight > contentWidth * intrinsicHeight) {
                                            scale = contentHeight.toFloat() / intrinsicHeight
                                            dx = (contentWidth - intrinsicWidth * scale) * 0.5f
                                            dy = 0.0f
                                        } else {
                                            scale = contentWidth.toFloat() / intrinsicWidth
                                            dx = 0.0f
                                            dy = (contentHeight - intrinsicHeight * scale) * 0.5f
                                        }

                                        imageMatrix?.setScale(scale, scale)
                                        imageMatrix?.postTranslate(dx.roundToInt().toFloat(), dy.roundToInt().toFloat())
                                    } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
                                        var dx: Float
                                        var dy: Float
                                        val scale: Float
                                        // CENTER_INSIDE never enlarges. It scales down only when a
                                        // side exceeds the content, e.g. 300x100 in 100x100 gives
                                        // scale 1/3, then centres the result.
                                        if (intrinsicWidth <= contentWidth && intrinsicHeight <= contentHeight) {
                                            scale = 1.0f
                                        } else {
                                            scale = min(contentWidth.toFloat() / intrinsicWidth, contentHeight.toFloat() / intrinsicHeight)
                                        }

                                        // With a 50x40 drawable in 100x100 content at scale 1, the
                                        // translation is (25, 30).
                                        dx = ((contentWidth - intrinsicWidth * scale) * 0.5f).roundToInt().toFloat()
                                        dy = ((contentHeight - intrinsicHeight * scale) * 0.5f).roundToInt().toFloat()

                                        imageMatrix?.setScale(scale, scale)
                                        imageMatrix?.postTranslate(dx, dy)
                                    } else {
                                        // Only FIT_START, FIT_CENTER and FIT_END reach this
                                        // branch, because every other scale type is handled
                                        // earlier. The drawable rect and the content rect are set
                                        // up for setRectToRect.
                                        drawableRect[0.0f, 0.0f, intrinsicWidth.toFloat()] = intrinsicHeight.toFloat()
                                        viewRect[0.0f, 0.0f, contentWidth.toFloat()] = contentHeight.toFloat()
                                        // The number chosen here minus one indexes
                                        // ScaleMatrixHelper.scaleToFitModes, so these three types
                                        // use indices 1, 2 and 3.
                                        val scaleMode = when (scaleType) {
                                            ImageView.ScaleType.MATRIX -> 0
                                            ImageView.ScaleType.FIT_XY -> 1
                                            ImageView.ScaleType.FIT_START -> 2
                                            ImageView.ScaleType.FIT_CENTER -> 3
                                            ImageView.ScaleType.FIT_END -> 4
                                            ImageView.ScaleType.CENTER -> 5
                                            ImageView.ScaleType.CENTER_CROP -> 6
                                            ImageView.ScaleType.CENTER_INSIDE -> 7
                                        }

                                        imageMatrix?.setRectToRect(drawableRect, viewRect, ScaleMatrixHelper.scaleToFitModes[scaleMode - 1])
                                    }
                                } else {
                                    // When the drawable matches the content size exactly, the
                                    // intrinsic rect is used without any transform.
                                    imageMatrix = null
                                }

                                // Maps the intrinsic rect through whatever matrix remains and
                                // rounds back to whole pixels. With a null matrix, the rect stays
                                // at 0,0 and the intrinsic size.
                                val mappedRect = drawRect.toRectF()
                                imageMatrix?.mapRect(mappedRect)
                                mappedRect.round(drawRect)
                            } else {
                                drawRect = Rect(0, 0, contentWidth, contentHeight)
                            }

                            // Converts from content coordinates to the capture's coordinates:
                            // padding first, then the view's full-rect origin, and finally the
                            // rect is clipped to what is visible.
                            drawRect.offset(view.paddingLeft, view.paddingTop)
                            drawRect.offset(fullViewRect.left, fullViewRect.top)
                            drawRect = drawRect.clipBy(visibleViewRect)
                        } else {
                            val fullViewRect = item.fullViewRect
                            val visibleViewRect = item.visibleViewRect

                            // For a TextView, the area for a compound drawable starts as the
                            // padded view box and is then narrowed to the strip of the first side
                            // that has a drawable.
                            val compoundDrawableMetrics = if (view is TextView) {
                                val compoundRect = Rect(fullViewRect)
                                compoundRect.insetBy(
                                    view.paddingLeft,
                                    view.paddingTop,
                                    view.paddingRight,
                                    view.paddingBottom
                                )

                                // compoundDrawables is ordered left, top, right, bottom. Only the
                                // first non-null side is used. With no compound drawables, the
                                // result is null and no metrics are built.
                                when (view.compoundDrawables.indexOfFirst { it != null }) {
                                    0 -> { compoundRect.right = fullViewRect.left + view.compoundPaddingLeft }
                                    1 -> { compoundRect.bottom = fullViewRect.top + view.compoundPaddingTop }
                                    2 -> { compoundRect.left = fullViewRect.right - view.compoundPaddingRight }
                                    3 -> { compoundRect.top = fullViewRect.bottom - view.compoundPaddingBottom }
                                    else -> null
                                }?.let {
                                    // Each side branch returns Unit rather than null, so metrics
                                    // are built whenever some side has a drawable. They carry the
                                    // view's gravity and the narrowed strip.
                                    CompoundDrawableMetrics(view.gravity, compoundRect)
                                }
                            } else null

                            val tint = drawableWithTint.tint
                            // Positioning by gravity happens when there are compound metrics or a
                            // tint value. Otherwise the drawable simply fills the visible rect.
                            drawRect = if (compoundDrawableMetrics?.gravity != null || tint != null) {
                                val availableRect = compoundDrawableMetrics?.compoundRect ?: fullViewRect
                                val width = drawableWithTint.drawable.bounds.width()
                                val height = drawableWithTint.drawable.bounds.height()
                                // The metrics' gravity takes precedence; otherwise the tint value
                                // itself serves as the gravity. The strip, or the full rect when
                                // there is no strip, is the area the drawable is placed in.
                                val gravity = compoundDrawableMetrics?.gravity ?: tint!!

                                val tintRect = Rect()
                                // The drawable keeps the size of its current bounds and is placed
                                // inside the available area according to that gravity.
                                Gravity.apply(
                                    gravity,
                                    width,
                                    height,
                                    availableRect,
                                    tintRect
                                )

                                // intersect both tests for overlap and clips tintRect in place. No
                                // overlap with the visible rect gives null, so the drawable is not
                                // drawn.
                                if (tintRect.intersect(visibleViewRect)) {
                                    tintRect
                                } else {
                                    null
                                }
                            } else {
                                visibleViewRect
                            }
                        }

                        drawablesWithDrawRect.add(drawableWithTint.drawable to drawRect)
                    }

                    // Null rects are skipped, so drawables that are wholly off-screen leave the
                    // canvas untouched.
                    for ((drawable, drawRect) in drawablesWithDrawRect) {
                        if (drawRect != null) {
                            val alpha = drawable.alpha
                            // The drawable's own alpha is scaled by the view's alpha, e.g. 255 at
                            // view alpha 0.5 becomes 127. The drawable itself is modified, as are
                            // its bounds on the next line.
                            drawable.alpha = (alpha * view.alpha).toInt()
                            drawable.bounds = drawRect
                            drawable.draw(canvas)
                        }
                    }

                    // Text is not rendered as glyphs. It is laid out to find where each line would
                    // sit, and each line becomes a rounded bar.
                    if (view is TextView) {
                        val text = view.text
                        if (text.isNotEmpty() == true) {
                            val visibleViewRect = item.visibleViewRect

                            // The text area is the visible rect minus the compound paddings, which
                            // cover both the padding and any compound drawables.
                            val textContainerRect = Rect(visibleViewRect)
                            textContainerRect.insetBy(
                                view.compoundPaddingLeft,
                                view.compoundPaddingTop,
                                view.compoundPaddingRight,
                                view.compoundPaddingBottom
                            )

                            // A negative width, from paddings larger than the rect, is clamped to
                            // 0 for the layout builder.
                            val width = textContainerRect.width().coerceAtLeast(0)
                            // Applies the view's transformation method when there is one, so the
                            // layout measures the text as shown (for example, masked passwords)
                            // rather than the raw text.
                            val transformedText = view.transformationMethod?.getTransformation(view.text, view) ?: view.text
                            val textPaint = view.paint

                            var layoutAlignment: Layout.Alignment? = null
                            // Asks TextView for its own alignment via reflection. Any failure
                            // leaves the value null and falls back to the mapping below.
                            try {
                                val getLayoutAlignment = TextView::class.java.getDeclaredMethod("getLayoutAlignment")
                                getLayoutAlignment.isAccessible = true
                                layoutAlignment = getLayoutAlignment.invoke(view) as Layout.Alignment?
                            } catch (ignored: Exception) {
                            }
                            // The fallback matches only these exact gravity values. Combined flags
                            // such as CENTER_VERTICAL or END fall to ALIGN_NORMAL.
                            if (layoutAlignment == null) {
                                layoutAlignment = when (view.gravity) {
                                    Gravity.START -> Layout.Alignment.ALIGN_NORMAL
                                    Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                                    Gravity.CENTER, Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                                    Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
                                    Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                                    else -> Layout.Alignment.ALIGN_NORMAL
                                }
                            }

                            // Undetermined and first-strong directions resolve toward the view's
                            // layout direction: RTL layout gives FIRSTSTRONG_RTL, otherwise
                            // FIRSTSTRONG_LTR.
                            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                            val textDirectionHeuristic = when (view.textDirection) {
                                View.TEXT_DIRECTION_FIRST_STRONG -> if (isRtl) {
                                    TextDirectionHeuristics.FIRSTSTRONG_RTL
                                } else {
                                    TextDirectionHeuristics.FIRSTSTRONG_LTR
                                }
                                View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                                View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                                View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                                View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                                else -> if (isRtl) {
                                    TextDirectionHeuristics.FIRSTSTRONG_RTL
                                } else {
                                    TextDirectionHeuristics.FIRSTSTRONG_LTR
                                }
                            }

                            val lineSpacingMult = view.lineSpacingMultiplier
                            val addLineSpacing = view.lineSpacingExtra
                            // Font padding is always left out, so line heights come only from the
                            // font metrics and the line-spacing settings.
                            val includeFontPadding = false
                            val maxLines = view.maxLines
                            val ellipsize = view.ellipsize

                            // Builds the layout with the view's paint, width, spacing, line limit
                            // and ellipsizing, so line breaks match the view's as closely as these
                            // settings allow.
                            val staticLayout = StaticLayout.Builder
                                .obtain(transformedText, 0, transformedText.length, textPaint, width)
                                .setAlignment(layoutAlignment)
                                .setLineSpacing(addLineSpacing, lineSpacingMult)
                                .setIncludePad(includeFontPadding)
                                .setMaxLines(maxLines)
                                .setEllipsize(ellipsize)
                                .setTextDirection(TextDirectionHeuristics.LTR)
                                .apply {
                                    // LTR is set first and then replaced by the heuristic chosen
                                    // above.
                                    if (textDirectionHeuristic != null) setTextDirection(textDirectionHeuristic)
                                }
                                .build()

                            // Turns each laid-out line into a rectangle with
                            // TextLayoutRenderer.LineRectMapper; the code below treats these as
                            // relative to the layout's origin.
                            val lines = (0 until staticLayout.lineCount)
                                .asSequence()
                                .map(TextLayoutRenderer.LineRectMapper(staticLayout))
                                .toList()


                            if (lines.isNotEmpty() == true) {
                                // A single line is positioned alone by the view's gravity inside
                                // the text area and clipped to it.
                                val rects = if (lines.size == 1) {
                                    val lineGravity = view.gravity
                                    val linePlacements = lines.map { singleLine ->
                                        Rect().apply {
                                            Gravity.apply(
                                                lineGravity,
                                                singleLine.width(),
                                                singleLine.height(),
                                                textContainerRect,
                                                this
                                            )
                                        }
                                    }.map { pl -> pl.apply { intersect(textContainerRect) } }
                                    linePlacements.map(Rect::toRectF)
                                } else {
                                    // For several lines, the box runs from the first line's
                                    // left/top to the last line's right/bottom. That box is placed
                                    // by gravity, and every line is moved by the same shift.
                                    val left = lines.first().left
                                    val top = lines.first().top
                                    val right = lines.last().right
                                    val bottom = lines.last().bottom
                                    val leftTopRightBottom = Rect(left, top, right, bottom)

                                    val groupRect = Rect()
                                    Gravity.apply(
                                        view.gravity,
                                        leftTopRightBottom.width(),
                                        leftTopRightBottom.height(),
                                        textContainerRect,
                                        groupRect
                                    )

                                    // The combined shift works out to groupRect's origin minus the
                                    // box origin. Example: box 0,0,80,40 in area 10,10,110,60 with
                                    // CENTER gives groupRect at (20,15), so offsetX 10, offsetY 5,
                                    // and lines move by (20,15).
                                    val offsetX = groupRect.left - textContainerRect.left - left
                                    val offsetY = groupRect.top - textContainerRect.top - top
                                    val lineOffsetX = textContainerRect.left + offsetX
                                    val lineOffsetY = textContainerRect.top + offsetY

                                    // The line rects are shifted in place, then clipped to the
                                    // text area; lines fully outside the area are left unchanged
                                    // by intersect.
                                    lines.map { pl -> pl.apply { offset(lineOffsetX, lineOffsetY) } }
                                        .map { pl -> pl.apply { intersect(textContainerRect) } }
                                        .map { pl -> pl.toRectF() }
                                }

                                // Each line bar is drawn with the corner radius from
                                // GraphicsConstants.
                                rects.forEach { it ->
                                    val radius = GraphicsConstants.cornerRadius

                                    // The shared highlight paint takes this view's current text
                                    // colour before each bar, so bars always use the colour of the
                                    // view being drawn.
                                    TextLayoutRenderer.highlightPaint.color = view.currentTextColor
                                    canvas.drawRoundRect(
                                        it,
                                        radius,
                                        radius,
                                        TextLayoutRenderer.highlightPaint
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
