/*
 * Holds the sign-up screen's state in a MutableStateFlow and updates it in response to
 * SignUpAction events. Each field change validates the new value and stores it together with its
 * result. PerformSignUp marks the request in progress, then sends the collected fields to the
 * repository in a coroutine on the injected scope and records success or failure. After handling a
 * result, the screen must send ConsumeSignUpResponse to reset the request status.
 */
package com.melrelio.android.screen.authentication.signUp

import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.shared.Password
import com.melrelio.android.shared.RequestStatus
import com.melrelio.android.shared.emailValidation
import com.melrelio.android.shared.nameValidation
import com.melrelio.android.shared.passwordValidation
import com.melrelio.android.shared.plus
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.ValidationResult
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.repository.UserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignUpStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val repository: UserRepository
): ActionConsumer<Action> {

    private val _state = MutableStateFlow(SignUpState())
    /**
     * Read side of _state; every update below goes through a copy assigned to _state.value.
     */
    val state = State(_state, scope)

    /**
     * Replaces the email and its errors in one copy so they never disagree.
     */
    fun emailValidityUpdate(email: String) {
        val result = emailValidation(email)
        _state.value = _state.value.copy(
            email = email,
            emailErrors = result
        )
    }

    fun firstNameValidityUpdate(firstName: String) {
        val result = nameValidation(firstName)
        _state.value = _state.value.copy(
            personalDetailsState = _state.value.personalDetailsState.copy(
                firstName = firstName,
                firstNameErrors = result
            )
        )
    }

    fun lastNameValidityUpdate(lastName: String) {
        val result = nameValidation(lastName)
        _state.value = _state.value.copy(
            personalDetailsState = _state.value.personalDetailsState.copy(
                lastName = lastName,
                lastNameErrors = result
            )
        )
    }

    /**
     * Casts the generic action, so passing an Action that is not a SignUpAction throws
     * ClassCastException.
     */
    override fun onAction(action: Action) {
        onAction(action as SignUpAction)
    }

    fun onAction(action: SignUpAction) {
        when(action) {
            // Resets the status to None so a handled success or failure is not acted on again;
            // validation errors stay as they are.
            SignUpAction.ConsumeSignUpResponse -> {
                _state.value = _state.value.copy(
                    signUpRequestStatus = RequestStatus.None
                )
            }
            // Email and password are captured before launch, while personal details are read
            // inside the coroutine instead.
            SignUpAction.PerformSignUp -> {
                val email = _state.value.email
                val password = _state.value.password.value

                // Setting Progress synchronously switches the account submit state to PROGRESS
                // before the request starts.
                _state.value = _state.value.copy(
                    email = email,
                    password = Password(password),
                    signUpRequestStatus = RequestStatus.Progress
                )
                scope.launch {
                    val personalDetails = _state.value.personalDetailsState
                    val result = repository.signUp(
                        signUpRequestModel = SignUpRequestModel(
                            email = email,
                            password = password,
                            firstName = personalDetails.firstName,
                            lastName = personalDetails.lastName
                        )
                    )
                    when(result) {
                        is Either.Error -> {
                            // The failure is stored first, so the submit state leaves PROGRESS
                            // even when the error is not a conflict.
                            val requestFailed = RequestStatus.Fail(result.error)
                            _state.value = _state.value.copy(
                                signUpRequestStatus = requestFailed
                            )
                            val error = requestFailed.error
                            // A conflict is appended to the email's errors, which keeps the
                            // account submit button DISABLED until the email is edited and
                            // revalidated.
                            if (error is AppError.ApiError.ConflictError) {
                                _state.value = _state.value.copy(
                                    emailErrors = _state.value.emailErrors + ValidationResult.ValidationError.WrappedAppError(error)
                                )
                            }
                        }
                        is Either.Value -> {
                            val user = result.value
                            _state.value = _state.value.copy(
                                signUpRequestStatus = RequestStatus.Success(user)
                            )
                        }
                    }
                }
            }
            is SignUpAction.EmailValueChanged -> emailValidityUpdate(action.value)
            is SignUpAction.FirstNameChanged -> firstNameValidityUpdate(action.value)
            is SignUpAction.LastNameChanged -> lastNameValidityUpdate(action.value)
            is SignUpAction.PasswordValueChanged -> {
                // Unlike the other fields, password validation runs inline here, and the raw value
                // is wrapped in Password.
                val result = passwordValidation(action.value)
                _state.value = _state.value.copy(
                    password = Password(action.value),
                    passwordErrors = result
                )
            }

            is SignUpAction.SetCredential -> {
                val firstName = action.firstName
                val lastName = action.lastName
                val email = action.email
                // Each present value goes through the same validation as a user edit, so prefilled
                // fields get their errors computed too.
                if (!firstName.isNullOrEmpty()) {
                    firstNameValidityUpdate(firstName)
                }
                if (!lastName.isNullOrEmpty()) {
                    lastNameValidityUpdate(lastName)
                }
                if (!email.isNullOrEmpty()) {
                    emailValidityUpdate(email)
                }
            }
        }
    }

    /**
     * Dagger builds instances through this factory, supplying the repository while the caller
     * passes the coroutine scope.
     */
    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): SignUpStateHolder
    }
}
