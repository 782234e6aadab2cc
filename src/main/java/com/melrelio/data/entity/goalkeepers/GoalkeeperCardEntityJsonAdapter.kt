/*
 * Converts a GoalkeeperCardEntity to and from a JSON object with eleven named fields, handing each
 * field's value to an adapter taken from the Moshi instance passed in. Reading scans the object's
 * names against a fixed options table and stores each value in a nullable local, then builds the
 * entity only after the object is closed, so fields may arrive in any order. A field that is JSON
 * null, or absent, fails the read with a JsonDataException naming that field. Writing emits all
 * eleven fields in table order and rejects a null entity.
 */
package com.melrelio.data.entity.goalkeepers

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingCardMediaEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingCardQualityEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingProgressEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingUltimateCornerEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalkeeperCardEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoalkeeperCardEntity>() {
    /**
     * The position of each name is the index selectName returns, so adding or reordering a name
     * means renumbering the when branches in fromJson; for example "claimGoals" is index 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "quality",
            "ultimateCorner",
            "savePercentage",
            "defaultNumberOfFans",
            "claimGoals",
            "claimPoints",
            "claimBasePrice",
            "scoutingProgress",
            "cardMedia",
            "portraitPhoto",
        )

    /**
     * An empty annotation set asks for the plain Long adapter with no qualifiers; this adapter
     * serves only the id field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val scoutingCardQualityEntityAdapter: JsonAdapter<ScoutingCardQualityEntity> =
        moshi.adapter(ScoutingCardQualityEntity::class.java, emptySet(), "quality")

    private val scoutingUltimateCornerEntityAdapter: JsonAdapter<ScoutingUltimateCornerEntity> =
        moshi.adapter(ScoutingUltimateCornerEntity::class.java, emptySet(), "ultimateCorner")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "savePercentage")

    /**
     * This single Int adapter is reused for defaultNumberOfFans, claimGoals, claimPoints and
     * claimBasePrice, even though its label names only the first.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "defaultNumberOfFans")

    private val scoutingProgressEntityAdapter: JsonAdapter<ScoutingProgressEntity> =
        moshi.adapter(ScoutingProgressEntity::class.java, emptySet(), "scoutingProgress")

    private val scoutingCardMediaEntityAdapter: JsonAdapter<ScoutingCardMediaEntity> =
        moshi.adapter(ScoutingCardMediaEntity::class.java, emptySet(), "cardMedia")

    private val imageMediaEntityAdapter: JsonAdapter<ImageMediaEntity> =
        moshi.adapter(ImageMediaEntity::class.java, emptySet(), "portraitPhoto")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GoalkeeperCardEntity").append(')')
    }

    /**
     * Reads exactly one JSON object, checking every field as it is read and again once the object
     * ends; an error aborts the read without returning a partial entity.
     */
    override fun fromJson(reader: JsonReader): GoalkeeperCardEntity {
        // Null in these locals means "not seen yet"; if a name repeats in the object, the later
        // value overwrites the earlier one.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, which is distinct
                    // from the missingProperty error raised later for an absent key.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    quality = scoutingCardQualityEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quality", "quality", reader)
                }
                2 -> {
                    ultimateCorner = scoutingUltimateCornerEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ultimateCorner", "ultimateCorner", reader)
                }
                3 -> {
                    savePercentage = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("savePercentage", "savePercentage", reader)
                }
                4 -> {
                    defaultNumberOfFans = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultNumberOfFans", "defaultNumberOfFans", reader)
                }
                5 -> {
                    claimGoals = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("claimGoals", "claimGoals", reader)
                }
                6 -> {
                    claimPoints = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("claimPoints", "claimPoints", reader)
                }
                7 -> {
                    claimBasePrice = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("claimBasePrice", "claimBasePrice", reader)
                }
                8 -> {
                    scoutingProgress = scoutingProgressEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("scoutingProgress", "scoutingProgress", reader)
                }
                9 -> {
                    cardMedia = scoutingCardMediaEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardMedia", "cardMedia", reader)
                }
                10 -> {
                    portraitPhoto = imageMediaEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("portraitPhoto", "portraitPhoto", reader)
                }
            }
        }
        // Closing the object first means the whole object has been consumed before any
        // missing-field check runs.
        reader.endObject()
        // Each absent field throws here; for example, an object carrying every key except
        // cardMedia passes the loop and then fails with missingProperty for cardMedia.
        return GoalkeeperCardEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            ultimateCorner = ultimateCorner ?: throw Util.missingProperty("ultimateCorner", "ultimateCorner", reader),
            savePercentage = savePercentage ?: throw Util.missingProperty("savePercentage", "savePercentage",
                    reader),
            defaultNumberOfFans = defaultNumberOfFans ?: throw
                Util.missingProperty("defaultNumberOfFans", "defaultNumberOfFans", reader),
            claimGoals = claimGoals ?: throw Util.missingProperty("claimGoals", "claimGoals", reader),
            claimPoints = claimPoints ?: throw Util.missingProperty("claimPoints", "claimPoints", reader),
            claimBasePrice = claimBasePrice ?: throw
                Util.missingProperty("claimBasePrice", "claimBasePrice", reader),
            scoutingProgress = scoutingProgress ?: throw
                Util.missingProperty("scoutingProgress", "scoutingProgress", reader),
            cardMedia = cardMedia ?: throw Util.missingProperty("cardMedia", "cardMedia", reader),
            portraitPhoto = portraitPhoto ?: throw
                Util.missingProperty("portraitPhoto", "portraitPhoto", reader),
        )
    }

    /**
     * Writing a null entity throws NullPointerException; nullable values have to go through the
     * nullSafe() wrapper instead.
     */
    override fun toJson(writer: JsonWriter, value: GoalkeeperCardEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here match the options table, so the output can be read back by
        // fromJson; the field order follows the table.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("quality")
        scoutingCardQualityEntityAdapter.toJson(writer, value.quality)
        writer.name("ultimateCorner")
        scoutingUltimateCornerEntityAdapter.toJson(writer, value.ultimateCorner)
        writer.name("savePercentage")
        doubleAdapter.toJson(writer, value.savePercentage)
        writer.name("defaultNumberOfFans")
        intAdapter.toJson(writer, value.defaultNumberOfFans)
        writer.name("claimGoals")
        intAdapter.toJson(writer, value.claimGoals)
        writer.name("claimPoints")
        intAdapter.toJson(writer, value.claimPoints)
        writer.name("claimBasePrice")
        intAdapter.toJson(writer, value.claimBasePrice)
        writer.name("scoutingProgress")
        scoutingProgressEntityAdapter.toJson(writer, value.scoutingProgress)
        writer.name("cardMedia")
        scoutingCardMediaEntityAdapter.toJson(writer, value.cardMedia)
        writer.name("portraitPhoto")
        imageMediaEntityAdapter.toJson(writer, value.portraitPhoto)
        writer.endObject()
    }
}
