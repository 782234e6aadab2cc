/*
 * Reads and writes the init response: fromJson maps sid, rid and playUrl, using null where one is
 * absent, and sets the inherited ok flag. CONSISTENCY_LIST names these same four fields, each
 * flagged true.
 */
package app.session.model

import app.json.ConsistencyField
import app.json.JsonDeserializer
import app.json.JsonSerializable
import org.json.JSONObject

data class InitResponse(
    var sid: String?,
    var rid: String?,
    var playUrl: String?
) : BaseResponse(), JsonSerializable {

    companion object : JsonDeserializer {

        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyField> = listOf(
            ConsistencyField("ok", true),
            ConsistencyField("sid", true),
            ConsistencyField("rid", true),
            ConsistencyField("playUrl", true)
        )

        /**
         * The declared return type is Any, so callers must cast the result to InitResponse.
         */
        override fun fromJson(json: JSONObject): Any {
            return InitResponse(
                json.optString("sid", null),
                json.optString("rid", null),
                json.optString("playUrl", null)
            ).apply {
                // ok is assigned after construction because it is not a constructor parameter; a
                // missing key yields false.
                ok = json.optBoolean("ok", false)
            }
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("ok", ok)
            put("sid", sid)
            put("rid", rid)
            put("playUrl", playUrl)
        }
    }
}
