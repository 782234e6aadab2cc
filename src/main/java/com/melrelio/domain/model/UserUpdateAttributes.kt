package com.melrelio.domain.model

/**
 * Values are nullable, so a key may deliberately map to null.
 */
class UserUpdateAttributes(
    val attributesMap: Map<String, Any?>,
) {
    class Builder {
        val attributesMap: MutableMap<String, Any?> = mutableMapOf()
    }
}
