/*
 * Reads and writes GameAbilitiesEffectsConfigEntity as a JSON object with Moshi. fromJson walks
 * the keys of the object, matches each one to an index in the options table, and parses its value
 * with one shared Double adapter. toJson writes the three fields in a fixed order. Each field is
 * required and non-null: a JSON null or an absent key throws a JsonDataException, while unknown
 * keys are skipped.
 */
package com.melrelio.data.entity.remoteConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameAbilitiesEffectsConfigEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<GameAbilitiesEffectsConfigEntity>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prePumpPulseSizeMultiplier",
        "prePumpPulseDurationMultiplier",
        "nitratePulseDurationMultiplier"
    )

    /**
     * One adapter serves all three fields because they share the Double type.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "prePumpPulseSizeMultiplier"
    )

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GameAbilitiesEffectsConfigEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): GameAbilitiesEffectsConfigEntity {
        // The locals start as null so that a key never seen can be told apart from one that was
        // read, which the missingProperty checks after the loop rely on.
        var prePumpPulseSizeMultiplier: Double? = null
        var prePumpPulseDurationMultiplier: Double? = null
        var nitratePulseDurationMultiplier: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null arrives here as a null Double and is rejected at once with the
                // reader's path. If a key appears twice, the later value overwrites the earlier
                // one.
                0 -> prePumpPulseSizeMultiplier = this.doubleAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "prePumpPulseSizeMultiplier", "prePumpPulseSizeMultiplier",
                        reader
                    )

                1 -> prePumpPulseDurationMultiplier = this.doubleAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "prePumpPulseDurationMultiplier",
                        "prePumpPulseDurationMultiplier", reader
                    )

                2 -> nitratePulseDurationMultiplier = this.doubleAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nitratePulseDurationMultiplier",
                        "nitratePulseDurationMultiplier", reader
                    )

                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it first
                    // and skipValue then drops its value, whether that value is a scalar or a
                    // nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared. For example, an object with only
        // the two duration keys fails with missingProperty for prePumpPulseSizeMultiplier.
        return GameAbilitiesEffectsConfigEntity(
            prePumpPulseSizeMultiplier = prePumpPulseSizeMultiplier ?: throw Util
                .missingProperty(
                    "prePumpPulseSizeMultiplier", "prePumpPulseSizeMultiplier", reader
                ),
            prePumpPulseDurationMultiplier = prePumpPulseDurationMultiplier ?:
                    throw Util.missingProperty(
                        "prePumpPulseDurationMultiplier",
                        "prePumpPulseDurationMultiplier", reader
                    ),
            nitratePulseDurationMultiplier = nitratePulseDurationMultiplier ?: throw Util
                .missingProperty(
                    "nitratePulseDurationMultiplier",
                    "nitratePulseDurationMultiplier", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, entity: GameAbilitiesEffectsConfigEntity?) {
        // A null entity is refused rather than written as JSON null, and callers that need nulls
        // wrap the adapter with nullSafe().
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prePumpPulseSizeMultiplier")
        this.doubleAdapter.toJson(writer, entity.prePumpPulseSizeMultiplier)
        writer.name("prePumpPulseDurationMultiplier")
        this.doubleAdapter.toJson(writer, entity.prePumpPulseDurationMultiplier)
        writer.name("nitratePulseDurationMultiplier")
        this.doubleAdapter.toJson(writer, entity.nitratePulseDurationMultiplier)
        writer.endObject()
    }
}
