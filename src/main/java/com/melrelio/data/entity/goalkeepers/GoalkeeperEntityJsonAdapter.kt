/*
 * Converts a GoalkeeperEntity to and from a JSON object with fixed keys, passing each value to a
 * Moshi adapter that is fetched once when the adapter is built. Reading walks the object key by
 * key and matches each name against the options table by index. Values are held in nullable locals
 * until the object closes, and only then is the entity built. Writing emits every key in a fixed
 * order through the same adapters. The options order and the when-branch indices must stay
 * aligned, since a reordered name would send its value into the wrong field.
 */
package com.melrelio.data.entity.goalkeepers

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalDateTime

class GoalkeeperEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GoalkeeperEntity>() {
  /**
   * The position in this list is the index that selectName returns, so "id" is 0 and "cards" is
   * 13, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "club", "league",
      "firstName", "lastName", "nationality", "stars", "weight", "height", "birthday",
      "contractExpiresAt", "flagMedia", "backgroundMedia", "cards")

  /**
   * The trailing name only labels this adapter in Moshi's error messages; like the string and int
   * adapters, it also serves other fields of the same type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "club")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "stars")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthday")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "contractExpiresAt")

  /**
   * flagMedia and backgroundMedia share this adapter, and its result is stored without a null
   * check, so JSON null is accepted for both.
   */
  private val nullableImageMediaEntityAdapter: JsonAdapter<ImageMediaEntity?> =
      moshi.adapter(ImageMediaEntity::class.java, emptySet(), "flagMedia")

  /**
   * Types.newParameterizedType builds List<GoalkeeperCardEntity> at runtime so Moshi can find the
   * element adapter despite type erasure.
   */
  private val listOfGoalkeeperCardEntityAdapter: JsonAdapter<List<GoalkeeperCardEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoalkeeperCardEntity::class.java),
      emptySet(), "cards")

  override fun toString(): String = "GeneratedJsonAdapter(GoalkeeperEntity)"

  override fun fromJson(reader: JsonReader): GoalkeeperEntity {
    // A null local means the key has not been seen yet; a repeated key simply overwrites, so
    // {"stars":3,"stars":5} yields 5.
    var id: Long? = null
    var club: String? = null
    var league: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nationality: String? = null
    var stars: Int? = null
    var weight: Int? = null
    var height: Int? = null
    var birthday: LocalDate? = null
    var contractExpiresAt: LocalDateTime? = null
    var flagMedia: ImageMediaEntity? = null
    var backgroundMedia: ImageMediaEntity? = null
    var cards: List<GoalkeeperCardEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, whereas a key
        // that never appears fails later, after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> club = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club", "club",
            reader)

        2 -> league = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league",
            "league", reader)

        3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)

        4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)

        5 -> nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality",
            "nationality", reader)

        6 -> stars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars", "stars",
            reader)

        7 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)

        8 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)

        9 -> birthday = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
            "birthday", reader)

        10 -> contractExpiresAt = localDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contractExpiresAt", "contractExpiresAt", reader)

        // Either a JSON null or an absent key leaves this null, and the entity takes it as is.
        11 -> flagMedia = nullableImageMediaEntityAdapter.fromJson(reader)
        12 -> backgroundMedia = nullableImageMediaEntityAdapter.fromJson(reader)
        13 -> cards = listOfGoalkeeperCardEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cards", "cards", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop any key outside the table, including one with a
          // nested value, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in constructor-argument order, so input that has "id" but lacks
    // both "club" and "cards" fails with missingProperty for club first.
    return GoalkeeperEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        club = club ?: throw Util.missingProperty("club", "club", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        nationality = nationality ?: throw Util.missingProperty("nationality", "nationality",
            reader),
        stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
        contractExpiresAt = contractExpiresAt ?: throw Util.missingProperty("contractExpiresAt",
            "contractExpiresAt", reader),
        flagMedia = flagMedia,
        backgroundMedia = backgroundMedia,
        cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
    )
  }

  /**
   * A null entity is rejected rather than written as JSON null; callers who need null written wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GoalkeeperEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table, and null media values are handed to
    // their adapter unchanged.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("club")
    stringAdapter.toJson(writer, value_.club)
    writer.name("league")
    stringAdapter.toJson(writer, value_.league)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("stars")
    intAdapter.toJson(writer, value_.stars)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("birthday")
    localDateAdapter.toJson(writer, value_.birthday)
    writer.name("contractExpiresAt")
    localDateTimeAdapter.toJson(writer, value_.contractExpiresAt)
    writer.name("flagMedia")
    nullableImageMediaEntityAdapter.toJson(writer, value_.flagMedia)
    writer.name("backgroundMedia")
    nullableImageMediaEntityAdapter.toJson(writer, value_.backgroundMedia)
    writer.name("cards")
    listOfGoalkeeperCardEntityAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }
}
