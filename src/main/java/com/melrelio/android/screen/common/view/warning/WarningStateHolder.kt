package com.melrelio.android.screen.common.view.warning

import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the warning state; only the progress actions change it, the screen handles the others.
 */
class WarningStateHolder(
    scope: CoroutineScope,
    initialState: WarningViewState
) : StateHolder<WarningAction> {

    private val _state = MutableStateFlow(initialState)
    override val state: State<WarningViewState> = State(_state, scope)

    override fun onAction(action: WarningAction) {
        when (action) {
            WarningAction.ShowProgress -> _state.value = _state.value.copy(isProgressVisible = true)
            WarningAction.HideProgress -> _state.value = _state.value.copy(isProgressVisible = false)
        }
    }

    interface Factory {
        fun create(coroutineScope: CoroutineScope, initialState: WarningViewState): WarningStateHolder
    }
}
