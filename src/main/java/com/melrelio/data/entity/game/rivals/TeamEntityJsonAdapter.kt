/*
 * Reads and writes a team as a JSON object with id, name and teamLeader, handing each field to an
 * adapter obtained from the Moshi instance given at construction. The nested leader object goes
 * through whatever adapter Moshi returns for TeamLeaderEntity, so that adapter's rules apply
 * inside this one. Fields may arrive in any order, and all three are required and non-null.
 */
package com.melrelio.data.entity.game.rivals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TeamEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamEntity>() {
    /**
     * Indexes 0, 1 and 2 follow this order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "teamLeader")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Looked up once per adapter instance rather than on every read.
     */
    private val teamLeaderEntityAdapter: JsonAdapter<TeamLeaderEntity> = moshi.adapter(TeamLeaderEntity::class.java, emptySet(),
        "teamLeader")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("TeamEntity").append(')') }

    public override fun fromJson(reader: JsonReader): TeamEntity {
        var id: Long? = null
        var name: String? = null
        var teamLeader: TeamLeaderEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that appears twice keeps its last value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> teamLeader = teamLeaderEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamLeader", "teamLeader", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field throws naming the first absent one in this order: id, then name, then
        // teamLeader.
        return TeamEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            teamLeader = teamLeader ?: throw Util.missingProperty("teamLeader", "teamLeader", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TeamEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed as id, name, teamLeader, whatever order the input had.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("teamLeader")
        teamLeaderEntityAdapter.toJson(writer, value_.teamLeader)
        writer.endObject()
    }
}

