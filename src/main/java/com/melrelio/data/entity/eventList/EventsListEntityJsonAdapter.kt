/*
 * Maps JSON objects of the form {"total": n, "results": [...]} to EventsListEntity and back. Each
 * element of results is delegated to whatever adapter Moshi resolves for EventItemEntity. Both
 * keys are required and non-null. total is never compared with the list, so total 50 with 20
 * results is accepted.
 */
package com.melrelio.data.entity.eventList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsListEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventsListEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

  private val listOfEventItemEntityAdapter: JsonAdapter<List<EventItemEntity>> =
      moshi.adapter<List<EventItemEntity>>(Types.newParameterizedType(List::class.java,
      EventItemEntity::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): EventsListEntity {
    var total: Int? = null
    var results: List<EventItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys fall to -1 and are skipped along with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        1 -> results = listOfEventItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Throws missingProperty after the object closes if either key never appeared, for example
    // {"total": 0} with no results.
    return EventsListEntity(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * Writes total, then results; a null entity throws instead of writing null unless this adapter
   * is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: EventsListEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("results")
    listOfEventItemEntityAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EventsListEntity)"
}
