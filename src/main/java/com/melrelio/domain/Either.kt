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

    /**
     * Chains a call on the value; an error passes on untouched.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <E2, R> flatMap(transform: (V) -> Either<E2, R>): Either<E2, R> = when (this) {
        is Value -> transform(value)
        is Error -> this as Either<E2, R>
    }

    inline fun <R> mapValue(transform: (V) -> R): Either<E, R> = when (this) {
        is Value -> Value(transform(value))
        is Error -> this
    }

    inline fun <E2> mapError(transform: (E) -> E2): Either<E2, V> = when (this) {
        is Value -> this
        is Error -> Error(transform(error))
    }

    /**
     * The result of onError for an error, of onValue for a value.
     */
    inline fun <R> fold(onError: (E) -> R, onValue: (V) -> R): R = when (this) {
        is Value -> onValue(value)
        is Error -> onError(error)
    }

    /**
     * Runs the action on a value and returns this same result.
     */
    inline fun onValue(action: (V) -> Unit): Either<E, V> {
        if (this is Value) action(value)
        return this
    }
}

/**
 * The value, or null for an error.
 */
fun <V> Either<*, V>.value(): V? = (this as? Either.Value)?.value

/**
 * Runs the block and returns its result as a value, or the exception it throws as an error.
 */
inline fun <V> either(block: () -> V): Either<Throwable, V> = try {
    Either.Value(block())
} catch (e: Exception) {
    Either.Error(e)
}
