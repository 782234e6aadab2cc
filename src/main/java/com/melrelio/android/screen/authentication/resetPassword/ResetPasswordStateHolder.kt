/*
 * Holds the reset-password screen state in a MutableStateFlow, updates it for each action, and
 * exposes it through State tied to viewModelScope. A token change stores the token, and password
 * edits only rerun validation. A reset request calls the repository in a coroutine, toggles
 * loading, and ends with success or an error until ConsumeResponse clears them.
 */
package com.melrelio.android.screen.authentication.resetPassword

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.shared.passwordValidation
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ResetPasswordStateHolder(private val userRepository: UserRepository) :
    StateHolder<ResetPasswordAction>, MelreLioViewModel() {

    private val _state: MutableStateFlow<ResetPasswordViewState> = MutableStateFlow(ResetPasswordViewState())

    override val state: State<ResetPasswordViewState> = State(_state, viewModelScope)

    override fun onAction(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.TokenChange ->
                _state.value = _state.value.copy(token = action.token)
            is ResetPasswordAction.ResetPassword -> {
                val newPassword = action.newPassword
                // Throws IllegalArgumentException here, before any coroutine starts, if no
                // TokenChange has set the token yet.
                val token = requireNotNull(_state.value.token) { "Token can not be null" }
                viewModelScope.launch {
                    // Each copy reads the latest value, so fields changed while the request is in
                    // flight, such as newPasswordErrors, survive when its result is written.
                    _state.value = _state.value.copy(isLoading = true)
                    when (val result = userRepository.resetPassword(token.value, newPassword.value)) {
                        is Either.Value -> _state.value = _state.value.copy(isLoading = false, isSuccess = true)
                        is Either.Error ->
                            _state.value = _state.value.copy(isLoading = false, error = result.error)
                    }
                }
            }
            is ResetPasswordAction.NewPasswordChange ->
                _state.value = _state.value.copy(newPasswordErrors = action.value.passwordValidation())
            // Resets the outcome so a stored success or error is not reported again; the token and
            // password errors are kept.
            ResetPasswordAction.ConsumeResponse ->
                _state.value = _state.value.copy(isSuccess = null, error = null, isLoading = false)
        }
    }
}
