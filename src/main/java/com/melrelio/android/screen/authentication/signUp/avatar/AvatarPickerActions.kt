/*
 * Returns avatar screen click handlers as lambdas that either navigate through the activity
 * navigator or send an upload action to the avatar state holder.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import androidx.navigation.ActionOnlyNavDirections
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.R

fun AvatarPickerFragment.openAvatarPicker(): () -> Unit = {
    activityNavigation
        .navigate(ActionOnlyNavDirections(R.id.avatar_picker))
}

fun AvatarPickerFragment.uploadAvatar(): () -> Unit = {
    stateHolder.avatarStateHolder.onAction(AvatarAction.UploadAvatar)
}
