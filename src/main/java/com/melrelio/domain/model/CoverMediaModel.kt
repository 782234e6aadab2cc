/*
 * Carries the public URL of an event's cover media, and as a plain class it compares by identity,
 * not by URL.
 */
package com.melrelio.domain.model

class CoverMediaModel(
    val publicUrl: String
)
