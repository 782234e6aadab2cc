package com.melrelio.data.shared.errors

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreException.Code.*
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.domain.AppError
import com.melrelio.domain.AppError.DeserializationError
import com.melrelio.domain.AppError.FirestoreError
import com.melrelio.domain.AppError.MappingError
import com.melrelio.domain.MappingException
import com.melrelio.domain.shared.ErrorMapper
import java.util.concurrent.CancellationException

/**
 * Maps Firestore and local mapping failures to AppError. The first matching branch wins, so the
 * order of subtypes in the when matters.
 */
class FirestoreErrorMapper : ErrorMapper {

    override fun mapError(throwable: Throwable): AppError {
        return mapFirestoreError(e = throwable)
    }

    fun mapFirestoreError(e: Throwable): AppError {
        // Any IllegalArgumentException, whatever raised it, is reported as InvalidPathError.
        return when (e) {
            is CancellationException -> {
                // A cancellation wrapping another failure is mapped by its cause, recursing
                // through nested wrappers. One with no cause becomes UnknownError. Cancellation is
                // returned here, not rethrown.
                val mappedError = e.cause?.let {
                    mapFirestoreError(it)
                }
                mappedError ?: FirestoreError.UnknownError(cause = e)
            }

            is IllegalArgumentException -> FirestoreError.InvalidPathError(cause = e)

            is FirebaseFirestoreException -> {
                // Each Firestore status code gets its own error. OK and any code not listed fall
                // to UnknownError.
                when (e.code) {
                    CANCELLED -> FirestoreError.CancelledError(cause = e)
                    INVALID_ARGUMENT -> FirestoreError.InvalidArgumentError(cause = e)
                    DEADLINE_EXCEEDED -> FirestoreError.DeadlineExceededError(cause = e)
                    NOT_FOUND -> FirestoreError.NotFoundError(cause = e)
                    ALREADY_EXISTS -> FirestoreError.AlreadyExistsError(cause = e)
                    PERMISSION_DENIED -> FirestoreError.PermissionDeniedError(cause = e)
                    RESOURCE_EXHAUSTED -> FirestoreError.ResourceExhaustedError(cause = e)
                    FAILED_PRECONDITION -> FirestoreError.FailedPreconditionError(cause = e)
                    ABORTED -> FirestoreError.AbortedError(cause = e)
                    OUT_OF_RANGE -> FirestoreError.OutOfRangeError(cause = e)
                    UNIMPLEMENTED -> FirestoreError.UnimplementedError(cause = e)
                    INTERNAL -> FirestoreError.InternalError(cause = e)
                    UNAVAILABLE -> FirestoreError.UnavailableError(cause = e)
                    DATA_LOSS -> FirestoreError.DataLossError(cause = e)
                    UNAUTHENTICATED -> FirestoreError.UnauthenticatedError(cause = e)
                    else -> FirestoreError.UnknownError(cause = e)
                }
            }

            is FirestoreDeserializationException -> {
                DeserializationError.FirestoreDeserializationError(
                    errorMessage = e.message,
                    source = e.snapshotString,
                    exception = e
                )
            }

            is MappingException -> MappingError(
                errorMessage = e.message ?: "Mapping error",
                source = e.mappingFrom,
                exception = e
            )

            else -> FirestoreError.UnknownError(cause = e)
        }
    }
}
