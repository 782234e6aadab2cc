/*
 * Routes avatar picker choices to the right handler. A chosen built-in icon becomes an avatar
 * update passed to the downstream AvatarAction consumer, while camera and gallery requests start
 * the matching picker hosted by the given fragment. Dagger's assisted injection supplies the two
 * pickers, and the caller passes the fragment and the downstream consumer through Factory.create.
 * Each action is logged and recorded with the crash reporter before it is dispatched.
 */
package com.melrelio.android.screen.home.profile

import androidx.fragment.app.Fragment

import com.melrelio.android.screen.authentication.signUp.avatar.AvatarAction
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.avatar.Avatar
import com.melrelio.android.screen.common.view.avatar.AvatarPickerAction
import com.melrelio.android.shared.CameraAvatarPicker
import com.melrelio.android.shared.GalleryAvatarPicker
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AvatarActionConsumer @AssistedInject constructor(
    @Assisted private val fragment: Fragment,
    @Assisted actionConsumer: ActionConsumer<AvatarAction>,
    private val galleryAvatarPicker: GalleryAvatarPicker,
    private val cameraAvatarPicker: CameraAvatarPicker,
) :
    ActionConsumer<AvatarPickerAction> {

    private val actionConsumer: ActionConsumer<AvatarAction> = actionConsumer

    override fun onAction(action: AvatarPickerAction) {
        Logger.instance.d("Avatar action: $action", null)
        CrashReporter.instance.log("Avatar action: $action")
        when (action) {
            is AvatarPickerAction.AvatarIcon -> {
                // The icon id is wrapped as a resource-backed avatar and the update is flagged
                // with uploadToServer = true.
                actionConsumer.onAction(
                    AvatarAction.UpdateAvatar(
                        avatar = Avatar.ResourcesSource(
                            action.iconId
                        ),
                        uploadToServer = true
                    )
                )
            }
            is AvatarPickerAction.RequestCamera -> {
                // The camera and gallery branches emit no AvatarAction here; they only start the
                // picker, using this fragment as its host.
                cameraAvatarPicker.startCameraPicker(fragment)
            }
            is AvatarPickerAction.RequestGallery -> {
                galleryAvatarPicker.startGalleryPicker(fragment)
            }
        }
    }

    /**
     * Callers supply the fragment and the downstream consumer at runtime, and Dagger fills in both
     * pickers.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            fragment: Fragment,
            actionConsumer: ActionConsumer<AvatarAction>,
        ): AvatarActionConsumer
    }

}
