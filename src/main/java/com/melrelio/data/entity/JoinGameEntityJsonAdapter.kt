/*
 * Converts JoinGameEntity to and from JSON, where id is required and eventId may be absent or
 * null. The two Long adapters differ only in boxing: the primitive one backs the required id, and
 * the boxed one can return null. Unknown keys are skipped. toJson writes both keys in a fixed
 * order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinGameEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JoinGameEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "eventId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * javaObjectType selects java.lang.Long, whose adapter can hand back null for a JSON null,
     * unlike the primitive long behind longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "eventId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(JoinGameEntity)"

    override fun fromJson(reader: JsonReader): JoinGameEntity {
        var id: Long? = null
        var eventId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                // There is no null check here. An explicit null and an absent key both leave
                // eventId null, so the two cases cannot be told apart after parsing.
                1 -> {
                    eventId = nullableLongAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id is enforced; for example, {"id":7} yields JoinGameEntity(7, null).
        return JoinGameEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            eventId = eventId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JoinGameEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("eventId")
        // A null eventId is passed straight to the nullable adapter instead of being special-cased
        // here.
        nullableLongAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}
