/*
 * Immutable state for the profile user-info panel. User content and error are independent, and
 * both default to null, meaning nothing to show.
 */
package com.melrelio.android.screen.home.profile.user_info

import com.melrelio.domain.AppError

data class UserInfoViewState(
    val user: Content? = null,
    val error: AppError? = null
) {
    data class Content(
        val firstName: String,
        val lastName: String,
        val points: Int,
        val coins: Int,
        val goals: Int,
        val extraLives: Int,
        val fans: Int,
        val badge: BadgeViewState?
    )
}
