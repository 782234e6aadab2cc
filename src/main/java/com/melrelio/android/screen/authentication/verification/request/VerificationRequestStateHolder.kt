/*
 * Keeps the state of the email verification request screen and reacts to its actions. It owns a
 * warning state holder preset with the email icon and resend texts, plus a flow of verification
 * results exposed through State. On creation it loads whether the user is already verified. A
 * Confirm action shows progress, resends the link to the current user's email and records either
 * success or the API error. The view component then hides progress and sends Reset, which clears
 * both results so each is shown only once.
 */
package com.melrelio.android.screen.authentication.verification.request

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrelio.android.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.view.warning.WarningAction
import com.melrelio.android.screen.common.view.warning.WarningStateHolder
import com.melrelio.android.screen.common.view.warning.WarningViewState
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VerificationRequestStateHolder(
    private val userRepository: UserRepository,
    warningStateHolderFactory: WarningStateHolder.Factory,
    app: Application
) : ViewModel(), ActionConsumer<WarningAction> {

    val warningStateHolder =
        warningStateHolderFactory.create(
            coroutineScope = viewModelScope,
            initialState = WarningViewState(
                iconResourceId = R.drawable.ic_email,
                title = app.getString(R.string.verify_email),
                body = app.getString(R.string.verify_email_hint),
                confirmText = app.getString(R.string.resend_link)
            )
        )

    private val _state = MutableStateFlow(VerificationRequestViewState())
    val state: State<VerificationRequestViewState> = State(_state, viewModelScope)

    init {
        // Only isVerified is set here; the other fields keep their defaults.
        viewModelScope.launch {
            _state.value = _state.value.copy(
                isVerified = userRepository.isVerified()
            )
        }
    }

    private suspend fun performResendVerification() {
        // Progress stays visible until the view component reacts to success or error and sends
        // HideProgress.
        warningStateHolder.onAction(WarningAction.ShowProgress)

        val email = userRepository.requireUser().user.email

        // An Either.Error is stored as apiError, while an Either.Value only sets isSuccess and its
        // payload is not kept.
        when (val result = userRepository.resendVerification(email)) {
            is Either.Error -> {
                _state.value = _state.value.copy(
                    apiError = result.error
                )
            }

            is Either.Value -> {
                _state.value = _state.value.copy(isSuccess = true)
            }
        }
    }

    override fun onAction(action: WarningAction) {
        // Each action runs in its own coroutine on viewModelScope, so the suspending resend for
        // Confirm does not block the caller; ShowProgress and HideProgress are forwarded unchanged
        // to the warning state holder.
        viewModelScope.launch {
            when (action) {
                WarningAction.Confirm -> performResendVerification()

                WarningAction.ShowProgress, WarningAction.HideProgress -> {
                    warningStateHolder.onAction(action)
                }

                is VerificationRequestAction.Reset -> {
                    // Both are set back to null so that a later render without a new result does
                    // not show the Snackbar or the error again.
                    _state.value = _state.value.copy(isSuccess = null, apiError = null)
                }
            }
        }
    }
}
