/*
 * Wraps a view model's StateFlow so callers read and collect it unchanged, while each emission is
 * also logged at verbose level under the given tag.
 */
package com.melrelio.android.screen.common

import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StateImpl<S>(
        viewModelState: StateFlow<S>,
        scope: CoroutineScope,
        logTag: String
) : State<S>, StateFlow<S> by viewModelState {

    // Logs every state emitted by the wrapped flow.
    init {
        // Collection runs in the given scope, so logging stops once that scope is cancelled.
        viewModelState.onEach { Logger.instance.v("State: ${viewModelState.value}", logTag) }
                .launchIn(scope)
    }
}
