/*
 * Converts ApiErrorEntity to and from a JSON object with keys message, type and data, using value
 * adapters taken once from the Moshi instance given to the constructor. fromJson accepts the keys
 * in any order, keeps each in a local variable and builds the entity only after the object closes.
 * toJson writes all three keys in a fixed order, including null values. Only message is required.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
class ApiErrorEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiErrorEntity>() {
  /**
   * Positions here are the numbers matched in fromJson (0 message, 1 type, 2 data), so reordering
   * this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ApiErrorEntity").append(')') }

  override fun fromJson(reader: JsonReader): ApiErrorEntity {
    var message: String? = null
    var type: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A message that is present but null fails here, while a message that never appears fails
        // after the loop with a missingProperty error instead.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiErrorEntity(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        type = type,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("data")
    nullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
