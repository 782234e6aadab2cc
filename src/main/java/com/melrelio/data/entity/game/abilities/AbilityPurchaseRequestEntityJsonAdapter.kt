/*
 * Converts an ability purchase body to and from a JSON object with the single field abilityId,
 * using Moshi's streaming reader and writer. Reading matches each name against a prepared options
 * table and builds the object only after the closing brace. Writing emits the field by name
 * through the Long adapter taken from Moshi at construction.
 */
package com.melrelio.data.entity.game.abilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AbilityPurchaseRequestEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AbilityPurchaseRequestEntity>() {
    /**
     * Index 0 from selectName stands for abilityId; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abilityId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "abilityId")

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("AbilityPurchaseRequestEntity").append(')') }

    public override fun fromJson(reader: JsonReader): AbilityPurchaseRequestEntity {
        var abilityId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while an absent key is caught later,
                // when the object is built.
                0 -> abilityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abilityId", "abilityId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, e.g. {"abilityId":3,"abilityId":7} yields 7.
        return AbilityPurchaseRequestEntity(
            abilityId = abilityId ?: throw Util.missingProperty("abilityId", "abilityId", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AbilityPurchaseRequestEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abilityId")
        longAdapter.toJson(writer, value_.abilityId)
        writer.endObject()
    }
}

