/*
 * Converts a CoverMediaEntity to and from a JSON object with one string field, publicUrl. fromJson
 * matches each key against the options table, hands the value to a String adapter taken from the
 * Moshi instance, and builds the entity only after the object closes. toJson writes the same
 * single field.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoverMediaEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoverMediaEntity>() {
  /**
   * selectName returns 0 for publicUrl and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("publicUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicUrl")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CoverMediaEntity").append(')') }

  override fun fromJson(reader: JsonReader): CoverMediaEntity {
    var publicUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for publicUrl throws here instead of being stored.
        0 -> publicUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publicUrl", "publicUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the loop stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without publicUrl, such as {}, fails here after the whole object has been read.
    return CoverMediaEntity(
        publicUrl = publicUrl ?: throw Util.missingProperty("publicUrl", "publicUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoverMediaEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicUrl")
    stringAdapter.toJson(writer, value.publicUrl)
    writer.endObject()
  }
}
