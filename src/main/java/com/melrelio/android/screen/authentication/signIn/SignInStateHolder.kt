/*
 * Holds the sign-in screen state in one MutableStateFlow and changes it only through onAction,
 * which logs each action and then writes a modified copy of SignInViewState. Email and password
 * edits are revalidated locally on each change. SignInWith calls UserRepository.signIn in
 * viewModelScope, marking loading before the call and storing the result after it. Some server
 * errors are turned into field errors so they appear beside the matching input.
 */
package com.melrelio.android.screen.authentication.signIn

import androidx.lifecycle.viewModelScope
import com.melrelio.android.shared.emailValidation
import com.melrelio.android.shared.passwordValidation
import com.melrelio.android.shared.plus
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.shared.Password
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.ValidationResult
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SignInStateHolder(
    private val userRepository: UserRepository,
) : MelreLioViewModel(), StateHolder<SignInAction> {
    private val _state = MutableStateFlow(SignInViewState())
    override val state: State<SignInViewState> = State(_state, viewModelScope)


    private fun updateCredentials(email: String?, password: String?) {
        _state.value = _state.value.copy(
            email = email,
            password = null,
        )
    }

    private fun updateLoading(isLoading: Boolean) {
        _state.value = _state.value.copy(isLoading = isLoading)
    }

    /**
     * Clears loading and stores the response. A null response, sent by ConsumeResponse, removes
     * the stored response but leaves field errors in place.
     */
    private fun updateWithResponse(response: Either<AppError, UserModel>?) {
        _state.value = _state.value.copy(
            isLoading = false,
            response = response,
        )
        if(response is Either.Error){
            // Invalid credentials are appended to passwordErrors and a missing account to
            // emailErrors; other errors stay only in response. The next PasswordChange or
            // EmailChange replaces the whole list, so the server error disappears once the user
            // edits that field.
            when(response.error){
                is AppError.ApiError.BadRequestError.InvalidCredentialsError -> {
                    _state.value = _state.value.copy(
                        passwordErrors = _state.value.passwordErrors.plus(
                            ValidationResult.ValidationError.WrappedAppError(
                                appError = response.error
                            )
                        ),
                        isLoading = false,
                    )
                }
                is AppError.ApiError.RecordNotFoundError.EAccountNotFoundError -> {
                    _state.value = _state.value.copy(
                        emailErrors = _state.value.emailErrors.plus(
                            ValidationResult.ValidationError.WrappedAppError(
                                appError = response.error
                            )
                        ),
                        isLoading = false,
                    )
                }
                else -> {}
            }

        }
    }

    /**
     * PasswordChange and SignInWith are reduced to their class name, which keeps their password
     * text out of the Logger and CrashReporter lines; for example, a password edit logs "Action:
     * PasswordChange".
     */
    private fun describeAction(action: SignInAction): String = when (action) {
        is SignInAction.PasswordChange, is SignInAction.SignInWith -> action.javaClass.simpleName
        else -> action.toString()
    }

    /**
     * Every action is logged to both Logger and CrashReporter before the state changes.
     */
    override fun onAction(action: SignInAction) {
        val description = describeAction(action)
        Logger.instance.v("Action: $description", null)
        CrashReporter.instance.log("Action: $description")

        when (action) {

            is SignInAction.SetLoading -> updateLoading(false)

            is SignInAction.SetCredentials -> updateCredentials(null, null)

            is SignInAction.SetEmail ->  updateCredentials(
                email = action.email,
                password = null,
            )


            is SignInAction.PasswordChange -> _state.value = _state.value.copy(
                password = Password(action.value),
                passwordErrors = action.value.passwordValidation(),
            )

            is SignInAction.EmailChange -> _state.value = _state.value.copy(
                email = action.value,
                emailErrors = action.value.emailValidation(),
            )

            is SignInAction.SignInWith -> viewModelScope.launch {
                // Loading is set before the suspending call so the view can show progress;
                // updateWithResponse clears it whatever the result.
                updateLoading(true)
                val response = userRepository.signIn(
                    email = action.email,
                    password = action.password,
                )
                updateWithResponse(response)
            }

            is SignInAction.ConsumeResponse -> {
                updateWithResponse(null)
            }
        }
    }
}
