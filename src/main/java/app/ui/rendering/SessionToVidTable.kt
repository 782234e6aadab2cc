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
            // With a null list, put removes the key instead of writing null.
            put("sessionHashes", sessionHashes?.toJSONArray())
        }
    }

    companion object SessionToVidTableDeserializer : JsonDeserializer<SessionToVidTable> {
        /**
         * Requires the sessionHashes array; getJSONArray throws JSONException when it is absent.
         */
        override fun fromJson(json: JSONObject): SessionToVidTable {
            return SessionToVidTable(
                json.getJSONArray("sessionHashes").toJSONObjectIterable()
                    .map { SessionToVidHash.fromJson(it) }
                    .toMutableList()
            )
        }
    }
}
