/*
 * Reads and writes PurchasedUserEntity as a JSON object whose only recognised key, user, is parsed
 * and written by the UserEntity adapter that Moshi supplies. fromJson gathers the value into a
 * nullable local while scanning names and skips everything else. It builds the entity only after
 * endObject, so an absent or explicit null user throws instead of producing a partial object.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchasedUserEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchasedUserEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userEntityAdapter: JsonAdapter<UserEntity> = moshi.adapter(UserEntity::class.java,
      emptySet(), "user")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PurchasedUserEntity").append(')') }

  public override fun fromJson(reader: JsonReader): PurchasedUserEntity {
    var user: UserEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches user in options, and -1 means any other name.
      when (reader.selectName(options)) {
        0 -> user = userEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user", "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchasedUserEntity(
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, entity: PurchasedUserEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userEntityAdapter.toJson(writer, entity.user)
    writer.endObject()
  }
}
