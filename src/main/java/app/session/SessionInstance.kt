/*
 * Holds the in-memory state of one session: lists of captured interaction events, timing fields,
 * the server CheckResponse in config and InitResponses keyed by record index. recordViewEvent
 * timestamps view starts and exits, keeps start times per view id to compute durations, stores an
 * ActiveViewEvent and, when the analytics tracker allows the mode, sends a matching ScreenEvent.
 * The two enabled properties combine permission from config with a free-space check, and for
 * recording also a recorder lookup. requestMissingChunk asks the API for the first InitResponse
 * that is missing. sessionName is generated once, at construction.
 */
package app.session

import app.session.model.CheckResponse
import app.session.model.InitResponse
import app.di.SessionManager
import app.interceptor.model.InterceptedRequest
import app.network.model.ConnectionTime
import app.touch.data.ActiveViewEvent
import app.touch.data.ActivityEvent
import app.touch.data.EventTrackingModeEvent
import app.touch.data.GestureEvent
import app.touch.data.KeyboardEvent
import app.touch.data.Multitouch
import app.touch.data.OrientationEvent
import app.touch.data.RenderingModeEvent
import app.touch.data.SelectorEvent
import app.session.recording.recorder.RecordingHelper
import app.tracking.event.model.ScreenEvent
import app.storage.FileUtil
import app.storage.JsonUtils
import app.storage.SaltGenerator
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewType
import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

class SessionInstance(var isBackgroundSession: Boolean) {
    var activeViews = ArrayList<ActiveViewEvent>()
    var selectors = ArrayList<SelectorEvent>()
    var rageClicks = ArrayList<ActivityEvent>()
    var keyboardEvents = ArrayList<KeyboardEvent>()
    var multitouches = ArrayList<Multitouch>()
    var orientationEvents = ArrayList<OrientationEvent>()
    var interceptedRequests = ArrayList<InterceptedRequest>()
    var pendingEvents = ArrayList<ConnectionTime>()
    val touchEvents = ArrayList<RenderingModeEvent>()
    val scrollEvents = ArrayList<EventTrackingModeEvent>()
    var gestures = ArrayList<GestureEvent>()
    var weakActivity: WeakReference<Activity>? = null
    val sessionName: String
    @JvmField var start: Long = 0


    var videoStart: Long = 0
    @JvmField var lastUpdate: Long = 0
    var config: CheckResponse? = null
    /**
     * Keys are record indexes as decimal strings ("0", "1", …); a null value counts as missing,
     * just like an absent key.
     */
    var initResponses = HashMap<String, InitResponse?>()
    var recordingKey: String? = null


