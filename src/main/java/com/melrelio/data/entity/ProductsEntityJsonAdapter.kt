/*
 * Maps ProductsEntity to and from JSON for an object that carries no fields. Reading consumes a
 * whole object and discards every key in it, and writing emits an empty object {}.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsEntity>() {
    /**
     * With an empty options table selectName never matches, so every key takes the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductsEntity").append(')') }

    override fun fromJson(reader: JsonReader): ProductsEntity {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned on each call, even for input like {"a":1}.
        return ProductsEntity()
    }

    override fun toJson(writer: JsonWriter, value_: ProductsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
