/*
 * Converts the Google sign-in body, a JSON object with one required code string, in both
 * directions; on reading, any key other than code is skipped.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignInWithGoogleRequestEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInWithGoogleRequestEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * 51 is the length of the built text: 21 prefix characters, 29 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("SignInWithGoogleRequestEntity").append(')') }

    public override fun fromJson(reader: JsonReader): SignInWithGoogleRequestEntity {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A code of null throws at once, while an object with no code key passes through
                // the loop and only throws when the entity is built.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignInWithGoogleRequestEntity(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SignInWithGoogleRequestEntity?): Unit {
        // Writing a null entity throws instead of emitting JSON null; nullable use needs the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