    @JvmField var isClosing = false
    /**
     * Inclusive upper bound of the indexes scanned by requestMissingChunk.
     */
    var recordCounter = 0
    /**
     * Holds the most recent START time per view id. Entries are overwritten by a new START and
     * never removed on exit, so two exits after one START both measure from that START.
     */
    var viewStartTimes = HashMap<String?, Long?>()
    val isSaving = AtomicBoolean(false)
    /**
     * Example: START at 1000 stores 1000 with duration -1; a later exit at 4500 gives 3500. An
     * exit with no stored start gives -1. The event is added to activeViews even when tracking is
     * off.
     */
    fun recordViewEvent(id: String, type: ViewType, state: ViewState, autoTrack: Boolean) {
        val time = System.currentTimeMillis()

        // time since the matching START of this view, -1 when unknown
        val duration: Long = if (state != ViewState.START) {
            try {
                val startTime = viewStartTimes[id] ?: 0L
                if (startTime != 0L) time - startTime else -1
            } catch (ignored: NullPointerException) {
                -1
            }
        } else {
            -1
        }

        if (state == ViewState.START) {
            viewStartTimes[id] = time
        }
        // The charset has 64 characters and nextFloat lies in [0,1), so each index falls in 0..63;
        // ten such picks form the event id.
        val ID_CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_abcdefghijklmnopqrstuvwxyz"
        val ID_LENGTH = 10
        val stringBuffer = StringBuffer()
        val random = Random()
        while (stringBuffer.length < ID_LENGTH) {
            stringBuffer.append(ID_CHARSET[(random.nextFloat() * ID_CHARSET.length).toInt()])
        }
        val viewEventId = stringBuffer.toString()
        val activeViewEvent = ActiveViewEvent(time, id, type, state, duration, viewEventId)
        activeViews.add(activeViewEvent)
        val sdk = SessionManager.analytics()
        val mappedEventId = activeViewEvent.id
        // autoTrack selects full tracking; manual calls use the mode that ignores navigation
        // interaction.
        val eventTrackingMode =
            if (autoTrack) EventTrackingMode.FULL_TRACKING
            else EventTrackingMode.IGNORE_NAVIGATION_INTERACTION
        if (sdk.isTrackingEnabled(eventTrackingMode)) {
            // START maps to "url"; every other state maps to "url_exit".
            val eventName = if (state == ViewState.START) {
                "url"
            } else {
                "url_exit"
            }
            val property = JSONObject()
            // If put fails, the exception is swallowed and the event is sent with an empty
            // property object.
            try {
                property
             .put("type", type.code)
            } catch (ignored: JSONException) {

            }

            val properties = arrayOf(property, sdk.deviceInfo)
            val data = JsonUtils.wrapEvents(properties.toList(), false)
            sdk.track(ScreenEvent(mappedEventId, id, duration, eventName, data))
        }
    }

    /**
     * Needs both a config and a non-null InitResponse stored under the orientation value written
     * as a string.
     */
    fun hasInitResponse(orientation: Int): Boolean {
        return config != null && initResponses[orientation.toString()] != null
    }

    /**
     * Config permission is checked first, so tryToFreeSpaceForWrite runs only when analytics are
     * allowed.
     */
    val isAnalyticsEnabled: Boolean
        get() {
            val analyticsEnabled =
                config == null || config!!.analytics?.ok == true
            return analyticsEnabled && FileUtil.tryToFreeSpaceForWrite()
        }

    /**
     * All three conditions are checked left to right and stop at the first false one, so the
     * recorder lookup happens only after the free-space check passes.
     */
    val isRecordingEnabled: Boolean
        get() {
            val recordingAllowed = config == null || config!!.isRecordingAllowed()
            return recordingAllowed && FileUtil.tryToFreeSpaceForWrite() && RecordingHelper.findRecorder(1) != null
        }

    override fun toString(): String {
        return "SessionInstance{" +
                "activeViews=" + activeViews +
                ", selectors=" + selectors +
                ", rage_clicks=" + rageClicks +
                ", keyboard_events" + keyboardEvents +
                ", multitouches=" + multitouches +
                ", orientation_events=" + orientationEvents +
                ", intercepted_Requests=" + interceptedRequests +
                ", gestures=" + gestures +
                ", weakActivity=" + weakActivity +
                ", sessionName='" + sessionName + '\'' +
                ", start=" + start +
                ", videoStart=" + videoStart +
                ", checkResponse=" + config +
                ", initResponses=" + initResponses +
                ", isClosing=" + isClosing +
                ", recordCounter=" + recordCounter +
                ", isBackgroundSession=" + isBackgroundSession +
                '}'
    }

    fun requestMissingChunk() {
        // requests the init response for the first record index that has none
        for (key in 0..recordCounter) {
            // The range is inclusive: with recordCounter 2 and keys "0" and "2" present, "1" is
            // requested; if all three are present, nothing is sent.
            if (initResponses[key.toString()] == null) {
                SessionManager.apiHandler().sendInitRequest(false, sessionName, key.toString())
                break
            }
        }
    }


    /**
     * Runs after all property initializers and assigns the val sessionName exactly once, from
     * SaltGenerator with argument 18.
     */
    init {
        sessionName = SaltGenerator.generateSalt(18)
    }
}
