/*
 * Runs email verification for the dialog and publishes the outcome as state. onAction logs each
 * action to the logger and the crash reporter, then skips a token it has already sent. Otherwise
 * it launches userRepository.verifyEmail on viewModelScope. An error result stores the AppError,
 * and a value result sets isSuccess to true. The call lives on viewModelScope, so it survives
 * fragment re-creation.
 */
package com.melrelio.android.screen.authentication.verification

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VerificationStateHolder(
    private val userRepository: UserRepository
) : MelreLioViewModel(), StateHolder<VerificationAction> {

    private val _state = MutableStateFlow(VerificationViewState())
    override val state: State<VerificationViewState> = State(_state, viewModelScope)

    /**
     * The token already sent: a fragment re-created over this state holder sends it again, and it
     * is verified once.
     */
    private var sentToken: String? = null

    override fun onAction(action: VerificationAction) {
        Logger.instance.v("Action: $action", null)
        CrashReporter.instance.log("Action: $action")
        when(action) {
            is VerificationAction.Verification -> {
                // For example, sending token "a" twice starts one call, while a later token "b"
                // starts a second call.
                if (action.token == sentToken) return
                // The token is recorded before launching, so a repeat that arrives while the first
                // call is still pending is also dropped.
                sentToken = action.token
                viewModelScope.launch {
                    when(val result = userRepository.verifyEmail(action.token)) {
                        is Either.Error -> {
                            // copy keeps the other field, so only the field for this outcome
                            // changes.
                            _state.value = _state.value.copy(error = result.error)
                        }
                        is Either.Value -> {
                            _state.value = _state.value.copy(isSuccess = true)
                        }
                    }
                }
            }
        }
    }
}
