/*
 * Draws all window roots onto one bitmap, in list order, so later roots paint over earlier ones.
 * For each root it first darkens what is already drawn if the window asks for dimming behind it.
 * It then builds a rendering list with RenderingListCollector, using conditions from the subclass,
 * and passes that list to the subclass's drawRootView. Subclasses only choose the conditions and
 * how items are painted.
 */
package app.capture.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManager
import app.capture.CaptureHandler
import app.recording.masking.VideoSize
import app.ui.rendering.RenderingConditions
import app.ui.rendering.RenderingListItem
import app.ui.rendering.ViewRootsSize
import app.ui.traversal.RenderingListCollector
import java.lang.ref.WeakReference

abstract class RootViewBitmapCapture : BitmapProvider() {

    override fun captureRootViews(
        viewRoots: List<CaptureHandler.ViewRoot>,
        viewRootsSize: ViewRootsSize,
        optimalVideoSize: VideoSize,
        rootViewsToDraw: BooleanArray,
        blacklistedViews: List<WeakReference<View>?>,
        whitelistedViews: List<WeakReference<View>?>,
        blacklistedClasses: List<Class<Any>>
    ): Bitmap {
        // A fresh bitmap is made on each call, sized by viewRootsSize rather than
        // optimalVideoSize.
        val bitmap = Bitmap.createBitmap(viewRootsSize.width, viewRootsSize.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        viewRoots.forEachIndexed { index, viewRoot ->
            val dimAmount = viewRoot.lp.flags.let { flags ->
                if (flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
                    // FLAG_DIM_BEHIND windows carry dimAmount between 0 and 1, and it is scaled to
                    // an alpha value; for example, 0.6 gives 153.
                    255f * viewRoot.lp.dimAmount
                } else {
                    null
                }
            }

            dimAmount?.let {
                // A black fill at that alpha covers everything earlier roots drew, before this
                // root is painted; toInt truncates, so 127.5 becomes 127.
                canvas.drawARGB(it.toInt(), 0, 0, 0)
            }

            val view = viewRoot.view
            val renderingList = ArrayList<RenderingListItem>()
            // createConditions is called again for every root, not once per capture.
            RenderingListCollector.collect(view, renderingList, null, true, createConditions())
            // The index is this root's position in viewRoots, and the subclass receives a copy of
            // the collected list.
            drawRootView(bitmap, canvas, index, renderingList.toList())
        }

        return bitmap
    }

    abstract fun createConditions(): RenderingConditions

    abstract fun drawRootView(bitmap: Bitmap, canvas: Canvas, index: Int, renderingList: List<RenderingListItem>)

}
