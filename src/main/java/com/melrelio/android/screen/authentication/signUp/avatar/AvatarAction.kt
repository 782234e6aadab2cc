package com.melrelio.android.screen.authentication.signUp.avatar

import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.view.avatar.Avatar

sealed class AvatarAction : Action {
    /**
     * Shows the avatar; uploadToServer also saves it as the user's avatar at once.
     */
    data class UpdateAvatar(val avatar: Avatar, val uploadToServer: Boolean) : AvatarAction()
    object UploadAvatar : AvatarAction()
    object LoadCurrentUserAvatar : AvatarAction()
    object ConsumeResponse : AvatarAction()
}
