/*
 * Converts ScoutingProgressEntity to and from a JSON object with keys goals, points, claimPrice,
 * gamesPlayed and claimed. fromJson fills nullable locals as the keys arrive in any order, then
 * builds the entity only after the object closes. A missing key is therefore caught at the end,
 * while an explicit null fails at once. toJson writes all five keys in a fixed order through the
 * shared int and boolean adapters.
 */
package com.melrelio.data.entity.game.scouting.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoutingProgressEntityJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ScoutingProgressEntity>() {
	/**
	 * selectName returns the index in this list, so the branches 0 to 4 below must keep this
	 * order; "claimed" at 4 maps to claimedOrBought.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("goals", "points",
			"claimPrice", "gamesPlayed", "claimed")

	/**
	 * This single Int adapter is reused for all four numeric fields.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "goals")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "claimedOrBought")

	override fun toString(): String = "GeneratedJsonAdapter(ScoutingProgressEntity)"

	override fun fromJson(reader: JsonReader): ScoutingProgressEntity {
		var goals: Int? = null
		var points: Int? = null
		var claimPrice: Int? = null
		var gamesPlayed: Int? = null
		var claimedOrBought: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives -1 for a key that is not in options, and a repeated key simply
			// overwrites the earlier value.
			when (reader.selectName(options)) {
				0 -> goals = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goals",
						"goals", reader)

				1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
						"points", reader)

				2 -> claimPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimPrice",
						"claimPrice", reader)

				3 -> gamesPlayed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamesPlayed",
						"gamesPlayed", reader)

				// The error names both the Kotlin property and the JSON key "claimed", because
				// here they differ.
				4 -> claimedOrBought = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimedOrBought",
						"claimed", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue also skips nested objects or arrays, so an unknown key of any
					// shape is ignored.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A local that is still null means its key never appeared; for example, {"goals":1} fails
		// here on points, the first missing property checked.
		return ScoutingProgressEntity(
				goals = goals ?: throw Util.missingProperty("goals", "goals", reader),
				points = points ?: throw Util.missingProperty("points", "points", reader),
				claimPrice = claimPrice ?: throw Util.missingProperty("claimPrice", "claimPrice",
				reader),
				gamesPlayed = gamesPlayed ?: throw Util.missingProperty("gamesPlayed", "gamesPlayed",
				reader),
				claimedOrBought = claimedOrBought ?: throw Util.missingProperty("claimedOrBought", "claimed", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ScoutingProgressEntity?) {
		if (value == null) {
			// A non-null value is required here; a nullable value must go through nullSafe() on
			// this adapter.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("goals")
		intAdapter.toJson(writer, value.goals)
		writer.name("points")
		intAdapter.toJson(writer, value.points)
		writer.name("claimPrice")
		intAdapter.toJson(writer, value.claimPrice)
		writer.name("gamesPlayed")
		intAdapter.toJson(writer, value.gamesPlayed)
		// The value is written back under the JSON name "claimed", so a round trip keeps the same
		// key.
		writer.name("claimed")
		booleanAdapter.toJson(writer, value.claimedOrBought)
		writer.endObject()
	}
}
