/*
 * Converts RewardEntity to and from a JSON object with five required, non-null keys. One string
 * adapter serves season and type, and one Int adapter serves the three numeric keys. fromJson
 * keeps each value in a nullable local while it reads keys in any order. Only after endObject does
 * it check that all five arrived and build the entity. toJson writes the keys in declaration
 * order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardEntity>() {
    /**
     * The when branches below depend on this order: season is 0, amount 1, type 2, fromPosition 3
     * and toPosition 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("season", "amount", "type",
        "fromPosition", "toPosition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "season")

    /**
     * This adapter is shared by amount, fromPosition and toPosition, so a fractional or
     * out-of-range number fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "amount")

    override fun fromJson(reader: JsonReader): RewardEntity {
        var season: String? = null
        var amount: Int? = null
        var type: String? = null
        var fromPosition: Int? = null
        var toPosition: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats overwrites its earlier value, and a JSON null for any known key
            // throws unexpectedNull naming that key.
            when (reader.selectName(options)) {
                0 -> season = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season",
                        "season", reader)
                1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                3 -> fromPosition = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fromPosition", "fromPosition", reader)
                4 -> toPosition = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("toPosition", "toPosition", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its entire value, so extra fields
                    // the server adds are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object holding only season and amount fails on
        // type first.
        return RewardEntity(
                season = season ?: throw Util.missingProperty("season", "season", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                fromPosition = fromPosition ?: throw Util.missingProperty("fromPosition",
                        "fromPosition", reader),
                toPosition = toPosition ?: throw Util.missingProperty("toPosition", "toPosition",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, entity: RewardEntity?) {
        if (entity == null) {
            // A null entity is refused here, so nullable values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("season")
        stringAdapter.toJson(writer, entity.season)
        writer.name("amount")
        intAdapter.toJson(writer, entity.amount)
        writer.name("type")
        stringAdapter.toJson(writer, entity.type)
        writer.name("fromPosition")
        intAdapter.toJson(writer, entity.fromPosition)
        writer.name("toPosition")
        intAdapter.toJson(writer, entity.toPosition)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RewardEntity").append(')')
        }
}
