/*
 * Converts between JSON objects and EventItemEntity using Moshi's streaming reader and writer,
 * with one delegate adapter per value type resolved once from the supplied Moshi. fromJson fills
 * local nullable slots in whatever order keys arrive, then checks presence only after the object
 * closes. toJson emits all eleven keys in a fixed order. Only coverMedia may be absent or null.
 */
package com.melrelio.data.entity.eventList

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.VenueEntity
import com.melrelio.data.entity.eventDetail.JoinGameProductEntity
import com.melrelio.data.entity.game.rivals.TeamEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

/**
 * Every nested type needs an adapter in the given Moshi, and each lookup happens here, so a
 * missing adapter fails at construction rather than at the first parse.
 */
class EventItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventItemEntity>() {

    /**
     * Each name's position here is the index matched in fromJson's when branches, so reordering or
     * inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "createdAt",
        "updatedAt",
        "name",
        "description",
        "startsAt",
        "endsAt",
        "coverMedia",
        "venue",
        "joinGameProduct",
        "teams"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by createdAt, updatedAt, startsAt and endsAt; Moshi has no built-in LocalDateTime
     * adapter, so the given Moshi must have one registered or this lookup throws.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This is the only delegate whose result is stored without a null check, so a JSON null or an
     * absent key leaves coverMedia null.
     */
    private val nullableImageMediaEntityAdapter: JsonAdapter<ImageMediaEntity?> = moshi.adapter(ImageMediaEntity::class.java, emptySet(), "coverMedia")
    private val venueEntityAdapter: JsonAdapter<VenueEntity> = moshi.adapter(VenueEntity::class.java, emptySet(), "venue")
    private val joinGameProductEntityAdapter: JsonAdapter<JoinGameProductEntity> = moshi.adapter(JoinGameProductEntity::class.java, emptySet(), "joinGameProduct")
    /**
     * Types.newParameterizedType builds List<TeamEntity> at runtime, because a plain class literal
     * would lose the element type to erasure.
     */
    private val teamsListAdapter: JsonAdapter<List<TeamEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, TeamEntity::class.java), emptySet(), "teams")

    /**
     * Duplicate keys are accepted and the last one wins: {"id":1,"id":2,...} yields id 2.
     */
    override fun fromJson(reader: JsonReader): EventItemEntity {
        var id: Long? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var name: String? = null
        var description: String? = null
        var startsAt: LocalDateTime? = null
        var endsAt: LocalDateTime? = null
        var coverMedia: ImageMediaEntity? = null
        var venue: VenueEntity? = null
        var joinGameProduct: JoinGameProductEntity? = null
        var teams: List<TeamEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the key is not among
            // them.
            when (reader.selectName(options)) {
                // A JSON null fails here at once with unexpectedNull, which is a different error
                // from the missingProperty raised later for an absent key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> createdAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                2 -> updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> startsAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt", "startsAt", reader)
                6 -> endsAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt", "endsAt", reader)
                7 -> coverMedia = nullableImageMediaEntityAdapter.fromJson(reader)
                8 -> venue = venueEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venue", "venue", reader)
                9 -> joinGameProduct = joinGameProductEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinGameProduct", "joinGameProduct", reader)
                10 -> teams = teamsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teams", "teams", reader)
                -1 -> {
                    // On -1 the name is still unread, so it must be skipped before its value; an
                    // unknown key such as "extra": {"a": 1} is discarded whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only here, after every key has been read, so key order in the input
        // never affects which field is reported missing.
        return EventItemEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "startsAt", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "endsAt", reader),
            coverMedia = coverMedia,
            venue = venue ?: throw Util.missingProperty("venue", "venue", reader),
            joinGameProduct = joinGameProduct ?: throw Util.missingProperty("joinGameProduct", "joinGameProduct", reader),
            teams = teams ?: throw Util.missingProperty("teams", "teams", reader)
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EventItemEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key strings written here must match the names in options, or fromJson cannot read
        // this output back.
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
        nullableImageMediaEntityAdapter.toJson(writer, value.coverMedia)
        writer.name("venue")
        venueEntityAdapter.toJson(writer, value.venue)
        writer.name("joinGameProduct")
        joinGameProductEntityAdapter.toJson(writer, value.joinGameProduct)
        writer.name("teams")
        teamsListAdapter.toJson(writer, value.teams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventItemEntity)"
}
