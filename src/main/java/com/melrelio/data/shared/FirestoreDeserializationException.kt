/*
 * Exception that carries a message, the snapshot as text and the underlying cause.
 */
package com.melrelio.data.shared

class FirestoreDeserializationException(
    override val message: String,
    val snapshotString: String,
    override val cause: Exception
) : Exception()
