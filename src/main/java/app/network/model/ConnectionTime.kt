/*
 * Pairs a connection label with a timestamp that can change, writes both to JSON under the keys
 * connection and time, and rebuilds an instance from such JSON through the companion deserializer.
 */
package app.network.model

import app.json.JsonDeserializer
import app.json.JsonSerializable
import app.ui.rendering.TimedListItem
import org.json.JSONObject

internal class ConnectionTime(
    val connection: String,
    private var time: Long
) : TimedListItem(), JsonSerializable {

    override fun value(): String {
        return connection
    }

    /**
     * Time is the only field that changes after construction, so equals and hashCode give
     * different results once it is set.
     */
    override fun setTime(time: Long) {
        this.time = time
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("connection", connection)
        json.put("time", time)
        return json
    }

    override fun toString(): String {
        return toJson().toString(4) ?: "undefined"
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other !is ConnectionTime) false
            else connection == other.connection && time == other.time
        }
    }

    override fun hashCode(): Int {
        var result = connection.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    companion object : JsonDeserializer<ConnectionTime> {
        /**
         * getString and getLong throw JSONException when a key is missing, so only JSON carrying
         * both keys yields an instance.
         */
        override fun fromJson(json: JSONObject): ConnectionTime {
            return ConnectionTime(
                json.getString("connection"),
                json.getLong("time")
            )
        }
    }
}
