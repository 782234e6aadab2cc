/*
 * Converts InAppProductEntity to and from a JSON object with eight required keys. At construction
 * it asks Moshi for one adapter per field type, and the two date fields share one adapter, as do
 * the two string fields. fromJson reads keys in any order into nullable locals. It builds the
 * entity only after the object closes, so a key that is absent or explicitly null fails with a
 * JsonDataException instead of producing a partial object. toJson writes every key in a fixed
 * order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Takes the Moshi instance only to resolve field adapters in the initializers below, and keeps no
 * reference to it afterwards.
 */
class InAppProductEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InAppProductEntity>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order. For example, "store" sits at index 4 and lands in branch 4,
     * and inserting a key here shifts every later branch number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "createdAt",
        "updatedAt",
        "value",
        "store",
        "storeProductId",
        "icon",
        "valueType",
    )

    /**
     * Resolved once per adapter instance. moshi.adapter throws if Moshi cannot supply an adapter
     * for the type, so a missing registration shows up at construction rather than during parsing.
     * The trailing name only labels that lookup in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * Serves both createdAt and updatedAt. Moshi has no built-in java.time support, so the Moshi
     * passed in must already provide a LocalDateTime adapter or construction fails.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "createdAt",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "value",
    )

    /**
     * Shared by store and storeProductId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "store",
    )

    private val iconEntityAdapter: JsonAdapter<IconEntity> = moshi.adapter(
        IconEntity::class.java,
        emptySet(),
        "icon",
    )

    private val inAppProductTypeEntityAdapter: JsonAdapter<InAppProductTypeEntity> = moshi.adapter(
        InAppProductTypeEntity::class.java,
        emptySet(),
        "valueType",
    )

    override fun toString(): String = "GeneratedJsonAdapter(InAppProductEntity)"

    override fun fromJson(reader: JsonReader): InAppProductEntity {
        var id: Long? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var value: Int? = null
        var store: String? = null
        var storeProductId: String? = null
        var icon: IconEntity? = null
        var valueType: InAppProductTypeEntity? = null
        reader.beginObject()
        // Duplicate keys are not rejected; a later occurrence simply overwrites the value stored
        // from an earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, naming the property and reader path. This way
                    // the error reports a null rather than leaving it for the final check, which
                    // would misreport the key as missing.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                1 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader,
                    )
                }

                2 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt",
                        "updatedAt",
                        reader,
                    )
                }

                3 -> {
                    value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                }

                4 -> {
                    store = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "store",
                        "store",
                        reader,
                    )
                }

                5 -> {
                    storeProductId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeProductId",
                        "storeProductId",
                        reader,
                    )
                }

                6 -> {
                    icon = iconEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon",
                        "icon",
                        reader,
                    )
                }

                7 -> {
                    valueType = inAppProductTypeEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valueType", "valueType", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unrecognised key and skipValue discards its whole value,
                    // including nested objects or arrays, so extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction so that the reader is left positioned after the
        // closing brace for whatever reads next.
        reader.endObject()
        // Any field still null here never appeared in the object. Arguments are checked in textual
        // order, so a body holding only id and value fails on createdAt first.
        return InAppProductEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            store = store ?: throw Util.missingProperty("store", "store", reader),
            storeProductId = storeProductId ?: throw Util.missingProperty(
                "storeProductId",
                "storeProductId",
                reader,
            ),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            valueType = valueType ?: throw Util.missingProperty("valueType", "valueType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InAppProductEntity?,
    ) {
        // Null is refused rather than written as JSON null; callers that need null output wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this declaration order whatever order they arrived in, and
        // icon and valueType are delegated to their own adapters.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.name("storeProductId")
        stringAdapter.toJson(writer, value_.storeProductId)
        writer.name("icon")
        iconEntityAdapter.toJson(writer, value_.icon)
        writer.name("valueType")
        inAppProductTypeEntityAdapter.toJson(writer, value_.valueType)
        writer.endObject()
    }
}
