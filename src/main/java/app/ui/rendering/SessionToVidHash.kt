/*
 * Pairs a session key with a vid hash and an optional vid, and converts the pair to and from a
 * JSON object.
 */
package app.ui.rendering

import app.json.JsonDeserializer
import app.json.JsonSerializable
import org.json.JSONObject

data class SessionToVidHash(
    val sessionKey: String,
    val vidHash: String,
    var vid: String? = null
) : JsonSerializable {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("sessionKey", sessionKey)
            put("vidHash", vidHash)
            // putOpt skips null values, so an unset vid leaves no key in the output.
            putOpt("vid", vid)
        }
    }

    companion object SessionToVidHashDeserializer : JsonDeserializer<SessionToVidHash> {
        override fun fromJson(json: JSONObject): SessionToVidHash {
            // optString with a null fallback turns a missing vid back into null.
            return SessionToVidHash(
                json.getString("sessionKey"),
                json.getString("vidHash"),
                json.optString("vid", null)
            )
        }
    }
}
