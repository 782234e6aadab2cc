/*
 * Holds the server address string read from or written to JSON.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamEntity(
    val serverAddress: String
)
