/*
 * Shared contract for parsing a raw response string into a typed entity, or null.
 */
package com.melrelio.data.entity.adapter

interface EntityAdapter<T> {

    fun deserialize(string: String): T?
}
