// Stand-in for the session-recording SDK's JSON types under their second package name (its
// library can't be had), and its JSON codec, which turns the SDK's model objects into stored
// strings and back through their toJson and companion fromJson.
package app.json

import org.json.JSONObject
import java.lang.reflect.Modifier

typealias ConsistencyField = app.sdk.json.ConsistencyField

typealias JsonSerializable = app.sdk.json.JsonSerializable

/** The untyped form: fromJson returns the model as Any. */
interface JsonDeserializer : app.sdk.json.JsonDeserializer<Any>

class JsonCodec {
    fun toJson(data: Any): String = (data as JsonSerializable).toJson().toString()

    /** Null for a missing (null or empty) string; else built by [type]'s companion deserializer. */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        val deserializer = type.fields.filter { Modifier.isStatic(it.modifiers) }.map { it.get(null) }
            .filterIsInstance<app.sdk.json.JsonDeserializer<*>>().first()
        return type.cast(deserializer.fromJson(JSONObject(json)))
    }
}
