/*
 * Converts an event item between a JSON object and EventItemEntity, using typed child adapters
 * fetched once from the Moshi instance at construction. Reading accepts the object's keys in any
 * order and matches each against a fixed name table. It keeps each decoded value in a local and
 * builds the entity only after the object closes, so absent required fields can be detected.
 * Writing emits the same ten keys in a fixed order, and every field except coverMedia must be
 * present and non-null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class EventItemEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventItemEntity>() {
  /**
   * Position in this table is the index selectName returns, so the when branches in fromJson must
   * follow this exact order; inserting a name here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "updatedAt",
      "name", "description", "startsAt", "endsAt", "coverMedia", "venue", "joinGameProduct")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One adapter instance serves all four date fields; Moshi has no built-in LocalDateTime support,
   * so the Moshi passed in must already carry an adapter for it or construction fails.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableCoverMediaEntityAdapter: JsonAdapter<CoverMediaEntity?> =
      moshi.adapter(CoverMediaEntity::class.java, emptySet(), "coverMedia")

  private val venueEntityAdapter: JsonAdapter<VenueEntity> = moshi.adapter(VenueEntity::class.java,
      emptySet(), "venue")

  private val joinGameProductEntityAdapter: JsonAdapter<JoinGameProductEntity> =
      moshi.adapter(JoinGameProductEntity::class.java, emptySet(), "joinGameProduct")

  override fun toString(): String = "GeneratedJsonAdapter(EventItemEntity)"

  override fun fromJson(reader: JsonReader): EventItemEntity {
    reader.beginObject()
    var id: Long? = null
    var createdAt: LocalDateTime? = null
    var updatedAt: LocalDateTime? = null
    var name: String? = null
    var description: String? = null
    var startsAt: LocalDateTime? = null
    var endsAt: LocalDateTime? = null
    var coverMedia: CoverMediaEntity? = null
    var venue: VenueEntity? = null
    var joinGameProduct: JoinGameProductEntity? = null
    while (reader.hasNext()) {
      // A key not in options gives -1 and its value is skipped whole, so an extra "tags" array is
      // ignored; a repeated known key simply overwrites the earlier local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here at once, while an absent field is
        // only caught after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> createdAt = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)
        2 -> updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedAt", "updatedAt", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        5 -> startsAt = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startsAt", "startsAt", reader)
        6 -> endsAt = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endsAt", "endsAt", reader)
        // No null check here: both "coverMedia": null and a missing key leave coverMedia null in
        // the result.
        7 -> coverMedia = nullableCoverMediaEntityAdapter.fromJson(reader)
        8 -> venue = venueEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venue",
            "venue", reader)
        9 -> joinGameProduct = joinGameProductEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("joinGameProduct", "joinGameProduct", reader)
      }
    }
    reader.endObject()
    // Runs after endObject, so the whole object has been consumed; the first required local that
    // is still null raises a missing-property error naming that field.
    return EventItemEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        startsAt = startsAt ?: throw Util.missingProperty("startsAt", "startsAt", reader),
        endsAt = endsAt ?: throw Util.missingProperty("endsAt", "endsAt", reader),
        coverMedia = coverMedia,
        venue = venue ?: throw Util.missingProperty("venue", "venue", reader),
        joinGameProduct = joinGameProduct ?: throw Util.missingProperty("joinGameProduct",
            "joinGameProduct", reader)
    )
  }

  /**
   * Nulls are refused rather than written; callers that need null use the nullSafe wrapper the
   * message names.
   */
  override fun toJson(writer: JsonWriter, value: EventItemEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    localDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    localDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("startsAt")
    localDateTimeAdapter.toJson(writer, value.startsAt)
    writer.name("endsAt")
    localDateTimeAdapter.toJson(writer, value.endsAt)
    writer.name("coverMedia")
    // With a null coverMedia the writer gets a null value, and under Moshi's default settings the
    // key is then dropped from the output rather than written as null.
    nullableCoverMediaEntityAdapter.toJson(writer, value.coverMedia)
    writer.name("venue")
    venueEntityAdapter.toJson(writer, value.venue)
    writer.name("joinGameProduct")
    joinGameProductEntityAdapter.toJson(writer, value.joinGameProduct)
    writer.endObject()
  }
}
