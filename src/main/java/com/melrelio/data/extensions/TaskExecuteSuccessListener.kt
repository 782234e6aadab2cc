/*
 * Resumes a suspended coroutine with a Task's successful result wrapped as Either.Value, the
 * success counterpart of TaskExecuteFailureListener.
 */
package com.melrelio.data.extensions

import com.google.android.gms.tasks.OnSuccessListener
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskExecuteSuccessListener<TResult>(
    private val continuation: Continuation<Either<AppError, TResult>>
) : OnSuccessListener<TResult> {

    override fun onSuccess(result: TResult) {
        continuation.resume(Either.Value(result))
    }
}
