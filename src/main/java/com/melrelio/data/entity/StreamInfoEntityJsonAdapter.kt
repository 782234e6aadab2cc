/*
 * Maps StreamInfoEntity to and from a JSON object with one string key, host. fromJson loops over
 * the object's keys, stores host, skips anything else, and constructs the entity after endObject.
 * toJson writes host alone.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamInfoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamInfoEntity>() {
  public override fun toString(): String = "GeneratedJsonAdapter(StreamInfoEntity)"

  private val options: JsonReader.Options = JsonReader.Options.of("host")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "host")

  public override fun fromJson(reader: JsonReader): StreamInfoEntity {
    var host: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"host":"a","host":"b"} the second read overwrites the first, giving host "b". A
        // null value throws at once.
        0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A host that never appeared, as in {}, raises a missing-property error here.
    return StreamInfoEntity(
        host = host ?: throw Util.missingProperty("host", "host", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StreamInfoEntity?) {
    // Null entities are rejected rather than written as JSON null. Callers needing null must wrap
    // the adapter with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    stringAdapter.toJson(writer, `value`.host)
    writer.endObject()
  }
}
