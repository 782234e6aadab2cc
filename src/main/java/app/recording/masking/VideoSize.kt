/*
 * Holds a video width and height compared by value, and converts them to and from a JSONObject
 * under the keys width and height. -1 marks a missing dimension, both in the no-argument
 * constructor and when fromJson finds a key absent or not convertible to an int.
 */
package app.recording.masking

import app.json.ConsistencyField
import app.json.JsonDeserializer
import app.json.JsonSerializable
import org.json.JSONObject

class VideoSize(width: Int, height: Int) : JsonSerializable {

    var width: Int = width
        /**
         * The setter is private, so the width is fixed once the object is constructed.
         */
        private set

    var height: Int = height
        private set

    constructor() : this(-1, -1)

    override fun equals(other: Any?): Boolean =
        if (other != null && other is VideoSize && other.width == width && other.height == height)
            true
        else false

    override fun hashCode(): Int {
        var result = width
        // For 324x720 the hash is 31 * 324 + 720 = 10764.
        result = 31 * result + height
        return result
    }

    companion object : JsonDeserializer {

        val JSON_FIELDS = listOf(
            ConsistencyField(
                "width",
                false
            ),
            ConsistencyField(
                "height",
                false
            )
        )

        override fun fromJson(json: JSONObject): Any =
            VideoSize(
                json.optInt("width", -1),
                json.optInt("height", -1)
            )
    }

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        with(jsonObject) {
            put("width", width)
            put("height", height)
        }
        return jsonObject
    }

}
