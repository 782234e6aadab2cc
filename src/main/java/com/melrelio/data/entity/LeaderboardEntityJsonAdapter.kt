/*
 * Converts a LeaderboardEntity to and from a JSON object through Moshi, handing each of its five
 * properties to an adapter that the constructor looks up once from the given Moshi instance.
 * fromJson reads keys in any order, matches each one by index against options, and keeps the
 * values in local nullable variables. It builds the entity only after endObject. The properties
 * total, results and rewards must be present and non-null, while me and restartsAt may be null or
 * absent. toJson always writes all five names in a fixed order, and writes null values too.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class LeaderboardEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaderboardEntity>() {
  /**
   * Each position in this list is a branch number in fromJson (0 me, 1 total, 2 results, 3
   * restartsAt, 4 rewards), so reordering or inserting a name without updating the when shifts
   * every later field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("me", "total", "results",
      "restartsAt", "rewards")

  private val nullableLeaderEntityAdapter: JsonAdapter<LeaderEntity?> =
      moshi.adapter(LeaderEntity::class.java, emptySet(), "me")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  private val listOfLeaderEntityAdapter: JsonAdapter<List<LeaderEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaderEntity::class.java), emptySet(),
      "results")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "restartsAt")

  private val listOfRewardEntityAdapter: JsonAdapter<List<RewardEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardEntity::class.java),
      emptySet(), "rewards")

  override fun toString(): String = "GeneratedJsonAdapter(LeaderboardEntity)"

  override fun fromJson(reader: JsonReader): LeaderboardEntity {
    var me: LeaderEntity? = null
    var total: Int? = null
    var results: List<LeaderEntity>? = null
    var restartsAt: LocalDateTime? = null
    var rewards: List<RewardEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch overwrites its local variable, so when a key repeats the last value wins:
      // {"total":1,"total":2} yields total 2.
      when (reader.selectName(options)) {
        0 -> me = nullableLeaderEntityAdapter.fromJson(reader)
        // An explicit JSON null fails right away with unexpectedNull, whereas a key that is
        // missing altogether is caught later by missingProperty when the entity is built.
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> results = listOfLeaderEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        3 -> restartsAt = nullableLocalDateTimeAdapter.fromJson(reader)
        4 -> rewards = listOfRewardEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards",
            "rewards", reader)
        else -> {
          // An unmatched name makes selectName return -1 without consuming it, so the name has to
          // be skipped before its value for the reader to stay aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked here and not in the loop, because absence is only known once
    // the whole object has been read.
    return LeaderboardEntity(
        me = me,
        total = total ?: throw Util.missingProperty("total", "total", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader),
        restartsAt = restartsAt,
        rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeaderboardEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("me")
    nullableLeaderEntityAdapter.toJson(writer, value_.me)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("results")
    listOfLeaderEntityAdapter.toJson(writer, value_.results)
    writer.name("restartsAt")
    nullableLocalDateTimeAdapter.toJson(writer, value_.restartsAt)
    writer.name("rewards")
    listOfRewardEntityAdapter.toJson(writer, value_.rewards)
    writer.endObject()
  }
}
