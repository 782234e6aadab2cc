/*
 * Converts the events list JSON object to and from EventsListEntity. fromJson collects "total" and
 * "results" in any order, skipping unknown keys, then requires both. Each result element is
 * decoded by whatever adapter Moshi resolves for EventItemEntity. toJson writes total first, then
 * results.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsListEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventsListEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "results")

  /**
   * This is the adapter for primitive int, so a total that is fractional or outside Int range,
   * such as 3000000000, fails with a data exception instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  /**
   * The parameterized type makes Moshi decode each array element through the EventItemEntity
   * adapter; an empty array gives an empty list, which passes the checks below.
   */
  private val listOfEventItemEntityAdapter: JsonAdapter<List<EventItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventItemEntity::class.java),
      emptySet(), "results")

  override fun toString(): String = "GeneratedJsonAdapter(EventsListEntity)"

  override fun fromJson(reader: JsonReader): EventsListEntity {
    reader.beginObject()
    var total: Int? = null
    var results: List<EventItemEntity>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        1 -> results = listOfEventItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("results", "results", reader)
      }
    }
    reader.endObject()
    return EventsListEntity(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EventsListEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("results")
    listOfEventItemEntityAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
