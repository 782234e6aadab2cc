/*
 * Converts JSON objects with the keys id, name, description and price to and from
 * JoinGameProductEntity, using delegate Moshi adapters looked up once when the adapter is built.
 * fromJson reads keys in any order into nullable locals and only builds the entity after the
 * object is closed. Because of this, missing required keys are detected only at the end. toJson
 * always writes the four keys in one fixed order.
 */
package com.melrelio.data.entity.eventDetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class JoinGameProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<JoinGameProductEntity>() {
    /**
     * The index of each name here is the number that selectName returns, so reordering this list
     * would send values to the wrong branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "price")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JoinGameProductEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinGameProductEntity {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var price: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id, name or price throws at once; an absent key is
                // caught later by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null and an absent key both leave description null, so the two cases
                // cannot be told apart after parsing.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, since each branch just overwrites its
        // local.
        return JoinGameProductEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JoinGameProductEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        // The key is written even when description is null; how that null appears in the output
        // depends on the writer's null settings.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
