/*
 * Reads and writes MediaResponseEntity as a JSON object with three required members. The media and
 * fields members go to adapters for MediaBodyEntity and MediaFieldsEntity that are looked up from
 * the Moshi instance. Those adapters parse the nested objects, while this one only walks the outer
 * object, and url is a plain string.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaResponseEntity>() {
    /**
     * The indices 0, 1 and 2 returned by selectName correspond to media, url and fields in the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media", "url", "fields")

    /**
     * This adapter is resolved once at construction, and fromJson and toJson both reuse it for the
     * nested media object.
     */
    private val mediaBodyEntityAdapter: JsonAdapter<MediaBodyEntity> =
        moshi.adapter(MediaBodyEntity::class.java, emptySet(), "media")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val mediaFieldsEntityAdapter: JsonAdapter<MediaFieldsEntity> =
        moshi.adapter(MediaFieldsEntity::class.java, emptySet(), "fields")

    override fun toString(): String = "GeneratedJsonAdapter(MediaResponseEntity)"

    override fun fromJson(reader: JsonReader): MediaResponseEntity {
        var media: MediaBodyEntity? = null
        var url: String? = null
        var fields: MediaFieldsEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from a nested adapter fails with unexpectedNull naming the
                // property.
                0 ->
                    media =
                        mediaBodyEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "media",
                            "media",
                            reader,
                        )

                1 ->
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )

                2 ->
                    fields =
                        mediaFieldsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fields",
                            "fields",
                            reader,
                        )

                -1 -> {
                    // Unknown members are skipped, so extra members in the input do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three members that is absent throws missingProperty, but only after the whole
        // object has been read.
        return MediaResponseEntity(
            media = media ?: throw Util.missingProperty("media", "media", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MediaResponseEntity?,
    ) {
        // Null input throws; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        // Each nested object is serialized by its own adapter, in the order media, url, fields.
        mediaBodyEntityAdapter.toJson(writer, value.media)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("fields")
        mediaFieldsEntityAdapter.toJson(writer, value.fields)
        writer.endObject()
    }
}
