/*
 * Turns throwables from Firestore work into the domain AppError hierarchy. mapError, the
 * ErrorMapper entry point, only delegates to mapFirestoreError. Errors are classified by exception
 * type, and a FirebaseFirestoreException is split further by its status code. Anything
 * unrecognised becomes FirestoreError.UnknownError, which keeps the original exception.
 */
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

class FirestoreErrorMapper : ErrorMapper {

    override fun mapError(throwable: Throwable): AppError {
        return mapFirestoreError(e = throwable)
    }

    /**
     * The when checks branches in order, so CancellationException is tested before any other type
     * and is returned as an error value, not rethrown.
     */
    fun mapFirestoreError(e: Throwable): AppError {
        return when (e) {
            is CancellationException -> {
                // A cancellation that wraps a cause is classified by that cause, recursively. For
                // example, a CancellationException whose cause is a FirebaseFirestoreException
                // with code PERMISSION_DENIED yields PermissionDeniedError, and a cancellation
                // with no cause becomes UnknownError holding the cancellation itself.
                val mappedError = e.cause?.let {
                    mapFirestoreError(it)
                }
                mappedError ?: FirestoreError.UnknownError(exception = e)
            }

            is IllegalArgumentException -> FirestoreError.InvalidPathError(exception = e)

            is FirebaseFirestoreException -> {
                // Each listed Firestore status code maps to the FirestoreError of the same name.
                // Codes not listed, such as OK and UNKNOWN, fall through to UnknownError.
                when (e.code) {
                    CANCELLED -> FirestoreError.CancelledError(exception = e)
                    INVALID_ARGUMENT -> FirestoreError.InvalidArgumentError(exception = e)
                    DEADLINE_EXCEEDED -> FirestoreError.DeadlineExceededError(exception = e)
                    NOT_FOUND -> FirestoreError.NotFoundError(exception = e)
                    ALREADY_EXISTS -> FirestoreError.AlreadyExistsError(exception = e)
                    PERMISSION_DENIED -> FirestoreError.PermissionDeniedError(exception = e)
                    RESOURCE_EXHAUSTED -> FirestoreError.ResourceExhaustedError(exception = e)
                    FAILED_PRECONDITION -> FirestoreError.FailedPreconditionError(exception = e)
                    ABORTED -> FirestoreError.AbortedError(exception = e)
                    OUT_OF_RANGE -> FirestoreError.OutOfRangeError(exception = e)
                    UNIMPLEMENTED -> FirestoreError.UnimplementedError(exception = e)
                    INTERNAL -> FirestoreError.InternalError(exception = e)
                    UNAVAILABLE -> FirestoreError.UnavailableError(exception = e)
                    DATA_LOSS -> FirestoreError.DataLossError(exception = e)
                    UNAUTHENTICATED -> FirestoreError.UnauthenticatedError(exception = e)
                    else -> FirestoreError.UnknownError(exception = e)
                }
            }

            is FirestoreDeserializationException -> {
                // The error carries the exception's message and snapshotString along with the
                // exception itself.
                DeserializationError.FirestoreDeserializationError(
                    message = e.message,
                    snapshotString = e.snapshotString,
                    exception = e
                )
            }

            is MappingException -> MappingError(
                message = e.message ?: "Mapping error",
                mappingFrom = e.mappingFrom,
                exception = e
            )

            else -> FirestoreError.UnknownError(exception = e)
        }
    }
}
