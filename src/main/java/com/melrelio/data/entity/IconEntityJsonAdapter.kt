/*
 * Reads and writes IconEntity as a JSON object with one required string, publicUrl. fromJson skips
 * any other keys and rejects an explicit null at once. It reports a missing key only after the
 * object ends. toJson rejects a null entity and writes the single field.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IconEntity>() {
  /**
   * Index 0 in this list is the publicUrl branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("publicUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicUrl")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("IconEntity").append(')') }

  override fun fromJson(reader: JsonReader): IconEntity {
    var publicUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publicUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicUrl",
            "publicUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IconEntity(
        publicUrl = publicUrl ?: throw Util.missingProperty("publicUrl", "publicUrl", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: IconEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicUrl")
    stringAdapter.toJson(writer, value_.publicUrl)
    writer.endObject()
  }
}
