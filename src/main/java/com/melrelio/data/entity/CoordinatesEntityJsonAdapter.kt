/*
 * Converts CoordinatesEntity to and from a JSON object holding numeric x and y, both of which are
 * required. Unknown keys are skipped on read, and toJson writes x and then y.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
class CoordinatesEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinatesEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  /**
   * One Double adapter serves both x and y.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "x")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CoordinatesEntity").append(')') }

  override fun fromJson(reader: JsonReader): CoordinatesEntity {
    var x: Double? = null
    var y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either coordinate fails immediately, and an integer such as 3 is read as
        // 3.0.
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // x is checked first, so an object with only y, such as {"y": 2.5}, reports x as missing;
    // {"x":1,"y":2,"z":3} yields x 1.0 and y 2.0, with z skipped.
    return CoordinatesEntity(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoordinatesEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}
