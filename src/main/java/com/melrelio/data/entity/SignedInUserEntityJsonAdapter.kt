/*
 * Converts SignedInUserEntity to and from JSON with Moshi. Strings, LocalDateTime values and the
 * nested UserEntity are handled by adapters taken from the supplied Moshi instance. fromJson
 * collects the six properties into nullable locals as keys arrive in any order, then checks that
 * each was seen before calling the constructor. toJson writes all six in a fixed order. Every
 * property is required, so no defaults mask or reflective constructor is needed.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class SignedInUserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SignedInUserEntity>() {
	/**
	 * Positions 0 to 5 here match the branches in fromJson, so the two must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"accessToken",
		"accessTokenExpiresAt",
		"refreshToken",
		"refreshTokenExpiresAt",
		"firebaseToken",
		"user"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"accessToken"
	)

	/**
	 * Moshi has no built-in adapter for this platform type, so one must be registered on the Moshi
	 * instance or moshi.adapter throws while this adapter is built.
	 */
	private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
		LocalDateTime::class.java,
		emptySet(),
		"accessTokenExpiresAt"
	)

	/**
	 * Nested user objects are decoded and encoded by this delegate; a null it returns is rejected
	 * in fromJson.
	 */
	private val userEntityAdapter: JsonAdapter<UserEntity> = moshi.adapter(
		UserEntity::class.java,
		emptySet(),
		"user"
	)

	override fun fromJson(reader: JsonReader): SignedInUserEntity {
		var accessToken: String? = null
		var accessTokenExpiresAt: LocalDateTime? = null
		var refreshToken: String? = null
		var refreshTokenExpiresAt: LocalDateTime? = null
		var firebaseToken: String? = null
		var user: UserEntity? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// A repeated key overwrites the earlier value, and an explicit JSON null for any
			// property fails at once with unexpectedNull.
			when (reader.selectName(options)) {
				0 -> accessToken = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("accessToken", "accessToken", reader)

				1 -> accessTokenExpiresAt = localDateTimeAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("accessTokenExpiresAt", "accessTokenExpiresAt", reader)

				2 -> refreshToken = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)

				3 -> refreshTokenExpiresAt = localDateTimeAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("refreshTokenExpiresAt", "refreshTokenExpiresAt", reader)

				4 -> firebaseToken = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("firebaseToken", "firebaseToken", reader)

				5 -> user = userEntityAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("user", "user", reader)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Any key absent from the object makes missingProperty throw; for example, a body without
		// firebaseToken fails here even if the other five are valid.
		return SignedInUserEntity(
			accessToken = accessToken
				?: throw Util.missingProperty("accessToken", "accessToken", reader),
			accessTokenExpiresAt = accessTokenExpiresAt
				?: throw Util.missingProperty("accessTokenExpiresAt", "accessTokenExpiresAt", reader),
			refreshToken = refreshToken
				?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
			refreshTokenExpiresAt = refreshTokenExpiresAt
				?: throw Util.missingProperty("refreshTokenExpiresAt", "refreshTokenExpiresAt", reader),
			firebaseToken = firebaseToken
				?: throw Util.missingProperty("firebaseToken", "firebaseToken", reader),
			user = user
				?: throw Util.missingProperty("user", "user", reader),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value_: SignedInUserEntity?
	) {
		// Nullable values must go through nullSafe(), which handles null before this method runs.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("accessToken")
		stringAdapter.toJson(writer, value_.accessToken)
		writer.name("accessTokenExpiresAt")
		localDateTimeAdapter.toJson(writer, value_.accessTokenExpiresAt)
		writer.name("refreshToken")
		stringAdapter.toJson(writer, value_.refreshToken)
		writer.name("refreshTokenExpiresAt")
		localDateTimeAdapter.toJson(writer, value_.refreshTokenExpiresAt)
		writer.name("firebaseToken")
		stringAdapter.toJson(writer, value_.firebaseToken)
		writer.name("user")
		userEntityAdapter.toJson(writer, value_.user)
		writer.endObject()
	}

	override fun toString(): String =
		"GeneratedJsonAdapter(SignedInUserEntity)"
}
