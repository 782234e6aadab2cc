/*
 * Converts GoalKeeperEntity to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals through an options table, then builds the entity, requiring id, firstName and
 * lastName but allowing avatarMedia to be absent or null. toJson writes all four keys in fixed
 * order, including avatarMedia when it is null. The delegate adapters come from the Moshi instance
 * once, at construction.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalKeeperEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoalKeeperEntity>() {

    /**
     * The when branches 0 to 3 in fromJson match this list's order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "firstName",
        "lastName",
        "avatarMedia",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * One String adapter serves both firstName and lastName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Typed as nullable, so a JSON null avatar becomes a null field instead of an error.
     */
    private val nullableAvatarEntityAdapter: JsonAdapter<AvatarEntity?> = moshi.adapter(AvatarEntity::class.java, emptySet(), "avatarMedia")

    override fun toString(): String = "GeneratedJsonAdapter(GoalKeeperEntity)"

    override fun fromJson(reader: JsonReader): GoalKeeperEntity {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarMedia: AvatarEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null in id or either name throws unexpectedNull right away.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                // No null check here: a JSON null and an absent key both leave avatarMedia null.
                3 -> avatarMedia = nullableAvatarEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id, firstName and lastName can throw missingProperty; for example
        // {"id":1,"firstName":"A","lastName":"B"} parses with a null avatar.
        return GoalKeeperEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            avatarMedia = avatarMedia,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoalKeeperEntity?) {
        // A null value is rejected; wrap with nullSafe() to write null.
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
