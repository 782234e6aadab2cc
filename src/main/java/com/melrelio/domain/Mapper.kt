package com.melrelio.domain

/**
 * Class responsible for mapping one class to other or vice versa
 */
interface Mapper<in A, out B : Any> {

    /**
     * Maps entity A to B
     *
     * @param  input  A - object
     * @return B - mapping value
     */
    fun map(input: A): B

    /**
     * Maps entity A to B
     *
     * @param  input  A - object
     * @return B - mapping value or error
     */
    fun mapEither(input: A): Either<AppError, B> {
        // Only Exception is caught, so Errors still propagate.
        try {
            return Either.Value(map(input))
        } catch (e: Exception) {
            // Uses "Mapping error" when the exception has no message, and keeps the input for
            // diagnosis.
            return Either.Error(
                AppError.MappingError(
                    e.message ?: "Mapping error",
                    input as Any,
                    e
                )
            )
        }
    }

    /**
     * Maps entity A to B or throws exception
     *
     * @param  input  A - object
     * @return B - mapping value
     */
    @Throws
    fun mapWithException(input: A): B {
        try {
            return map(input)
        } catch (e: Exception) {
            // The message is empty, so the text reads "Error while mapping from <input> - ".
            throw MappingException(input as Any, "", e)
        }
    }
}
