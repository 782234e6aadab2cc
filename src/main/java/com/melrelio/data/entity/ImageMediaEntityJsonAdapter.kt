/*
 * Converts ImageMediaEntity to and from a JSON object whose only known key is publicUrl. The value
 * is read through a String adapter fetched once from Moshi. Other keys are skipped. A null
 * publicUrl throws while reading, and an absent one throws after endObject.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageMediaEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageMediaEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publicUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicUrl")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ImageMediaEntity").append(')') }

  override fun fromJson(reader: JsonReader): ImageMediaEntity {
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
    // endObject consumes the closing brace, so any outer adapter resumes just after this object.
    reader.endObject()
    return ImageMediaEntity(
        publicUrl = publicUrl ?: throw Util.missingProperty("publicUrl", "publicUrl", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageMediaEntity?) {
    // toJson takes a nullable value but rejects null; the message points to nullSafe() for writing
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicUrl")
    stringAdapter.toJson(writer, value_.publicUrl)
    writer.endObject()
  }
}
