/*
 * Wraps a single host string; as a plain class, it compares by identity rather than by value.
 */
package com.melrelio.domain.model

class StreamInfoModel(
    val host: String,
)
