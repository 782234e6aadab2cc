/*
 * Contract for errors with a required message, an optional type, and data that defaults to null.
 */
package com.melrelio.data.entity

interface ErrorEntity {
    val message: String
    val type: String?
    val data: Any?
        get() = null
}
