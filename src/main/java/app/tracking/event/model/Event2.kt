/*
 * Holds one analytics event and converts it to and from JSON. The two-argument constructor
 * generates the id, times the event from session start, and records an isBackground internal
 * property from SdkStorage. Subclasses then override fields in their init blocks. toJson writes
 * each field under a wire key, such as pageUrl for screenName and props for properties. The
 * companion fromJson reads those keys back into a bare instance.
 */
package app.tracking.event.model

import app.json.JsonDeserializer
import app.json.JsonSerializable
import app.manager.SdkStorage
import app.util.JsonUtils
import org.json.JSONObject
import java.util.Random

open class Event2 : JsonSerializable {
    var createdAt: Long =0L
    var name : String = ""
    var properties : JSONObject? = null
    var internalProperties : JSONObject? =null
    var type = "custom"
    var duration : Long = -1
    /**
     * Set only by the two-argument constructor or by fromJson, so calling toJson on a bare
     * Event2() before either runs throws UninitializedPropertyAccessException.
     */
    lateinit var elements : MutableList<String>
    var time : Long = 0
    var value : String? = null
    var screenName : String? =null
    var sourceType = "mobile"
    var id : String = ""

    constructor()
    constructor(name: String,
                properties: JSONObject?) {
        this.name = name
        val stringBuilder = StringBuilder()
        val stringCharacter = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_abcdefghijklmnopqrstuvwxyz"

        val random = Random()
        // Builds a 10-character id from the 64-symbol alphabet. nextFloat is below 1, so a draw of
        // 0.5 gives index 32 and every index stays within 0..63.
        while (stringBuilder.length < 10) {
            val index = (random.nextFloat() * stringCharacter.length).toInt()
            stringBuilder.append(stringCharacter[index])
        }

        id = stringBuilder.toString()
        elements = arrayListOf()
        this.properties = properties
        createdAt = System.currentTimeMillis()
        val sessionStartTime = SdkStorage.getInstance().sessionStartTime
        // Milliseconds since session start, or 0 when no start is stored. With a start of 1000 and
        // a current time of 4500, the time is 3500.
        time = if(sessionStartTime == 0L) 0 else System.currentTimeMillis()-sessionStartTime
        val internalProps = JSONObject()
        internalProps.put("isBackground",SdkStorage.getInstance().getSession("")?.isBackgroundSession ?: false)
        this.internalProperties = internalProps
    }

    /**
     * org.json drops keys whose value is null, so a null screenName, value, props or internalProps
     * is left out of the output.
     */
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("name", name)
        json.put("id", id)
        json.put("pageUrl", screenName)
        json.put("elements", JsonUtils.toJsonArray(elements))
        json.put("value", value)
        json.put("time", time)
        json.put("createdAt", createdAt)
        json.put("duration", duration)
        json.put("props", properties)
        json.put("internalProps", internalProperties)
        json.put("type", type)
        json.put("sourceType", sourceType)
        return json

    }
    companion object EventJsonParser :
        JsonDeserializer<Event2> {
        /**
         * Throws JSONException if name, id, elements, time, createdAt, duration, type or
         * sourceType is missing. An absent pageUrl or value comes back as an empty string, not
         * null.
         */
        override fun fromJson(json: JSONObject): Event2 {
            return Event2().apply {
                name = json.getString("name")
                id = json.getString("id")
                screenName = json.optString("pageUrl")
                elements = JsonUtils.toStringList(json.getJSONArray("elements")).toMutableList()
                value = json.optString("value")
                time = json.getLong("time")
                createdAt = json.getLong("createdAt")
                duration = json.getLong("duration")
                properties = json.optJSONObject("props")
                internalProperties = json.optJSONObject("internalProps")
                type = json.getString("type")
                sourceType = json.getString("sourceType")

            }
        }
    }
    override fun toString(): String {
        return "Event{" +
                "createdAt=" + createdAt +
                ", time=" + time +
                ", name='" + name + '\''.toString() +
                ", properties=" + properties +
                ", internalProps=" + internalProperties +
                ", type='" + type + '\''.toString() +
                ", duration=" + duration +
                '}'.toString()
    }


}
