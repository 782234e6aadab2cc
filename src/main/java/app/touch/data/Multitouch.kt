/*
 * Holds one snapshot of several pointer touches with the time it was taken, and converts it to and
 * from JSON with the touches stored as an array under touches.
 */
package app.touch.data

import app.sdk.json.JsonDeserializer
import app.sdk.json.JsonSerializable
import org.json.JSONObject
import app.util.JsonUtils

data class Multitouch(var touches: List<PointerTouch>, var time: Long): JsonSerializable {

    /**
     * Stamps the snapshot with the current wall-clock time in milliseconds.
     */
    constructor(touches: List<PointerTouch>) : this(touches, System.currentTimeMillis())

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("touches", JsonUtils.toJsonArray(touches))
        jsonObject.put("time", time)
        return jsonObject
    }

    companion object : JsonDeserializer<Multitouch> {
        override fun fromJson(json: JSONObject): Multitouch {
            // Each array element is rebuilt from its x, y and id ints, the same keys
            // PointerTouch.toJson writes.
            val touches = JsonUtils.toIterable(json.getJSONArray("touches")).map {
                PointerTouch(it.getInt("x"), it.getInt("y"), it.getInt("id"))
            }
            val time = json.getLong("time")
            return Multitouch(touches, time)
        }
    }
}
