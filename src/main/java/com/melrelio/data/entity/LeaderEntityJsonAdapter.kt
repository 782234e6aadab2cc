/*
 * Reads and writes LeaderEntity as a JSON object with five required fields. fromJson walks the
 * object's names once and sends each value to the adapter for that field's type. It builds the
 * entity only if every field was seen. The nested avatar and leaderboard objects go through
 * adapters that moshi finds for their classes. toJson emits the same five names in a fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LeaderEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderEntity>() {
    /**
     * The position of each name here is its branch number in the when in fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "avatarMedia", "leaderboards")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    private val avatarEntityAdapter: JsonAdapter<AvatarEntity> = moshi.adapter(AvatarEntity::class.java, emptySet(),
        "avatarMedia")

    private val leaderboardsEntityAdapter: JsonAdapter<LeaderboardsEntity> = moshi.adapter(LeaderboardsEntity::class.java, emptySet(),
        "leaderboards")

    /**
     * The capacity matches the text: 21 prefix characters, 12 for the class name and one
     * parenthesis make 34.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("LeaderEntity").append(')') }

    public override fun fromJson(reader: JsonReader): LeaderEntity {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarMedia: AvatarEntity? = null
        var leaderboards: LeaderboardsEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name that is not in options, and that whole pair is
            // skipped, so extra fields from the server don't stop parsing.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; if a name appears twice, the later value
                // replaces the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> avatarMedia = avatarEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarMedia", "avatarMedia", reader)
                4 -> leaderboards = leaderboardsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaderboards", "leaderboards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws here with its name, so a partial leader row never
        // reaches the caller.
        return LeaderEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            avatarMedia = avatarMedia ?: throw Util.missingProperty("avatarMedia", "avatarMedia", reader),
            leaderboards = leaderboards ?: throw Util.missingProperty("leaderboards", "leaderboards", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LeaderEntity?): Unit {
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
        avatarEntityAdapter.toJson(writer, value_.avatarMedia)
        writer.name("leaderboards")
        leaderboardsEntityAdapter.toJson(writer, value_.leaderboards)
        writer.endObject()
    }
}

