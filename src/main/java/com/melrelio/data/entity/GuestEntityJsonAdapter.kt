/*
 * Converts GuestEntity to and from a JSON object with Moshi. fromJson walks the object's keys,
 * matches each against options by index, and holds each value in a local; unknown keys are
 * skipped. After the object closes, id, firstName and lastName must all have been seen. toJson
 * writes all four fields in a fixed order. Both directions hand each value to an adapter fetched
 * once from the Moshi instance at construction.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuestEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestEntity>() {
  /**
   * Order matters: selectName returns an index into this list, so the when branches 0 to 3 in
   * fromJson must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "firstName",
      "lastName",
      "avatarMedia")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One String adapter serves both firstName and lastName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableAvatarEntityAdapter: JsonAdapter<AvatarEntity?> =
      moshi.adapter(AvatarEntity::class.java, emptySet(), "avatarMedia")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GuestEntity").append(')') }

  override fun fromJson(reader: JsonReader): GuestEntity {
    var id: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var avatarMedia: AvatarEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, while a missing key fails later
        // in the constructor call.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        // A null or absent avatarMedia both leave it null.
        3 -> avatarMedia = nullableAvatarEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GuestEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        avatarMedia = avatarMedia,
    )
  }

  override fun toJson(writer: JsonWriter, value_: GuestEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("avatarMedia")
    nullableAvatarEntityAdapter.toJson(writer, value_.avatarMedia)
    writer.endObject()
  }
}
