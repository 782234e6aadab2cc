/*
 * Reads and writes PenaltyPointsEntity as a JSON object of four integers and an integer array.
 * fromJson scans keys in any order into nullable locals and skips unknown ones. It builds the
 * entity once the object ends, so all five keys must be present and non-null. toJson writes the
 * keys in declaration order. No relation between width, height, minValue, maxValue and the list
 * contents is checked in either direction; for example, a values list of length 3 with width 2 and
 * height 2 parses without error.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PenaltyPointsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PenaltyPointsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "minValue",
        "maxValue", "values")

    /**
     * A single primitive Int adapter is shared by all four integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "width")

    /**
     * Boxed Integer is the element type because generic type arguments cannot be primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "values")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("PenaltyPointsEntity").append(')') }

    override fun fromJson(reader: JsonReader): PenaltyPointsEntity {
        // Locals start as null so that an absent key can be told apart from zero; a JSON 0 for
        // width still stores 0, not null.
        var width: Int? = null
        var height: Int? = null
        var minValue: Int? = null
        var maxValue: Int? = null
        var values: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                2 -> minValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minValue",
                        "minValue", reader)
                3 -> maxValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxValue",
                        "maxValue", reader)
                // A null values array fails here, but an empty array [] is accepted and yields an
                // empty list.
                4 -> values = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
                        "values", reader)
            }
        }
        reader.endObject()
        return PenaltyPointsEntity(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            minValue = minValue ?: throw Util.missingProperty("minValue", "minValue", reader),
            maxValue = maxValue ?: throw Util.missingProperty("maxValue", "maxValue", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PenaltyPointsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("minValue")
        intAdapter.toJson(writer, value_.minValue)
        writer.name("maxValue")
        intAdapter.toJson(writer, value_.maxValue)
        writer.name("values")
        listOfIntAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
