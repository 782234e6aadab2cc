/*
 * Navigation requests from the profile screen: open change-password or open how-to-play.
 */
package com.melrelio.android.screen.home.profile

import com.melrelio.android.screen.common.Action

sealed class ProfileNavigationAction : Action {
    object ShowChangePassword : ProfileNavigationAction()
    object ShowHowToPlay: ProfileNavigationAction()
}
