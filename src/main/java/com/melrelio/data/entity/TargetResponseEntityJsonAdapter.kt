/*
 * Converts TargetResponseEntity to and from a JSON object with four required keys. fromJson reads
 * the keys in any order and hands each value to an adapter obtained from the given Moshi. It
 * builds the entity only after the object closes. toJson writes the four keys in a fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TargetResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TargetResponseEntity>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches 0
     * to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("target", "eliminated", "isOutsideOfGoal", "pointsReward")

    private val coordinatesEntityAdapter: JsonAdapter<CoordinatesEntity> =
        moshi.adapter(CoordinatesEntity::class.java, emptySet(), "target")

    /**
     * This adapter serves both eliminated and isOutsideOfGoal, although it is requested under the
     * first name only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "eliminated")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pointsReward")

    override fun toString(): String = "GeneratedJsonAdapter(TargetResponseEntity)"

    override fun fromJson(reader: JsonReader): TargetResponseEntity {
        reader.beginObject()
        var target: CoordinatesEntity? = null
        var eliminated: Boolean? = null
        var isOutsideOfGoal: Boolean? = null
        var pointsReward: Int? = null
        // A repeated key overwrites the earlier value, and a JSON null for any known key throws at
        // once.
        while (reader.hasNext()) {
            // Unknown keys give -1, and each is skipped together with its value, so extra fields
            // are ignored.
            when (reader.selectName(options)) {
                0 -> target = coordinatesEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                1 -> eliminated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eliminated", "eliminated", reader)
                2 -> isOutsideOfGoal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOutsideOfGoal", "isOutsideOfGoal", reader)
                3 -> pointsReward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsReward", "pointsReward", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so a missing field throws here
        // instead of taking a default.
        return TargetResponseEntity(
            target = target ?: throw Util.missingProperty("target", "target", reader),
            eliminated = eliminated ?: throw Util.missingProperty("eliminated", "eliminated", reader),
            isOutsideOfGoal = isOutsideOfGoal ?: throw Util.missingProperty("isOutsideOfGoal", "isOutsideOfGoal", reader),
            pointsReward = pointsReward ?: throw Util.missingProperty("pointsReward", "pointsReward", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TargetResponseEntity?,
    ) {
        // Null is rejected rather than written as JSON null, as the message states.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("target")
        coordinatesEntityAdapter.toJson(writer, value.target)
        writer.name("eliminated")
        booleanAdapter.toJson(writer, value.eliminated)
        writer.name("isOutsideOfGoal")
        booleanAdapter.toJson(writer, value.isOutsideOfGoal)
        writer.name("pointsReward")
        intAdapter.toJson(writer, value.pointsReward)
        writer.endObject()
    }
}
