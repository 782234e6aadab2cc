/*
 * Holds a host string from JSON, and instances compare by identity.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StreamInfoEntity(
    val host: String
)
