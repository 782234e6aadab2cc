/*
 * Converts between JSON objects and EventDetailEntity with Moshi, using one nested adapter per
 * property type. Each nested adapter is obtained once from the Moshi instance when this adapter is
 * built. fromJson matches each key against a fixed options table and keeps the values in locals.
 * It rejects an explicit null for every property except coverMedia, and a bit mask records which
 * of the five list properties appeared. If all five appeared, fromJson calls the constructor
 * directly; otherwise it calls the Kotlin default-arguments constructor by reflection and caches
 * that constructor. toJson writes all fifteen properties back in the same key order.
 */
package com.melrelio.data.entity.eventDetail

import com.melrelio.data.entity.GoalKeeperEntity
import com.melrelio.data.entity.GuestEntity
import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.ModeratorEntity
import com.melrelio.data.entity.VenueEntity
import com.melrelio.data.entity.VideoEntity
import com.melrelio.data.entity.game.rivals.TeamEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class EventDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailEntity>() {
    /**
     * The position of each key here is the index selectName returns, so this list and cases 0 to
     * 14 in fromJson must stay in step. Inserting a key shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt",
        "updatedAt", "name", "description", "startsAt", "endsAt", "coverMedia", "venue",
        "goalkeepers", "moderators", "guests", "joinGameProduct", "videos", "teams")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This single adapter serves createdAt, updatedAt, startsAt and endsAt. The name argument only
     * labels the property the adapter was requested for.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * Shared by name and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Unlike the other adapters, a null result from this one is kept rather than rejected, so
     * coverMedia may be null or absent.
     */
    private val nullableImageMediaEntityAdapter: JsonAdapter<ImageMediaEntity> =
        moshi.adapter(ImageMediaEntity::class.java, emptySet(), "coverMedia")

    private val venueEntityAdapter: JsonAdapter<VenueEntity> = moshi.adapter(VenueEntity::class.java,
        emptySet(), "venue")

    /**
     * List types are built with Types.newParameterizedType so the element type survives erasure
     * and each element is parsed as the right entity.
     */
    private val listOfGoalKeeperEntityAdapter: JsonAdapter<List<GoalKeeperEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GoalKeeperEntity::class.java),
            emptySet(), "goalkeepers")

    private val listOfModeratorEntityAdapter: JsonAdapter<List<ModeratorEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ModeratorEntity::class.java),
            emptySet(), "moderators")

    private val listOfGuestEntityAdapter: JsonAdapter<List<GuestEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuestEntity::class.java),
            emptySet(), "guests")

    private val joinGameProductEntityAdapter: JsonAdapter<JoinGameProductEntity> =
        moshi.adapter(JoinGameProductEntity::class.java, emptySet(), "joinGameProduct")

    private val listOfVideoEntityAdapter: JsonAdapter<List<VideoEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoEntity::class.java),
            emptySet(), "videos")

    private val listOfTeamEntityAdapter: JsonAdapter<List<TeamEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeamEntity::class.java),
            emptySet(), "teams")

    @Volatile
    private var constructorRef: Constructor<EventDetailEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventDetailEntity)"

    override fun fromJson(reader: JsonReader): EventDetailEntity {
        // Every bit starts set. Reading goalkeepers, moderators, guests, videos or teams clears
        // bit 9, 10, 11, 13 or 14, which matches that parameter's position in the constructor. A
        // bit still set at the end marks that parameter as absent.
        var mask0 = -1

        // Each local stays null until its key is read. If a key appears twice, the last value
        // wins.
        var id: Long? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var name: String? = null
        var description: String? = null
        var startsAt: LocalDateTime? = null
        var endsAt: LocalDateTime? = null
        var coverMedia: ImageMediaEntity? = null
        var venue: VenueEntity? = null
        var goalkeepers: List<GoalKeeperEntity>? = null
        var moderators: List<ModeratorEntity>? = null
        var guests: List<GuestEntity>? = null
        var joinGameProduct: JoinGameProductEntity? = null
        var videos: List<VideoEntity>? = null
        var teams: List<TeamEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws at once, naming the property. Only a key that
                    // is entirely missing reaches the missingProperty checks after the loop.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }

                2 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }

                5 -> {
                    startsAt = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startsAt", "startsAt", reader)
                }

                6 -> {
                    endsAt = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endsAt", "endsAt", reader)
                }

                7 -> {
                    coverMedia = nullableImageMediaEntityAdapter.fromJson(reader)
                }

                8 -> {
                    venue = venueEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("venue", "venue", reader)
                }

                9 -> {
                    goalkeepers = listOfGoalKeeperEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goalkeepers", "goalkeepers", reader)
                    // 0xfffffdff clears only bit 9. A repeated key clears the same bit again,
                    // which changes nothing.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    moderators = listOfModeratorEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("moderators", "moderators", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    guests = listOfGuestEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("guests", "guests", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    joinGameProduct = joinGameProductEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joinGameProduct", "joinGameProduct", reader)
                }

                13 -> {
                    videos = listOfVideoEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videos", "videos", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    teams = listOfTeamEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teams", "teams", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // All parameters with default values were present, so the primary constructor can be used
        if (mask0 == 0xffff91ff.toInt()) {

            // The list casts cannot fail here, because each list was read non-null when its bit
            // was cleared. Properties without a mask bit still throw missingProperty if their key
            // never appeared.
            return EventDetailEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                    reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt",
                    reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description
                    ?: throw Util.missingProperty("description", "description", reader),
                startsAt = startsAt ?: throw Util.missingProperty("startsAt", "startsAt",
                    reader),
                endsAt = endsAt ?: throw Util.missingProperty("endsAt", "endsAt", reader),
                coverMedia = coverMedia,
                venue = venue ?: throw Util.missingProperty("venue", "venue", reader),
                goalkeepers = goalkeepers as List<GoalKeeperEntity>,
                moderators = moderators as List<ModeratorEntity>,
                guests = guests as List<GuestEntity>,
                joinGameProduct = joinGameProduct
                    ?: throw Util.missingProperty("joinGameProduct", "joinGameProduct", reader),
                videos = videos as List<VideoEntity>,
                teams = teams as List<TeamEntity>
            )
        } else {
            // The parameter types must be the fifteen properties in declaration order, then an Int
            // mask and the marker type. That is the shape Kotlin gives the synthetic constructor
            // for default arguments. Any change to the properties of EventDetailEntity requires
            // the same change here.
            val localConstructor: Constructor<EventDetailEntity> = this.constructorRef ?:
                    EventDetailEntity::class.java.getDeclaredConstructor(Long::class.java,
                        LocalDateTime::class.java, LocalDateTime::class.java, String::class.java,
                        String::class.java, LocalDateTime::class.java, LocalDateTime::class.java,
                        ImageMediaEntity::class.java, VenueEntity::class.java,
                        List::class.java, List::class.java, List::class.java,
                        JoinGameProductEntity::class.java, List::class.java, List::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Two threads parsing for the first time may each look up the constructor.
                        // Each stores an equivalent reference, and the last store remains.
                        this.constructorRef = it
                    }
            // Absent list properties are passed as null here, and their set mask bits make the
            // constructor substitute the declared defaults instead. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                    reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt",
                    reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description",
                    reader),
                startsAt ?: throw Util.missingProperty("startsAt", "startsAt",
                    reader),
                endsAt ?: throw Util.missingProperty("endsAt", "endsAt", reader),
                coverMedia,
                venue ?: throw Util.missingProperty("venue", "venue", reader),
                goalkeepers,
                moderators,
                guests,
                joinGameProduct ?: throw Util.missingProperty("joinGameProduct",
                    "joinGameProduct", reader),
                videos,
                teams,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailEntity?) {
        // Only non-null values are accepted; a null must be handled by wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fifteen keys are written in options order and defaults are never omitted. JSON
        // produced here therefore takes the direct-constructor path when read back by fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("startsAt")
        localDateTimeAdapter.toJson(writer, value_.startsAt)
        writer.name("endsAt")
        localDateTimeAdapter.toJson(writer, value_.endsAt)
        writer.name("coverMedia")
        // Whether a null coverMedia keeps its key in the output depends on the writer's
        // serializeNulls setting.
        nullableImageMediaEntityAdapter.toJson(writer, value_.coverMedia)
        writer.name("venue")
        venueEntityAdapter.toJson(writer, value_.venue)
        writer.name("goalkeepers")
        listOfGoalKeeperEntityAdapter.toJson(writer, value_.goalkeepers)
        writer.name("moderators")
        listOfModeratorEntityAdapter.toJson(writer, value_.moderators)
        writer.name("guests")
        listOfGuestEntityAdapter.toJson(writer, value_.guests)
        writer.name("joinGameProduct")
        joinGameProductEntityAdapter.toJson(writer, value_.joinGameProduct)
        writer.name("videos")
        listOfVideoEntityAdapter.toJson(writer, value_.videos)
        writer.name("teams")
        // teams is written last, matching its position as index 14 in options.
        listOfTeamEntityAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }
}
