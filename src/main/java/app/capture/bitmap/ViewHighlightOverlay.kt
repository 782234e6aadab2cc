/*
 * Draws highlight boxes for the views in a rendering list onto a capture canvas. The root box is
 * painted first, with a shadow whenever root views are hidden. Each list item then gets a fill and
 * an outline. When drawIcons is set, recognised widget types also get a centred white icon. The
 * same widget classifier backs both the icon decision and the conditions returned by
 * createConditions, and the three paints are built lazily once and reused on every draw.
 */
package app.capture.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CalendarView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Space
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.VideoView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.smartlook.sdk.GraphicsConstants
import app.storage.RenderingListCollector
import app.ui.rendering.RenderingConditions
import app.ui.rendering.RenderingListItem

class ViewHighlightOverlay(
    private val drawIcons: Boolean
) : RootViewBitmapCapture() {
    /**
     * Outline paint, drawn after the fill so the border stays visible on top of it.
     */
    private val strokePaint by lazy {
        Paint().apply {
            color = GraphicsConstants.strokeColor
            style = Paint.Style.STROKE
            strokeWidth = GraphicsConstants.strokeWidth
        }
    }

    private val fillPaint by lazy {
        Paint().apply {
            color = GraphicsConstants.fillColor
            style = Paint.Style.FILL
        }
    }

    /**
     * Same fill colour as fillPaint, with a black shadow layer centred on the shape (zero x and y
     * offset).
     */
    private val shadowPaint by lazy {
        Paint().apply {
            color = GraphicsConstants.fillColor
            style = Paint.Style.FILL
            setShadowLayer(GraphicsConstants.shadowRadius, 0f, 0f, Color.BLACK)
        }
    }

    override fun drawRootView(bitmap: Bitmap, canvas: Canvas, hiddenRootViews: Int, renderingList: List<RenderingListItem>) {
        // The first item is taken as the root, so the list must not be empty; first() throws on an
        // empty list.
        val rootRect = renderingList.first().visibleViewRect

        // Zero hidden root views gives a plain fill, and any other count gives the shadowed fill.
        canvas.drawRect(
            rootRect,
            if (hiddenRootViews == 0) {
                fillPaint
            } else {
                shadowPaint
            }
        )

        renderingList.forEach {
            canvas.apply {
                drawRect(it.visibleViewRect, fillPaint)
                drawRect(it.visibleViewRect, strokePaint)

                if (drawIcons && isCustomView(it.view)) {
                    val rect = Rect()

                    val imageSize = GraphicsConstants.iconSize.toInt()

                    // Centres an iconSize square inside the view's rect and writes the result into
                    // rect; for a view at (0,0,100,60) with a 24 px icon, rect becomes
                    // (38,18,62,42).
                    Gravity.apply(
                        Gravity.CENTER,
                        imageSize,
                        imageSize,
                        it.visibleViewRect,
                        rect
                    )

                    // Views with no icon get no icon drawn, only their box.
                    RenderingListCollector.iconFor(it.view)?.let { icon ->
                        icon.bounds = rect
                        icon.setTint(Color.WHITE)
                        icon.draw(canvas)
                    }
                }
            }
        }
    }

    override fun createConditions(): RenderingConditions {
        return object : RenderingConditions() {
            /**
             * Delegates to the overlay's classifier so the rendering conditions and the icon
             * drawing agree on which views qualify.
             */
            override fun isCustomView(view: View): Boolean {
                return this@ViewHighlightOverlay.isCustomView(view)
            }

            /**
             * Only Space views count as spacers.
             */
            override fun isSpacer(view: View): Boolean {
                return view is Space
            }
        }
    }

    /**
     * Branches are tried in order and the first match wins; `is` also matches subclasses. A null
     * view fails every `is` check and reaches the `!!`, and the resulting exception is caught, so
     * null yields false.
     */
    fun isCustomView(view: View?): Boolean {
        return try {
            when {
                //! NOTE: Commonly used widgets provided by the Android framework.
                view is WebView -> true
                view is Button -> true
                view is TextView -> true
                view is ImageView -> true
                view is EditText -> true
                view is Switch -> true
                view is DatePicker -> true
                view is TimePicker -> true
                view is ProgressBar -> true
                view is VideoView -> true
                view is TextureView -> true
                view is SurfaceView -> true

                //! NOTE: Other clickable widgets provided by the Android framework.
                view is CalendarView -> true
                view is RatingBar -> true
                view is ImageButton -> true
                view is Spinner -> true

                //! NOTE: WebView.
                view is WebView -> true

                //! NOTE: Ad views (various implementations).
                "AdView" in view!!.javaClass.simpleName -> true

                //! NOTE: Map views (various implementations).
                "MapView" in view!!.javaClass.simpleName -> true

                //! NOTE: Material Components widgets.
                view is FloatingActionButton -> true   // Floating Action Button (FAB)
                view is Chip -> true              // Chip
                view is ChipGroup -> true         // Chip Group

                else -> false
            }
        } catch (ignore: Throwable) {
            // Any failure during classification, including the null case, is reported as false.
            false
        }
    }
}
