/*
 * Holds the chosen avatar, which defaults to the resource avatar with id 1L, and the upload
 * status. submitState derives the submit button state: Success gives SUCCESS, Progress gives
 * PROGRESS, and any other status, such as None, gives DEFAULT.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import com.melrelio.android.screen.authentication.signUp.submit.SubmitState
import com.melrelio.android.screen.common.view.avatar.Avatar
import com.melrelio.android.shared.RequestStatus

data class AvatarState(
    val avatar: Avatar = Avatar.ResourcesSource(1L),
    val uploadAvatarRequestStatus: RequestStatus<Unit> = RequestStatus.None
) {

    val submitState: SubmitState
        get() = when {
            uploadAvatarRequestStatus is RequestStatus.Success -> SubmitState.SUCCESS
            uploadAvatarRequestStatus == RequestStatus.Progress -> SubmitState.PROGRESS
            else -> SubmitState.DEFAULT
        }
}
