/*
 * Reads and writes a LeaderboardCurrentMonthEntity as a JSON object with the keys rank,
 * totalPlayerCount and restartsAt. The delegate adapters are looked up from the Moshi instance
 * once, when the adapter is built. fromJson collects values into nullable locals in whatever order
 * the keys arrive and builds the entity only after endObject, while toJson always writes the three
 * keys in one fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class LeaderboardCurrentMonthEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardCurrentMonthEntity>() {
    /**
     * selectName returns a position in this list, so 0, 1 and 2 in fromJson stand for these names
     * in this order, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "totalPlayerCount",
        "restartsAt")

    /**
     * The boxed Int type lets a JSON null for rank come through as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rank")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalPlayerCount")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "restartsAt")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("LeaderboardCurrentMonthEntity").append(')') }

    public override fun fromJson(reader: JsonReader): LeaderboardCurrentMonthEntity {
        var rank: Int? = null
        var totalPlayerCount: Int? = null
        var restartsAt: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rank = nullableIntAdapter.fromJson(reader)
                // A key that is present but null fails here with unexpectedNull, while a key that
                // never appears is caught after the loop.
                1 -> totalPlayerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlayerCount", "totalPlayerCount", reader)
                2 -> restartsAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restartsAt", "restartsAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, so an object without totalPlayerCount or
        // restartsAt throws missingProperty, and an absent rank becomes null. If a key repeats,
        // its last value wins.
        return LeaderboardCurrentMonthEntity(
            rank = rank,
            totalPlayerCount = totalPlayerCount ?: throw Util.missingProperty("totalPlayerCount", "totalPlayerCount", reader),
            restartsAt = restartsAt ?: throw Util.missingProperty("restartsAt", "restartsAt", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LeaderboardCurrentMonthEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("totalPlayerCount")
        intAdapter.toJson(writer, value_.totalPlayerCount)
        writer.name("restartsAt")
        localDateTimeAdapter.toJson(writer, value_.restartsAt)
        writer.endObject()
    }
}
