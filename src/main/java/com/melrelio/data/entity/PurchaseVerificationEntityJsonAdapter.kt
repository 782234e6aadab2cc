/*
 * Converts PurchaseVerificationEntity to and from a two-key JSON object whose string values are
 * productId and token. fromJson collects both keys in any order and ignores others. It requires
 * each key to be present and non-null before building the entity. toJson writes productId and then
 * token.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseVerificationEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseVerificationEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "token")

    /**
     * This one String adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PurchaseVerificationEntity")
            .append(')') }

    override fun fromJson(reader: JsonReader): PurchaseVerificationEntity {
        var productId: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here, while an empty string "" passes, since only null is
                // rejected.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "productId", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
            }
        }
        reader.endObject()
        // A missing key throws here after the object is fully read; for example, {"token":"t"}
        // fails on productId.
        return PurchaseVerificationEntity(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseVerificationEntity?) {
        // Null input is rejected rather than written as JSON null, so callers that need null must
        // use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
