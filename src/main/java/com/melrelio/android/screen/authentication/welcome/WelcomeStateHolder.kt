/*
 * Holds the welcome screen's state in a flow and moves it through idle, loading, signed-in and
 * error as sign-in attempts run. Email and Google sign-in each launch a coroutine in the view
 * model scope and map the Either result to SignedIn or Error. Each transition here copies the
 * current video state, so sign-in changes never reset the background video.
 */
package com.melrelio.android.screen.authentication.welcome

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.shared.Password
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.GoogleSignInInteractor
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WelcomeStateHolder(
        private val userRepository: UserRepository,
        private val googleSignInInteractor: GoogleSignInInteractor) : MelreLioViewModel() {

    val _state = MutableStateFlow<WelcomeViewState>(WelcomeViewState.Idle(VideoViewState.STOP))
    val state: State<WelcomeViewState> = State(_state, viewModelScope)

    /**
     * Replaces the state with Error while carrying over the current video state; the failure
     * branches of both sign-in paths route here.
     */
    fun error(appError: AppError) {
        _state.value = _state.value.let {
            WelcomeViewState.Error(it.videoState, appError)
        }
    }

    fun signIn(email: String, password: Password) {

        // Ignores the call while the state is Loading or SignedIn, so a double tap starts no
        // second request.
        if (_state.value is WelcomeViewState.Loading) return
        if (_state.value is WelcomeViewState.SignedIn) return

        _state.value = _state.value.let {
            WelcomeViewState.Loading(it.videoState)
        }

        viewModelScope.launch {

            when (val result = userRepository.signIn(email, password.value)) {
                is Either.Value -> {
                    _state.value = _state.value.let {
                        WelcomeViewState.SignedIn(it.videoState)
                    }
                }
                is Either.Error -> {
                    error(result.error)
                }
            }
        }
    }

    /**
     * Unlike signIn, this sets no Loading state and has no guard against repeated calls.
     */
    fun signInWithGoogle(serverAuthCode: String) {
        viewModelScope.launch {
            when (val result = googleSignInInteractor.signIn(serverAuthCode)) {
                is Either.Value -> {
                    _state.value = _state.value.let {
                        WelcomeViewState.SignedIn(it.videoState)
                    }
                }
                is Either.Error -> {
                    error(result.error)
                }
            }
        }
    }
}
