/*
 * Reads and writes LeaderboardAllTimeEntity, whose only field is the optional rank.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LeaderboardAllTimeEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardAllTimeEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rank")

    /**
     * The boxed Integer type lets rank hold null, so a JSON null and a missing key both give an
     * unranked entity without an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "rank")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("LeaderboardAllTimeEntity").append(')') }

    public override fun fromJson(reader: JsonReader): LeaderboardAllTimeEntity {
        var rank: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the adapters for required fields, no null or missing check follows this
                // read, so rank stays null when the key is absent.
                0 -> rank = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaderboardAllTimeEntity(
            rank = rank,
        )
    }

    /**
     * rank goes to the int adapter even when it is null; whether a null actually appears in the
     * output depends on the writer's null setting.
     */
    public override fun toJson(writer: JsonWriter, value_: LeaderboardAllTimeEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.endObject()
    }
}

