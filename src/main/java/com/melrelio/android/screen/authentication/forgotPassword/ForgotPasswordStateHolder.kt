/*
 * Keeps forgot-password screen state in a MutableStateFlow exposed through State and turns each
 * ForgotPasswordAction into a new copy of that state. Editing the email re-runs validation.
 * Consuming a response clears error, success and loading. Sending launches a coroutine in
 * viewModelScope that calls UserRepository.resetPassword. isLoading is set before the call and
 * cleared on either result, and an account-not-found error is also appended to the email errors.
 */
package com.melrelio.android.screen.authentication.forgotPassword

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.shared.emailValidation
import com.melrelio.android.shared.plus
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.ValidationResult
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ForgotPasswordStateHolder(val userRepository: UserRepository) : MelreLioViewModel(), StateHolder<ForgotPasswordAction> {

    private val _state = MutableStateFlow(ForgotPasswordViewState())
    override val state: State<ForgotPasswordViewState> = State(_state, viewModelScope)

    /**
     * The when is an expression over a sealed class, so it must be exhaustive, and adding an
     * action fails to compile until a branch is added here.
     */
    override fun onAction(action: ForgotPasswordAction) =
        when (action) {
            ForgotPasswordAction.ConsumeResponse -> {
                onConsumeResponse()
            }
            is ForgotPasswordAction.EmailChange -> {
                onEmailChange(action.value)
            }
            is ForgotPasswordAction.SendEmail -> {
                performPasswordReset(action.email)
            }
        }

    private fun onConsumeResponse() {
        // Resets only the result fields; emailErrors are left as they are.
        _state.value = _state.value.copy(error = null, isSuccess = null, isLoading = false)
    }

    private fun onEmailChange(value: String) {
        val errors = value.emailValidation()
        // Replaces emailErrors wholesale, so an account-not-found error appended earlier is
        // dropped on the next edit.
        _state.value = _state.value.copy(emailErrors = errors)
    }

    private fun performPasswordReset(email: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            when (val result = userRepository.resetPassword(email)) {
                is Either.Value -> {
                    _state.value = _state.value.copy(isSuccess = true, isLoading = false)
                }
                is Either.Error -> {
                    _state.value = _state.value.copy(error = result.error, isLoading = false)
                    // An unknown account is also shown as an error on the email field
                    if(result.error is AppError.ApiError.RecordNotFoundError.EAccountNotFoundError){
                        // Reads the state again after the error write so that the appended email
                        // error keeps the error and isLoading values just set.
                        val current = _state.value
                        _state.value = current.copy(
                            emailErrors = current.emailErrors + ValidationResult.ValidationError.WrappedAppError(
                                result.error
                            )
                        )
                    }
                }
            }
        }
    }
}
