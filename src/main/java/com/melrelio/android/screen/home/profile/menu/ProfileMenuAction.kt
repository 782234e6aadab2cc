/*
 * Actions the profile menu accepts: initial load, sign-out, dismissing a shown error, and clearing
 * ad consent.
 */
package com.melrelio.android.screen.home.profile.menu

import com.melrelio.android.screen.common.Action

sealed class ProfileMenuAction : Action {

    object Init : ProfileMenuAction()
    object SignOut : ProfileMenuAction()

    object ConsumeError : ProfileMenuAction()
    object ClearConsent : ProfileMenuAction()
}
