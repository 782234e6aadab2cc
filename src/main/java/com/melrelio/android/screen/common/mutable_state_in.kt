package com.melrelio.android.screen.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A MutableStateFlow that starts at initialValue and takes each value of this flow while the scope
 * lasts; it can still be set directly.
 */
fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> {
    val state = MutableStateFlow(initialValue)
    onEach { state.value = it }.launchIn(scope)
    return state
}
