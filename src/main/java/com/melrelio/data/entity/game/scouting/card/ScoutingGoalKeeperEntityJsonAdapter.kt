/*
 * Reads and writes a goalkeeper's JSON object as ScoutingGoalKeeperEntity. It uses one Moshi
 * sub-adapter per value type (String, Int, LocalDate, nullable LocalDateTime and
 * ImageMediaEntity), fetched at construction and reused across fields. fromJson collects each
 * recognised key into a nullable local and skips unknown keys. Every field except
 * contractExpiresAt must be present and non-null, or an exception naming that field is thrown.
 * toJson writes all ten keys in a fixed order and passes contractExpiresAt to its adapter whether
 * or not it is null.
 */
package com.melrelio.data.entity.game.scouting.card

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalDateTime

public class ScoutingGoalKeeperEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScoutingGoalKeeperEntity>() {
  /**
   * The position of each key here gives the index 0 to 9 that selectName returns, so the when
   * branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("club", "league", "nationality",
      "stars", "name", "weight", "height", "birthday", "contractExpiresAt", "flagMedia")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "club")

  /**
   * One Int adapter serves stars, weight and height; one String adapter serves club, league,
   * nationality and name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "stars")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "birthday")

  /**
   * This adapter is typed as nullable, so a JSON null for contractExpiresAt is accepted rather
   * than rejected.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "contractExpiresAt")

  private val imageMediaEntityAdapter: JsonAdapter<ImageMediaEntity> =
      moshi.adapter<ImageMediaEntity>(ImageMediaEntity::class.java, emptySet(), "flagMedia")

  override fun toString(): String = "GeneratedJsonAdapter(ScoutingGoalKeeperEntity)"

  override fun fromJson(reader: JsonReader): ScoutingGoalKeeperEntity {
    var club: String? = null
    var league: String? = null
    var nationality: String? = null
    // The Int locals are nullable so that "never seen" can be told apart from a real value; for
    // example, a JSON value of 0 for stars counts as present.
    var stars: Int? = null
    var name: String? = null
    var weight: Int? = null
    var height: Int? = null
    var birthday: LocalDate? = null
    var contractExpiresAt: LocalDateTime? = null
    var flagMedia: ImageMediaEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; each branch only fills its own local.
      when (reader.selectName(options)) {
        0 -> club = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club", "club",
            reader)
        1 -> league = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league",
            "league", reader)
        2 -> nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality",
            "nationality", reader)
        3 -> stars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars", "stars",
            reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)
        6 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        7 -> birthday = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
            "birthday", reader)
        // There is no null check here, so a JSON null and an absent key both leave
        // contractExpiresAt null and cannot be told apart afterwards.
        8 -> contractExpiresAt = nullableLocalDateTimeAdapter.fromJson(reader)
        9 -> flagMedia = imageMediaEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flagMedia", "flagMedia", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as an extra "rating" are consumed along with their whole value, so
          // the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject; for example, an object lacking "stars" is
    // read in full and then fails with missingProperty for stars.
    return ScoutingGoalKeeperEntity(
        club = club ?: throw Util.missingProperty("club", "club", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        nationality = nationality ?: throw Util.missingProperty("nationality", "nationality",
            reader),
        stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
        contractExpiresAt = contractExpiresAt,
        flagMedia = flagMedia ?: throw Util.missingProperty("flagMedia", "flagMedia", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScoutingGoalKeeperEntity?) {
    if (value_ == null) {
      // Null is refused rather than written; wrap the adapter with nullSafe() to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order below does not depend on the order of the options table; reading accepts any
    // key order.
    writer.beginObject()
    writer.name("club")
    stringAdapter.toJson(writer, value_.club)
    writer.name("league")
    stringAdapter.toJson(writer, value_.league)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("stars")
    intAdapter.toJson(writer, value_.stars)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("birthday")
    localDateAdapter.toJson(writer, value_.birthday)
    writer.name("contractExpiresAt")
    // contractExpiresAt is handed to its nullable adapter even when it is null, unlike the
    // required fields, which are never null here.
    nullableLocalDateTimeAdapter.toJson(writer, value_.contractExpiresAt)
    writer.name("flagMedia")
    imageMediaEntityAdapter.toJson(writer, value_.flagMedia)
    writer.endObject()
  }
}
