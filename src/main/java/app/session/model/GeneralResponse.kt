/*
 * Parses a generic response with optional error and message strings and a required ok flag, from
 * either a JSONObject or raw text.
 */
package app.session.model

import app.util.JsonUtils
import app.sdk.json.JsonDeserializer
import org.json.JSONObject

internal data class GeneralResponse(
    val error: String?,
    val message: String?
) : BaseResponse() {

    companion object : JsonDeserializer<BaseResponse> {
        override fun fromJson(json: JSONObject): GeneralResponse =
            GeneralResponse(
                error = json.optString("error", null),
                message = json.optString("message", null)
            ).apply {
                // getBoolean throws when ok is missing, unlike CheckResponse, which defaults ok to
                // false.
                ok = json.getBoolean("ok")
            }

        fun fromJson(rawRequestResult: String): GeneralResponse =
            JsonUtils.fromJson(this, rawRequestResult) as GeneralResponse
    }
}
