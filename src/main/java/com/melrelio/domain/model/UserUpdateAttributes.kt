/*
 * Holds a map of user attributes to update, keyed by name; values may be null.
 */
package com.melrelio.domain.model

class UserUpdateAttributes(
    val attributesMap: Map<String, Any?>,
) {
    /**
     * Runs the block on a fresh Builder, then uses that builder's map as is.
     */
    constructor(block: Builder.() -> Unit) : this(Builder().apply(block).attributesMap)

    class Builder {
        val attributesMap: MutableMap<String, Any?> = mutableMapOf()
    }
}
