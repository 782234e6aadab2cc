/*
 * Records a named activity with a timestamp and an id, and converts it to and from a JSONObject;
 * toJson and the companion's fromJson use the same three keys, so a round trip keeps every field.
 */
package app.touch.data

import app.sdk.json.JsonDeserializer
import app.sdk.json.JsonSerializable
import org.json.JSONObject
import java.util.Random

class ActivityEvent(
    val activityName: String,
    var time: Long,
    // default id: 10 random characters from a 64-character alphabet
    var id: String = run {
        val salt = StringBuilder()
        val random = Random()
        while (salt.length < 10) {
            // nextFloat returns a value in [0, 1), so scaling by 64 and truncating gives an index
            // from 0 to 63, e.g. 0.5 gives 32; the loop stops after ten appends.
            salt.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_abcdefghijklmnopqrstuvwxyz"[(random.nextFloat() * 64).toInt()])
        }
        salt.toString()
    }
): JsonSerializable {
    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // The name is stored under vc_class_name, and fromJson reads that same key, so the two
        // must change together.
        jsonObject.put("vc_class_name", activityName)
        jsonObject.put("time", time)
        jsonObject.put("id", id)
        return jsonObject
    }

    override fun toString(): String {
        return toJson().toString(4) ?: "undefined"
    }

    companion object : JsonDeserializer<ActivityEvent> {
        override fun fromJson(json: JSONObject): ActivityEvent {
            val activityName = json.getString("vc_class_name")
            val time = json.getLong("time")
            val id = json.getString("id")
            return ActivityEvent(activityName, time, id)
        }
    }
}
