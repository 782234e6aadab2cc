/*
 * Converts ScoutingRoomItemEntity to and from a six-key JSON object. Each field's value goes
 * through a Moshi adapter that is looked up once, when this instance is built. fromJson accepts
 * the keys in any order and ignores unknown ones. It collects values into nullable locals and
 * checks for absent fields only after the closing brace. toJson writes all six keys in one fixed
 * order.
 */
package com.melrelio.data.entity.game.scouting

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.eventDetail.JoinGameProductEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime
import java.util.Objects

class ScoutingRoomItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ScoutingRoomItemEntity>() {
    /**
     * The key order here sets the index that selectName returns, from 0 for id to 5 for
     * joinGameProduct, and the when branches below match on those numbers; changing one order
     * without the other sends values into the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "createdAt", "updatedAt", "name", "coverMedia", "joinGameProduct")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "id"
    )

    /**
     * One adapter serves both createdAt and updatedAt. The Moshi instance must be able to supply a
     * LocalDateTime adapter, and because the lookup runs in the constructor, a missing one fails
     * when this adapter is created rather than while parsing.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java, emptySet(),
        "createdAt"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    private val imageMediaEntityAdapter: JsonAdapter<ImageMediaEntity> = moshi.adapter(
        ImageMediaEntity::class.java, emptySet(),
        "coverMedia"
    )

    private val joinGameProductEntityAdapter: JsonAdapter<JoinGameProductEntity> = moshi.adapter(
        JoinGameProductEntity::class.java,
        emptySet(), "joinGameProduct"
    )
    override fun toString(): String {
        return "GeneratedJsonAdapter(ScoutingRoomItemEntity)"
    }

    /**
     * If a key appears twice, its last value wins, because each branch simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader): ScoutingRoomItemEntity {
        var id: Long? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var name: String? = null
        var coverMedia: ImageMediaEntity? = null
        var joinGameProduct: JoinGameProductEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {
                -1 -> {
                    // A result of -1 means the key is not in options. Both the name and its entire
                    // value, nested or not, are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, at the moment it is read, which
                    // keeps it separate from a key that is absent and reported only after the
                    // object ends.
                    if (id == null) throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader
                    )
                }

                2 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) throw Util.unexpectedNull(
                        "updatedAt", "updatedAt", reader
                    )
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }

                4 -> {
                    coverMedia = imageMediaEntityAdapter.fromJson(reader)
                    if (coverMedia == null) throw Util.unexpectedNull(
                        "coverMedia", "coverMedia", reader
                    )
                }

                5 -> {
                    joinGameProduct = joinGameProductEntityAdapter.fromJson(reader)
                    if (joinGameProduct == null) throw Util.unexpectedNull(
                        "joinGameProduct", "joinGameProduct", reader
                    )
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, and the elvis checks run in argument order. For
        // {"id": 5, "name": "A"} the error names createdAt, the first missing field, even though
        // updatedAt, coverMedia and joinGameProduct are missing too.
        return ScoutingRoomItemEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            coverMedia = coverMedia ?: throw Util.missingProperty("coverMedia", "coverMedia", reader),
            joinGameProduct = joinGameProduct ?: throw Util.missingProperty("joinGameProduct", "joinGameProduct", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScoutingRoomItemEntity?) {
        // A null value fails immediately with a NullPointerException, so the !! on the next use
        // never fires.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field is written, in the same order as options, and since the entity's properties
        // are non-null, the nested adapters are never handed null.
        writer.name("id")
        longAdapter.toJson(writer, value_!!.id)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("coverMedia")
        imageMediaEntityAdapter.toJson(writer, value_.coverMedia)
        writer.name("joinGameProduct")
        joinGameProductEntityAdapter.toJson(writer, value_.joinGameProduct)
        writer.endObject()
    }
}
