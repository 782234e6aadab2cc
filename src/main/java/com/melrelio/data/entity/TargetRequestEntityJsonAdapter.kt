/*
 * Converts TargetRequestEntity to and from a JSON object with three numeric keys: x, y and
 * skillGameRadiusX. fromJson collects each key into its own nullable local in any order and skips
 * unknown keys. After the object closes, it requires all three to be present. toJson always writes
 * the three keys in the fixed order x, y, skillGameRadiusX.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TargetRequestEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TargetRequestEntity>() {
  public override fun toString(): String = "GeneratedJsonAdapter(TargetRequestEntity)"

  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "skillGameRadiusX")

  /**
   * One Double adapter serves all three fields, and the name "x" is only what it was requested
   * with.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "x")

  public override fun fromJson(reader: JsonReader): TargetRequestEntity {
    var x: Double? = null
    var y: Double? = null
    var skillGameRadiusX: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter. For example,
      // {"y":2,"skillGameRadiusX":0.3,"x":1.5} yields x=1.5, y=2.0 and skillGameRadiusX=0.3.
      when (reader.selectName(options)) {
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        2 -> skillGameRadiusX = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("skillGameRadiusX", "skillGameRadiusX", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in turn, so input lacking both x and y reports only x as missing.
    return TargetRequestEntity(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader),
        skillGameRadiusX = skillGameRadiusX ?: throw Util.missingProperty("skillGameRadiusX",
            "skillGameRadiusX", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TargetRequestEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    // Moshi's writer rejects NaN or infinite doubles unless it is lenient, so such coordinates
    // make toJson throw.
    doubleAdapter.toJson(writer, `value`.x)
    writer.name("y")
    doubleAdapter.toJson(writer, `value`.y)
    writer.name("skillGameRadiusX")
    doubleAdapter.toJson(writer, `value`.skillGameRadiusX)
    writer.endObject()
  }
}
