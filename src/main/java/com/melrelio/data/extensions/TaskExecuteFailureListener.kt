/*
 * Bridges a Google Play services Task failure into a suspended coroutine: the exception is mapped
 * to an AppError and the continuation resumes with Either.Error.
 */
package com.melrelio.data.extensions

import com.google.android.gms.tasks.OnFailureListener
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.shared.ErrorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskExecuteFailureListener<TResult>(
    private val continuation: Continuation<Either<AppError, TResult>>,
    private val errorMapper: ErrorMapper
): OnFailureListener {

    override fun onFailure(it: Exception) {
        continuation.resume(Either.Error(errorMapper.mapError(it)))
    }
}
