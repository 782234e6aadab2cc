/*
 * Maps ResendVerificationEntity to a JSON object holding one required email string, and back.
 * While reading, only the email key is kept and other keys are skipped with their values. A null
 * email throws at once, an absent one throws after endObject, and a repeated email key leaves the
 * last value. Writing refuses a null entity and emits just the email field through the shared
 * String adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResendVerificationEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResendVerificationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResendVerificationEntity").append(')') }

  public override fun fromJson(reader: JsonReader): ResendVerificationEntity {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for email and -1 for every other key.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResendVerificationEntity(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, entity: ResendVerificationEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, entity.email)
    writer.endObject()
  }
}
