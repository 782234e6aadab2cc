package com.melrelio.domain.extensions

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform

/**
 * Errors pass through; null values are dropped silently, and non-null values go downstream only
 * when the predicate accepts them.
 */
fun <T : Any> Flow<Either<AppError, T?>>.filterValueNotNull(
    predicate: suspend (T) -> Boolean = { true },
) =
    transform { either ->
        when (either) {
            is Either.Error -> emit(either)
            is Either.Value -> either.value?.let {
                if (predicate(it)) {
                    emit(Either.Value(it))
                }
            }
            else -> {}
        }
    }

/**
 * Collects the flow and assigns the latest value to a particular object of type [MutableStateFlow]
 *
 * @param mutableStateFlow the object of [MutableStateFlow] where the collected value will be assigned
 * */
suspend fun <T> Flow<T>.mutableStateIn(mutableStateFlow: MutableStateFlow<T>) {
    // Suspends until this flow completes, so callers usually launch it in its own coroutine.
    collect {
        mutableStateFlow.value = it
    }
}
