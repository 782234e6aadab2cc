/*
 * Reads and writes GoalKeeperCardsResponseEntity as a JSON object with keys total and results. The
 * list is handed to a Moshi adapter for lists of GoalkeeperEntity. fromJson collects both fields
 * in any order, skips unknown keys and builds the entity once the object ends. toJson emits total
 * and then results.
 */
package com.melrelio.data.entity.goalkeepers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoalKeeperCardsResponseEntityJsonAdapter(
	moshi: Moshi
) : JsonAdapter<GoalKeeperCardsResponseEntity>() {
	private val options: JsonReader.Options = JsonReader.Options.of("total", "results")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

	/**
	 * This adapter is built for List<GoalkeeperEntity> through a parameterized type, so each
	 * element passes through whatever adapter Moshi has for GoalkeeperEntity.
	 */
	private val listOfGoalkeeperEntityAdapter: JsonAdapter<List<GoalkeeperEntity>> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java,
			GoalkeeperEntity::class.java), emptySet(), "results")

	override fun toString(): String = "GeneratedJsonAdapter(GoalKeeperCardsResponseEntity)"

	override fun fromJson(reader: JsonReader): GoalKeeperCardsResponseEntity {
		var total: Int? = null
		var results: List<GoalkeeperEntity>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
						"total", reader)

				// A JSON null for results throws here, while an empty array is accepted and gives
				// an empty list.
				1 -> results = listOfGoalkeeperEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
						"results", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If either field is absent from the object, this throws; for example, {"total":0} fails
		// on results.
		return GoalKeeperCardsResponseEntity(
				total = total ?: throw Util.missingProperty("total", "total", reader),
				results = results ?: throw Util.missingProperty("results", "results", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: GoalKeeperCardsResponseEntity?) {
		if (value == null) {
			// A null value is rejected here rather than written as JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("total")
		intAdapter.toJson(writer, value.total)
		writer.name("results")
		listOfGoalkeeperEntityAdapter.toJson(writer, value.results)
		writer.endObject()
	}
}
