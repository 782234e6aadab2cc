/*
 * Converts InAppProductsEntity to and from a JSON object that holds a required total and a
 * required results array. The list adapter is built from a parameterized List type, so each array
 * element is parsed by whatever adapter Moshi supplies for InAppProductEntity. Parsing fills
 * nullable locals and builds the entity only after the object closes, failing on any missing or
 * null key. toJson writes total, then results.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InAppProductsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InAppProductsEntity>() {
    /**
     * Index order here matches the when branches in fromJson: total is 0 and results is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total",
    )

    /**
     * Types.newParameterizedType produces List<InAppProductEntity> as a Java type. Passing
     * List::class.java alone would lose the element type that the per-element adapter lookup
     * needs.
     */
    private val listOfInAppProductEntityAdapter: JsonAdapter<List<InAppProductEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InAppProductEntity::class.java,
            ),
            emptySet(),
            "results",
        )

    override fun toString(): String = "GeneratedJsonAdapter(InAppProductsEntity)"

    override fun fromJson(reader: JsonReader): InAppProductsEntity {
        var total: Int? = null
        var results: List<InAppProductEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader,
                    )
                }

                1 -> {
                    // A failure inside any single element aborts the whole parse, with no per-item
                    // recovery. An empty array yields an empty list, which passes the null check.
                    results = listOfInAppProductEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // total is taken as given and never compared with results.size; for example,
        // {"total":5,"results":[]} parses without error.
        return InAppProductsEntity(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InAppProductsEntity?,
    ) {
        // Null is refused rather than written; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("results")
        listOfInAppProductEntityAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
