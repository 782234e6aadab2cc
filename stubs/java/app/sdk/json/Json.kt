// Stand-in for the session-recording SDK's JSON model types (its library can't be had), as the
// SDK's model classes in this tree use them.
package app.sdk.json

import org.json.JSONObject

/** A field of a stored JSON object; [optional] fields may be absent or null. */
class ConsistencyField(val name: String, val optional: Boolean)

interface JsonSerializable {
    fun toJson(): JSONObject
}

/** Implemented by a model's companion object, which builds the model from its JSON. */
interface JsonDeserializer<T> {
    fun fromJson(json: JSONObject): T
}
