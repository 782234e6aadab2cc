/*
 * Serializes a session update that carries vid, sid and optional referer data. refererValue and
 * refererSource are written under the keys referer and referer_source.
 */
package app.session.model

import app.json.JsonSerializable
import org.json.JSONObject

data class UpdateRequest(
    var vid: String,
    var sid: String,
    var refererValue: String?,
    var refererSource: String?
) : JsonSerializable {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("vid", vid)
            put("sid", sid)
            put("referer", refererValue)
            put("referer_source", refererSource)
        }
    }
}
