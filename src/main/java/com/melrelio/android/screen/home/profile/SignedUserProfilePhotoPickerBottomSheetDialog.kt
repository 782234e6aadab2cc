/*
 * A bottom sheet for a signed-in user's photo choice that returns the picked action to the
 * previous screen instead of handling it. It stores the action in the previous back stack entry's
 * saved state under a fixed key, then pops itself.
 */
package com.melrelio.android.screen.home.profile

import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.avatar.AvatarPickerAction
import com.melrelio.android.screen.common.view.avatar.AvatarPickerBottomSheetDialog

class SignedUserProfilePhotoPickerBottomSheetDialog : AvatarPickerBottomSheetDialog() {

    override val avatarPickerActionConsumer = object : ActionConsumer<AvatarPickerAction> {

        override fun onAction(action: AvatarPickerAction) {
            // If there is no previous entry, the safe calls skip the write, but the sheet is still
            // popped.
            homeNavigator.previousBackStackEntry?.savedStateHandle?.set(
                "AVATAR_PICKER_ACTION_KEY",
                action
            )
            homeNavigator.popBackStack()
        }

    }

}
