package com.melrelio.data.extensions

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.shared.ErrorMapper
import java.time.Duration
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the task ends and returns its result, or its failure mapped by errorMapper. The
 * listeners run on the thread that completes the task.
 */
suspend fun <T> Task<T>.execute(errorMapper: ErrorMapper): Either<AppError, T> =
    suspendCoroutine { continuation ->
        addOnSuccessListener(Runnable::run, TaskExecuteSuccessListener(continuation))
        addOnFailureListener(Runnable::run, TaskExecuteFailureListener(continuation, errorMapper))
    }

/**
 * Fetches the remote values, taking cached ones younger than minimumFetchInterval.
 */
suspend fun FirebaseRemoteConfig.fetch(errorMapper: ErrorMapper, minimumFetchInterval: Duration) =
    fetch(minimumFetchInterval.seconds).execute(errorMapper)
