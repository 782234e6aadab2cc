/*
 * Stores one pointer's integer position and id and converts it to and from a JSONObject under the
 * keys x, y and id.
 */
package app.touch.data

import app.sdk.json.JsonDeserializer
import app.sdk.json.JsonSerializable
import org.json.JSONObject

data class PointerTouch(var x: Int, var y: Int, var id: Int) : JsonSerializable {
    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("x", x)
        jsonObject.put("y", y)
        jsonObject.put("id", id)
        return jsonObject
    }

    companion object : JsonDeserializer<PointerTouch> {
        /**
         * Each get call throws JSONException if its key is missing, so partial objects are
         * rejected.
         */
        override fun fromJson(json: JSONObject): PointerTouch {
            return PointerTouch(
                x = json.getInt("x"),
                y = json.getInt("y"),
                id = json.getInt("id")
            )
        }
    }
}
