// Stand-in for the core of the session-recording SDK (SdkCore, SdkInstance and the parts it hands
// out), whose library can't be had: only the members that Smartlook.kt calls. It keeps the SDK's
// state (set up, recording, rendering mode, event-tracking modes, global event properties,
// integrations, user) in memory and in the SDK's preferences. There is no capture engine and no
// recording backend: no frame is captured, and no event, session or identify request is sent.
package app.sdk.core.base

import app.sdk.core.base.di.DependencyContainer
import app.sdk.core.base.util.Logger
import app.storage.JsonUtils
import app.storage.SdkPreferences
import app.tracking.identity.IdentityTracker
import com.cyvazo.sdk.smartlook.Smartlook
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.cyvazo.sdk.smartlook.analytics.video.annotations.RenderingMode
import com.cyvazo.sdk.smartlook.analytics.video.annotations.RenderingModeOption
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewType
import com.cyvazo.sdk.smartlook.integrations.model.Integration
import com.cyvazo.sdk.smartlook.integrations.segment.SegmentMiddlewareOption
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import com.segment.analytics.Middleware
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object SdkCore {
    @JvmField
    var initialized = false
}

class SdkInstance {
    var isSetUp = false
        private set
    var renderingModeName: String? = null
    internal val identityTracker = IdentityTracker()
    val eventsRecorder = EventsRecorder()
    val integrationManager = IntegrationManager()
    val sessionController get() = DependencyContainer.sessionController
    val activityRecorder = ActivityRecorder()
    val frameCaptureHandler = FrameCaptureHandler()
    val userIdStore = UserIdStore()

    /** Stores the API key and the chosen options; a session begins, recording waits for resumeRecording. */
    fun setup(options: Smartlook.SetupOptions) {
        SdkPreferences.setSettingKey(options.smartlookAPIKey)
        options.fps?.let { SdkPreferences.setFrameRate(it) }
        options.renderingMode?.let { applyRenderingMode(it, options.renderingModeOption) }
        if (options.eventTrackingModes.isNotEmpty()) setEventTrackingModes(options.eventTrackingModes)
        options.activity?.let { DependencyContainer.activityTracker().activity = WeakReference(it) }
        isSetUp = true
        SdkCore.initialized = true
        sessionController.isSessionActive = true
    }

    /** Reads the bridge's JSON options: "smartlookAPIKey" and an optional "fps". */
    fun createSetupOptionsBuilder(json: String): Smartlook.SetupOptionsBuilder {
        val options = JSONObject(json)
        val builder = Smartlook.SetupOptionsBuilder(options.getString("smartlookAPIKey"))
        if (options.has("fps")) builder.setFps(options.getInt("fps"))
        return builder
    }

    fun resumeRecording() {
        if (isSetUp) activityRecorder.isRecordingActive.set(true)
    }

    fun stopRecording() = activityRecorder.isRecordingActive.set(false)

    fun setRenderingMode(renderingMode: String, renderingModeOption: String?) = applyRenderingMode(
        RenderingMode.fromString(renderingMode, RenderingMode.NATIVE),
        renderingModeOption?.let { RenderingModeOption.fromString(it, RenderingModeOption.WIREFRAME) })

    /** A wireframe mode is stored under its option's name ("blueprint", ...), the others under their own. */
    fun applyRenderingMode(renderingMode: RenderingMode, renderingModeOption: RenderingModeOption?) {
        val mode: Enum<*> = if (renderingMode == RenderingMode.WIREFRAME) renderingModeOption ?: RenderingModeOption.WIREFRAME else renderingMode
        setInternalRenderingMode(mode.name.lowercase(Locale.US))
    }

    fun setInternalRenderingMode(renderingModeName: String) = SdkPreferences.putString(renderingModeName, "INTERNAL_RENDERING_MODE")

    fun setEventTrackingModes(eventTrackingModes: List<EventTrackingMode>) = SdkPreferences.prefs.edit()
        .putInt("EVENT_TRACKING_MODE", eventTrackingModes.fold(0) { flags, mode -> flags or mode.code.toInt() }).apply()

