/*
 * Wraps a password string: toString never prints the text, while equals and hashCode follow the
 * wrapped value.
 */
package com.melrelio.android.shared

class Password(val value: String) {
    override fun toString(): String {
        // Prints as "Password@" followed by the value's string hash.
        return "${Password::class.simpleName}@${hashCode()}"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Password -> false
            value != other.value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
