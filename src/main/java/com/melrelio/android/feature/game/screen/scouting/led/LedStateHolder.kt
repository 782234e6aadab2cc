/*
 * Keeps the LED view state in a flow and updates it from the actions passed to onAction, logging
 * each action first. Loading a venue builds a LedUrl from the current user's tokens in a
 * coroutine. Unauthorized and bad-request errors refresh the tokens and rebuild the URL for the
 * same venue. Any other error on a blank LED is shown, and five seconds later the forceLoad
 * counter is bumped to trigger a reload.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.shared.Token
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LedStateHolder(
    val scope: CoroutineScope,
    private val userRepository: UserRepository
) : StateHolder<LedAction> {

    interface Factory {
        fun create(scope: CoroutineScope): LedStateHolder
    }

    private val _state = MutableStateFlow(LedViewState())
    override val state: State<LedViewState> = State(_state, scope)

    /**
     * On success it keeps the venue code and swaps in the fresh tokens; if no URL was loaded yet,
     * url stays null. On failure the error goes into state for the view to show.
     */
    private suspend fun refreshToken() {
        when (val result = userRepository.refreshToken()) {
            is Either.Error -> {
                _state.value = _state.value.copy(error = result.error)
            }
            is Either.Value -> {
                val refreshToken = result.value
                val currentState = _state.value
                val url = currentState.url?.let {
                    LedUrl(
                        venueCode = it.venueCode,
                        authToken = Token(refreshToken.accessToken),
                        firestoreToken = Token(refreshToken.firebaseToken)
                    )
                }
                _state.value = currentState.copy(url = url)
            }
        }
    }

    private suspend fun url(venueCode: String) = LedUrl(
        venueCode = venueCode,
        authToken = Token(userRepository.requireUser().accessToken),
        firestoreToken = Token(userRepository.requireUser().firebaseToken)
    )

    /**
     * Tracks the running show-then-reload cycle so that repeated errors do not start overlapping
     * timers.
     */
    private var unknownErrorJob: Job? = null

    override fun onAction(action: LedAction) {
        Logger.v("Action: $action")
        CrashReporter.instance.log("Action: $action")
        when (action) {
            is LedAction.LoadUrl -> {
                // The token lookup suspends, so the URL is set later; a ShowLed sent right after
                // may still see url as null.
                scope.launch {
                    val url = url(action.venueCode)
                    _state.value = _state.value.copy(url = url)
                }
            }
            LedAction.ShowLed -> {
                _state.value = _state.value.copy(isVisible = true)
            }
            LedAction.HideLed -> {
                _state.value = _state.value.copy(isVisible = false)
            }
            is LedAction.Error -> {
                val ledIsBlank = action.ledIsBlank
                val ledError = action.ledError

                when (ledError) {
                    is AppError.LedError.HttpError.UnauthorizedError -> {
                        scope.launch {
                            refreshToken()
                        }
                    }
                    is AppError.LedError.HttpError.BadRequestError -> {
                        scope.launch {
                            refreshToken()
                        }
                    }
                    else -> {
                        // Show the error, then force a reload after 5 seconds
                        if (ledIsBlank && unknownErrorJob?.isActive != true) {
                            // Runs only when the LED is blank and no earlier cycle is active, so a
                            // burst of errors gives one reload; other errors are dropped.
                            unknownErrorJob = scope.launch {
                                _state.value = _state.value.copy(error = ledError)
                                delay(5000)
                                // The counter change (for example 0 to 1) makes the new state
                                // unequal to the old one, so the flow emits even when nothing else
                                // changed.
                                _state.value = _state.value.copy(forceLoad = _state.value.forceLoad + 1)
                            }
                        }
                    }
                }
            }
            // Clears only the error after the view has shown it; url and forceLoad stay as they
            // are.
            LedAction.ConsumeError -> {
                _state.value = _state.value.copy(error = null)
            }
        }
    }
}
