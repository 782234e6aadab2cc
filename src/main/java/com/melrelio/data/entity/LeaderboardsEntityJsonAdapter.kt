/*
 * Converts LeaderboardsEntity to and from a JSON object with the keys points, goals and rank,
 * passing each value to a Long or Int adapter taken from the Moshi instance. fromJson gathers keys
 * in any order into nullable locals, skips unknown keys, and throws if a key holds null or never
 * appears. toJson always writes all three keys in a fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaderboardsEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaderboardsEntity>() {
  /**
   * Option indices 0, 1 and 2 match the when branches in fromJson, so reordering these strings
   * changes which variable each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("points", "goals", "rank")

  /**
   * One Long adapter serves both points and goals; the "points" argument only labels it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "points")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

  override fun toString(): String = "GeneratedJsonAdapter(LeaderboardsEntity)"

  override fun fromJson(reader: JsonReader): LeaderboardsEntity {
    reader.beginObject()
    var points: Long? = null
    var goals: Long? = null
    var rank: Int? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options and leaves that name unread, so the -1
      // branch calls skipName before skipValue; for {"rank":3,"x":1}, rank is set and x is
      // skipped.
      when (reader.selectName(options)) {
        0 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        1 -> goals = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goals", "goals",
            reader)
        2 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, its last value wins; a missing key is only detected here, after the whole
    // object has been read.
    return LeaderboardsEntity(
        points = points ?: throw Util.missingProperty("points", "points", reader),
        goals = goals ?: throw Util.missingProperty("goals", "goals", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardsEntity?) {
    // Null is rejected rather than written as JSON null, so callers needing nullable output must
    // wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    longAdapter.toJson(writer, value.points)
    writer.name("goals")
    longAdapter.toJson(writer, value.goals)
    writer.name("rank")
    intAdapter.toJson(writer, value.rank)
    writer.endObject()
  }
}
