/*
 * Reads and writes ResetPasswordEntity as a JSON object with one "password" string key, using a
 * Moshi string adapter built once per adapter instance. fromJson collects the value while scanning
 * keys and builds the entity only after the object is closed, and toJson writes the same key back.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordEntity>() {
    /**
     * This prebuilt key list lets selectName match "password" to index 0 without allocating
     * strings, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "password")

    override fun fromJson(reader: JsonReader): ResetPasswordEntity {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once instead of being stored, because the
                    // entity's password cannot be null.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, even a nested object or array,
                    // lets extra fields pass without breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws missingProperty; if it appeared twice, the last
        // value wins.
        return ResetPasswordEntity(
                password = password ?: throw Util.missingProperty("password", "password",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, entity: ResetPasswordEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, entity.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ResetPasswordEntity").append(')')
        }
}
