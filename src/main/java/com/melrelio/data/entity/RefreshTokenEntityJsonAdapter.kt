/*
 * Converts RefreshTokenEntity to and from a flat JSON object with three required fields. One
 * shared String adapter handles both token fields, and a LocalDateTime adapter from the same Moshi
 * instance handles the expiry. fromJson fills three nullable locals in whatever order the keys
 * arrive, ignores unknown keys, and checks for missing fields only after the object is closed.
 * toJson writes the fields in a fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class RefreshTokenEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenEntity>() {
  /**
   * The position of each name here is the index selectName returns, so reordering this list
   * requires renumbering the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "accessTokenExpiresAt", "firebaseToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Moshi has no built-in java.time support, so the Moshi passed in must already be able to
   * resolve LocalDateTime, or building this adapter fails.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "accessTokenExpiresAt")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RefreshTokenEntity").append(')') }

  public override fun fromJson(reader: JsonReader): RefreshTokenEntity {
    var accessToken: String? = null
    var accessTokenExpiresAt: LocalDateTime? = null
    var firebaseToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> accessTokenExpiresAt = localDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accessTokenExpiresAt", "accessTokenExpiresAt", reader)
        2 -> firebaseToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firebaseToken", "firebaseToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If several fields are missing, the first missing one in argument order is the one reported.
    return RefreshTokenEntity(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        accessTokenExpiresAt = accessTokenExpiresAt ?:
            throw Util.missingProperty("accessTokenExpiresAt", "accessTokenExpiresAt", reader),
        firebaseToken = firebaseToken ?:
            throw Util.missingProperty("firebaseToken", "firebaseToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, entity: RefreshTokenEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, entity.accessToken)
    writer.name("accessTokenExpiresAt")
    localDateTimeAdapter.toJson(writer, entity.accessTokenExpiresAt)
    writer.name("firebaseToken")
    stringAdapter.toJson(writer, entity.firebaseToken)
    writer.endObject()
  }
}
