/*
 * Groups the profile screen's sub-state holders inside one view model so that they share its
 * lifetime. Each sub-holder is built once, during construction, from its assisted factory with
 * viewModelScope. Work they launch in that scope is cancelled when the view model is cleared.
 */
package com.melrelio.android.screen.home.profile

import androidx.lifecycle.viewModelScope

import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarStateHolder
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder
import com.melrelio.android.screen.home.profile.menu.ProfileMenuStateHolder
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateHolder
import javax.inject.Inject

class ProfileStateHolder @Inject constructor(
    userInfoStateHolderFactory: UserInfoStateHolder.Factory,
    avatarStateHolderFactory: AvatarStateHolder.Factory,
    profileMenuStateHolderFactory: ProfileMenuStateHolder.Factory,
    notificationsBlockedStateHolderFactory: NotificationsBlockedStateHolder.Factory,
) : MelreLioViewModel() {

    /**
     * These are created eagerly in declaration order and exposed as public vals for the screen to
     * bind.
     */
    val userInfoStateHolder = userInfoStateHolderFactory.create(viewModelScope)
    val avatarStateHolder = avatarStateHolderFactory.create(viewModelScope)
    val profileMenuStateHolder = profileMenuStateHolderFactory.create(viewModelScope)
    val notificationsBlockedStateHolder = notificationsBlockedStateHolderFactory.create(viewModelScope)

}
