package com.melrelio.android.screen.authentication.userChecker

/**
 * Whether the signed-in user may go on: Content when the account is complete, else what it lacks.
 */
sealed class UserCheckerState {
    object Loading : UserCheckerState()
    object Content : UserCheckerState()
    object UserMissingNames : UserCheckerState()
    object UserNotVerified : UserCheckerState()
}
