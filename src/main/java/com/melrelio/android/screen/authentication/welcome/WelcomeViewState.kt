/*
 * Models the welcome screen as four sealed states, each carrying the background video state, with
 * Error also carrying the failure.
 */
package com.melrelio.android.screen.authentication.welcome

import com.melrelio.domain.AppError

sealed class WelcomeViewState(open val videoState: VideoViewState) {
    data class Idle(override val videoState: VideoViewState) : WelcomeViewState(videoState)
    data class Loading(override val videoState: VideoViewState) : WelcomeViewState(videoState)
    data class Error(override val videoState: VideoViewState, val appError: AppError) : WelcomeViewState(videoState)
    data class SignedIn(override val videoState: VideoViewState) : WelcomeViewState(videoState)

    /**
     * Returns the same subclass with only the video state replaced, keeping an Error's appError.
     */
    fun setVideoState(videoState: VideoViewState): WelcomeViewState {
        return when (this) {
            is Idle -> Idle(videoState)
            is Loading -> Loading(videoState)
            is Error -> Error(videoState, this.appError)
            is SignedIn -> SignedIn(videoState)
        }
    }
}
