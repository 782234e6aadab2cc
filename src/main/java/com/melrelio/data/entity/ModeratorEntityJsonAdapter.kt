/*
 * Converts ModeratorEntity to and from a JSON object with keys id, firstName, lastName and
 * avatarMedia, handing each value to an adapter fetched from Moshi at construction. Reading stores
 * values in nullable locals as keys arrive in any order and builds the entity only after the
 * object closes. Writing emits all four keys in a fixed order, and includes avatarMedia even when
 * it is null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModeratorEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModeratorEntity>() {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
        "avatarMedia")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One String adapter serves both firstName and lastName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    private val nullableAvatarEntityAdapter: JsonAdapter<AvatarEntity?> =
        moshi.adapter(AvatarEntity::class.java, emptySet(), "avatarMedia")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ModeratorEntity").append(')') }

    override fun fromJson(reader: JsonReader): ModeratorEntity {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarMedia: AvatarEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key throws at once, while an absent key is
                // caught later by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                // There is no null check, so avatarMedia ends up null whether the key is absent or
                // set to null.
                3 -> avatarMedia = nullableAvatarEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ModeratorEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            avatarMedia = avatarMedia,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ModeratorEntity?) {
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
        writer.name("avatarMedia")
        nullableAvatarEntityAdapter.toJson(writer, value_.avatarMedia)
        writer.endObject()
    }
}
