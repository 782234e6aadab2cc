/*
 * Reads and writes StreamErrorEntity as a JSON object whose only key is errorMessage. Parsing
 * keeps errorMessage and discards all other keys with their values. The entity is created only
 * after the whole object is consumed. Writing emits exactly one key, so the error's type is never
 * serialized.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamErrorEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamErrorEntity>() {
  public override fun toString(): String = "GeneratedJsonAdapter(StreamErrorEntity)"

  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorMessage")

  public override fun fromJson(reader: JsonReader): StreamErrorEntity {
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here, as in {"errorMessage":null}, comes back as null from stringAdapter and
        // fails at once with an unexpected-null error that names the field.
        0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "errorMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end without an errorMessage key, for example {"code":5}, throws a
    // missing-property error instead of building an entity.
    return StreamErrorEntity(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StreamErrorEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorMessage")
    stringAdapter.toJson(writer, `value`.errorMessage)
    writer.endObject()
  }
}
