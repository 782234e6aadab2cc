/*
 * Reads and writes a team leader as a JSON object of five fields, four of them required and
 * nationalityCode optional. Each field is matched by index against the options table and decoded
 * through an adapter taken from Moshi at construction. The decoded value is held in a local until
 * the object closes, and only then is the entity built, with a missing required field raising an
 * error. Writing emits all five names in declaration order.
 */
package com.melrelio.data.entity.game.rivals

import com.melrelio.data.entity.AvatarEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TeamLeaderEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamLeaderEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "nationalityCode", "avatarMedia")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    /**
     * Shared by firstName and lastName, both of which must be non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    /**
     * Typed as nullable so nationalityCode can take a JSON null without the unexpected-null check
     * the other fields get.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "nationalityCode")

    private val avatarEntityAdapter: JsonAdapter<AvatarEntity> = moshi.adapter(AvatarEntity::class.java, emptySet(),
        "avatarMedia")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("TeamLeaderEntity").append(')') }

    public override fun fromJson(reader: JsonReader): TeamLeaderEntity {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var nationalityCode: String? = null
        var avatarMedia: AvatarEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // nationalityCode null.
                3 -> nationalityCode = nullableStringAdapter.fromJson(reader)
                4 -> avatarMedia = avatarEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarMedia", "avatarMedia", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamLeaderEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            nationalityCode = nationalityCode,
            avatarMedia = avatarMedia ?: throw Util.missingProperty("avatarMedia", "avatarMedia", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TeamLeaderEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("nationalityCode")
        // For a null code, whether the name is written with null or dropped depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.nationalityCode)
        writer.name("avatarMedia")
        avatarEntityAdapter.toJson(writer, value_.avatarMedia)
        writer.endObject()
    }
}

