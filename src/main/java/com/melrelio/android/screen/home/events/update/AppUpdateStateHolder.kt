/*
 * Holds the app-update banner's visibility in a flow and changes it when Show or Hide arrives.
 * Each action copies the current view state, so any other fields it gains carry over.
 */
package com.melrelio.android.screen.home.events.update

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdateStateHolder(
    scope: CoroutineScope
) : ActionConsumer<AppUpdateAction> {

    interface Factory {
        fun create(scope: CoroutineScope): AppUpdateStateHolder
    }

    private val _state = MutableStateFlow(AppUpdateViewState())
    val state: State<AppUpdateViewState> = State(_state, scope)

    /**
     * Setting an equal value does not make MutableStateFlow emit again, so a repeated Show or Hide
     * causes no new emission.
     */
    override fun onAction(action: AppUpdateAction) {
        when (action) {
            AppUpdateAction.Show -> _state.value = _state.value.copy(isVisible = true)
            AppUpdateAction.Hide -> _state.value = _state.value.copy(isVisible = false)
        }
    }
}
