/*
 * Converts GamePulseDurationConfigEntity to and from a JSON object holding two numbers, min and
 * max. Reading matches keys by the prebuilt options into local nullables and builds the entity
 * only after the object closes. Writing emits both keys in fixed order through one shared Double
 * adapter.
 */
package com.melrelio.data.entity.remoteConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GamePulseDurationConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GamePulseDurationConfigEntity>() {
    /**
     * Key order here fixes the indices selectName returns: 0 for min, 1 for max.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "min")

    override fun toString(): String = "GeneratedJsonAdapter(GamePulseDurationConfigEntity)"

    override fun fromJson(reader: JsonReader): GamePulseDurationConfigEntity {
        var min: Double? = null
        var max: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1, and both name and value are skipped, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while an absent key fails later at
                // construction.
                0 -> min = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
            }
        }
        reader.endObject()
        return GamePulseDurationConfigEntity(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GamePulseDurationConfigEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("min")
        doubleAdapter.toJson(writer, value_.min)
        writer.name("max")
        doubleAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
