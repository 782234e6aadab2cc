/*
 * Converts MediaFieldsEntity to and from a JSON object with seven required string members. Five of
 * them have wire names that differ from their Kotlin properties, such as X-Amz-Algorithm for
 * algorithm and Policy for policy. fromJson collects each value into a local and builds the entity
 * once the object closes. toJson writes the same seven names back in a fixed order, and one String
 * adapter serves every field.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaFieldsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaFieldsEntity>() {
    /**
     * selectName returns a position in this list, so 0 is "key" and 6 is "X-Amz-Signature",
     * matching the when branches in fromJson; reordering this list without renumbering those
     * branches would store values in the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "bucket",
            "X-Amz-Algorithm",
            "X-Amz-Credential",
            "X-Amz-Date",
            "Policy",
            "X-Amz-Signature",
        )

    /**
     * One adapter serves all seven fields because each is a non-null String; "key" is only the
     * field name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(MediaFieldsEntity)"

    override fun fromJson(reader: JsonReader): MediaFieldsEntity {
        // Each local stays null until its member is read, and a repeated member overwrites the
        // earlier value.
        var key: String? = null
        var bucket: String? = null
        var algorithm: String? = null
        var credentials: String? = null
        var date: String? = null
        var policy: String? = null
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A member given as explicit JSON null fails at once; for example {"X-Amz-Date": null}
            // selects index 4 and throws unexpectedNull naming date and X-Amz-Date.
            when (reader.selectName(options)) {
                0 ->
                    key =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "key",
                            "key",
                            reader,
                        )

                1 ->
                    bucket =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bucket",
                            "bucket",
                            reader,
                        )

                2 ->
                    algorithm =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("algorithm", "X-Amz-Algorithm", reader)

                3 ->
                    credentials =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("credentials", "X-Amz-Credential", reader)

                4 ->
                    date =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("date", "X-Amz-Date", reader)

                5 ->
                    policy =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "policy",
                            "Policy",
                            reader,
                        )

                6 ->
                    signature =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("signature", "X-Amz-Signature", reader)

                -1 -> {
                    // An unknown member must have both its name and its value consumed so the
                    // reader lands on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member absent from the input leaves its local null and fails here with
        // missingProperty, so all seven are required, though their order in the input is free.
        return MediaFieldsEntity(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            bucket = bucket ?: throw Util.missingProperty("bucket", "bucket", reader),
            algorithm = algorithm
                ?: throw Util.missingProperty("algorithm", "X-Amz-Algorithm", reader),
            credentials = credentials
                ?: throw Util.missingProperty("credentials", "X-Amz-Credential", reader),
            date = date ?: throw Util.missingProperty("date", "X-Amz-Date", reader),
            policy = policy ?: throw Util.missingProperty("policy", "Policy", reader),
            signature = signature
                ?: throw Util.missingProperty("signature", "X-Amz-Signature", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MediaFieldsEntity?,
    ) {
        // Null is rejected rather than written as JSON null; callers that need nullable output
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("bucket")
        stringAdapter.toJson(writer, value.bucket)
        writer.name("X-Amz-Algorithm")
        stringAdapter.toJson(writer, value.algorithm)
        writer.name("X-Amz-Credential")
        stringAdapter.toJson(writer, value.credentials)
        writer.name("X-Amz-Date")
        stringAdapter.toJson(writer, value.date)
        writer.name("Policy")
        stringAdapter.toJson(writer, value.policy)
        writer.name("X-Amz-Signature")
        stringAdapter.toJson(writer, value.signature)
        writer.endObject()
    }
}
