/*
 * Wraps a single private SharedPreferences file, which is resolved from the application context on
 * every access, behind typed getters and setters. Objects are stored as JSON strings through
 * SdkStorage.jsonCodec(), and flags and numbers are stored natively. Some members go through the
 * prefs property and others open the same file directly, so both paths see the same data. Every
 * write uses Editor.apply(), which updates the in-memory values at once and writes them to disk in
 * the background.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.core.SdkStorage
import app.recording.masking.VideoSize
import app.session.model.CheckResponse
import app.session.model.InitResponse
import app.util.ConsistencyField
import app.util.ListMatcher
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import org.json.JSONObject

object SdkPreferences {

    /**
     * Returns null both when the key is absent and when the stored text is not valid JSON, because
     * the parse error is swallowed, so callers cannot tell the two cases apart.
     */
    val sessionUserProps: JSONObject?
        get() {
            try {
                val sessionUserPropsJsonString = prefs.getString("SESSION_USER_PROPS", null)

                if (sessionUserPropsJsonString != null) {
                    return JSONObject(sessionUserPropsJsonString)
                }
            } catch (e: Exception) {
            }

            return null
        }

    /**
     * Same behaviour as sessionUserProps, but for the immutable set, which is kept under its own
     * key.
     */
    val sessionUserImmutableProps: JSONObject?
        get() {
            try {
                val sessionUserImmutablePropsJsonString = prefs.getString("SESSION_USER_IMMUTABLE_PROPS", null)

                if (sessionUserImmutablePropsJsonString != null) {
                    return JSONObject(sessionUserImmutablePropsJsonString)
                }
            } catch (e: Exception) {
            }

            return null
        }

    val sessionUserIdentifier: String?
        get() {
            return prefs.getString("SESSION_USER_IDENTIFIER", null)
        }

    /**
     * saveInitResponse writes this key only when the response has a playUrl, so an older URL
     * survives a response without one.
     */
    @JvmStatic
    val dashboardSessionUrl: String?
        get() {
            return ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).getString("SDK_DASHBOARD_SESSION_URL", null)
        }

    @JvmStatic
    val dashboardVisitorUrl: String?
        get() {
            return ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).getString("SDK_DASHBOARD_VISITOR_URL", null)
        }

    /**
     * Removes only the stored init response, so the dashboard session URL written by
     * saveInitResponse stays in place.
     */
    @JvmStatic
    fun clearInitResponse() {
        val prefs = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)

        val keysToRemove =
            arrayOf(
                "SDK_INIT_RESPONSE"
            )

        // The first apply is Kotlin's scope function, which returns the editor; the trailing
        // apply() is the Editor call that actually commits the removals.
        prefs.edit().apply {
            keysToRemove.forEach { key ->
                remove(key)
            }
        }.apply()
    }

    /**
     * The mode is stored as an Int and narrowed with toByte(), so a stored 300 would read back as
     * 44. An explicitly stored -1 is indistinguishable from a missing value and also falls back to
     * full tracking.
     */
    @JvmStatic
    val eventTrackingMode: Byte
        get() {
            val prefs = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            // -1 marks a mode that was never stored
            val mode = prefs.getInt("EVENT_TRACKING_MODE", -1).takeIf { it != -1 }?.toByte()

            return mode ?: EventTrackingMode.FULL_TRACKING.code
        }

    /**
     * The stored JSON is decoded by the shared codec; when the key is absent the codec receives an
     * empty string instead of null.
     */
    @JvmStatic
    fun getInitResponse(): InitResponse? {
        val prefs = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
        val jsonString = prefs.getString("SDK_INIT_RESPONSE", "")
        return SdkStorage.jsonCodec().fromJson(jsonString, InitResponse::class.java)
    }

    @JvmStatic
    fun getRenderingMode(): String {
        val prefs = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
        val internalRenderingMode =
            prefs.getString("INTERNAL_RENDERING_MODE", null)
                ?: ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).getString("SERVER_INTERNAL_RENDERING_MODE", null)
                ?: "native"

        return internalRenderingMode
    }

    /**
     * This read is symmetric with putObject: the value is JSON decoded by the shared codec, and
     * the codec receives an empty string when the key is missing.
     */
    @JvmStatic
    fun getVideoSize(): VideoSize? {
        val prefs = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
        val jsonString = prefs.getString("SDK_VIDEO_SIZE", "")
        return SdkStorage.jsonCodec().fromJson(jsonString, VideoSize::class.java)
    }

    @JvmStatic
    fun saveInitResponse(initResponse: InitResponse) {
        val initResponseDashboardUrl = initResponse.playUrl

        if (initResponseDashboardUrl != null) {
            val ctx = ContextExtractor.appContext()
            ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                .edit()
                .putString("SDK_DASHBOARD_SESSION_URL", initResponseDashboardUrl)
                .apply()
        }

        val ctx = ContextExtractor.appContext()
        ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
            .putString("SDK_INIT_RESPONSE", SdkStorage.jsonCodec().toJson(initResponse))
            .apply()
    }

    @JvmStatic
    fun setFrameRate(frameRate: Int) {
        val ctx = ContextExtractor.appContext()
        ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
            .putInt("SDK_FRAME_RATE", frameRate)
            .apply()
    }

    /**
     * Recomputed on each access; Android caches SharedPreferences per file name, so this returns
     * the same instance each time.
     */
    val prefs: SharedPreferences
        get() {
            val ctx = ContextExtractor.appContext()
            return ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
        }

    /**
     * Parameters are in value-then-key order, the reverse of SharedPreferences. A null value
     * removes the key.
     */
    fun putString(value: String?, key: String?) {
        prefs.edit()
            .putString(key, value)
            .apply()
    }

    /**
     * Uses the same value-then-key order as putString.
     */
    fun setBoolean(value: Boolean, key: String?) {
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun setLong(value: Long, key: String?) {
        prefs.edit()
            .putLong(key, value)
            .apply()
    }

    /**
     * -1 is the "absent" sentinel, so a genuinely stored -1 also reads back as null.
     */
    fun getLongOrNull(key: String?): Long? {
        return prefs.getLong(key, -1L).takeIf { it != -1L }
    }

    /**
     * Serialises data to JSON with the shared codec and stores it as a string under key.
     */
    fun putObject(
        data: Any,
        key: String
    ) {
        prefs.edit()
            .putString(key, SdkStorage.jsonCodec().toJson(data))
            .apply()
    }

    /**
     * An absent key hands an empty string to the codec; the result is nullable.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val jsonString = prefs.getString(key, "")
        return SdkStorage.jsonCodec().fromJson(jsonString, clazz)
    }

    internal fun getSdkOptions(): CheckResponse.SDKOptions? {
        return getObject("SDK_OPTIONS", CheckResponse.SDKOptions::class.java)
    }

    /**
     * Returns "NOT_DEFINED" until setSettingKey has stored a value.
     */
    fun getSettingKey(): String = prefs.getString("SDK_SETTING_KEY", "NOT_DEFINED")!!

    /**
     * Sets the force flag and the two values in three separate edits. A null referrer or source
     * removes its key instead of storing a value.
     */
    @JvmStatic
    fun saveReferrer(referrer: String?, source: String?) {
        val ctx = ContextExtractor.appContext()

        ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("REFERRER_UPDATE_FORCE", true)
            .apply()

        ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit()
            .putString("REFERRER_VALUE", referrer)
            .apply()

        ctx.getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit()
            .putString("REFERRER_SOURCE", source)
            .apply()
    }

    /**
     * An absent key is passed to ListMatcher as an empty string.
     */
    fun matchesAny(key: String?, patterns: List<ConsistencyField>): Boolean {
        val storedValue = prefs.getString(key, "")
        return ListMatcher.matches(storedValue, patterns)
    }

    fun setSettingKey(key: String) {
        prefs.edit()
            .putString("SDK_SETTING_KEY", key)
            .apply()
    }
}
