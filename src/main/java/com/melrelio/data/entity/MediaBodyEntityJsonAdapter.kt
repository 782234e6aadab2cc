/*
 * Reads and writes MediaBodyEntity as a JSON object with six keys, using shared Long, String and
 * nullable LocalDateTime adapters from the Moshi instance. fromJson accepts keys in any order and
 * skips unknown ones. id, mimeType, type and publicKey must be present and non-null, while
 * createdAt and updatedAt may be absent or null. toJson writes all six keys in a fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class MediaBodyEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaBodyEntity>() {
  /**
   * Index order here drives the when branches, from id as 0 through updatedAt as 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "mimeType", "type",
      "publicKey", "createdAt", "updatedAt")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * mimeType, type and publicKey share this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mimeType")

  /**
   * Typed nullable so that createdAt and updatedAt can hold null; both timestamps share it.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  override fun toString(): String = "GeneratedJsonAdapter(MediaBodyEntity)"

  override fun fromJson(reader: JsonReader): MediaBodyEntity {
    reader.beginObject()
    var id: Long? = null
    var mimeType: String? = null
    var type: String? = null
    var publicKey: String? = null
    var createdAt: LocalDateTime? = null
    var updatedAt: LocalDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
            "mimeType", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "publicKey", reader)
        // Unlike the required fields, a JSON null here is stored, not rejected, and a missing key
        // also leaves null, so after parsing the two cases look the same.
        4 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
        5 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required fields are checked for absence; the timestamps pass through as they
    // are, possibly null.
    return MediaBodyEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaBodyEntity?) {
    // Null is rejected instead of being written; use nullSafe for nullable output.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("mimeType")
    stringAdapter.toJson(writer, value.mimeType)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("publicKey")
    stringAdapter.toJson(writer, value.publicKey)
    writer.name("createdAt")
    nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableLocalDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
