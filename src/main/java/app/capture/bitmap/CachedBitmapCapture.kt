/*
 * Supplies one solid-colored frame sized to the optimal video size and never draws the view roots
 * it receives. The same bitmap is kept between calls while the requested width and height stay the
 * same, and a new one replaces it when either changes.
 */
package app.capture.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.capture.CaptureHandler
import app.recording.masking.VideoSize
import app.smartlook.sdk.GraphicsConstants
import app.ui.rendering.ViewRootsSize
import java.lang.ref.WeakReference

class CachedBitmapCapture : BitmapProvider() {

    private var cachedBitmap: Bitmap? = null

    /**
     * Allocates an ARGB_8888 bitmap and paints all of it with SCREENSHOT_COLOR through a temporary
     * Canvas.
     */
    private fun createSolidBitmap(optimalVideoSize: VideoSize): Bitmap {
        return Bitmap.createBitmap(optimalVideoSize.width, optimalVideoSize.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                GraphicsConstants.SCREENSHOT_COLOR.apply {
                    drawColor(this)
                }
            }
        }
    }

    override fun captureRootViews(
        viewRoots: List<CaptureHandler.ViewRoot>,
        viewRootsSize: ViewRootsSize,
        optimalVideoSize: VideoSize,
        rootViewsToDraw: BooleanArray,
        blacklistedViews: List<WeakReference<View>?>,
        whitelistedViews: List<WeakReference<View>?>,
        blacklistedClasses: List<Class<Any>>
    ): Bitmap {
        // Reuse needs both dimensions to match: a cached 360x640 bitmap serves a 360x640 request,
        // but a 720x1280 request replaces it.
        if (cachedBitmap != null && optimalVideoSize.width == cachedBitmap!!.width && optimalVideoSize.height == cachedBitmap?.height) {
            // it's ok no need to create new bitmap, bitmap dimensions are same
        } else {
            cachedBitmap = createSolidBitmap(optimalVideoSize)
        }

        // Repeated calls return the same instance, so anything a caller draws on it stays there
        // for later captures.
        return cachedBitmap ?: createSolidBitmap(optimalVideoSize)
    }

}
