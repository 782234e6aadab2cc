package com.melrelio.domain

/**
 * Abstraction for either a successful result or an error
 */
sealed class Either<out E, out V> {
    /**
     * Successful result holding a value
     */
    data class Value<out V>(val value: V) :
        Either<Nothing, V>()

    /**
     * Failed result holding an error
     */
    data class Error<out E>(val error: E) :
        Either<E, Nothing>()
}
