package com.melrelio.android.extensions

import com.melrelio.domain.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * A scope on the main thread that runs at once when already there; one failed child doesn't
 * cancel the others.
 */
@Suppress("FunctionName")
fun ImmediateMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

/**
 * lazy without synchronization, for values only the main thread reads.
 */
fun <T> uLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Maps the values of the results with transform, cancelling a transform still running when the
 * next result comes; errors pass as they are.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <E, A, B> Flow<Either<E, A>>.mapLatestValue(transform: suspend (A) -> B): Flow<Either<E, B>> = mapLatest {
    when (it) {
        is Either.Error -> it
        is Either.Value -> Either.Value(transform(it.value))
    }
}

/**
 * Runs action on each error result, passing every result on.
 */
fun <E, V> Flow<Either<E, V>>.onError(action: suspend (E) -> Unit): Flow<Either<E, V>> = onEach {
    if (it is Either.Error) action(it.error)
}

/**
 * Runs action on each value result, passing every result on.
 */
fun <E, V> Flow<Either<E, V>>.onNext(action: suspend (V) -> Unit): Flow<Either<E, V>> = onEach {
    if (it is Either.Value) action(it.value)
}
