/*
 * Assembles the JSON body of a session init request from the caller's key, vid and writer host,
 * plus the SDK version, user agent and device size, all fixed at construction. Each device
 * dimension comes from DisplayConfig unless it holds -1, in which case the system display metrics
 * supply it.
 */
package app.session.model

import android.content.res.Resources
import app.json.JsonSerializable
import app.storage.DisplayConfig
import app.storage.SdkEnvironment
import org.json.JSONObject

data class InitRequest(
    val apiKey: String,
    val vid: String,
    val writerHost: String?
) : JsonSerializable {

    val version = "1.7.0-native"
    val userAgent = SdkEnvironment.instance.getUserAgent()

    val deviceWidth: Int
    val deviceHeight: Int

    init {
        // -1 means no size is set, so the system display size is used
        var width = DisplayConfig.widthPx
        if (width == -1f) {
            width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        }
        // toInt truncates, so a configured width of 1079.6 becomes 1079.
        deviceWidth = width.toInt()
        var height = DisplayConfig.heightPx
        if (height == -1f) {
            height = Resources.getSystem().displayMetrics.heightPixels.toFloat()
        }
        deviceHeight = height.toInt()
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("key", apiKey)
            put("vid", vid)
            // A null writerHost leaves the key out, since org.json put removes a name when given
            // null.
            put("writerHost", writerHost)
            put("version", version)
            put("userAgent", userAgent)
            put("deviceWidth", deviceWidth)
            put("deviceHeight", deviceHeight)
        }
    }
}
