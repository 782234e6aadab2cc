/*
 * Infers soft-keyboard visibility from global layout passes and records an event when it flips.
 * Each pass compares the visible display frame with the root view height. Only a change from the
 * shared KeyboardState.isVisible triggers work: the shared flag is updated, and on show the
 * keyboard frame is saved so a later hide can reuse it. The event is logged, then added to the
 * session's keyboard events if the collector exists, is open and IGNORE_USER_INTERACTION is not
 * tracked.
 */
package app.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.capture.CaptureHandler
import app.storage.Logger2
import app.touch.data.KeyboardEvent
import app.touch.data.KeyboardFrame
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect

/**
 * This listener is used to detect keyboard state changes (keyboard shown/hidden)
 */
internal class KeyboardLayoutListener(
    val view: View,
    val listener: KeyboardState.KeyboardStateListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reused across layout passes and overwritten by each getWindowVisibleDisplayFrame call.
     */
    private val windowRect = Rect()

    override fun onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(windowRect)
        val screenHeight = view.rootView.height

        // Notify listener about whether keyboard visible or not only if state changed
        val newKeyboardVisible = screenHeight - windowRect.height() > screenHeight * 0.15 // 15% probably its keyboard
        // With a 2000 px root and a 1400 px visible frame, the 600 px gap exceeds 300 px, so the
        // keyboard counts as visible. The flag lives in KeyboardState, so the check is against the
        // last state any listener recorded.
        if (newKeyboardVisible != KeyboardState.isVisible) {
            KeyboardState.isVisible = newKeyboardVisible
            val type = if (newKeyboardVisible) {
                "show"
            } else {
                "hide"
            }
            val viewFrame = if (newKeyboardVisible) {
                // The keyboard frame is the strip below the visible area, at the visible width; a
                // bottom of 1400 on a 2000 px root gives y 1400 and height 600.
                KeyboardState.lastFrame = KeyboardFrame(windowRect.left, windowRect.bottom, windowRect.right - windowRect.left, screenHeight - windowRect.bottom)
                KeyboardFrame(windowRect.left, windowRect.bottom, windowRect.right - windowRect.left, screenHeight - windowRect.bottom)
            } else {
                // A hide reports the last frame that was shown, or an all-zero frame if none was
                // recorded.
                KeyboardState.lastFrame ?: KeyboardFrame(0, 0, 0, 0)
            }

            // Throws ClassCastException unless the listener is a
            // CaptureHandler.KeyboardStateHandler.
            val handler = listener as CaptureHandler.KeyboardStateHandler

            val typeName = when (type) {
                "show" -> "visible"
                "hide" -> "hidden"
                "change" -> "changed"
                else -> "unknown"
            }
            val frameDescription = String.format(
                "x=[%d] y=[%d] width=[%d] height=[%d]",
                viewFrame.x, viewFrame.y, viewFrame.width, viewFrame.height
            )
            Logger2.d(
                LogAspect.PRIVATE,
                "Lifecycle",
                String.format("Keyboard type=[%s] view frame: %s", typeName, frameDescription)
            )

            // Keyboard events are stored only when the tracking mode allows it and the collector is still open
            val sessionTracker = handler.captureHandler.sessionTracker
            val event = KeyboardEvent(type, viewFrame)
            val eventCollector = sessionTracker.eventCollector
            if (eventCollector != null && !sessionTracker.trackingModes.check(EventTrackingMode.IGNORE_USER_INTERACTION)) {
                // Events from a closed collector are dropped even though the shared visibility
                // flag was already updated above.
                if (!eventCollector.isClosed.get()) {
                    eventCollector.keyboardEvents.add(event)
                }
            }
        }
    }
}
