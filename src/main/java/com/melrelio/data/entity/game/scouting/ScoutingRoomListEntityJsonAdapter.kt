/*
 * Converts ScoutingRoomListEntity to and from a JSON object with total and results keys. Each
 * element of results is handed to whatever adapter Moshi supplies for ScoutingRoomItemEntity.
 * Parsing accepts either key order, skips unknown keys, rejects explicit nulls as they are read,
 * and rejects absent keys only after the object closes.
 */
package com.melrelio.data.entity.game.scouting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class ScoutingRoomListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ScoutingRoomListEntity>() {
    /**
     * Index 0 is total and index 1 is results, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "total"
    )

    /**
     * Asks Moshi for a List<ScoutingRoomItemEntity> adapter, so the JSON array is read as a
     * collection with the registered item adapter applied to each element.
     */
    private val listOfScoutingRoomItemEntityAdapter : JsonAdapter<List<ScoutingRoomItemEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScoutingRoomItemEntity::class.java),
        emptySet(), "results"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ScoutingRoomListEntity)"

    /**
     * An empty results array gives an empty list, which passes the null check.
     */
    override fun fromJson(reader: JsonReader): ScoutingRoomListEntity {
        var total : Int? = null
        var results : List<ScoutingRoomItemEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) throw Util.unexpectedNull(
                        "total", "total", reader
                    )
                }

                1 -> {
                    results = listOfScoutingRoomItemEntityAdapter.fromJson(reader)
                    if (results == null) throw Util.unexpectedNull(
                        "results", "results", reader
                    )
                }
            }
        }
        reader.endObject()
        // For {"total": 3} parsing reaches the closing brace and then fails on results. total is
        // only checked for presence and is never compared with results.size.
        return ScoutingRoomListEntity(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * Writes total before results no matter what order the input used, and rejects a null value
     * the same way the item adapter does.
     */
    override fun toJson(writer: JsonWriter, value_: ScoutingRoomListEntity?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_!!.total)
        writer.name("results")
        listOfScoutingRoomItemEntityAdapter.toJson(writer, value_.results)
        writer.endObject()
    }


}
