/*
 * Keeps the change-password screen state in one flow and updates it from view actions. Editing a
 * field reruns password validation for that field. Send calls the repository in the view model
 * scope, publishing Progress and then Success or Fail. Server errors that concern one field are
 * also appended to that field's validation result, and ClearError drops a reported failure back to
 * None.
 */
package com.melrelio.android.screen.home.profile.change_password

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.shared.RequestStatus
import com.melrelio.android.shared.passwordValidation
import com.melrelio.android.shared.plus
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.ValidationResult
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChangePasswordStateHolder(
    private val userRepository: UserRepository,
) : MelreLioViewModel(), StateHolder<ChangePasswordAction> {

    private val _state = MutableStateFlow(ChangePasswordViewState())
    override val state: State<ChangePasswordViewState> = State(_state, viewModelScope)

    override fun onAction(action: ChangePasswordAction) {
        when (action) {
            is ChangePasswordAction.CurrentPasswordValueChanged -> {
                // Each change replaces the field's previous result, so a server error appended by
                // updateRequestStatus is discarded as soon as the user edits that field.
                val validationErrors = passwordValidation(action.currentPassword)
                _state.value = _state.value.copy(currentPasswordErrors = validationErrors)
            }
            is ChangePasswordAction.NewPasswordValueChanged -> {
                val validationErrors = passwordValidation(action.newPassword)
                _state.value = _state.value.copy(newPasswordErrors = validationErrors)
            }
            is ChangePasswordAction.Send -> {
                viewModelScope.launch {
                    // Progress is published before the suspending call so the button shows as busy
                    // while the request runs.
                    updateRequestStatus(RequestStatus.Progress)
                    val status = when (val result = userRepository.updatePassword(
                        oldPassword = action.currentPassword,
                        newPassword = action.newPassword,
                    )) {
                        is Either.Error -> RequestStatus.Fail(result.error)
                        is Either.Value -> RequestStatus.Success(result.value)
                    }
                    updateRequestStatus(status)
                }
            }
            // Only a Fail status is reset to None. Progress and Success are left as they are, so a
            // late ClearError cannot hide a request that is still running or has succeeded.
            ChangePasswordAction.ClearError -> {
                with(_state.value) {
                    _state.value = _state.value.copy(
                        requestStatus = if (requestStatus is RequestStatus.Fail) RequestStatus.None else requestStatus,
                    )
                }
            }
        }
    }

    private fun updateRequestStatus(status: RequestStatus<UserModel>) {
        _state.value = _state.value.copy(
            requestStatus = status,
        )

        // Invalid credentials go to the current password field and an invalid request body goes to
        // the new password field. Any other failure changes only requestStatus. For example, a
        // wrong current password leaves its wrapped error in currentPasswordErrors until that
        // field is edited again.
        if (status is RequestStatus.Fail) {
            val error = status.error
            if (error is AppError.ApiError.BadRequestError.InvalidCredentialsError) {
                _state.value = _state.value.run {
                    copy(currentPasswordErrors = currentPasswordErrors + ValidationResult.ValidationError.WrappedAppError(error))
                }
            } else if (error is AppError.ApiError.ValidationError.InvalidRequestBodyError) {
                _state.value = _state.value.run {
                    copy(newPasswordErrors = newPasswordErrors + ValidationResult.ValidationError.WrappedAppError(error))
                }
            }
        }
    }

}
