package com.melrelio.domain

/**
 * Class responsible for mapping one class to other or vice versa
 */
interface ReverseMapper<out A : Any, in B : Any> {
    /**
     * Maps entity B to A
     *
     * @param  input  B - object
     * @return A - mapping value
     */
    fun mapReverse(input: B): A

    /**
     * Maps entity B to A, returning either the value or the error
     *
     * @param  input  B - object
     * @return A - value or error
     */
    fun mapReverseEither(input: B): Either<MappingException, A> {
        // Only Exception is caught, so Errors propagate.
        try {
            return Either.Value(mapReverse(input))
        } catch (e: Exception) {
            // The message may be null, in which case the text reads "Error while mapping from
            // <input> - null".
            return Either.Error(MappingException(input, e.message, e))
        }
    }
}
