/*
 * Converts ScoutingCardEntity objects to and from JSON objects with Moshi, handing each field's
 * value to an adapter for that field's type. Those adapters are looked up once, from the Moshi
 * instance given to the constructor. fromJson accepts keys in any order and stores each value in a
 * nullable local. It builds the entity only after the object closes, so a key that is absent, or
 * whose value is JSON null, ends decoding with an exception. toJson writes all fourteen keys in
 * the same order as the options table.
 */
package com.melrelio.data.entity.game.scouting.card

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ScoutingCardEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoutingCardEntity>() {
    /**
     * Each name's position in this list is the index that selectName returns, and the when
     * branches in fromJson switch on those indices. Inserting or reordering a name here means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quality",
            "ultimateCorner", "savePercentage", "defaultNumberOfFans", "claimGoals", "claimPoints",
            "claimBasePrice", "scoutingProgress", "cardMedia", "portraitPhoto", "goalkeeper",
            "createdAt", "updatedAt")

    /**
     * Passing Long::class.javaPrimitiveType asks Moshi for its primitive long adapter. The
     * trailing name argument only labels error messages when an adapter cannot be found.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val scoutingCardQualityEntityAdapter: JsonAdapter<ScoutingCardQualityEntity> =
            moshi.adapter(ScoutingCardQualityEntity::class.java, emptySet(), "quality")

    private val scoutingUltimateCornerEntityAdapter: JsonAdapter<ScoutingUltimateCornerEntity> =
            moshi.adapter(ScoutingUltimateCornerEntity::class.java, emptySet(),
            "ultimateCorner")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "savePercentage")

    /**
     * One Int adapter serves defaultNumberOfFans, claimGoals, claimPoints and claimBasePrice, even
     * though only the first name is passed for error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "defaultNumberOfFans")

    private val scoutingProgressEntityAdapter: JsonAdapter<ScoutingProgressEntity> =
            moshi.adapter(ScoutingProgressEntity::class.java, emptySet(), "scoutingProgress")

    private val scoutingCardMediaEntityAdapter: JsonAdapter<ScoutingCardMediaEntity> =
            moshi.adapter(ScoutingCardMediaEntity::class.java, emptySet(), "cardMedia")

    private val imageMediaEntityAdapter: JsonAdapter<ImageMediaEntity> =
            moshi.adapter(ImageMediaEntity::class.java, emptySet(), "portraitPhoto")

    private val scoutingGoalKeeperEntityAdapter: JsonAdapter<ScoutingGoalKeeperEntity> =
            moshi.adapter(ScoutingGoalKeeperEntity::class.java, emptySet(), "goalkeeper")

    /**
     * Both createdAt and updatedAt go through this one adapter. Moshi ships no LocalDateTime
     * adapter, so the Moshi given to the constructor must have one registered for this lookup to
     * succeed.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(ScoutingCardEntity)"

    /**
     * Reads exactly one JSON object. A key that appears twice keeps its last value. A null value
     * fails at once through unexpectedNull, while an absent key fails only after the object is
     * closed, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): ScoutingCardEntity {
        var id: Long? = null
        var quality: ScoutingCardQualityEntity? = null
        var ultimateCorner: ScoutingUltimateCornerEntity? = null
        var savePercentage: Double? = null
        var defaultNumberOfFans: Int? = null
        var claimGoals: Int? = null
        var claimPoints: Int? = null
        var claimBasePrice: Int? = null
        var scoutingProgress: ScoutingProgressEntity? = null
        var cardMedia: ScoutingCardMediaEntity? = null
        var portraitPhoto: ImageMediaEntity? = null
        var goalkeeper: ScoutingGoalKeeperEntity? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for any other name. For
            // example, the key "claimGoals" yields 5 and lands in the branch that fills
            // claimGoals.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // Rejecting null here keeps the later ?: check from reporting a null id as a
                    // missing one.
                    if (id == null) {
                        throw Util.unexpectedNull(
"id", "id", reader
)
                    }
                }
                1 -> {
                    quality = scoutingCardQualityEntityAdapter.fromJson(reader ) ?: throw
                            Util.unexpectedNull("quality", "quality", reader)
                }
                2 -> {
                    ultimateCorner = scoutingUltimateCornerEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ultimateCorner", "ultimateCorner",
                            reader)
                }
                3 -> {
                    savePercentage = doubleAdapter.fromJson(reader ) ?: throw Util.unexpectedNull(
                            "savePercentage", "savePercentage", reader )
                }
                4 -> {
                    defaultNumberOfFans = intAdapter.fromJson(reader ) ?: throw Util.unexpectedNull(
                            "defaultNumberOfFans", "defaultNumberOfFans", reader )
                }
                5 -> {
                    claimGoals = intAdapter.fromJson(reader ) ?: throw Util.unexpectedNull(
                            "claimGoals", "claimGoals", reader )
                }
                6 -> {
                    claimPoints = intAdapter.fromJson(reader ) ?: throw Util.unexpectedNull("claimPoints",
                            "claimPoints", reader )
                }
                7 -> {
                    claimBasePrice = intAdapter.fromJson(reader ) ?: throw Util.unexpectedNull(
                            "claimBasePrice", "claimBasePrice", reader )
                }
                8 -> {
                    scoutingProgress = scoutingProgressEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scoutingProgress", "scoutingProgress",
                            reader)
                }
                9 -> {
                    cardMedia = scoutingCardMediaEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardMedia", "cardMedia", reader)
                }
                10 -> {
                    portraitPhoto = imageMediaEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("portraitPhoto", "portraitPhoto", reader)
                }
                11 -> {
                    goalkeeper = scoutingGoalKeeperEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goalkeeper", "goalkeeper", reader)
                }
                12 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                13 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including any nested object or array,
                    // so the loop continues at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before construction, so an input such as {"id": 5} is
        // read to its end and only then fails, on the quality check.
        reader.endObject()
        // The null checks run in argument order. If several keys are missing, only the first one
        // in this list (id before quality, and so on) is named in the exception.
        return ScoutingCardEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
ultimateCorner = ultimateCorner ?: throw Util.missingProperty("ultimateCorner",
                    "ultimateCorner", reader),
savePercentage = savePercentage ?: throw Util.missingProperty("savePercentage",
                    "savePercentage", reader),
defaultNumberOfFans = defaultNumberOfFans ?: throw
                    Util.missingProperty("defaultNumberOfFans", "defaultNumberOfFans", reader),
claimGoals = claimGoals ?: throw Util.missingProperty("claimGoals", "claimGoals", reader),
claimPoints = claimPoints ?: throw Util.missingProperty("claimPoints", "claimPoints", reader),
claimBasePrice = claimBasePrice ?: throw Util.missingProperty("claimBasePrice",
                    "claimBasePrice", reader),
scoutingProgress = scoutingProgress ?: throw Util.missingProperty("scoutingProgress",
                    "scoutingProgress", reader),
cardMedia = cardMedia ?: throw Util.missingProperty("cardMedia", "cardMedia", reader),
portraitPhoto = portraitPhoto ?: throw Util.missingProperty("portraitPhoto",
                    "portraitPhoto", reader),
goalkeeper = goalkeeper ?: throw Util.missingProperty("goalkeeper", "goalkeeper", reader),
createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    /**
     * Writes every field unconditionally. A null entity is refused here, and callers wanting JSON
     * null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ScoutingCardEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order that mirrors options, although fromJson itself accepts
        // them in any order.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("quality")
        scoutingCardQualityEntityAdapter.toJson(writer, value_.quality)
        writer.name("ultimateCorner")
        scoutingUltimateCornerEntityAdapter.toJson(writer, value_.ultimateCorner)
        writer.name("savePercentage")
        doubleAdapter.toJson(writer, value_.savePercentage)
        writer.name("defaultNumberOfFans")
        intAdapter.toJson(writer, value_.defaultNumberOfFans)
        writer.name("claimGoals")
        intAdapter.toJson(writer, value_.claimGoals)
        writer.name("claimPoints")
        intAdapter.toJson(writer, value_.claimPoints)
        writer.name("claimBasePrice")
        intAdapter.toJson(writer, value_.claimBasePrice)
        writer.name("scoutingProgress")
        scoutingProgressEntityAdapter.toJson(writer, value_.scoutingProgress)
        writer.name("cardMedia")
        scoutingCardMediaEntityAdapter.toJson(writer, value_.cardMedia)
        writer.name("portraitPhoto")
        imageMediaEntityAdapter.toJson(writer, value_.portraitPhoto)
        writer.name("goalkeeper")
        scoutingGoalKeeperEntityAdapter.toJson(writer, value_.goalkeeper)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
