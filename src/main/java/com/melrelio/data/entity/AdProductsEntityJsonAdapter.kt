/*
 * Reads and writes AdProductsEntity as a JSON object with Moshi, following the same pattern as the
 * single-product adapter: per-type adapters are created once, keys are matched by index, unknown
 * keys are skipped, and both fields are required and non-null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdProductsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdProductsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  /**
   * The parameterized List type lets Moshi pick a list adapter whose elements are decoded as
   * AdProductEntity.
   */
  private val listOfAdProductEntityAdapter: JsonAdapter<List<AdProductEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdProductEntity::class.java), emptySet(), "results")

  override fun toString(): String = "GeneratedJsonAdapter(AdProductsEntity)"

  override fun fromJson(reader: JsonReader): AdProductsEntity {
    var total: Int? = null
    var results: List<AdProductEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        // total is never checked against results.size, and an empty results array is accepted.
        1 -> results = listOfAdProductEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been read.
    return AdProductsEntity(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdProductsEntity?) {
    // Writing a null wrapper throws instead of emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("results")
    listOfAdProductEntityAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
