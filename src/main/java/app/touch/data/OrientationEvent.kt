/*
 * Pairs an orientation value with a time so it can serve as a timed list item, and serializes both
 * fields to and from JSON.
 */
package app.touch.data

import app.sdk.json.JsonDeserializer
import app.sdk.json.JsonSerializable
import app.ui.rendering.TimedListItem
import org.json.JSONObject

data class OrientationEvent(
    override var time: Long,
    var orientation: Int
): TimedListItem(), JsonSerializable {

    /**
     * Exposes the orientation as the item's value, boxed as Any.
     */
    override fun value(): Any {
        return orientation
    }

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("time", time)
        jsonObject.put("orientation", orientation)
        return jsonObject
    }

    override fun toString(): String {
        return toJson().toString(4) ?: "undefined"
    }

    companion object : JsonDeserializer<OrientationEvent> {
        /**
         * getLong and getInt throw JSONException when a key is missing or not numeric.
         */
        override fun fromJson(json: JSONObject) = OrientationEvent(
            time = json.getLong("time"),
            orientation = json.getInt("orientation")
        )
    }
}
