/*
 * Converts SerializedUserEntity to and from JSON objects with Moshi. fromJson streams through the
 * object's keys and matches each against a fixed name table by index. It keeps each value in a
 * local and records in a bit mask which of five defaulted Int properties appeared. It then builds
 * the entity either through the plain constructor, when all five were read, or through a defaults
 * constructor looked up by reflection and cached in constructorRef. toJson writes all twenty-five
 * properties in the same fixed order, and the per-type adapters taken from the Moshi instance at
 * construction are shared by every property of that type.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ObjectLiteralToLambda",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PrivateApi",
  "ClassName",
)
public class SerializedUserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SerializedUserEntity>() {
  /**
   * The position of each name is the index selectName returns, and both the when branches in
   * fromJson and the mask bit numbers depend on it, so inserting or reordering a name shifts every
   * case and bit. Names must match JSON keys exactly, including currentMonthLeaderboarRank as
   * spelled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "accessTokenExpiresAt", "refreshToken", "refreshTokenExpiresAt", "firebaseToken", "id",
      "firestoreId", "email", "firstName", "lastName", "banned", "bannedFromChat", "role",
      "verifiedAt", "avatarMedia", "coins", "points", "goals", "createdAt", "updatedAt",
      "allTimeLeaderboardRank", "currentWeekLeaderboardRank", "currentMonthLeaderboarRank",
      "extraLives", "fans")

  /**
   * One adapter serves every non-null String property; the name argument is only the first
   * property that uses it, while errors raised through the Util calls in fromJson name the field
   * actually being read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "accessTokenExpiresAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "banned")

  /**
   * Built for the boxed Long type so it can yield null for verifiedAt, which, unlike the other
   * Long fields, is stored without a null check.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "verifiedAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coins")

  /**
   * Boxed Int type so the three leaderboard ranks can read as null; all three share this one
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "allTimeLeaderboardRank")

  @Volatile
  private var constructorRef: Constructor<SerializedUserEntity>? = null

  /**
   * Returns "GeneratedJsonAdapter(SerializedUserEntity)"; the 46 only sizes the builder up front.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SerializedUserEntity").append(')') }

  /**
   * Non-null properties without defaults start as null so that a missing key can be detected at
   * construction, while the five defaulted Ints start at 0 because their mask bits, not their
   * values, decide whether the default is used. If a key repeats, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): SerializedUserEntity {
    var accessToken: String? = null
    var accessTokenExpiresAt: Long? = null
    var refreshToken: String? = null
    var refreshTokenExpiresAt: Long? = null
    var firebaseToken: String? = null
    var id: String? = null
    var firestoreId: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var banned: Boolean? = null
    var bannedFromChat: Boolean? = null
    var role: String? = null
    var verifiedAt: Long? = null
    var avatarMedia: String? = null
    var coins: Int = 0
    var points: Int = 0
    var goals: Int = 0
    var createdAt: Long? = null
    var updatedAt: Long? = null
    var allTimeLeaderboardRank: Int? = null
    var currentWeekLeaderboardRank: Int? = null
    var currentMonthLeaderboarRank: Int? = null
    var extraLives: Int = 0
    var fans: Int = 0
    // All 32 bits start set; bit i stands for constructor parameter i, and a set bit means the
    // default is applied. Reading coins (parameter 15) clears bit 15, points clears 16, goals 17,
    // extraLives 23 and fans 24.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property throws at once through
        // Util.unexpectedNull, naming the property and the reader's path, instead of leaving the
        // local null to be reported later as missing.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> accessTokenExpiresAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessTokenExpiresAt", "accessTokenExpiresAt", reader)
        2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refreshToken", reader)
        3 -> refreshTokenExpiresAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshTokenExpiresAt", "refreshTokenExpiresAt", reader)
        4 -> firebaseToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firebaseToken", "firebaseToken", reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> firestoreId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firestoreId", "firestoreId", reader)
        7 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        8 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstName", reader)
        9 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        10 -> banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned",
            "banned", reader)
        11 -> bannedFromChat = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bannedFromChat", "bannedFromChat", reader)
        12 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        // A JSON null is accepted here, and an absent key leaves the local null as well, so both
        // cases produce a null verifiedAt.
        13 -> verifiedAt = nullableLongAdapter.fromJson(reader)
        14 -> avatarMedia = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("avatarMedia", "avatarMedia", reader)
        15 -> {
            coins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins",
                reader)
            // ANDing with a mask that has only bit 15 clear marks coins as supplied: -1 and
            // 0xffff7fff gives 0xffff7fff. A repeated coins key leaves the bit cleared.
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
                reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            goals = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goals", "goals",
                reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        19 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        20 -> allTimeLeaderboardRank = nullableIntAdapter.fromJson(reader)
        21 -> currentWeekLeaderboardRank = nullableIntAdapter.fromJson(reader)
        22 -> currentMonthLeaderboarRank = nullableIntAdapter.fromJson(reader)
        23 -> {
            extraLives = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraLives",
                "extraLives", reader)
            mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
            fans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fans", "fans", reader)
            mask0 = mask0 and 0xfeffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, including any nested object or array, lets
          // unknown keys pass without failing the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the reader must sit exactly at the end of this object before the
    // entity is built.
    reader.endObject()
    // 0xfe7c7fff is -1 with bits 15, 16, 17, 23 and 24 cleared, meaning all five defaulted Ints
    // were read. If only fans is absent, mask0 is 0xff7c7fff, the comparison fails, and the
    // defaults path runs. On either path, required properties are checked in argument order, so
    // the first missing one in declaration order is the one reported.
    return if (mask0 == 0xfe7c7fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      SerializedUserEntity(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        accessTokenExpiresAt = accessTokenExpiresAt ?: throw
            Util.missingProperty("accessTokenExpiresAt", "accessTokenExpiresAt", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        refreshTokenExpiresAt = refreshTokenExpiresAt ?: throw
            Util.missingProperty("refreshTokenExpiresAt", "refreshTokenExpiresAt", reader),
        firebaseToken = firebaseToken ?: throw Util.missingProperty("firebaseToken",
            "firebaseToken", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        firestoreId = firestoreId ?: throw Util.missingProperty("firestoreId", "firestoreId", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
        bannedFromChat = bannedFromChat ?: throw Util.missingProperty("bannedFromChat",
            "bannedFromChat", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        verifiedAt = verifiedAt,
        avatarMedia = avatarMedia ?: throw Util.missingProperty("avatarMedia", "avatarMedia",
            reader),
        coins = coins,
        points = points,
        goals = goals,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        allTimeLeaderboardRank = allTimeLeaderboardRank,
        currentWeekLeaderboardRank = currentWeekLeaderboardRank,
        currentMonthLeaderboarRank = currentMonthLeaderboarRank,
        extraLives = extraLives,
        fans = fans
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies each default expression when the corresponding mask bit is 1
      val localConstructor: Constructor<SerializedUserEntity> = this.constructorRef ?:
          SerializedUserEntity::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor so the getDeclaredConstructor lookup, whose parameter list
              // must match the entity exactly (primitives for non-null Long, Int and Boolean,
              // boxed types for nullable ones, then the Int mask and the marker class), runs once
              // per adapter in normal use.
              this.constructorRef = it
            }
      // Arguments follow declaration order and end with mask0 and a null marker; for each set bit
      // the constructor substitutes the property's default, so a local still holding its initial 0
      // is ignored. For example, with fans absent, bit 24 is set and fans takes its default rather
      // than 0.
      localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          accessTokenExpiresAt ?: throw Util.missingProperty("accessTokenExpiresAt",
              "accessTokenExpiresAt", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          refreshTokenExpiresAt ?: throw Util.missingProperty("refreshTokenExpiresAt",
              "refreshTokenExpiresAt", reader),
          firebaseToken ?: throw Util.missingProperty("firebaseToken", "firebaseToken", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          firestoreId ?: throw Util.missingProperty("firestoreId", "firestoreId", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          banned ?: throw Util.missingProperty("banned", "banned", reader),
          bannedFromChat ?: throw Util.missingProperty("bannedFromChat", "bannedFromChat", reader),
          role ?: throw Util.missingProperty("role", "role", reader),
          verifiedAt,
          avatarMedia ?: throw Util.missingProperty("avatarMedia", "avatarMedia", reader),
          coins,
          points,
          goals,
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          allTimeLeaderboardRank,
          currentWeekLeaderboardRank,
          currentMonthLeaderboarRank,
          extraLives,
          fans,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in the fixed order regardless of whether it holds a default; a null
   * entity is rejected, so callers that need null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SerializedUserEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the JSON object; every name and value pair below is written inside it and closed by
    // endObject at the end.
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("accessTokenExpiresAt")
    longAdapter.toJson(writer, value.accessTokenExpiresAt)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("refreshTokenExpiresAt")
    longAdapter.toJson(writer, value.refreshTokenExpiresAt)
    writer.name("firebaseToken")
    stringAdapter.toJson(writer, value.firebaseToken)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("firestoreId")
    stringAdapter.toJson(writer, value.firestoreId)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("banned")
    booleanAdapter.toJson(writer, value.banned)
    writer.name("bannedFromChat")
    booleanAdapter.toJson(writer, value.bannedFromChat)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("verifiedAt")
    // For nullable properties the boxed adapter is used, and when the value is null, whether the
    // name appears with null or is dropped depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value.verifiedAt)
    writer.name("avatarMedia")
    stringAdapter.toJson(writer, value.avatarMedia)
    writer.name("coins")
    intAdapter.toJson(writer, value.coins)
    writer.name("points")
    intAdapter.toJson(writer, value.points)
    writer.name("goals")
    intAdapter.toJson(writer, value.goals)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value.updatedAt)
    writer.name("allTimeLeaderboardRank")
    // Each of the three rank fields goes through the same nullable Int adapter, under the same
    // null handling as verifiedAt.
    nullableIntAdapter.toJson(writer, value.allTimeLeaderboardRank)
    writer.name("currentWeekLeaderboardRank")
    nullableIntAdapter.toJson(writer, value.currentWeekLeaderboardRank)
    writer.name("currentMonthLeaderboarRank")
    nullableIntAdapter.toJson(writer, value.currentMonthLeaderboarRank)
    writer.name("extraLives")
    intAdapter.toJson(writer, value.extraLives)
    writer.name("fans")
    intAdapter.toJson(writer, value.fans)
    // Closes the object opened by beginObject; without it the writer is left inside an unfinished
    // object.
    writer.endObject()
  }
}
