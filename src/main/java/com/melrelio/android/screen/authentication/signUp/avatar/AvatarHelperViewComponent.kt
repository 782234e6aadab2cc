/*
 * Reacts only to uploadAvatarRequestStatus in each rendered AvatarState, and uses binding.root
 * just as the anchor for the error.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import com.melrelio.android.databinding.FragmentSignUpPhotoBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.RequestStatus

/**
 * Follows the avatar upload: a saved avatar goes on with onSuccess, a failed upload is shown.
 */
class AvatarHelperViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentSignUpPhotoBinding,
    private val actionConsumer: ActionConsumer<AvatarAction>,
    private val errorDelegate: ErrorDelegate,
    private val onSuccess: () -> Unit,
) : UiComponent<AvatarState>(componentOwner) {

    override fun onRender(state: AvatarState, previousState: AvatarState?) {
        // A success calls onSuccess on every render that still carries it, while a failure is
        // consumed after it is shown.
        when (val status = state.uploadAvatarRequestStatus) {
            is RequestStatus.Success -> onSuccess()
            is RequestStatus.Fail -> {
                errorDelegate.resolveError(binding.root, status.error)
                // Sends ConsumeResponse right after the error is shown, telling the state holder
                // the failure has been handled.
                actionConsumer.onAction(AvatarAction.ConsumeResponse)
            }
            else -> Unit
        }
    }
}
