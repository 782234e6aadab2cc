/*
 * Runs the profile screen by binding the avatar, user info, menu and notifications-blocked banner
 * view components to the state of the sub-holders inside one shared ProfileStateHolder.
 * bindComponents wires every component, asks for the current avatar, and watches the profile back
 * stack entry's saved state for an avatar picker result, which it applies on resume. Gallery or
 * camera images come back through onActivityResult and are sent as avatar updates to upload.
 * onStart sends check and init actions to the banner and menu holders every time the screen
 * starts.
 */
package com.melrelio.android.screen.home.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentProfileBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarAction
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.avatar.AvatarPickerAction
import com.melrelio.android.screen.common.view.avatar.AvatarViewComponent
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedAction
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedBannerViewComponent
import com.melrelio.android.screen.home.profile.menu.ProfileMenuAction
import com.melrelio.android.screen.home.profile.menu.ProfileMenuViewComponent
import com.melrelio.android.screen.home.profile.user_info.UserInfoViewComponent
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.android.shared.CameraAvatarPicker
import com.melrelio.android.shared.GalleryAvatarPicker
import com.melrelio.domain.analytics.Analytics
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter

/**
 * Dependencies come in through the constructor, so a FragmentFactory that supplies them must
 * create this fragment, including when it is recreated.
 */
class ProfileFragment(
    private val errorDelegate: ErrorDelegate,
    private val galleryAvatarPicker: GalleryAvatarPicker,
    private val cameraAvatarPicker: CameraAvatarPicker,
    private val analytics: Analytics,
    avatarComponentFactory: AvatarActionConsumer.Factory,
    private val profileMenuViewComponentFactory: ProfileMenuViewComponent.Factory
) : MelreLioFragment<FragmentProfileBinding>() {

    override val screenProperties = ScreenProperties(
        bottomNavigationVisible = true
    )

    /**
     * Scoped to this fragment, so the holder and its sub-holders survive view recreation and
     * configuration changes.
     */
    val stateHolder: ProfileStateHolder by viewModels()

    /**
     * Lazy so the view model is first read when a picker result arrives, after the fragment is
     * attached; reading it during construction would fail.
     */
    private val avatarActionConsumer by lazy {
        avatarComponentFactory.create(this, stateHolder.avatarStateHolder)
    }

    /**
     * Logs each navigation action to both the logger and the crash reporter before it navigates.
     */
    private val profileNavigationActionConsumer = object : ActionConsumer<ProfileNavigationAction> {

        override fun onAction(action: ProfileNavigationAction) {
            Logger.instance.v("Action: $action", null)
            CrashReporter.instance.log("Action: $action")
            when (action) {
                ProfileNavigationAction.ShowChangePassword -> {
                    homeNavigator.navigate(R.id.change_password_fragment)
                }

                ProfileNavigationAction.ShowHowToPlay -> {
                    // Only the how-to-play path also records an analytics event before navigating.
                    analytics.logHowToPlayClicked(null)
                    homeNavigator.navigate(R.id.how_to_play_fragment)
                }
            }
        }
    }

    override fun bindComponents(binding: FragmentProfileBinding, arguments: Bundle?) {
        // Tapping the avatar opens the picker destination, whose choice comes back through the
        // saved state handle read below.
        bindTo(AvatarViewComponent(componentOwner = this, binding = binding.compProfileUserInfo.layoutAvatar, {
            homeNavigator.navigate(R.id.avatar_picker)
        }), stateHolder.avatarStateHolder.state)
        bindTo(
            UserInfoViewComponent(
                componentOwner = this,
                binding = binding.compProfileUserInfo,
                actionConsumer = stateHolder.userInfoStateHolder,
                errorDelegate = errorDelegate
            ),
            stateHolder.userInfoStateHolder.state
        )
        bindTo(
            profileMenuViewComponentFactory.create(this, binding, stateHolder.profileMenuStateHolder, profileNavigationActionConsumer),
            stateHolder.profileMenuStateHolder.state
        )
        bindTo(
            NotificationsBlockedBannerViewComponent(
                componentOwner = this,
                bannerBinding = binding.compNotifBlockedBanner,
                card = null,
                verticalMargin = true
            ),
            stateHolder.notificationsBlockedStateHolder.state
        )
        // Sent on every view binding, so the avatar reloads each time the view is recreated.
        stateHolder.avatarStateHolder.onAction(AvatarAction.LoadCurrentUserAvatar)
        // The Navigation library throws if profile_fragment is not on the back stack, so this must
        // run while the screen is part of the graph.
        val navBackStackEntry = homeNavigator.getBackStackEntry(R.id.profile_fragment)
        // Delivers the avatar picker dialog's result once this screen is resumed
        val resultObserver = LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_RESUME) return@LifecycleEventObserver
            // The stored value is cast, so anything under this key that is not an
            // AvatarPickerAction throws at runtime.
            navBackStackEntry.savedStateHandle.get<Action>("AVATAR_PICKER_ACTION_KEY")?.let {
                avatarActionConsumer.onAction(it as AvatarPickerAction)
            }
            // Cleared after reading so a later resume does not apply the same picker result again.
            navBackStackEntry.savedStateHandle.remove<Action>("AVATAR_PICKER_ACTION_KEY")
        }
        navBackStackEntry.lifecycle.addObserver(resultObserver)
        // Stops listening for results once the view is destroyed
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The back stack entry can outlive this view, so without removal each recreated
                // view would add another observer and deliver each result more than once.
                navBackStackEntry.lifecycle.removeObserver(resultObserver)
            }
        })
    }

    /**
     * attachToParent is false because the fragment manager adds the view to the container itself.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding =
        FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Both pickers try to resolve the result. If both return an avatar, the gallery one wins; if
     * neither does, no update is sent. super is still called for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val galleryAvatar = galleryAvatarPicker.resolveActivityResult(requestCode, resultCode, data, requireContext())
        val cameraAvatar = cameraAvatarPicker.resolveActivityResult(requestCode, resultCode, requireContext())
        (galleryAvatar ?: cameraAvatar)?.let {
            // uploadToServer = true, so a picked image is sent to the server, not only shown.
            stateHolder.avatarStateHolder.onAction(AvatarAction.UpdateAvatar(avatar = it, uploadToServer = true))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the banner state and the menu are refreshed
        // each time the screen becomes visible.
        stateHolder.notificationsBlockedStateHolder.onAction(NotificationsBlockedAction.CheckEnabled)
        stateHolder.profileMenuStateHolder.onAction(ProfileMenuAction.Init)
    }
}
