/*
 * Converts between JSON objects and EventDetailEntity for Moshi, using one delegate adapter per
 * property type, each built once when this adapter is constructed. fromJson reads keys in any
 * order into local nullable slots and rejects explicit nulls for required properties. It also
 * records in a bitmask which of the four list properties were present. It then builds the entity
 * through Kotlin's default-argument constructor, which is looked up by reflection once and cached,
 * so absent lists take their declared defaults. toJson writes all fourteen keys back in a fixed
 * order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

@Suppress("ConstructorParameterNaming")
class EventDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson; inserting a name in the middle would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "createdAt", "updatedAt", "name", "description",
        "startsAt", "endsAt", "coverMedia", "venue", "goalkeepers",
        "moderators", "guests", "joinGameProduct", "videos"
    )
    /**
     * Primitive long type; the last argument only names the property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "id"
    )
    /**
     * One adapter serves createdAt, updatedAt, startsAt and endsAt. Moshi has no built-in
     * java.time adapter, so one for LocalDateTime has to be supplied on the Moshi passed in.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "createdAt"
    )
    /**
     * Shared by name and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    private val nullableCoverMediaEntityAdapter: JsonAdapter<CoverMediaEntity?> =
        moshi.adapter(CoverMediaEntity::class.java, emptySet(), "coverMedia")
    private val venueEntityAdapter: JsonAdapter<VenueEntity> = moshi.adapter(
        VenueEntity::class.java, emptySet(), "venue"
    )
    /**
     * newParameterizedType keeps the element type, so elements are decoded as GoalKeeperEntity
     * rather than as untyped maps.
     */
    private val listOfGoalKeeperEntityAdapter: JsonAdapter<List<GoalKeeperEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GoalKeeperEntity::class.java
            ), emptySet(), "goalkeepers"
        )
    private val listOfModeratorEntityAdapter: JsonAdapter<List<ModeratorEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ModeratorEntity::class.java
            ), emptySet(), "moderators"
        )
    private val listOfGuestEntityAdapter: JsonAdapter<List<GuestEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GuestEntity::class.java
        ), emptySet(), "guests"
    )
    private val joinGameProductEntityAdapter: JsonAdapter<JoinGameProductEntity> =
        moshi.adapter(JoinGameProductEntity::class.java, emptySet(), "joinGameProduct")
    private val listOfVideoEntityAdapter: JsonAdapter<List<VideoEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            VideoEntity::class.java
        ), emptySet(), "videos"
    )

    /**
     * The reflective constructor lookup runs on the first decode and is reused afterwards.
     * Volatile makes the stored reference visible across threads; two threads racing may both look
     * it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<EventDetailEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventDetailEntity)"

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): EventDetailEntity {
        // Every slot starts null, so after the loop null means the key never appeared. That case
        // raises missingProperty, which is distinct from the unexpectedNull thrown when the key
        // was present with a JSON null.
        var id: Long? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var name: String? = null
        var description: String? = null
        var startsAt: LocalDateTime? = null
        var endsAt: LocalDateTime? = null
        var coverMedia: CoverMediaEntity? = null
        var venue: VenueEntity? = null
        var goalkeepers: List<GoalKeeperEntity>? = null
        var moderators: List<ModeratorEntity>? = null
        var guests: List<GuestEntity>? = null
        var joinGameProduct: JoinGameProductEntity? = null
        var videos: List<VideoEntity>? = null
        // Set bits mark constructor parameters that fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options of the next key, or -1 for any name not
            // listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // A duplicate key overwrites the earlier value, so the last occurrence wins.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }

                2 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }

                5 -> {
                    startsAt = localDateTimeAdapter.fromJson(reader)
                    if (startsAt == null) {
                        throw Util.unexpectedNull("startsAt", "startsAt", reader)
                    }
                }

                6 -> {
                    endsAt = localDateTimeAdapter.fromJson(reader)
                    if (endsAt == null) {
                        throw Util.unexpectedNull("endsAt", "endsAt", reader)
                    }
                }

                // There is no null check and no mask bit, so an absent coverMedia and an explicit
                // null both end as null.
                7 -> coverMedia = nullableCoverMediaEntityAdapter.fromJson(reader)
                8 -> {
                    venue = venueEntityAdapter.fromJson(reader)
                    if (venue == null) {
                        throw Util.unexpectedNull("venue", "venue", reader)
                    }
                }

                9 -> {
                    goalkeepers = listOfGoalKeeperEntityAdapter.fromJson(reader)
                    if (goalkeepers == null) {
                        throw Util.unexpectedNull("goalkeepers", "goalkeepers", reader)
                    }
                    // This clears bit 9, which is goalkeepers' position among the constructor
                    // parameters, so the value read is used instead of the default. Example: if
                    // only goalkeepers and videos are present, mask0 goes from -1 (0xffffffff) to
                    // 0xffffddff; bits 10 and 11 stay set, so moderators and guests take their
                    // defaults.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    moderators = listOfModeratorEntityAdapter.fromJson(reader)
                    if (moderators == null) {
                        throw Util.unexpectedNull("moderators", "moderators", reader)
                    }
                    // Bit 10 (0x400) belongs to moderators.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    guests = listOfGuestEntityAdapter.fromJson(reader)
                    if (guests == null) {
                        throw Util.unexpectedNull("guests", "guests", reader)
                    }
                    // Bit 11 (0x800) belongs to guests.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    joinGameProduct = joinGameProductEntityAdapter.fromJson(reader)
                    if (joinGameProduct == null) {
                        throw Util.unexpectedNull(
                            "joinGameProduct", "joinGameProduct",
                            reader
                        )
                    }
                }

                13 -> {
                    videos = listOfVideoEntityAdapter.fromJson(reader)
                    if (videos == null) {
                        throw Util.unexpectedNull("videos", "videos", reader)
                    }
                    // Bit 13 (0x2000) belongs to videos. Bit 12, for joinGameProduct, is never
                    // cleared because that property must be present anyway.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                -1 -> {
                    // An unknown key has both its name and its whole value consumed, including any
                    // nested object, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must be the fourteen property types in declaration order, followed
        // by the Int mask and DefaultConstructorMarker. If they do not match EventDetailEntity's
        // constructor, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<EventDetailEntity> =
            this.constructorRef ?: EventDetailEntity::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, LocalDateTime::class.java,
                LocalDateTime::class.java, String::class.java,
                String::class.java, LocalDateTime::class.java,
                LocalDateTime::class.java, CoverMediaEntity::class.java,
                VenueEntity::class.java, List::class.java,
                List::class.java, List::class.java, JoinGameProductEntity::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // A required value that is absent throws here. The four list arguments may be null,
        // because their still-set mask bits make the constructor substitute the defaults. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            startsAt ?: throw Util.missingProperty("startsAt", "startsAt", reader),
            endsAt ?: throw Util.missingProperty("endsAt", "endsAt", reader),
            coverMedia,
            venue ?: throw Util.missingProperty("venue", "venue", reader),
            goalkeepers,
            moderators,
            guests,
            joinGameProduct ?: throw Util.missingProperty(
                "joinGameProduct", "joinGameProduct",
                reader
            ),
            videos,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EventDetailEntity?) {
        // A null input is refused rather than written as JSON null; wrapping with nullSafe()
        // handles nulls before they reach this method.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the delegate chosen for its
        // type.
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
        nullableCoverMediaEntityAdapter.toJson(writer, value.coverMedia)
        writer.name("venue")
        venueEntityAdapter.toJson(writer, value.venue)
        writer.name("goalkeepers")
        listOfGoalKeeperEntityAdapter.toJson(writer, value.goalkeepers)
        writer.name("moderators")
        listOfModeratorEntityAdapter.toJson(writer, value.moderators)
        writer.name("guests")
        listOfGuestEntityAdapter.toJson(writer, value.guests)
        writer.name("joinGameProduct")
        joinGameProductEntityAdapter.toJson(writer, value.joinGameProduct)
        writer.name("videos")
        listOfVideoEntityAdapter.toJson(writer, value.videos)
        writer.endObject()
    }
}
