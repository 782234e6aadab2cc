package com.melrelio.android.screen.authentication.signUp.submit

/**
 * What a step's submit button shows: ready, not ready, its request running, or done.
 */
enum class SubmitState {
    DEFAULT, DISABLED, PROGRESS, SUCCESS
}
