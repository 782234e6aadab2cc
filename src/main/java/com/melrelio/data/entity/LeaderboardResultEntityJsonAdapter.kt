/*
 * Reads and writes LeaderboardResultEntity as a JSON object that holds three nested leaderboards,
 * each handled by its own Moshi adapter built in the constructor. fromJson matches keys through
 * options and stores each decoded value in a local variable. It builds the result after endObject,
 * so the order of keys in the input does not matter. All three properties are required: a JSON
 * null fails at once with unexpectedNull, and a missing key fails with missingProperty once the
 * object has been read. toJson writes allTime, currentMonth and currentWeek in that order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LeaderboardResultEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaderboardResultEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allTime", "currentMonth",
      "currentWeek")

  private val leaderboardAllTimeEntityAdapter: JsonAdapter<LeaderboardAllTimeEntity> =
      moshi.adapter(LeaderboardAllTimeEntity::class.java, emptySet(), "allTime")

  private val leaderboardCurrentMonthEntityAdapter: JsonAdapter<LeaderboardCurrentMonthEntity> =
      moshi.adapter(LeaderboardCurrentMonthEntity::class.java, emptySet(), "currentMonth")

  private val leaderboardCurrentWeekEntityAdapter: JsonAdapter<LeaderboardCurrentWeekEntity> =
      moshi.adapter(LeaderboardCurrentWeekEntity::class.java, emptySet(), "currentWeek")

  override fun toString(): String = "GeneratedJsonAdapter(LeaderboardResultEntity)"

  override fun fromJson(reader: JsonReader): LeaderboardResultEntity {
    var allTime: LeaderboardAllTimeEntity? = null
    var currentMonth: LeaderboardCurrentMonthEntity? = null
    var currentWeek: LeaderboardCurrentWeekEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index follows the order of options, and when a key repeats the later value
      // replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> allTime = leaderboardAllTimeEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allTime",
            "allTime", reader)
        1 -> currentMonth = leaderboardCurrentMonthEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currentMonth", "currentMonth", reader)
        2 -> currentWeek = leaderboardCurrentWeekEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currentWeek", "currentWeek", reader)
        else -> {
          // Unknown keys are not consumed by selectName, so the name is skipped first and then its
          // whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaderboardResultEntity(
        allTime = allTime ?: throw Util.missingProperty("allTime", "allTime", reader),
        currentMonth = currentMonth ?: throw Util.missingProperty("currentMonth", "currentMonth",
            reader),
        currentWeek = currentWeek ?: throw Util.missingProperty("currentWeek", "currentWeek", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeaderboardResultEntity?) {
    // A null value is rejected here instead of being written as JSON null, so nullable use needs
    // the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allTime")
    leaderboardAllTimeEntityAdapter.toJson(writer, value_.allTime)
    writer.name("currentMonth")
    leaderboardCurrentMonthEntityAdapter.toJson(writer, value_.currentMonth)
    writer.name("currentWeek")
    leaderboardCurrentWeekEntityAdapter.toJson(writer, value_.currentWeek)
    writer.endObject()
  }
}