    fun getSessionUrl(useCurrentTimestamp: Boolean): String? = SdkPreferences.dashboardSessionUrl

    fun trackEvent(eventName: String, properties: JSONObject?) {
        if (isSetUp) eventsRecorder.track(eventName, properties)
    }

    fun trackViewState(name: String, type: ViewType, viewState: ViewState) = trackView(name, type.name, viewState.name)

    fun trackView(name: String, type: String?, viewState: String?) =
        Logger.debug(LogAspect.PRIVATE, "SdkInstance", "navigation event not sent (no recording backend): $name $type $viewState")

    /** Hands each Segment payload on unchanged: there is no recorder to copy it to. */
    fun createMiddleware(options: List<SegmentMiddlewareOption>?): Middleware = Middleware { it.proceed(it.payload()) }

    class EventsRecorder {
        var cachedGlobalProperties: JSONObject? = null
        var globalProperties: JSONObject? = null
        var immutableGlobalProperties: JSONObject? = null

        fun loadGlobalProperties() { globalProperties = load("ANALYTICS_GLOBAL_PROPS") }
        fun loadImmutableGlobalProperties() { immutableGlobalProperties = load("ANALYTICS_GLOBAL_IMMUTABLE_PROPS") }
        fun saveGlobalProperties() = SdkPreferences.putString(globalProperties?.toString(), "ANALYTICS_GLOBAL_PROPS")
        fun saveImmutableGlobalProperties() = SdkPreferences.putString(immutableGlobalProperties?.toString(), "ANALYTICS_GLOBAL_IMMUTABLE_PROPS")

        /** Immutable properties keep their first value; mutable ones take the new one. */
        fun setGlobalEventProperties(properties: JSONObject, immutable: Boolean) {
            cachedGlobalProperties = null
            if (immutable) {
                loadImmutableGlobalProperties()
                immutableGlobalProperties = JsonUtils.merge(immutableGlobalProperties, properties, true)
                saveImmutableGlobalProperties()
            } else {
                loadGlobalProperties()
                globalProperties = JsonUtils.merge(globalProperties, properties, false)
                saveGlobalProperties()
            }
        }

        fun track(eventName: String, properties: JSONObject?) =
            Logger.debug(LogAspect.PRIVATE, "EventsRecorder", "event not sent (no recording backend): $eventName $properties")

        fun startTimed(eventName: String, properties: JSONObject?): String {
            track(eventName, properties)
            return UUID.randomUUID().toString()
        }

        fun stopTimed(eventId: String, properties: JSONObject?) = track(eventId, properties)

        fun cancelTimed(eventId: String, reason: String, properties: JSONObject?) = track(eventId, properties)

        private fun load(key: String) = SdkPreferences.prefs.getString(key, null)?.let { JSONObject(it) }
    }

    /** Integrations are kept in memory; with no recorder they have nothing to send or undo. */
    class IntegrationManager {
        class Handler(val integration: Integration) {
            fun disable() = Logger.debug(LogAspect.AUTO_INTEGRATION, "AutoIntegration", "Disabled ${integration.javaClass.simpleName}")
        }

        val handlers = mutableListOf<Handler>()

        fun enableIntegrations(integrations: List<Integration>) = integrations
            .filter { integration -> handlers.none { it.integration.javaClass == integration.javaClass } }
            .forEach { handlers.add(Handler(it)) }

        fun disableIntegrations(integrations: List<Integration>) = handlers
            .filter { handler -> integrations.any { it.javaClass == handler.integration.javaClass } }
            .forEach { it.disable(); handlers.remove(it) }

        fun persistIntegrations() = Unit
    }

    class ActivityRecorder {
        val isRecordingActive = AtomicBoolean(false)
    }

    /** Counts captured frames; with no capture engine nothing adds to it. */
    class FrameCaptureHandler {
        val frameCount = AtomicInteger(0)
    }

    class UserIdStore {
        fun resetUser() = SdkPreferences.prefs.edit()
            .remove("SESSION_USER_IDENTIFIER").remove("SESSION_USER_PROPS").remove("SESSION_USER_IMMUTABLE_PROPS").apply()
    }
}
