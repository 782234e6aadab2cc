/*
 * Converts StreamEntity to and from a JSON object with the single string key serverAddress.
 * fromJson reads keys until the object closes and keeps only serverAddress. It builds the entity
 * after endObject, so a missing key is caught only at that point. toJson writes that one key back.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamEntity>() {
  public override fun toString(): String = "GeneratedJsonAdapter(StreamEntity)"

  private val options: JsonReader.Options = JsonReader.Options.of("serverAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "serverAddress")

  public override fun fromJson(reader: JsonReader): StreamEntity {
    var serverAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for serverAddress and -1 for any other key. If serverAddress repeats,
      // each read overwrites the last, so the final value wins.
      when (reader.selectName(options)) {
        0 -> serverAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverAddress", "serverAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object such as {} arrives here with serverAddress still null and throws a
    // missing-property error.
    return StreamEntity(
        serverAddress = serverAddress ?: throw Util.missingProperty("serverAddress", "serverAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StreamEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serverAddress")
    stringAdapter.toJson(writer, `value`.serverAddress)
    writer.endObject()
  }
}
