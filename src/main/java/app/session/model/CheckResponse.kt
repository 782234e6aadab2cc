/*
 * Models the reply to a session check: a visitor id and URL, optional recording and analytics
 * settings, and required SDK options and consent flags. The outer companion's fromJson reads the
 * top-level object, passes each nested object to the matching nested companion, and then sets the
 * inherited ok flag. Each nested toJson writes back the keys its fromJson reads, and each
 * CONSISTENCY_LIST names those same keys. A missing required key makes an org.json getter throw
 * JSONException, which propagates out of fromJson.
 */
package app.session.model

import app.sdk.json.ConsistencyField
import app.sdk.json.JsonDeserializer
import app.sdk.json.JsonSerializable
import org.json.JSONObject

internal data class CheckResponse(
    val vid: String?,
    val visitorUrl: String?,
    val recording: RecordingSettings?,
    val analytics: AnalyticsSettings?,
    val options: SDKOptions,
    val consent: Consent
) : BaseResponse(), JsonSerializable {

    /**
     * True only when a recording block is present and its ok flag is true, so an absent block
     * counts as not allowed.
     */
    val isRecordingAllowed: Boolean
        get() = recording?.ok ?: false

    /**
     * put removes a key whose value is null, so a null vid, recording or analytics block is left
     * out; putOpt skips a null visitorUrl in the same way.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("ok", ok)
        put("vid", vid)
        putOpt("visitorUrl", visitorUrl)
        put("recording", recording?.toJson())
        put("analytics", analytics?.toJson())
        put("options", options.toJson())
        put("consent", consent.toJson())
    }

    data class RecordingSettings(
        val ok: Boolean,
        val writerHost: String,
        val sensitive: Boolean?
    ) : JsonSerializable {

        companion object : JsonDeserializer<RecordingSettings> {
            /**
             * Lists the same keys that fromJson reads, so a field added to the class must be added
             * here and in both conversions.
             */
            val CONSISTENCY_LIST = listOf(
                ConsistencyField("ok", false),
                ConsistencyField("writerHost", false),
                ConsistencyField("sensitive", true)
            )

            /**
             * ok and writerHost are required and throw JSONException when absent or not
             * convertible; optBoolean returns false for a missing sensitive key, so this path
             * never yields null.
             */
            override fun fromJson(json: JSONObject): RecordingSettings =
                RecordingSettings(
                    ok = json.getBoolean("ok"),
                    writerHost = json.getString("writerHost"),
                    sensitive = json.optBoolean("sensitive")
                )
        }

        override fun toJson(): JSONObject = JSONObject().apply {
            put("ok", ok)
            put("writerHost", writerHost)
            // A null sensitive can come only from the constructor, and it is written as false,
            // which matches what fromJson reads back.
            put("sensitive", sensitive ?: false)
        }
    }

    data class AnalyticsSettings(
        val ok: Boolean,
        val writerHost: String
    ) : JsonSerializable {

        companion object : JsonDeserializer<AnalyticsSettings> {
            val CONSISTENCY_LIST = listOf(
                ConsistencyField("ok", false),
                ConsistencyField("writerHost", false)
            )

            /**
             * Both keys are required, and a missing one throws JSONException instead of giving a
             * default.
             */
            override fun fromJson(json: JSONObject): AnalyticsSettings =
                AnalyticsSettings(
                    ok = json.getBoolean("ok"),
                    writerHost = json.getString("writerHost")
                )
        }

        override fun toJson(): JSONObject = JSONObject().apply {
            put("ok", ok)
            put("writerHost", writerHost)
        }
    }

    data class SDKOptions(
        val storeGroup: String,
        val mobileFramerate: Int,
        val mobileBitrate: Int,
        val mobileTargetHeight: Int,
        val maxRecordDuration: Int,
        val mobileData: Boolean,
        val recordNetwork: Boolean,
        val canSwitchRenderingMode: Boolean,
        val mobileRenderingMode: String?
    ) : JsonSerializable {

        companion object : JsonDeserializer<SDKOptions> {
            val CONSISTENCY_LIST = listOf(
                ConsistencyField("storeGroup", false),
                ConsistencyField("mobileFramerate", false),
                ConsistencyField("mobileBitrate", false),
                ConsistencyField("mobileTargetHeight", false),
                ConsistencyField("maxRecordDuration", false),
                ConsistencyField("mobileData", false),
                ConsistencyField("recordNetwork", false),
                ConsistencyField("canSwitchRenderingMode", true),
                ConsistencyField("mobileRenderingMode", true)
            )

            /**
             * The six keys from storeGroup to mobileData must exist, or JSONException is thrown;
             * recordNetwork defaults to false and canSwitchRenderingMode to true, so a payload
             * without them still parses.
             */
            override fun fromJson(json: JSONObject): SDKOptions =
                SDKOptions(
                    storeGroup = json.getString("storeGroup"),
                    mobileFramerate = json.getInt("mobileFramerate"),
                    mobileBitrate = json.getInt("mobileBitrate"),
                    mobileTargetHeight = json.getInt("mobileTargetHeight"),
                    maxRecordDuration = json.getInt("maxRecordDuration"),
                    mobileData = json.getBoolean("mobileData"),
                    recordNetwork = json.optBoolean("recordNetwork", false),
                    canSwitchRenderingMode = json.optBoolean("canSwitchRenderingMode", true),
                    // a literal "null" string is treated as absent
                    mobileRenderingMode = json.optString("mobileRenderingMode", null).takeIf { it != "null" }
                )
        }

        override fun toJson(): JSONObject = JSONObject().apply {
            put("storeGroup", storeGroup)
            put("mobileFramerate", mobileFramerate)
            put("mobileBitrate", mobileBitrate)
            put("mobileTargetHeight", mobileTargetHeight)
            put("maxRecordDuration", maxRecordDuration)
            put("mobileData", mobileData)
            put("recordNetwork", recordNetwork)
            put("canSwitchRenderingMode", canSwitchRenderingMode)
            // A null mode makes put remove the key, so the key is absent from the output rather
            // than written as null.
            put("mobileRenderingMode", mobileRenderingMode)
        }
    }

    /**
     * Every flag defaults to false, both in the constructor and when its key is missing from the
     * JSON.
     */
    data class Consent(
        val ip: Boolean = false,
        val api: Boolean = false,
        val forms: Boolean = false
    ) : JsonSerializable {

        companion object : JsonDeserializer<Consent> {
            val CONSISTENCY_LIST =
                listOf(
                    ConsistencyField("ip", true),
                    ConsistencyField("api", true),
                    ConsistencyField("forms", true)
                )

            override fun fromJson(json: JSONObject): Consent =
                Consent(
                    ip = json.optBoolean("ip", false),
                    api = json.optBoolean("api", false),
                    forms = json.optBoolean("forms", false)
                )
        }

        override fun toJson(): JSONObject = JSONObject().apply {
            put("ip", ip)
            put("api", api)
            put("forms", forms)
        }
    }

    /**
     * Declared as a BaseResponse deserializer but returns the concrete CheckResponse; options and
     * consent must be present objects, while recording and analytics become null when absent or
     * not objects.
     */
    companion object : JsonDeserializer<BaseResponse> {
        override fun fromJson(json: JSONObject): CheckResponse =
            CheckResponse(
                vid = json.optString("vid", null),
                visitorUrl = json.optString("visitorUrl", null),
                recording = json.optJSONObject("recording")?.let {
                    RecordingSettings.fromJson(
                        it
                    )
                },
                analytics = json.optJSONObject("analytics")?.let {
                    AnalyticsSettings.fromJson(
                        it
                    )
                },
                options = json.getJSONObject("options").let {
                    SDKOptions.fromJson(
                        it
                    )
                },
                consent = json.getJSONObject("consent").let { Consent.fromJson(it) }
            ).apply {
                // ok belongs to BaseResponse rather than to the constructor, so it is set
                // afterwards, and a missing ok reads as false.
                ok = json.optBoolean("ok", false)
            }
    }
}
