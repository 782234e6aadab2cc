/*
 * Smartlook is the public entry object of the SDK: most calls write a debug log and then pass
 * their arguments on to the single SdkInstance held in sdk, or read and write the SMART_LOOK_SDK
 * shared preferences and SdkPreferences directly. Setup goes through SetupOptions, built directly,
 * by SetupOptionsBuilder or from a JSON string, into sdk.setup, and the start variants then call
 * resumeRecording. Event and global-property calls turn String, Bundle or key/value input into a
 * JSONObject and, in most overloads, only reach eventsRecorder once sdk.isSetUp is true. View and
 * class masking lists, the integration manager and the Logger are shared state that these methods
 * change in place.
 */
package com.cyvazo.sdk.smartlook

import app.sdk.core.base.SdkCore
import app.sdk.core.base.SdkInstance
import app.sdk.core.base.di.DependencyContainer
import app.sdk.core.base.engine.video.views.BlacklistPaint
import app.recording.masking.ViewHierarchyCollector
import app.storage.ContextExtractor
import app.sdk.core.base.util.Logger
import app.storage.ReflectionUtil
import app.storage.SdkPreferences
import app.sdk.core.base.util.WindowUtil
import app.sdk.core.base.util.format
import app.sdk.core.base.util.formatToString
import app.sdk.core.base.util.logException
import app.sdk.core.base.util.logViewHierarchy
import app.sdk.core.base.util.toJsonType
import app.sdk.core.base.util.toList

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorInt

import com.segment.analytics.Middleware
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.cyvazo.sdk.smartlook.analytics.identify.UserProperties
import com.cyvazo.sdk.smartlook.analytics.video.annotations.RenderingMode
import com.cyvazo.sdk.smartlook.analytics.video.annotations.RenderingModeOption
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewType
import com.cyvazo.sdk.smartlook.integrations.IntegrationListener
import com.cyvazo.sdk.smartlook.integrations.model.FirebaseCrashlyticsIntegration
import com.cyvazo.sdk.smartlook.integrations.model.Integration
import com.cyvazo.sdk.smartlook.integrations.segment.SegmentMiddlewareOption
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect

import java.lang.ref.WeakReference
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Smartlook {

    @JvmField
    val sdk: SdkInstance = DependencyContainer.sdkInstance

    /**
     * Mutable holder of setup settings, passed whole to sdk.setup. Only the API key is required;
     * every other field starts at the default shown and is changed by assignment or through
     * SetupOptionsBuilder.
     */
    open class SetupOptions(
            @JvmField var smartlookAPIKey: String
    ) {
        @JvmField var activity: Activity? = null
        /**
         * Null means the caller gave no frame rate; only setFps and the deprecated fps overloads
         * of setup fill it.
         */
        @JvmField var fps: Int? = null
        @JvmField var startNewSession: Boolean = false
        @JvmField var startNewSessionAndUser: Boolean = false
        @JvmField var adaptiveFramerateEnabled: Boolean = true
        @JvmField var renderingMode: RenderingMode? = null
        @JvmField var renderingModeOption: RenderingModeOption? = null
        /**
         * Starts as an empty list, so options that never call setEventTrackingModes carry no modes
         * rather than null.
         */
        @JvmField var eventTrackingModes: List<EventTrackingMode> = mutableListOf()
        @JvmField var experimental: Boolean = false
        /**
         * Defaults to CrashTrackingMode.DEFAULT but is nullable, so setCrashTrackingMode(null) can
         * clear it explicitly.
         */
        @JvmField var crashTrackingMode: CrashTrackingMode? = CrashTrackingMode.DEFAULT
    }

    open class SetupOptionsBuilder(smartlookAPIKey: String) {

        /**
         * Every setter below writes into this one instance and returns the builder for chaining,
         * so the last call for a field wins.
         */
        @JvmField
        var options: SetupOptions = SetupOptions(smartlookAPIKey)

        fun setActivity(activity: Activity?): SetupOptionsBuilder {
            options.activity = activity
            return this
        }

        fun setFps(fps: Int): SetupOptionsBuilder {
            options.fps = fps
            return this
        }

        fun startNewSession(): SetupOptionsBuilder {
            options.startNewSession = true
            return this
        }

        fun startNewSessionAndUser(): SetupOptionsBuilder {
            options.startNewSessionAndUser = true
            return this
        }

        fun useAdaptiveFramerate(enabled: Boolean): SetupOptionsBuilder {
            options.adaptiveFramerateEnabled = enabled
            return this
        }

        @Deprecated("use corresponding function with argument RenderingMode")
        fun setRenderingMode(renderingMode: String): SetupOptionsBuilder {

            // RenderingMode.fromString is given NATIVE as its fallback value; the enum overload
            // below stores the value as given, including null.
            options.renderingMode = RenderingMode.fromString(renderingMode, RenderingMode.NATIVE)
            return this
        }

        fun setRenderingMode(renderingMode: RenderingMode?): SetupOptionsBuilder {

            options.renderingMode = renderingMode
            return this
        }

        @Deprecated("use corresponding function with argument RenderingModeOption")
        fun setRenderingModeOption(renderingModeOption: String): SetupOptionsBuilder {

            // Same pattern as the rendering mode string setter, with WIREFRAME as the fallback
            // option.
            options.renderingModeOption = RenderingModeOption.fromString(renderingModeOption, RenderingModeOption.WIREFRAME)
            return this
        }

        fun setRenderingModeOption(renderingModeOption: RenderingModeOption?): SetupOptionsBuilder {

            options.renderingModeOption = renderingModeOption
            return this
        }

        fun setEventTrackingModes(eventTrackingModes: List<EventTrackingMode>): SetupOptionsBuilder {

            options.eventTrackingModes = eventTrackingModes
            return this
        }

        fun setExperimental(experimental: Boolean): SetupOptionsBuilder {

            options.experimental = experimental
            return this
        }

        fun setCrashTrackingMode(crashTrackingMode: CrashTrackingMode?): SetupOptionsBuilder {

            options.crashTrackingMode = crashTrackingMode
            return this
        }

        /**
         * Returns the builder's own options object, not a copy, so setter calls made on the
         * builder after build still change the object that was returned.
         */
        fun build() = options
    }

    @JvmStatic
    fun setup(smartlookAPIKey: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setup() called with: smartlookAPIKey = [$smartlookAPIKey]")

        // Only the API key is set; every other option keeps its SetupOptions default, and
        // recording is not started here.
        sdk.setup(SetupOptions(smartlookAPIKey))
    }

    @Deprecated("use corresponding function WITHOUT fps")
    @JvmStatic
    fun setup(smartlookAPIKey: String, fps: Int) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setup() called with: smartlookAPIKey = [$smartlookAPIKey], fps = [$fps]")

        // Builds options with only the frame rate changed from the defaults, then sets up without
        // starting recording.
        val setupOptions = SetupOptionsBuilder(smartlookAPIKey)
                .setFps(fps)
                .build()
        sdk.setup(setupOptions)
    }

    @JvmStatic
    fun setupBridge(setupOptionsJsonString: String) {
        // The bridge entry points take options as a JSON string and differ only in whether
        // recording is resumed after setup.
        setupLegacy(setupOptionsJsonString, startRecording = false)
    }

    @JvmStatic
    fun setupAndStartRecordingBridge(setupOptionsJsonString: String) {
        setupLegacy(setupOptionsJsonString, startRecording = true)
    }

    /**
     * Shared body of the bridge setup functions; invalid options are only logged.
     */
    @JvmStatic
    fun setupLegacy(setupOptionsJsonString: String, startRecording: Boolean) {
        try {
            // Parsing and building are inside the try, so malformed JSON, a failure in building,
            // or an exception from setup or resumeRecording all end in the same error log and
            // leave the call without effect past the point of failure.
            val setupOptions = sdk.createSetupOptionsBuilder(setupOptionsJsonString).build()
            if (startRecording) {

                Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setupAndStartRecording() called with: " +
                        setupOptions.formatToString())

                sdk.setup(setupOptions)
                // Setup runs before resumeRecording, the same order used by
                // setupAndStartRecording.
                sdk.resumeRecording()
            } else {

                Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setup called with: " +
                        setupOptions.formatToString())

                // This branch goes through the public setup overload, so the options are logged
                // once here and once more inside setup.
                setup(setupOptions)
            }
        } catch (e: Exception) {

            // The exception itself is not logged; only the fixed message reaches the PUBLIC
            // aspect.
            Logger.error(LogAspect.PUBLIC, "Smartlook", "Setup options are not valid!")
        }
    }

    @JvmStatic
    fun setup(setupOptions: SetupOptions) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setup() called with: ${setupOptions.formatToString()}")

        sdk.setup(setupOptions)
    }

    @Deprecated("use corresponding function with argument RenderingMode")
    @JvmStatic
    fun setRenderingMode(renderingMode: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setRenderingMode() called with: renderingMode = [$renderingMode]")

        // The string form is passed through unparsed to sdk.setRenderingMode, while the enum
        // overloads go to applyRenderingMode.
        sdk.setRenderingMode(renderingMode, null)
    }

    @JvmStatic
    fun setRenderingMode(renderingMode: RenderingMode) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setRenderingMode() called with: renderingMode = [$renderingMode]")

        // A null option is passed, so only the mode itself is changed through applyRenderingMode.
        sdk.applyRenderingMode(renderingMode, null)
    }

    @Deprecated("use corresponding function with arguments RenderingMode and RenderingModeOption")
    @JvmStatic
    fun setRenderingMode(renderingMode: String, renderingModeOption: String?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setRenderingMode() called with: " +
                "renderingMode = [$renderingMode], renderingModeOption = [$renderingModeOption]")

        sdk.setRenderingMode(renderingMode, renderingModeOption)
    }

    @JvmStatic
    fun setRenderingMode(renderingMode: RenderingMode, renderingModeOption: RenderingModeOption?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setRenderingMode() called with: " +
                "renderingMode = [$renderingMode], renderingModeOption = [$renderingModeOption]")

        sdk.applyRenderingMode(renderingMode, renderingModeOption)
    }

    @JvmStatic
    fun setupAndStartRecording(smartlookAPIKey: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setupAndStartRecording() called with: smartlookAPIKey = [$smartlookAPIKey]")

        sdk.setup(SetupOptions(smartlookAPIKey))
        // Same as setup(String) followed by startRecording: options are applied first, then
        // recording resumes.
        sdk.resumeRecording()
    }

    @Deprecated("use corresponding function WITHOUT fps")
    @JvmStatic
    fun setupAndStartRecording(smartlookAPIKey: String, fps: Int) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setupAndStartRecording() called with: smartlookAPIKey = [$smartlookAPIKey], fps = [$fps]")
        SdkPreferences.getRenderingMode()
        // Only the frame rate differs from the defaults; setup is followed immediately by
        // resumeRecording.
        val setupOptions: SetupOptions = SetupOptionsBuilder(smartlookAPIKey)
                .setFps(fps)
                .build()
        sdk.setup(setupOptions)
        sdk.resumeRecording()
    }

    @JvmStatic
    fun setupAndStartRecording(setupOptions: SetupOptions) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setup() called with: " +
                setupOptions.formatToString())

        // Unlike setupLegacy, exceptions from setup or resumeRecording are not caught here and
        // reach the caller.
        sdk.setup(setupOptions)
        sdk.resumeRecording()
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setUserProperty(key: String, stringValue: String, unique: Boolean) {
        val identityTracker = sdk.identityTracker
        // Wraps the single pair in a new JSONObject, so the call goes through the same
        // identityTracker path as the JSONObject overload.
        val properties = JSONObject()
        properties.put(key, stringValue)
        identityTracker.setUserProperties(properties, unique)
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setUserProperties(properties: String, unique: Boolean) {
        val identityTracker = sdk.identityTracker
        // If the string does not parse, the exception is swallowed, jsonObject stays null, and
        // null is what identityTracker.setUserProperties receives.
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(properties)
        } catch (ignore: Exception) {
        }
        identityTracker.setUserProperties(jsonObject, unique)
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setUserProperties(properties: UserProperties) {
        val identityTracker = sdk.identityTracker
        // The UserProperties object is split into two JSONObjects: the mutable part is sent with
        // unique false and the immutable part with unique true, in that order.
        val propertiesPair = properties.toJSONObjectPair()
        identityTracker.setUserProperties(propertiesPair.mutable, false)
        identityTracker.setUserProperties(propertiesPair.immutable, true)
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setUserProperties(properties: JSONObject, unique: Boolean) {
        // Unlike the event methods, none of the user property overloads check sdk.isSetUp before
        // reaching identityTracker.
        sdk.identityTracker.setUserProperties(properties, unique)
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setUserProperties(properties: Bundle, unique: Boolean) {
        val identityTracker = sdk.identityTracker
        val jsonObject = JSONObject()
        // Each Bundle entry is converted with toJsonType on its own. An entry whose put throws
        // JSONException is logged and left out while the rest are still added, so a Bundle with
        // one bad value still sends the others.
        properties.keySet().forEach { key ->
            try {
                jsonObject.put(key, properties[key].toJsonType())
            } catch (e: JSONException) {
                logException(LogAspect.PRIVATE, "JsonUtil", e)
            }
        }
        identityTracker.setUserProperties(jsonObject, unique)
    }

    @JvmStatic
    fun setUserIdentifier(identifier: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setUserIdentifier() called with: identifier = [$identifier]")

        val identityTracker = sdk.identityTracker
        Logger.debug(LogAspect.PRIVATE, "Identification", "setUserIdentifier() called with: identifier = [$identifier]")
        // isBlank covers both empty and whitespace-only input, for example "   "; such an
        // identifier is only logged and nothing is stored or sent.
        if (identifier.isBlank()) {
            Logger.debug(LogAspect.PUBLIC, "Identification", "User identifier cannot be empty/blank!")
        } else {
            // Each write below opens the preferences again and calls apply, which updates the
            // in-memory preferences at once and writes to disk later, so callIdentify already sees
            // the new values.
            val preferences = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            // Repeating the identifier already stored sends nothing. A new identifier is stored,
            // and IDENTIFY_ALREADY_DONE is set to false before callIdentify runs.
            if (identifier != preferences.getString("SESSION_USER_IDENTIFIER", null)) {
                ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                        .edit().putString("SESSION_USER_IDENTIFIER", identifier).apply()
                ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                        .edit().putBoolean("IDENTIFY_ALREADY_DONE", false).apply()
                identityTracker.callIdentify()
            }
        }
    }

    @JvmStatic
    fun setReferrer(referrer: String?, source: String?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setReferrer() called with: referrer = [$referrer], source = [$source]")

        SdkPreferences.saveReferrer(referrer, source)
    }

    @JvmStatic
    fun removeAllGlobalEventProperties() {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "removeAllGlobalEventProperties() called")

        // Before setup this method does nothing, so neither the in-memory properties nor the
        // stored keys are touched.
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // All three in-memory copies are cleared, including the cached one, so a later event
            // cannot pick up properties from any of them.
            eventsRecorder.cachedGlobalProperties = null
            eventsRecorder.globalProperties = null
            eventsRecorder.immutableGlobalProperties = null
            // The two stored keys hold the mutable and the immutable global properties; both are
            // removed in one editor so a single apply drops them together.
            val keys = arrayOf("ANALYTICS_GLOBAL_PROPS", "ANALYTICS_GLOBAL_IMMUTABLE_PROPS")
            val editor = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
            for (key in keys) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    @JvmStatic
    fun removeGlobalEventProperty(key: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "removeGlobalEventProperty() called with: key = [$key]")

        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // Both sets are loaded from storage first, so the key is removed from the persisted
            // state even if nothing was loaded into memory before.
            eventsRecorder.loadGlobalProperties()
            eventsRecorder.loadImmutableGlobalProperties()
            val globalProperties = eventsRecorder.globalProperties
            // A null set is skipped without saving. When the key is absent, JSONObject.remove
            // changes nothing, but the set is still saved.
            if (globalProperties != null) {
                globalProperties.remove(key)
                eventsRecorder.saveGlobalProperties()
            }
            val immutableGlobalProperties = eventsRecorder.immutableGlobalProperties
            if (immutableGlobalProperties != null) {
                // The key is removed from the immutable set as well, so this call clears a
                // property however it was set.
                immutableGlobalProperties.remove(key)
                eventsRecorder.saveImmutableGlobalProperties()
            }
        }
    }

    @Deprecated("use corresponding function with argument useCurrentTimestamp",
            ReplaceWith("getDashboardSessionUrl(false)"))
    @JvmStatic
    fun getDashboardSessionUrl(): String? {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "DEPRECATED: getDashboardSessionUrl() called")

        // Same as getDashboardSessionUrl(false).
        return sdk.getSessionUrl(false)
    }

    @JvmStatic
    fun getDashboardSessionUrl(useCurrentTimestamp: Boolean): String? {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "getDashboardSessionUrl() called with: withCurrentTimestamp = [$useCurrentTimestamp]")

        return sdk.getSessionUrl(useCurrentTimestamp)
    }

    @JvmStatic
    fun getDashboardVisitorUrl(): String? {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "getDashboardVisitorUrl() called")

        // Read straight from SdkPreferences rather than through sdk, so the result is null
        // whenever no visitor URL has been stored.
        return SdkPreferences.dashboardVisitorUrl
    }

    @JvmStatic
    fun startRecording() {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "startRecording() called")

        // Recording is started through resumeRecording, the same call the setup-and-start methods
        // make.
        sdk.resumeRecording()
    }

    @JvmStatic
    fun stopRecording() {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "stopRecording() called")

        sdk.stopRecording()
    }

    @Deprecated("use enableIntegration with FirebaseCrashlyticsIntegration")
    @JvmStatic
    fun enableCrashlytics(enable: Boolean) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "enableCrashlytics() called with: enable = [$enable]")

        // A new integration object is built for each call, and a one-element list is handed to the
        // integration manager in either branch.
        val integration = FirebaseCrashlyticsIntegration()
        if (enable) {
            sdk.integrationManager.enableIntegrations(listOf(integration))
        } else {
            sdk.integrationManager.disableIntegrations(listOf(integration))
        }
    }

    @Deprecated("use corresponding function with argument List<EventTrackingMode>")
    @JvmStatic
    fun setEventTrackingModes(trackingModesArraySerialized: String) {
        try {
            // Expects a JSON array of enum names. Malformed JSON raises JSONException, which is
            // swallowed, so the current modes stay as they are.
            val jsonArray = JSONArray(trackingModesArraySerialized)
            val eventTrackingModes = jsonArray.toList<String>().map {
                // valueOf matches names exactly and throws IllegalArgumentException for an unknown
                // name. The catch below covers only JSONException, so that exception reaches the
                // caller and no modes are set.
                EventTrackingMode.valueOf(it)
            }
            sdk.setEventTrackingModes(eventTrackingModes)
        } catch (ignore: JSONException) {
        }
    }

    @Deprecated("use corresponding function with argument EventTrackingMode")
    @JvmStatic
    fun setEventTrackingMode(trackingMode: String) {

        // Unlike the array overload, the match here ignores case by upper-casing with Locale.ROOT,
        // so a lower-case spelling of a constant's name matches that constant.
        val eventTrackingMode = EventTrackingMode.values().find {
            it.name == trackingMode.uppercase(Locale.ROOT)
        }
        // An unrecognized name leaves the modes unchanged instead of throwing.
        if (eventTrackingMode != null) {
            sdk.setEventTrackingModes(listOf(eventTrackingMode))
        }
    }

    @JvmStatic
    fun setEventTrackingMode(eventTrackingMode: EventTrackingMode) {
        // A single mode replaces the whole list of modes, because it is passed as a one-element
        // list.
        sdk.setEventTrackingModes(listOf(eventTrackingMode))
    }

    @JvmStatic
    fun setEventTrackingModes(eventTrackingModes: List<EventTrackingMode>) {
        sdk.setEventTrackingModes(eventTrackingModes)
    }

    /**
     * Read back from SdkPreferences and parsed with EventTrackingMode.fromString, so the result
     * shows what was stored, not what was last passed in memory.
     */
    @JvmStatic
    fun currentEventTrackingModes(): List<EventTrackingMode> =
            EventTrackingMode.fromString(SdkPreferences.eventTrackingMode)

    @JvmStatic
    fun trackCustomEvent(eventName: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackCustomEvent() called with: eventName = [$eventName]")

        // Before setup the event is dropped without any log beyond the debug line above.
        if (sdk.isSetUp) {
            sdk.eventsRecorder.track(eventName, null)
        }
    }

    @JvmStatic
    fun trackCustomEvent(eventName: String, properties: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackCustomEvent() called with: eventName = [$eventName], properties = [$properties]")

        if (sdk.isSetUp) {
            // The catch covers both the JSON parse and track, so unparsable properties drop the
            // whole event rather than sending it without properties.
            try {
                sdk.eventsRecorder.track(eventName, JSONObject(properties))
            } catch (ignore: Exception) {
            }
        }
    }

    @JvmStatic
    fun trackCustomEvent(eventName: String, properties: JSONObject?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackCustomEvent() called with: eventName = [$eventName], eventProperties = [$properties]")

        // Goes through sdk.trackEvent with no isSetUp check here, unlike the String and Bundle
        // overloads that call eventsRecorder directly.
        sdk.trackEvent(eventName, properties)
    }

    @JvmStatic
    fun trackCustomEvent(eventName: String, properties: Bundle?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackCustomEvent() called with: eventName = [$eventName], bundle = [$properties]")

        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // A null Bundle gives null properties, and the event is still tracked; an empty Bundle
            // gives an empty JSONObject.
            val eventProperties = properties?.let {
                val jsonObject = JSONObject()
                it.keySet().forEach { key ->
                    try {
                        jsonObject.put(key, it[key].toJsonType())
                    } catch (e: JSONException) {
                        logException(LogAspect.PRIVATE, "JsonUtil", e)
                    }
                }
                jsonObject
            }
            eventsRecorder.track(eventName, eventProperties)
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun trackCustomEvent(eventName: String, key: String, value: String) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackCustomEvent() called with: eventName = [$eventName], key = [$key], value = [$value]")

        // The single pair is wrapped in a JSONObject; put throws JSONException for a null key,
        // which this method declares.
        val eventProperties = JSONObject().apply {
            put(key, value)
        }
        sdk.trackEvent(eventName, eventProperties)
    }

    @JvmStatic
    fun setGlobalEventProperties(properties: String, immutable: Boolean) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setGlobalEventProperties() called with: globalEventProperties = [$properties], immutable = [$immutable]")

        // The immutable flag is passed through unchanged to
        // eventsRecorder.setGlobalEventProperties.
        if (sdk.isSetUp) {
            try {
                // A string that does not parse is swallowed with no log, and no properties are
                // set.
                sdk.eventsRecorder.setGlobalEventProperties(JSONObject(properties), immutable)
            } catch (ignore: Exception) {
            }
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setGlobalEventProperties(properties: JSONObject, immutable: Boolean) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setGlobalEventProperties() called with: globalEventProperties = [$properties], immutable = [$immutable]")

        if (sdk.isSetUp) {
            // Only this overload and the Bundle and single-pair overloads declare JSONException;
            // the String overload catches everything itself.
            sdk.eventsRecorder.setGlobalEventProperties(properties, immutable)
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setGlobalEventProperties(properties: Bundle, immutable: Boolean) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setGlobalEventProperties() called with: globalEventProperties = [$properties], immutable = [$immutable]")

        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            val globalEventPropertiesJSONObject = JSONObject()
            // Bundle entries are converted one at a time; an entry that fails is logged and
            // skipped, and the others are still stored as global properties.
            properties.keySet().forEach { key ->
                try {
                    globalEventPropertiesJSONObject.put(key, properties[key].toJsonType())
                } catch (e: JSONException) {
                    logException(LogAspect.PRIVATE, "JsonUtil", e)
                }
            }
            eventsRecorder.setGlobalEventProperties(globalEventPropertiesJSONObject, immutable)
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun setGlobalEventProperty(key: String, value: String, immutable: Boolean) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setGlobalEventProperty() called with: key = [$key], value = [$value], immutable = [$immutable]")

        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // The single pair is sent through the same setGlobalEventProperties path as a
            // one-entry JSONObject, so it merges or replaces exactly as that method does.
            val globalEventPropertiesJSONObject = JSONObject().apply {
                put(key, value)
            }
            eventsRecorder.setGlobalEventProperties(globalEventPropertiesJSONObject, immutable)
        }
    }

    @JvmStatic
    fun trackNavigationEvent(name: String, viewState: ViewState) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackNavigationEvent() called with: name = [$name], viewState = [$viewState]")

        // This overload always records the view type as ViewType.ACTIVITY.
        sdk.trackViewState(name, ViewType.ACTIVITY, viewState)
    }

    @Deprecated("use corresponding function with arguments with 'ViewType' and 'ViewState'")
    @JvmStatic
    fun trackNavigationEvent(name: String, viewState: String?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "DEPRECATED: trackNavigationEvent() called with: name = [$name], viewState = [$viewState]")

        // The deprecated string forms go to sdk.trackView with raw strings and a null type, not
        // through trackViewState.
        sdk.trackView(name, null, viewState)
    }

    @JvmStatic
    fun trackNavigationEvent(name: String, type: ViewType, viewState: ViewState) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "trackNavigationEvent() called with: name = [$name], type = [$type], viewState = [$viewState]")

        sdk.trackViewState(name, type, viewState)
    }

    @Deprecated("use corresponding function with arguments with 'ViewType' and 'ViewState'")
    @JvmStatic
    fun trackNavigationEvent(name: String, type: String?, viewState: String?) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "DEPRECATED: trackNavigationEvent() called with: name = [$name], type = [$type], viewState = [$viewState]")

        sdk.trackView(name, type, viewState)
    }

    @JvmStatic
    fun setFrameworkInfo(frameworkName: String?, frameworkVersion: String?, pluginVersion: String?) {
        // Each value is written with its own editor and apply. Passing null to putString removes
        // that key, so null arguments clear earlier framework info.
        ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                .edit().putString("SDK_FRAMEWORK", frameworkName).apply()
        ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                .edit().putString("SDK_FRAMEWORK_VERSION", frameworkVersion).apply()
        ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                .edit().putString("SDK_FRAMEWORK_PLUGIN_VERSION", pluginVersion).apply()
    }

    @Deprecated("Deprecated")
    @JvmStatic
    fun startFullscreenSensitiveMode() {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "DEPRECATED: startFullscreenSensitiveMode() called")

        // The current rendering mode name is saved on sdk before switching, so the stop call can
        // restore it.
        sdk.renderingModeName = SdkPreferences.getRenderingMode()
        // While this mode is on, the internal rendering mode is the no_rendering name, the same
        // string that currentRenderingMode maps to NO_RENDERING.
        sdk.setInternalRenderingMode("no_rendering")
    }

    @Deprecated("Deprecated")
    @JvmStatic
    fun stopFullscreenSensitiveMode() {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "DEPRECATED: stopFullscreenSensitiveMode() called")

        // With no saved name, stop without a previous start leaves the rendering mode unchanged.
        val renderingModeName = sdk.renderingModeName
        if (renderingModeName != null) {
            sdk.setInternalRenderingMode(renderingModeName)
        }
        // Clearing the saved name is what makes isFullscreenSensitiveModeActive report false
        // afterwards.
        sdk.renderingModeName = null
    }

    @Deprecated("Deprecated")
    @JvmStatic
    fun isFullscreenSensitiveModeActive(): Boolean {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "DEPRECATED: isFullscreenSensitiveModeActive() called")

        // Reports the mode as active exactly while a saved rendering mode name is held on sdk.
        return sdk.renderingModeName != null
    }

    @JvmStatic
    fun registerIntegrationListener(integrationListener: IntegrationListener) {
        // The listener is handed to sessionController.setIntegrationListener; unregistering passes
        // null to the same setter.
        sdk.sessionController.setIntegrationListener(integrationListener)
    }

    @JvmStatic
    fun unregisterIntegrationListener() {
        sdk.sessionController.setIntegrationListener(null)
    }

    @JvmStatic
    fun enableIntegrations(integrations: List<Integration>) {

        // Integrations are logged with format() before the list is passed to the integration
        // manager as given.
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "enableIntegrations() called with: integrations = [${integrations.format()}]")

        sdk.integrationManager.enableIntegrations(integrations)
    }

    @JvmStatic
    fun enableIntegration(integration: Integration) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                 "enableIntegration() called with: integration = [${integration.formatToString()}]")

        sdk.integrationManager.enableIntegrations(listOf(integration))
    }

    @JvmStatic
    fun disableIntegrations(integrations: List<Integration>) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "disableIntegrations() called with: integrations = [${integrations.format()}]")

        sdk.integrationManager.disableIntegrations(integrations)
    }

    @JvmStatic
    fun disableIntegration(integration: Integration) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "disableIntegration() called with: integration = [$integration]")

        sdk.integrationManager.disableIntegrations(listOf(integration))
    }

    @JvmStatic
    fun currentEnabledIntegrations(): List<Integration> {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "instance initializer() called")

        // Maps each active handler to its integration, so the result is a new list that does not
        // change with later enable or disable calls.
        return sdk.integrationManager.handlers.map { it.integration }.toList()
    }

    /**
     * this will disable all currently active integrations
     */
    @JvmStatic
    fun disableAllIntegrations() {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "disableAllIntegrations() called")

        val integrationManager = sdk.integrationManager
        Logger.debug(LogAspect.AUTO_INTEGRATION, "AutoIntegration", "Disabling all integrations!")
        // Each handler is disabled before the list is cleared, so no handler is dropped while
        // still active.
        for (handler in integrationManager.handlers) {
            handler.disable()
        }
        // persistIntegrations runs after clear, so it sees the emptied handler list.
        integrationManager.handlers.clear()
        integrationManager.persistIntegrations()
    }

    @JvmStatic
    fun startTimedCustomEvent(eventName: String): String? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "startTimedCustomEvent() called with: eventName = [" + eventName + "]"
        )
        // Null is returned before setup. Otherwise the id from startTimed is the handle that stop
        // and cancel calls take later.
        var timedEventId: String? = null
        if (sdk.isSetUp) {
            timedEventId = sdk.eventsRecorder.startTimed(eventName, null)
        }
        return timedEventId
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun startTimedCustomEvent(eventName: String, key: String, stringValue: String): String? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "startTimedCustomEvent() called with: eventName = [" + eventName + "]" +
                        ", key = [" + key + "], value = [" + stringValue + "]"
        )
        var timedEventId: String? = null
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            val properties = JSONObject().apply {
                put(key, stringValue)
            }
            // The single pair becomes the start properties; a null key makes put throw
            // JSONException before startTimed runs.
            timedEventId = eventsRecorder.startTimed(eventName, properties)
        }
        return timedEventId
    }

    @JvmStatic
    fun startTimedCustomEvent(eventName: String, properties: JSONObject): String? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "startTimedCustomEvent() called with: eventName = [" + eventName + "]" +
                        ", eventProperties = [" + properties + "]"
        )
        var timedEventId: String? = null
        if (sdk.isSetUp) {
            // The JSONObject is passed as given.
            timedEventId = sdk.eventsRecorder.startTimed(eventName, properties)
        }
        return timedEventId
    }

    @JvmStatic
    fun stopTimedCustomEvent(eventId: String) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "stopTimedCustomEvent() called with: eventId = [" + eventId + "]"
        )
        if (sdk.isSetUp) {
            // Null properties: the event is stopped with nothing added.
            sdk.eventsRecorder.stopTimed(eventId, null)
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun stopTimedCustomEvent(eventId: String, key: String, stringValue: String) {
        // This overload and the matching cancel overload log through android.util.Log directly, so
        // their lines do not pass through Logger or any registered log listener.
        Log.d(
                "Smartlook",
                "stopTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", key = [" + key + "], value = [" + stringValue + "]"
        )
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            val eventProperties = JSONObject().apply {
                put(key, stringValue)
            }
            // The single pair becomes the stop properties.
            eventsRecorder.stopTimed(eventId, eventProperties)
        }
    }

    @JvmStatic
    fun stopTimedCustomEvent(eventId: String, properties: JSONObject) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "stopTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", eventProperties = [" + properties + "]"
        )
        if (sdk.isSetUp) {
            sdk.eventsRecorder.stopTimed(eventId, properties)
        }
    }

    @JvmStatic
    fun cancelTimedCustomEvent(eventId: String, reason: String) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "cancelTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", reason = [" + reason + "]"
        )
        if (sdk.isSetUp) {
            // Cancel takes a reason string besides the event id; here no properties are attached.
            sdk.eventsRecorder.cancelTimed(eventId, reason, null)
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun cancelTimedCustomEvent(eventId: String, reason: String, key: String, stringValue: String) {
        Log.d(
                "Smartlook", "cancelTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                ", reason = [" + reason + "]" +
                ", key = [" + key + "], value = [" + stringValue + "]"
        )
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            val eventProperties = JSONObject().apply {
                put(key, stringValue)
            }
            eventsRecorder.cancelTimed(eventId, reason, eventProperties)
        }
    }

    @JvmStatic
    fun cancelTimedCustomEvent(eventId: String, reason: String, properties: JSONObject) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "cancelTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", reason = [" + reason + "]" +
                        ", eventProperties = [" + properties + "]"
        )
        if (sdk.isSetUp) {
            sdk.eventsRecorder.cancelTimed(eventId, reason, properties)
        }
    }

    @JvmStatic
    fun cancelTimedCustomEvent(eventId: String, reason: String, stringProperties: String) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "cancelTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", reason = [" + reason + "]" +
                        ", eventProperties = [" + stringProperties + "]"
        )
        if (sdk.isSetUp) {
            try {
                // Unparsable properties are swallowed together with any exception from
                // cancelTimed, so the timed event is then not cancelled at all.
                sdk.eventsRecorder.cancelTimed(eventId, reason, JSONObject(stringProperties))
            } catch (ignore: Exception) {
            }
        }
    }

    @JvmStatic
    fun startTimedCustomEvent(eventName: String, stringProperties: String): String? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "startTimedCustomEvent() called with: eventName = [" + eventName + "]" +
                        ", eventProperties = [" + stringProperties + "]"
        )
        if (sdk.isSetUp) {
            try {
                // Returns the new id directly; a parse failure falls through to the null return
                // below, the same result as calling before setup.
                return sdk.eventsRecorder.startTimed(eventName, JSONObject(stringProperties))
            } catch (ignore: Exception) {
            }
        }
        return null
    }

    @JvmStatic
    fun startTimedCustomEvent(eventName: String, bundle: Bundle?): String? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "startTimedCustomEvent() called with: eventName = [" + eventName + "]" +
                        ", bundle = [" + bundle + "]"
        )
        var timedEventId: String? = null
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // Same Bundle conversion as the other overloads: null gives null properties, and
            // entries that fail to convert are logged and left out.
            val properties = bundle?.let {
                val jsonObject = JSONObject()
                it.keySet().forEach { key ->
                    try {
                        jsonObject.put(key, it[key].toJsonType())
                    } catch (e: JSONException) {
                        logException(LogAspect.PRIVATE, "JsonUtil", e)
                    }
                }
                jsonObject
            }
            timedEventId = eventsRecorder.startTimed(eventName, properties)
        }
        return timedEventId
    }

    @JvmStatic
    fun stopTimedCustomEvent(eventId: String, stringProperties: String) {
        Logger.debug(LogAspect.SDK_METHODS,
                "Smartlook", "stopTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                ", eventProperties = [" + stringProperties + "]"
        )
        if (sdk.isSetUp) {
            try {
                // As with the cancel overload, a parse failure means stopTimed is never called for
                // this id.
                sdk.eventsRecorder.stopTimed(eventId, JSONObject(stringProperties))
            } catch (ignore: Exception) {
            }
        }
    }

    @JvmStatic
    fun stopTimedCustomEvent(eventId: String, bundle: Bundle?) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "stopTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", bundle = [" + bundle + "]"
        )
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // Null Bundle stops the event with null properties, not with an empty object.
            val properties = bundle?.let {
                val jsonObject = JSONObject()
                it.keySet().forEach { key ->
                    try {
                        jsonObject.put(key, it[key].toJsonType())
                    } catch (e: JSONException) {
                        logException(LogAspect.PRIVATE, "JsonUtil", e)
                    }
                }
                jsonObject
            }
            eventsRecorder.stopTimed(eventId, properties)
        }
    }

    @JvmStatic
    fun cancelTimedCustomEvent(eventId: String, reason: String, bundle: Bundle?) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook",
                "cancelTimedCustomEvent() called with: eventId = [" + eventId + "]" +
                        ", reason = [" + reason + "]" +
                        ", bundle = [" + bundle + "]"
        )
        if (sdk.isSetUp) {
            val eventsRecorder = sdk.eventsRecorder
            // The converted Bundle, or null, is passed with the reason to cancelTimed.
            val properties = bundle?.let {
                val jsonObject = JSONObject()
                it.keySet().forEach { key ->
                    try {
                        jsonObject.put(key, it[key].toJsonType())
                    } catch (e: JSONException) {
                        logException(LogAspect.PRIVATE, "JsonUtil", e)
                    }
                }
                jsonObject
            }
            eventsRecorder.cancelTimed(eventId, reason, properties)
        }
    }

    @JvmStatic
    fun createSegmentMiddleware(): Middleware? {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "createSegmentMiddleware() called")

        // Passes null as the middleware option list; the overload below passes the caller's list,
        // which may also be null.
        return sdk.createMiddleware(null)
    }

    @JvmStatic
    fun createSegmentMiddleware(integrationMiddlewareOption: List<SegmentMiddlewareOption>?): Middleware? {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "createSegmentMiddleware() called")

        return sdk.createMiddleware(integrationMiddlewareOption)
    }

    @JvmStatic
    fun registerLogListener(logListener: LogListener) {
        // Logger holds one listener in this field, so registering replaces any earlier listener.
        Logger.logListener = logListener
    }

    @JvmStatic
    fun unregisterLogListener() {
        Logger.logListener = null
    }

    @JvmStatic
    fun debugLoggingAspects(aspects: List<LogAspect>) {
        // Only aspects whose code is in LogAspect.debugMode are kept; others are dropped silently,
        // and the filtered list replaces the previous one entirely.
        Logger.debugAspects = aspects.filter { LogAspect.debugMode.contains(it.code) }.toMutableList()
    }

    @JvmStatic
    fun setBlacklistedItemsColor(@ColorInt color: Int) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "setBlacklistedItemsColor() called with: color = [$color]")

        // Both the shared paint and the stored color are updated so that anything reading either
        // one uses the same color.
        BlacklistPaint.paint.color = color
        BlacklistPaint.color = color
    }

    @JvmStatic
    fun registerWhitelistedView(whitelistedView: View) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "registerWhitelistedView() called with: whitelistedView = [$whitelistedView]")

        // Views are stored through WeakReference, so registering does not keep a view alive after
        // it is otherwise released.
        sdk.sessionController.whitelistedViews.add(WeakReference(whitelistedView))
    }

    @JvmStatic
    fun registerWhitelistedViews(whitelistedViews: List<View>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "registerWhitelistedViews() called with: whitelistedViews = [$whitelistedViews]")

        whitelistedViews.forEach {
            // Each view is wrapped in its own WeakReference; the list is not checked for
            // duplicates here.
            sdk.sessionController.whitelistedViews.add(WeakReference(it))
        }
    }

    @JvmStatic
    fun unregisterWhitelistedView(whitelistedView: View) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "unregisterWhitelistedView() called with: whitelistedView = [$whitelistedView]")

        val sessionController = sdk.sessionController
        // Removal goes through removeViewReference with the whitelist, because the list holds
        // WeakReference wrappers rather than the views themselves.
        sessionController.removeViewReference(whitelistedView, sessionController.whitelistedViews)
    }

    @JvmStatic
    fun unregisterWhitelistedViews(whitelistedViews: List<View>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "unregisterWhitelistedViews() called with: whitelistedViews = [$whitelistedViews]")

        whitelistedViews.forEach {
            val sessionController = sdk.sessionController
            // Each view is removed with its own call against the whitelist.
            sessionController.removeViewReference(it, sessionController.whitelistedViews)
        }
    }

    @JvmStatic
    fun registerBlacklistedView(blacklistedView: View) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "registerBlacklistedView() called with: blacklistedView = [$blacklistedView]")

        // Blacklisted views use the same weak holding as whitelisted ones, in a separate list on
        // sessionController.
        sdk.sessionController.blacklistedViews.add(WeakReference(blacklistedView))
    }

    @JvmStatic
    fun registerBlacklistedViews(blacklistedViews: List<View>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "registerBlacklistedViews() called with: blacklistedViews = [$blacklistedViews]")

        blacklistedViews.forEach {
            sdk.sessionController.blacklistedViews.add(WeakReference(it))
        }
    }

    @JvmStatic
    fun unregisterBlacklistedView(blacklistedView: View) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "unregisterBlacklistedView() called with: blacklistedView = [$blacklistedView]")

        val sessionController = sdk.sessionController
        // Same removal helper as for whitelisted views, pointed at the blacklist.
        sessionController.removeViewReference(blacklistedView, sessionController.blacklistedViews)
    }

    @JvmStatic
    fun unregisterBlacklistedViews(blacklistedViews: List<View>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "unregisterBlacklistedViews() called with: blacklistedViews = [$blacklistedViews]")

        blacklistedViews.forEach {
            val sessionController = sdk.sessionController
            sessionController.removeViewReference(it, sessionController.blacklistedViews)
        }
    }

    @JvmStatic
    fun registerBlacklistedClass(blacklistedClass: Class<*>) {

        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "registerBlacklistedClass() called with: blacklistedClass = [$blacklistedClass]")

        // Classes are held directly, not weakly, and are removed by equality in the unregister
        // methods below.
        sdk.sessionController.blacklistedClasses.add(blacklistedClass)
    }

    @JvmStatic
    fun registerBlacklistedClasses(blacklistedClasses: List<Class<*>>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "registerBlacklistedClasses() called with: blacklistedClasses = [$blacklistedClasses]")

        blacklistedClasses.forEach {
            sdk.sessionController.blacklistedClasses.add(it)
        }
    }

    @JvmStatic
    fun unregisterBlacklistedClass(blacklistedClass: Class<*>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "unregisterBlacklistedClass() called with: blacklistedClass = [$blacklistedClass]")

        // Removing a class that was never registered leaves the set of blacklisted classes as it
        // was.
        sdk.sessionController.blacklistedClasses.remove(blacklistedClass)
    }

    @JvmStatic
    fun unregisterBlacklistedClasses(blacklistedClasses: List<Class<*>>) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "unregisterBlacklistedClasses() called with: blacklistedClasses = [$blacklistedClasses]")

        blacklistedClasses.forEach {
            sdk.sessionController.blacklistedClasses.remove(it)
        }
    }

    @JvmStatic
    fun currentRenderingMode(): RenderingMode? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "currentRenderingMode() called")
        // The stored name is mapped back to an enum; the three wireframe-style names all map to
        // WIREFRAME. For example, a stored "icon_blueprint" gives WIREFRAME here and
        // ICON_BLUEPRINT from currentRenderingModeOption, and an unknown name gives null.
        return when (SdkPreferences.getRenderingMode()) {
            "native" -> RenderingMode.NATIVE
            "wireframe", "icon_blueprint", "blueprint" -> RenderingMode.WIREFRAME
            "no_rendering" -> RenderingMode.NO_RENDERING
            else -> null
        }
    }

    @JvmStatic
    fun currentRenderingModeOption(): RenderingModeOption? {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "currentRenderingModeOption() called")
        // Only the wireframe-style names have an option; a stored "native" or "no_rendering" gives
        // a mode but a null option.
        return when (SdkPreferences.getRenderingMode()) {
            "blueprint" -> RenderingModeOption.BLUEPRINT
            "icon_blueprint" -> RenderingModeOption.ICON_BLUEPRINT
            "wireframe" -> RenderingModeOption.WIREFRAME
            else -> null
        }
    }

    @JvmStatic
    fun logCurrentViewHierarchy() {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "logCurrentViewHierarchy() called")

        // Without a current activity nothing is logged at all.
        val activity = DependencyContainer.activityTracker().currentActivity() ?: return

        var rootViews: ArrayList<ViewHierarchyCollector.RootViewData> = ViewHierarchyCollector.emptyRoots
        try {
            // The window manager's mGlobal field is read by reflection; if it is missing,
            // rootViews stays empty and only the debug line above is written.
            val globalWindowManager = ReflectionUtil.getFieldValue("mGlobal", activity.windowManager)
            if (globalWindowManager != null) {
                // Roots and their layout params come as two lists that are paired by index below,
                // so layoutParams[index] belongs to the root at the same position.
                val roots = WindowUtil.getRoots(globalWindowManager)
                if (roots != null) {
                    val layoutParams = WindowUtil.getLayoutParams(globalWindowManager)
                    if (layoutParams != null) {
                        val collected = ArrayList<ViewHierarchyCollector.RootViewData>()
                        // Each root's mView is read by reflection and cast to View; a failed cast
                        // or a missing index throws, and the catch then resets to the empty roots.
                        roots.forEachIndexed { index, root ->
                            val view = ReflectionUtil.getFieldValue("mView", root) as View
                            // Roots whose view is not shown are left out, so hidden windows never
                            // appear in the log.
                            if (view.isShown) {
                                collected.add(ViewHierarchyCollector.RootViewData(
                                        view,
                                        ViewHierarchyCollector.getViewRect(view),
                                        layoutParams[index],
                                        WindowUtil.findWindow(view) ?: WindowUtil.findPopupWindow(view)
                                ))
                            }
                        }
                        // When no shown root is found, rootViews keeps its empty default rather
                        // than an empty new list.
                        if (collected.isNotEmpty()) {
                            // Move all root rects so that the top-left-most one starts at the origin
                            var minTop = Int.MAX_VALUE
                            var minLeft = Int.MAX_VALUE
                            for (root in collected) {
                                val rect = root.rect
                                if (rect.top < minTop) {
                                    minTop = rect.top
                                }
                                if (rect.left < minLeft) {
                                    minLeft = rect.left
                                }
                            }
                            // Example: roots at left 10, top 50 and left 0, top 80 give minLeft 0
                            // and minTop 50, so the rects become left 10, top 0 and left 0, top
                            // 30.
                            for (root in collected) {
                                root.rect.offset(-minLeft, -minTop)
                            }
                            // The order comes from ViewHierarchyCollector.sorter and is applied
                            // after the offset, so sorting sees the moved rects.
                            ViewHierarchyCollector.sorter.sort(collected)
                            rootViews = collected
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during collection discards roots collected so far, so the log shows all
            // the roots found or none of them.
            rootViews = ViewHierarchyCollector.emptyRoots
        }

        // Each root is logged as a header of view, window, rect and window type, framed by
        // separator lines, followed by its view tree.
        for (rootView in rootViews) {
            val aspect = LogAspect.LAYOUT
            Logger.log(aspect, Log.DEBUG, "ViewHierarchy", "----")
            val view = rootView.view
            // Class simple name and id name joined by a colon; a missing view gives an empty class
            // name and a missing id gives the text null.
            val viewDescription = String.format(
                    "%s:%s",
                    view?.javaClass?.simpleName ?: "",
                    ViewHierarchyCollector.getViewIdName(view) ?: "null"
            )
            val windowDescription = rootView.window?.toString() ?: "null"
            // isActivityType is true for TYPE_BASE_APPLICATION windows and isDialogType for
            // TYPE_APPLICATION windows; any other type shows false for both.
            val description = String.format(
                    "view: %s\nwindow: %s\nrect: %s\nisActivityType[%s] isDialogType=[%s]",
                    viewDescription,
                    windowDescription,
                    rootView.rect.formatToString(),
                    rootView.layoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION,
                    rootView.layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION
            )
            Logger.log(aspect, Log.DEBUG, "ViewHierarchy", "Logging view hierarchy for: $description")
            Logger.log(aspect, Log.DEBUG, "ViewHierarchy", "----")
            // The view tree of this root is written through logViewHierarchy, with 3 and false
            // passed as given.
            logViewHierarchy(rootView.view, 3, false)
        }
    }

    @JvmStatic
    fun isRecording(): Boolean {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "isRecording() called")

        // The && chain stops at the first false, so activityRecorder and sessionController are
        // read only after SdkCore.initialized is true; all three must hold to report recording.
        return SdkCore.initialized &&
                sdk.activityRecorder.isRecordingActive.get() &&
                sdk.sessionController.isSessionActive
    }

    @JvmStatic
    fun resetSession(resetUser: Boolean) {
        Logger.debug(LogAspect.SDK_METHODS, "Smartlook", "resetSession() called")

        // A reset needs setup done, the session controller allowing a reset, and at least one
        // captured frame; if any is missing the call does nothing.
        if (sdk.isSetUp &&
                DependencyContainer.sessionController.canBeReset &&
                sdk.frameCaptureHandler.frameCount.get() != 0) {
            // Recording stops before the stored init response is cleared and, when asked, the user
            // is reset, so no frames are captured while that state changes.
            sdk.stopRecording()

            SdkPreferences.clearInitResponse()
            if (resetUser) {
                sdk.userIdStore.resetUser()
            }
            // Recording resumes only after the reset steps, so it starts again from the cleared
            // state.
            sdk.resumeRecording()
        }
    }
}
