/*
 * Holds a nullable, mutable list of session-to-vid hash records and converts it to and from a JSON
 * object, with each entry using the record's own serializer.
 */
package app.ui.rendering

import app.json.JsonDeserializer
import app.json.JsonSerializable
import app.util.toJSONArray
import app.util.toJSONObjectIterable
import org.json.JSONObject

data class SessionToVidTable(
    var sessionHashes: MutableList<SessionToVidHash>?
) : JsonSerializable {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            // A null list stores null, which org.json treats as removing the key, so the list
            // reads back as null.
            put("sessionHashes", sessionHashes?.toJSONArray())
        }
    }

    companion object SessionToVidTableDeserializer : JsonDeserializer<SessionToVidTable> {
        /**
         * Reads the sessionHashes array; when it is absent the list is restored as null.
         */
        override fun fromJson(json: JSONObject): SessionToVidTable {
            return SessionToVidTable(
                json.optJSONArray("sessionHashes")?.toJSONObjectIterable()
                    ?.map { SessionToVidHash.fromJson(it) }
                    ?.toMutableList()
            )
        }
    }
}
