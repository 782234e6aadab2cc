/*
 * Runs the sign-up avatar screen: three view components are bound to state from a fragment-scoped
 * view model, and user choices come back as AvatarPickerAction values. Icon choices update the
 * avatar state directly, while camera and gallery choices launch an external picker whose result
 * returns through onActivityResult. Choices made in the avatar_picker destination return as a
 * dialog result on the avatar_fragment back stack entry under KEY. The current user's avatar is
 * loaded once in onCreate, and both the back button and the helper component's callback lead to
 * home_fragment.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.melrelio.android.R
import com.melrelio.android.databinding.CompSubmitBinding
import com.melrelio.android.databinding.FragmentSignUpPhotoBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.onDialogResult
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.authentication.signUp.submit.SubmitViewComponent
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.avatar.Avatar
import com.melrelio.android.screen.common.view.avatar.AvatarPickerAction
import com.melrelio.android.screen.common.view.avatar.AvatarViewComponent
import com.melrelio.android.shared.CameraAvatarPicker
import com.melrelio.android.shared.GalleryAvatarPicker

class AvatarPickerFragment(
    private val galleryAvatarPicker: GalleryAvatarPicker,
    private val cameraAvatarPicker: CameraAvatarPicker,
    private val errorDelegate: ErrorDelegate
) : MelreLioFragment<FragmentSignUpPhotoBinding>(), ActionConsumer<AvatarPickerAction> {

    /**
     * Scoped to this fragment through viewModels(), so the state outlives configuration changes
     * but not the fragment itself.
     */
    private val stateHolder: AvatarViewModel by viewModels()

    override fun bindComponents(binding: FragmentSignUpPhotoBinding, savedInstanceState: Bundle?) {

        // Tapping the avatar opens the avatar_picker destination; its choice comes back through
        // the dialog result registered below.
        bindTo(
            AvatarViewComponent(
                this,
                binding.layoutAvatar,
                { activityNavigation.navigate(R.id.avatar_picker) }
            ),
            stateHolder.avatarStateHolder.state
        )

        // Binds the submit views already inside this fragment's root view; a click dispatches
        // UploadAvatar, and the view follows submitStateEmitter rather than the avatar state.
        bindTo(
            SubmitViewComponent(
                this,
                CompSubmitBinding.bind(binding.root),
                { stateHolder.avatarStateHolder.onAction(AvatarAction.UploadAvatar) }
            ),
            stateHolder.submitStateEmitter.state
        )

        // Shares the same avatar state holder as the avatar view and gets showHome as its
        // navigation callback.
        bindTo(
            AvatarHelperViewComponent(
                this,
                binding,
                stateHolder.avatarStateHolder,
                errorDelegate,
                ::showHome
            ),
            stateHolder.avatarStateHolder.state
        )

        val backStackEntry = activityNavigation.getBackStackEntry(R.id.avatar_fragment)
        // The cast assumes every result stored under KEY is an AvatarPickerAction, and each one
        // goes through the same onAction used for direct picks.
        onDialogResult(backStackEntry, KEY) { action: Action ->
            onAction(action as AvatarPickerAction)
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpPhotoBinding =
        FragmentSignUpPhotoBinding.inflate(inflater, container, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both pickers always get the result; the gallery one takes precedence.
        val galleryAvatar: Avatar? = galleryAvatarPicker.resolveActivityResult(
            requestCode,
            resultCode,
            data,
            requireContext()
        )
        val cameraAvatar: Avatar? = cameraAvatarPicker.resolveActivityResult(
            requestCode,
            resultCode,
            requireContext()
        )

        (galleryAvatar ?: cameraAvatar)?.let {
            // A picked photo replaces the avatar in state; if both pickers return null, nothing is
            // dispatched.
            stateHolder.avatarStateHolder.onAction(AvatarAction.UpdateAvatar(it, false))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatched in onCreate rather than in bindComponents, so the load runs once per fragment
        // instance and not again when only the view is rebuilt.
        stateHolder.avatarStateHolder.onAction(AvatarAction.LoadCurrentUserAvatar)
        // The callback is tied to this fragment's lifecycle, so while it is active, back goes to
        // home instead of popping the stack.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                showHome()
            }
    }

    private fun showHome() {
        activityNavigation.navigate(R.id.home_fragment)
    }

    /**
     * Camera and gallery pickers take this fragment as the launcher, so their results arrive in
     * onActivityResult above.
     */
    override fun onAction(action: AvatarPickerAction) {
        when (action) {
            is AvatarPickerAction.AvatarIcon -> {
                stateHolder.avatarStateHolder.onAction(
                    AvatarAction.UpdateAvatar(Avatar.ResourcesSource(action.iconId), false)
                )
            }
            is AvatarPickerAction.RequestCamera -> {
                cameraAvatarPicker.startCameraPicker(this)
            }
            is AvatarPickerAction.RequestGallery -> {
                galleryAvatarPicker.startGalleryPicker(this)
            }
        }
    }

    companion object {
        private const val KEY = "AVATAR_PICKER_ACTION_KEY"
    }
}
