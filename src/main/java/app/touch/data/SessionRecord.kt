/*
 * Bundles every event list recorded for one session with its screen, video and encoding settings,
 * and serializes them to a JSON object. Construction changes the passed-in events in place.
 * Selector, touch, keyboard and gesture times are shifted by timeOffset, and the other timed lists
 * by startTimestamp. Frames and coordinates are scaled by ScreenRatios values, chosen per event
 * through orientationAtTime. A second SessionRecord built from the same objects shifts and scales
 * them again.
 */
package app.touch.data

import android.content.res.Configuration
import android.content.res.Resources
import app.network.model.ConnectionTime
import app.smartlook.sdk.interceptor.model.InterceptedRequest
import app.smartlook.sdk.json.JsonSerializable
import app.smartlook.sdk.session.SessionManager
import app.storage.GeometryFormatter
import app.storage.Logger2
import app.tracking.event.model.Event
import app.util.toJsonArray
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import org.json.JSONObject

class SessionRecord(
    var multiTouches: List<Multitouch>,
    var selectorEvents: List<SelectorEvent>,
    var rageClickEvents: List<ActivityEvent>,
    var activeViews: List<ActiveViewEvent>,
    var orientationEvents: List<OrientationEvent>,
    var keyboardEvents: List<KeyboardEvent>,
    var interceptedRequests: List<InterceptedRequest>,
    var connectionEvents: List<ConnectionTime>,
    var renderingModeEvents: List<RenderingModeEvent>,
    var eventTrackingModeEvents: List<EventTrackingModeEvent>,
    var gestures: List<GestureEvent>,
    var customEvents: List<Event>,
    var startTimestamp: Long,
    var duration: Long,
    timeOffset: Long,
    var screenX: Double,
    var screenY: Double,
    var videoWidth: Int,
    var videoHeight: Int,
    var bitrate: Long,
    var framerate: Int
) : JsonSerializable {

    /**
     * Scale ratios per orientation index (0 = portrait, 1 = landscape).
     */
    inner class ScreenRatios(orientation: Int, screenX: Double, screenY: Double, screenWidth: Int, screenHeight: Int) {
        /**
         * Both arrays are indexed by the value from orientationAtTime, and index 1 always holds
         * the swapped pair of index 0, so an event in the other orientation uses the opposite axis
         * ratio.
         */
        val ratioX = DoubleArray(2)
        val ratioY = DoubleArray(2)

        init {
            // In portrait with screenX below screenY, screen width pairs with screenX. For
            // example, a 1080x2400 screen with screenX 360 and screenY 800 gives ratioX[0]=3.0 and
            // ratioY[0]=3.0. The other branches pair screen height with screenX instead.
            if (orientation == 0 && screenX < screenY) {
                ratioX[0] = screenWidth.toFloat() / screenX
                ratioY[0] = screenHeight.toFloat() / screenY
                ratioX[1] = ratioY[0]
                ratioY[1] = ratioX[0]
            } else if (orientation == 1) {
                ratioX[0] = screenHeight.toFloat() / screenX
                ratioY[0] = screenWidth.toFloat() / screenY
                ratioX[1] = ratioY[0]
                ratioY[1] = ratioX[0]
            } else {
                ratioX[0] = screenHeight.toFloat() / screenX
                ratioY[0] = screenWidth.toFloat() / screenY
                ratioX[1] = ratioY[0]
                ratioY[1] = ratioX[0]
            }
        }

    }

    init {
        // Read from the system configuration at construction time; any value other than portrait
        // or landscape, such as undefined, falls back to index 0.
        val orientation = Resources.getSystem().configuration.orientation
        val orientationIndex = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 0
            Configuration.ORIENTATION_LANDSCAPE -> 1
            else -> 0
        }

        // The ratios are fixed once from the current screen size, so every event below is scaled
        // against the screen as it is at construction.
        val screenRatios = ScreenRatios(orientationIndex, screenX, screenY, SessionManager.currentScreen().width, SessionManager.currentScreen().height)

        activeViews.forEach {
            it.run {
                time = (time - startTimestamp)
            }
        }

        selectorEvents.forEach {
            // The lookup uses the raw event time, before the offset is subtracted, because
            // orientationEvents keep their raw times until the end of init.
            val orientationAtTime = orientationAtTime(it.time)
            it.time = (it.time - timeOffset)
            normalizeViewFrame("NormalizeSelector", screenRatios.ratioX[orientationAtTime], screenRatios.ratioY[orientationAtTime], it.viewFrame)
        }

        multiTouches.forEach {
            val orientationAtTime = orientationAtTime(it.time)
            it.time = (it.time - timeOffset)
            it.touches.forEach {
                val ratioX = screenRatios.ratioX[orientationAtTime]
                val ratioY = screenRatios.ratioY[orientationAtTime]
                Logger2.debug(LogAspect.PRIVATE, "NormalizeTouch", "Before: ${"id=[%s] x=[%s] y=[%s]".format(it.id, it.x, it.y)}")
                // Touch coordinates are truncated toward zero by toInt; for example, x=101 with
                // ratioX 0.5 becomes 50.
                it.x = (it.x * ratioX).toInt()
                it.y = (it.y * ratioY).toInt()
                Logger2.debug(LogAspect.PRIVATE, "NormalizeTouch", "After: ${"id=[%s] x=[%s] y=[%s]".format(it.id, it.x, it.y)}")
            }
        }

        keyboardEvents.forEach {
            val orientationAtTime = orientationAtTime(it.time)
            it.time = (it.time - timeOffset)
            normalizeViewFrame("NormalizeKeyboardEvent", screenRatios.ratioX[orientationAtTime], screenRatios.ratioY[orientationAtTime], it.viewFrame)
        }

        gestures.forEach {
            val orientationAtTime = orientationAtTime(it.time)
            it.time = (it.time - timeOffset)
            normalizeViewFrame("NormalizeGesture", screenRatios.ratioX[orientationAtTime], screenRatios.ratioY[orientationAtTime], it.frame)
            val ratioX = screenRatios.ratioX[orientationAtTime]
            val ratioY = screenRatios.ratioY[orientationAtTime]
            val location = it.location
            Logger2.debug(LogAspect.PRIVATE, "NormalizeGestureLocation", "Before: ${GeometryFormatter.format(location)}")
            location.x = location.x.times(ratioX.toFloat())
            location.y = location.y.times(ratioY.toFloat())
            Logger2.debug(LogAspect.PRIVATE, "NormalizeGestureLocation", "After: ${GeometryFormatter.format(location)}")
        }

        // These lists are shifted by startTimestamp rather than timeOffset and are not scaled.
        rageClickEvents.forEach {
            it.time = (it.time - startTimestamp)
        }

        interceptedRequests.forEach {
            it.time = (it.time - startTimestamp)
        }

        connectionEvents.forEach {
            it.time = (it.time - startTimestamp)
        }

        renderingModeEvents.forEach {
            it.time = (it.time - startTimestamp)
        }

        eventTrackingModeEvents.forEach {
            it.time = (it.time - startTimestamp)
        }

        // Orientation events are shifted last. Every orientationAtTime call above compares against
        // their unshifted times, so moving this loop earlier would mix the two time bases.
        orientationEvents.forEach {
            it.time = (it.time - startTimestamp)
        }
    }

    /**
     * Scales the frame in place: width and x by ratioX, height and y by ratioY, each truncated by
     * toInt. A frame 100 wide at ratio 0.333 becomes 33 wide.
     */
    fun normalizeViewFrame(normalizeTag: String, ratioX: Double, ratioY: Double, frame: KeyboardFrame) {
        Logger2.debug(LogAspect.PRIVATE, normalizeTag, "Before: ${GeometryFormatter.format(frame)}")
        frame.run {
            width = (width * ratioX).toInt()
            height = (height * ratioY).toInt()
            x = (x * ratioX).toInt()
            y = (y * ratioY).toInt()
        }
        Logger2.debug(LogAspect.PRIVATE, normalizeTag, "After: ${GeometryFormatter.format(frame)}")
    }

    /**
     * @return orientation index at the given time: 0 for portrait, 1 otherwise;
     * 0 if no orientation event precedes the time
     */
    fun orientationAtTime(time: Long): Int {
        // The scan keeps the last event at or before time and stops at the first later one, so it
        // relies on orientationEvents being sorted by ascending time. An event exactly at time
        // counts as already applied.
        var result: Int? = null
        for (orientationEvent in orientationEvents) {
            if (orientationEvent.time > time) {
                break
            }
            result = if (orientationEvent.orientation != 0) {
                1
            } else {
                0
            }
        }
        return result ?: 0
    }

    /**
     * The values written here are the ones init has already shifted and scaled. Each list goes
     * through toJsonArray under its own key.
     */
    override fun toJson() = JSONObject().apply {
        put("multi_touches", multiTouches.toJsonArray())
        put("selector_events", selectorEvents.toJsonArray())
        put("rage_click_events", rageClickEvents.toJsonArray())
        put("vc_appear_events", activeViews.toJsonArray())
        put("orientation_events", orientationEvents.toJsonArray())
        put("keyboard_events", keyboardEvents.toJsonArray())
        put("requests", interceptedRequests.toJsonArray())
        put("connection_events", connectionEvents.toJsonArray())
        put("rendering_mode_events", renderingModeEvents.toJsonArray())
        put("event_tracking_mode_events", eventTrackingModeEvents.toJsonArray())
        put("gestures", gestures.toJsonArray())
        put("custom_events", customEvents.toJsonArray())

        put("session_start", startTimestamp)
        put("session_duration", duration)
        put("screenX", screenX)
        put("screenY", screenY)
        put("videoWidth", videoWidth)
        put("videoHeight", videoHeight)
        put("bitrate", bitrate)
        put("framerate", framerate)
    }
}
