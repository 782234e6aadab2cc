/*
 * Profile menu state: whether to offer changing ad consent, plus any pending error.
 */
package com.melrelio.android.screen.home.profile.menu

import com.melrelio.domain.AppError

data class ProfileMenuState(
    val showChangeAdsConsent: Boolean = false,
    val error: AppError? = null
)
