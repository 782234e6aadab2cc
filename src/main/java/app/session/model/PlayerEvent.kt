/*
 * Wraps a player event for a vid with an optional uid and props; a null uid or props is left out
 * of the JSON.
 */
package app.session.model

import app.json.JsonSerializable
import org.json.JSONObject

class PlayerEvent(
    val vid: String,
    val uid: String?,
    val props: JSONObject?
) : JsonSerializable {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("vid", vid)
            put("uid", uid)
            put("props", props)
        }
    }
}
