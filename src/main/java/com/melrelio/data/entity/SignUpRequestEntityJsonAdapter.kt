/*
 * Converts SignUpRequestEntity to and from JSON with Moshi. fromJson reads keys in any order
 * through the options table and keeps each value in a local. It also tracks in mask0 whether
 * avatarMediaId appeared. It then builds the entity through the primary constructor, or through a
 * Kotlin defaults constructor found by reflection and cached in constructorRef when avatarMediaId
 * was absent. toJson writes all five properties in a fixed order.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SignUpRequestEntity].
 */
class SignUpRequestEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequestEntity>() {
    /**
     * Index order here is what selectName returns and what the when branches in fromJson match,
     * email 0 through avatarMediaId 4, so reordering the names breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password",
        "firstName",
        "lastName",
        "avatarMediaId",
    )

    /**
     * One adapter serves all four string properties; the name argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "avatarMediaId",
        )

    @Volatile
    private var constructorRef: Constructor<SignUpRequestEntity>? = null

    override fun fromJson(reader: JsonReader): SignUpRequestEntity {
        var email: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarMediaId: Long? = null
        // All bits start set; bit 4 (value 0x10) stands for avatarMediaId and stays set while that
        // key is unseen, which later tells the defaults constructor to use its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required string fails here, while an absent key
                    // fails only after the object ends; a repeated key simply overwrites the
                    // earlier value.
                    if (value == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                    email = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                    password = value
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                    firstName = value
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                    lastName = value
                }

                4 -> {
                    avatarMediaId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 4 even when the value read is null, so an explicit null is kept
                    // rather than replaced by the default: -1 becomes 0xFFFFFFEF.
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, nested ones included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when avatarMediaId was read, so every value is known and the plain
        // constructor is enough; a body with all five keys takes this path.
        if (mask0 == 0xFFFFFFEF.toInt()) {
            return SignUpRequestEntity(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                avatarMediaId = avatarMediaId,
            )
        }

        // Kotlin's defaults constructor takes the arguments, then the mask, then a marker; these
        // parameter types must match it exactly or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructor = constructorRef ?: SignUpRequestEntity::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Example: a body without avatarMediaId leaves mask0 at -1, so bit 4 is set and the
        // constructor substitutes the declared default; the trailing null fills the marker slot.
        return constructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            password ?: throw Util.missingProperty("password", "password", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            avatarMediaId,
            mask0,
            null,
        )
    }

    /**
     * Names written here match the options table, so the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpRequestEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("avatarMediaId")
        nullableLongAdapter.toJson(writer, value_.avatarMediaId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignUpRequestEntity)"
}
