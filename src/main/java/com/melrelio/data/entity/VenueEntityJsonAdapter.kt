/*
 * Reads and writes VenueEntity as a JSON object with five required fields: a long id, three
 * strings and a nested stream info object. fromJson loops over the names and routes each value
 * through the adapter for its type. It builds the entity only after the object is closed and every
 * field was found. toJson writes the same names in the order of options.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VenueEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VenueEntity>() {
    /**
     * The branch numbers in fromJson follow the positions here, from id at 0 to streamInfo at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "code", "streamInfo")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    /**
     * name, description and code are all read through this one string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val streamInfoEntityAdapter: JsonAdapter<StreamInfoEntity> = moshi.adapter(StreamInfoEntity::class.java, emptySet(),
        "streamInfo")

    /**
     * VenueEntity has 11 characters, so the text is 21 + 11 + 1 = 33 long, which is the capacity
     * given.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("VenueEntity").append(')') }

    public override fun fromJson(reader: JsonReader): VenueEntity {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var code: String? = null
        var streamInfo: StreamInfoEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws on an explicit JSON null, so a blank description has to
                // arrive as a string, not as null.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                4 -> streamInfo = streamInfoEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamInfo", "streamInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the checks, so the reader is already past the closing brace even
        // when a field turns out to be missing.
        reader.endObject()
        // If several keys are missing, the arguments are checked top to bottom, so the error names
        // the first missing one in this order.
        return VenueEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            streamInfo = streamInfo ?: throw Util.missingProperty("streamInfo", "streamInfo", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VenueEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("streamInfo")
        streamInfoEntityAdapter.toJson(writer, value_.streamInfo)
        writer.endObject()
    }
}

