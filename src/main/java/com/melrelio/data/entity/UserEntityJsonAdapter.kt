/*
 * Converts UserEntity to and from JSON objects using Moshi, with each field handled by an adapter
 * obtained from the Moshi instance when this adapter is built. Reading matches keys by their
 * position in options and collects values into local variables. It then builds the entity through
 * the primary constructor, or through a defaults constructor found by reflection when some
 * defaulted integer fields were absent; that constructor is cached in constructorRef. Writing
 * emits all eighteen fields in one fixed order. Required fields raise an error when they are null
 * or missing, while the four nullable fields stay null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class UserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEntity>() {
    /**
     * Caches the defaults constructor after its first reflective lookup. It is volatile so other
     * threads see the stored reference, and a thread that still reads null simply repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserEntity>? = null

    /**
     * selectName returns positions in this list, and the when branches in fromJson match on those
     * positions. Reordering or inserting a name therefore requires renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id", "firestoreId", "email", "firstName", "lastName", "coins", "points", "goals",
        "banned", "bannedFromChat", "role", "verifiedEmailAt", "avatarMedia", "createdAt",
        "updatedAt", "leaderboard", "extraLives", "fans",
    )
    /**
     * Shared by every non-null String field: id, firestoreId, email and role.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * One adapter serves all five Int fields. Requesting the primitive type gives a non-null Int
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "coins")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "banned")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "verifiedEmailAt")
    private val avatarEntityAdapter: JsonAdapter<AvatarEntity> =
        moshi.adapter(AvatarEntity::class.java, emptySet(), "avatarMedia")
    /**
     * Requests the same LocalDateTime type as the nullable adapter above and differs only in its
     * declared Kotlin type. fromJson enforces non-null itself with unexpectedNull.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")
    private val nullableLeaderboardResultEntityAdapter: JsonAdapter<LeaderboardResultEntity?> =
        moshi.adapter(LeaderboardResultEntity::class.java, emptySet(), "leaderboard")

    /**
     * Gives a readable identity when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserEntity)"

    override fun fromJson(reader: JsonReader): UserEntity {
        // These are placeholders for the five fields that have constructor defaults. If a field is
        // absent, its zero is passed but ignored, because its mask bit stays set and the defaults
        // constructor substitutes the declared default.
        var coins = 0
        var points = 0
        var goals = 0
        var extraLives = 0
        var fans = 0
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()

        // Null here means the key has not been seen yet. After the loop, null in a required field
        // means the key was absent, which produces missingProperty.
        var id: String? = null
        var firestoreId: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var banned: Boolean? = null
        var bannedFromChat: Boolean? = null
        var role: String? = null
        var verifiedEmailAt: LocalDateTime? = null
        var avatarMedia: AvatarEntity? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var leaderboard: LeaderboardResultEntity? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, which is a
                // different error from missingProperty for an absent key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firestoreId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firestoreId", "firestoreId", reader)
                2 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                // Nullable fields accept JSON null and stay null when the key is absent.
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    coins = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coins", "coins", reader)
                    // Clears bit 5, the position of coins among the constructor parameters.
                    // points, goals, extraLives and fans clear bits 6, 7, 16 and 17 in the same
                    // way.
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    points = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("points", "points", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    goals = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goals", "goals", reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                // Booleans have no default, so a missing banned or bannedFromChat ends in
                // missingProperty rather than a default value.
                8 -> banned = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banned", "banned", reader)
                9 -> bannedFromChat = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bannedFromChat", "bannedFromChat", reader)
                10 -> role = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
                11 -> verifiedEmailAt = nullableLocalDateTimeAdapter.fromJson(reader)
                12 -> avatarMedia = avatarEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarMedia", "avatarMedia", reader)
                13 -> createdAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                14 -> updatedAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                15 -> leaderboard = nullableLeaderboardResultEntityAdapter.fromJson(reader)
                16 -> {
                    extraLives = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("extraLives", "extraLives", reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    fans = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fans", "fans", reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object.
        reader.endObject()
        // All defaulted parameters present: the primary constructor can be used directly
        if (mask == 0xFFFCFF1F.toInt()) {
            // Example: if coins, points, goals, extraLives and fans all appear, bits 5–7, 16 and
            // 17 are cleared and mask equals 0xFFFCFF1F, so this direct call is taken.
            return UserEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firestoreId = firestoreId ?: throw Util.missingProperty("firestoreId", "firestoreId", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                firstName = firstName,
                lastName = lastName,
                coins = coins,
                points = points,
                goals = goals,
                banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
                bannedFromChat = bannedFromChat ?: throw Util.missingProperty("bannedFromChat", "bannedFromChat", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                verifiedEmailAt = verifiedEmailAt,
                avatarMedia = avatarMedia ?: throw Util.missingProperty("avatarMedia", "avatarMedia", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                leaderboard = leaderboard,
                extraLives = extraLives,
                fans = fans,
            )
        } else {
            // Example: input that lacks only fans leaves bit 17 set, giving mask 0xFFFEFF1F, so
            // this branch runs. The lookup signature is the eighteen declared parameter types,
            // then an Int for the mask, then the marker class. It must match UserEntity's
            // parameter order exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<UserEntity> = this.constructorRef
                ?: UserEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    LocalDateTime::class.java,
                    AvatarEntity::class.java,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    LeaderboardResultEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the same order as the lookup. The mask tells the defaults
            // constructor which parameters to replace with their defaults, and the trailing null
            // fills the marker slot. Required fields are still checked for absence before the
            // call.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                firestoreId ?: throw Util.missingProperty("firestoreId", "firestoreId", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                firstName,
                lastName,
                coins,
                points,
                goals,
                banned ?: throw Util.missingProperty("banned", "banned", reader),
                bannedFromChat ?: throw Util.missingProperty("bannedFromChat", "bannedFromChat", reader),
                role ?: throw Util.missingProperty("role", "role", reader),
                verifiedEmailAt,
                avatarMedia ?: throw Util.missingProperty("avatarMedia", "avatarMedia", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                leaderboard,
                extraLives,
                fans,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property, including the nullable ones, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: UserEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("firestoreId")
        stringAdapter.toJson(writer, value.firestoreId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        // Nullable values go through the nullable adapter. Whether a null value and its name are
        // emitted depends on the writer's serializeNulls setting.
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("coins")
        intAdapter.toJson(writer, value.coins)
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("goals")
        intAdapter.toJson(writer, value.goals)
        writer.name("banned")
        booleanAdapter.toJson(writer, value.banned)
        writer.name("bannedFromChat")
        booleanAdapter.toJson(writer, value.bannedFromChat)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("verifiedEmailAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.verifiedEmailAt)
        writer.name("avatarMedia")
        avatarEntityAdapter.toJson(writer, value.avatarMedia)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        localDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("leaderboard")
        nullableLeaderboardResultEntityAdapter.toJson(writer, value.leaderboard)
        writer.name("extraLives")
        intAdapter.toJson(writer, value.extraLives)
        writer.name("fans")
        intAdapter.toJson(writer, value.fans)
        writer.endObject()
    }
}
