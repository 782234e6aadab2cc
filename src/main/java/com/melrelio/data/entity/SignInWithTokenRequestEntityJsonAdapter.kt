/*
 * Converts the session refresh body, a JSON object holding one required token string, to and from
 * JSON. Reading matches names against a one-entry options list, so any other key is skipped and
 * only token is kept.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignInWithTokenRequestEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInWithTokenRequestEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    /**
     * 50 equals the length of the built text: 21 prefix characters, 28 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SignInWithTokenRequestEntity").append(')') }

    public override fun fromJson(reader: JsonReader): SignInWithTokenRequestEntity {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If token is sent twice, the last value wins; a null value throws before the loop
                // ends.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignInWithTokenRequestEntity(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SignInWithTokenRequestEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds just the token key, whatever extra keys the input had.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}

