/*
 * Wraps a JSON error message and exposes it through ErrorEntity, with type always null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamErrorEntity(
    val errorMessage: String
) : ErrorEntity {
    override val type: String? = null
    override val message: String
        get() = errorMessage
}
