/*
 * Converts AvatarEntity to and from a JSON object of nine keys. fromJson reads the keys in any
 * order into locals and constructs the entity after the closing brace. Four value adapters from
 * the supplied Moshi are shared across fields of the same type. Eight fields accept absence or
 * null, but publicUrl must be present and non-null. toJson always writes all nine keys.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
class AvatarEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarEntity>() {
  /**
   * Each entry's position is the index returned by selectName and matched in fromJson, so this
   * order and those branch numbers must change together; for example, publicUrl is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "updatedAt",
      "deletedAt", "mimeType", "type", "publicKey", "createdByUserId", "publicUrl")

  /**
   * javaObjectType requests the boxed Long type, matching the nullable fields, and this one
   * adapter serves both id and createdByUserId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by createdAt, updatedAt and deletedAt, so the Moshi passed in must be able to supply an
   * adapter for LocalDateTime.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mimeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicUrl")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AvatarEntity").append(')') }

  override fun fromJson(reader: JsonReader): AvatarEntity {
    var id: Long? = null
    var createdAt: LocalDateTime? = null
    var updatedAt: LocalDateTime? = null
    var deletedAt: LocalDateTime? = null
    var mimeType: String? = null
    var type: String? = null
    var publicKey: String? = null
    var createdByUserId: Long? = null
    var publicUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> deletedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        4 -> mimeType = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableStringAdapter.fromJson(reader)
        6 -> publicKey = nullableStringAdapter.fromJson(reader)
        7 -> createdByUserId = nullableLongAdapter.fromJson(reader)
        // Unlike every other key, an explicit null publicUrl is rejected at once with
        // unexpectedNull.
        8 -> publicUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicUrl",
            "publicUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field never seen stays null, and only publicUrl turns that into a missingProperty error;
    // for example, an object holding just id 5 fails here.
    return AvatarEntity(
        id = id,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        mimeType = mimeType,
        type = type,
        publicKey = publicKey,
        createdByUserId = createdByUserId,
        publicUrl = publicUrl ?: throw Util.missingProperty("publicUrl", "publicUrl", reader)
    )
  }

  /**
   * The null check covers only the whole avatar; null properties are handed to their adapters, and
   * each key is still written.
   */
  override fun toJson(writer: JsonWriter, value: AvatarEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableLocalDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.name("deletedAt")
    nullableLocalDateTimeAdapter.toJson(writer, value.deletedAt)
    writer.name("mimeType")
    nullableStringAdapter.toJson(writer, value.mimeType)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("publicKey")
    nullableStringAdapter.toJson(writer, value.publicKey)
    writer.name("createdByUserId")
    nullableLongAdapter.toJson(writer, value.createdByUserId)
    writer.name("publicUrl")
    stringAdapter.toJson(writer, value.publicUrl)
    writer.endObject()
  }
}
