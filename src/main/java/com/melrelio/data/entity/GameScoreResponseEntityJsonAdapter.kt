/*
 * Converts GameScoreResponseEntity to and from JSON with Moshi. fromJson reads keys in any order
 * into nullable locals, matching names against a prebuilt options table, and builds the entity
 * only after the object ends and all six keys were seen. toJson writes the same six keys in fixed
 * order. The delegate adapters are fetched once from the Moshi instance at construction and used
 * in both directions.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameScoreResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameScoreResponseEntity>() {

    /**
     * Option indices follow this list's order, and the when branches 0 to 5 in fromJson depend on
     * it, so reordering names here without reordering those branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "goals",
        "points",
        "eliminatedInRound",
        "extraLifeUsedInRound",
        "activeInGameProducts",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "goals")
    /**
     * Boolean::class.javaObjectType gives the boxed Boolean type, since a Map's values have to be
     * objects.
     */
    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
            ),
            emptySet(),
            "activeAbilities",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GameScoreResponseEntity)"

    override fun fromJson(reader: JsonReader): GameScoreResponseEntity {
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var userId: Long? = null
        var goals: Int? = null
        var points: Int? = null
        var eliminatedInRound: Int? = null
        var extraLifeUsedInRound: Int? = null
        var activeInGameProducts: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for an unknown name; if a
            // key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, so null is never treated
                // the same as an absent key.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> goals = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goals", "goals", reader)
                2 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                3 -> eliminatedInRound = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eliminatedInRound", "eliminatedInRound", reader)
                4 -> extraLifeUsedInRound = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extraLifeUsedInRound", "extraLifeUsedInRound", reader)
                // The first argument is the Kotlin property name and the second the JSON key, so
                // errors mention both activeAbilities and activeInGameProducts.
                5 -> activeInGameProducts = mapOfStringBooleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activeAbilities", "activeInGameProducts", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking any one key, say "points", throws missingProperty here even if the
        // other five are present.
        return GameScoreResponseEntity(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            goals = goals ?: throw Util.missingProperty("goals", "goals", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            eliminatedInRound = eliminatedInRound
                ?: throw Util.missingProperty("eliminatedInRound", "eliminatedInRound", reader),
            extraLifeUsedInRound = extraLifeUsedInRound
                ?: throw Util.missingProperty("extraLifeUsedInRound", "extraLifeUsedInRound", reader),
            activeAbilities = activeInGameProducts
                ?: throw Util.missingProperty("activeAbilities", "activeInGameProducts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameScoreResponseEntity?) {
        // A null value is rejected; callers needing to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("goals")
        intAdapter.toJson(writer, value_.goals)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("eliminatedInRound")
        intAdapter.toJson(writer, value_.eliminatedInRound)
        writer.name("extraLifeUsedInRound")
        intAdapter.toJson(writer, value_.extraLifeUsedInRound)
        writer.name("activeInGameProducts")
        mapOfStringBooleanAdapter.toJson(writer, value_.activeAbilities)
        writer.endObject()
    }
}
