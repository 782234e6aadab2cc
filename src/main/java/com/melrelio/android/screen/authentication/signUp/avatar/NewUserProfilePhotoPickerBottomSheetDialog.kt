package com.melrelio.android.screen.authentication.signUp.avatar

import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.avatar.AvatarPickerAction
import com.melrelio.android.screen.common.view.avatar.AvatarPickerBottomSheetDialog

/**
 * A picker sheet that hands the chosen action back to the screen below it and then closes.
 */
class NewUserProfilePhotoPickerBottomSheetDialog : AvatarPickerBottomSheetDialog() {

    /**
     * Stores the action on the previous back stack entry's saved state under a fixed key for that
     * screen to read. If there is no previous entry, nothing is stored.
     */
    override val avatarPickerActionConsumer = ActionConsumer<AvatarPickerAction> { action ->
        activityNavigation.previousBackStackEntry?.savedStateHandle?.set("AVATAR_PICKER_ACTION_KEY", action)
        // Pops the sheet even when the action could not be stored.
        activityNavigation.popBackStack()
    }
}
