/*
 * Reads and writes MediaRequestEntity as a JSON object with two required non-null string members,
 * mimeType and type, through one shared String adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaRequestEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaRequestEntity>() {
    /**
     * selectName returns 0 for mimeType and 1 for type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mimeType")

    override fun toString(): String = "GeneratedJsonAdapter(MediaRequestEntity)"

    override fun fromJson(reader: JsonReader): MediaRequestEntity {
        var mimeType: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null value throws unexpectedNull, and a repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 ->
                    mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mimeType",
                        "mimeType",
                        reader,
                    )

                1 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                -1 -> {
                    // Unrecognized members are skipped whole, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either member is missing, missingProperty throws; for example {"type":"avatars"}
        // alone fails on mimeType.
        return MediaRequestEntity(
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MediaRequestEntity?,
    ) {
        // Null input throws instead of being written as JSON null; wrap this adapter with
        // nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mimeType")
        stringAdapter.toJson(writer, value.mimeType)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
