/*
 * Carries an API error's required message, with an optional type and extra data, as an
 * ErrorEntity.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
data class ApiErrorEntity (
    override val message: String,
    override val type: String?,
    override val data: Any?
) : ErrorEntity
