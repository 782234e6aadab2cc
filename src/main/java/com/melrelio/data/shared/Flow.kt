/*
 * Turns a flow of values into a flow of Either results. Each item becomes Either.Value, and most
 * cancellations are retried after a one-second pause. Any other exception ends the flow with a
 * single mapped Either.Error.
 */
package com.melrelio.data.shared

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.shared.ErrorMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

private const val MAX_RETRY_ATTEMPTS = 5L
private const val DELAY = 1000L

fun <T> Flow<T>.mapErrors(
    errorMapper: ErrorMapper
): Flow<Either<AppError, T>> {
    return this
        .map<T, Either<AppError, T>> {
            Either.Value(it)
        }
        .retryWhen { cause, attempt ->
            if (attempt > MAX_RETRY_ATTEMPTS) {
                // attempt counts from 0 and stops only once above 5, so at most six retries run
                // before the error passes to catch.
                return@retryWhen false
            }

            when {
                // A cancellation wrapping FirestoreDeserializationException is not retried and
                // reaches catch as an error.
                cause is CancellationException && cause.cause is FirestoreDeserializationException -> {
                    false
                }
                // Any other cancellation is retried after a pause
                cause is CancellationException -> {
                    delay(DELAY)
                    true
                }
                else -> {
                    false
                }
            }
        }
        .catch { exception ->
            emit(Either.Error(errorMapper.mapError(exception)))
        }
}
