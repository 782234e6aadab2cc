/*
 * Converts AdProductEntity to and from a JSON object with Moshi, passing each field to a per-type
 * adapter that is built once from the supplied Moshi instance. Reading stores each recognised
 * field in a nullable local and skips unknown keys. The entity is built only after the closing
 * brace, so the order of keys in the input does not matter. All six fields are required and
 * non-null, so an explicit JSON null or a missing key both throw. Writing emits the six keys in a
 * fixed order and rejects a null entity.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class AdProductEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdProductEntity>() {
  /**
   * The position of each name here sets the index that fromJson matches on, so inserting a name
   * shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "updatedAt",
      "value", "storeProductId", "icon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This one adapter handles both createdAt and updatedAt, so both timestamps are read and written
   * in the same format.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "storeProductId")

  private val iconEntityAdapter: JsonAdapter<IconEntity> =
      moshi.adapter(IconEntity::class.java, emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(AdProductEntity)"

  override fun fromJson(reader: JsonReader): AdProductEntity {
    var id: Long? = null
    var createdAt: LocalDateTime? = null
    var updatedAt: LocalDateTime? = null
    var value: Int? = null
    var storeProductId: String? = null
    var icon: IconEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        // A key whose value is null fails at once, before any later keys are read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> createdAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt",
            reader)
        2 -> updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt",
            reader)
        3 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        4 -> storeProductId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeProductId",
            "storeProductId", reader)
        5 -> icon = iconEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, and any key that was never seen throws
    // missingProperty here.
    return AdProductEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        storeProductId = storeProductId ?: throw Util.missingProperty("storeProductId", "storeProductId", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdProductEntity?) {
    if (value == null) {
      // A null entity is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    localDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    localDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("storeProductId")
    stringAdapter.toJson(writer, value.storeProductId)
    writer.name("icon")
    iconEntityAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
