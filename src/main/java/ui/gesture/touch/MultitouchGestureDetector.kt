/*
 * Throttles move reports for one touch stream and looks up the on-screen bounds of the view under
 * a point. onMove adds up the length of each movement and sends a "move" gesture to the multitouch
 * callback, with every pointer's position and id, once the total reaches a threshold based on the
 * display diagonal. That threshold is computed once for the whole class. getViewBoundsAt hit-tests
 * the weakly held target view and returns the global visible rectangle of the view it finds. The
 * accumulated distance and the last event are kept per instance and updated on every onMove call.
 */
package ui.gesture.touch

import android.content.res.Resources
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.core.sdk.SessionManager
import app.recording.masking.ViewHierarchyCollector
import app.storage.DisplayConfig
import app.touch.data.KeyboardFrame
import app.touch.data.Multitouch
import app.touch.data.PointerTouch
import ui.gesture.touch.GestureDetectors.FloatPoint
import ui.gesture.touch.GestureDetectors.PendingSample
import java.lang.ref.WeakReference

class MultitouchGestureDetector(
    private val targetView: WeakReference<View?>?,
    private val multitouchCallback: PendingSample.MultitouchCallback,
    private val gestureCallback: PendingSample.GestureCallback
) : PendingSample() {
    private val instanceProvider = lazy { SessionManager.getInstance() }

    /**
     * Sum of movement lengths since the last throttled report; it is reset only after such a
     * report, not after the first one.
     */
    private var accumulatedDistance = 0.0
    /**
     * Only checked for null, to tell the first move from later ones; this class never sets it back
     * to null.
     */
    private var lastEvent: MotionEvent? = null
    private var offsetX = 0f
    private var offsetY = 0f

    private var pressedState: FloatPoint? = null
    private var gestureState: FloatPoint? = null
    private var downX: Float? = null
    private var downY: Float? = null
    private var startX: Float? = null
    private var startY: Float? = null
    private var lastGestureName: String? = null
    private var currentGesture: String? =
        null


    /**
     * Returns the hit view's global visible rectangle as left, top, width and height, or all zeros
     * when the view reference is cleared or nothing is hit. Coordinates are truncated to Int
     * before the hit test.
     */
    fun getViewBoundsAt(x: Float, y: Float): KeyboardFrame {
        var bounds = KeyboardFrame(0, 0, 0, 0)
        val rootView: View? = targetView?.get()
        val x = x.toInt()
        val y = y.toInt()
        rootView?.let {
            val view: View? = if (it is ViewGroup) {
                val views = ViewHierarchyCollector.getViewsAt(it, x = x, y = y)
                // The last entry of the hit list is taken as the match.
                views.lastOrNull()
            } else {
                if (ViewHierarchyCollector.isViewAt(x,y,it)) it else null
            }
            view?.let {
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                val left = rect.left
                val top = rect.top
                // Width and height come from the rectangle's edges: for example, left 10 and right
                // 110 give a width of 100.
                val width = rect.right - left
                val height = rect.bottom - top
                bounds = KeyboardFrame(left, top, width, height)
            }
        }

        return bounds
    }

    // The first move is always reported, later ones only after enough distance was travelled
    override fun onMove(event: MotionEvent, x: Float, y: Float) {
        // Adds the Euclidean length of (x, y): for example, 30 and 40 add 50.
        accumulatedDistance += Math.hypot(x.toDouble(), y.toDouble())
        if (lastEvent == null) {
            multitouchCallback.onGesture(LIFECYCLE_GESTURE_TYPE_MOVE, Multitouch(getPointers(event)))
        } else if (accumulatedDistance >= minScrollDistance) {
            multitouchCallback.onGesture(LIFECYCLE_GESTURE_TYPE_MOVE, Multitouch(getPointers(event)))
            accumulatedDistance = 0.0
        }
        lastEvent = event
    }

    /**
     * Each pointer's position is shifted by offsetX and offsetY, truncated to Int and paired with
     * its pointer id.
     */
    private fun getPointers(event: MotionEvent): List<PointerTouch> {
        val pointers: MutableList<PointerTouch> = ArrayList()
        for (pointerIndex in 0 until event.pointerCount) {
            val id = event.getPointerId(pointerIndex)
            pointers.add(
                PointerTouch(
                    (event.getX(pointerIndex) + offsetX).toInt(),
                    (event.getY(pointerIndex) + offsetY).toInt(),
                    id
                )
            )
        }
        return pointers
    }

    private fun getPointerIds(event: MotionEvent): List<String> {
        val pointerIds: MutableList<String> =
            ArrayList(10)
        for (pointerIndex in 0 until event.pointerCount) {
            pointerIds.add(event.getPointerId(pointerIndex).toString())
        }
        return pointerIds
    }

    companion object {
        private const val LIFECYCLE_GESTURE_TYPE_MOVE = "move"
        private const val CAPTURED_DISPLAY_MINIMAL_SLIDE_PERCENTAGE = 0.07f

        /**
         * Evaluated once when the companion object is initialised, so all detectors share one
         * threshold and later display changes are not picked up.
         */
        private val minScrollDistance =
            getSwipeThreshold()

        /**
         * Minimal distance between two reported moves: a share of the display diagonal.
         */
        private fun getSwipeThreshold(): Float {
            var displayWidth = DisplayConfig.width
            // -1f marks an unset size, which the system display metrics then fill in.
            if (displayWidth == -1f) {
                displayWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            }
            var displayHeight = DisplayConfig.height
            if (displayHeight == -1f) {
                displayHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
            }
            val diagonal = Math.hypot(
                displayWidth.toDouble(), displayHeight.toDouble()
            ).toFloat()
            return diagonal * CAPTURED_DISPLAY_MINIMAL_SLIDE_PERCENTAGE
        }
    }
}
