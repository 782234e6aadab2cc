/*
 * Shows the user's avatar for an AvatarState and calls showDialog when the avatar area is tapped.
 * The init block widens the tap target through the parent's TouchDelegate and wires a debounced
 * click tied to lifecycleScope. onRender then chooses a loader by the avatar's source type.
 */
package com.melrelio.android.screen.common.view.avatar

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melrelio.android.R
import com.melrelio.android.databinding.LayoutAvatarBinding
import com.melrelio.android.extensions.load
import com.melrelio.android.extensions.loadCircle
import com.melrelio.android.extensions.setOnClickListenerDebounced
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarState
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class AvatarViewComponent(
    componentOwner: ComponentOwner,
    override val binding: LayoutAvatarBinding,
    showDialog: () -> Unit,
) : UiComponent<AvatarState>(componentOwner) {

    init {
        val avatarWrapper = binding.avatarWrapper
        // Enlarges the touchable area of the avatar wrapper on every side
        val increment = avatarWrapper.resources.getDimension(R.dimen.avatar_touch_area_increment).toInt()
        val rect = Rect()
        // Posted so getHitRect runs after layout, when the wrapper has real bounds. The rect is in
        // the parent's coordinates, which is why the delegate goes on the parent.
        avatarWrapper.post {
            avatarWrapper.getHitRect(rect)
            rect.top -= increment
            rect.left -= increment
            rect.bottom += increment
            rect.right += increment
            (avatarWrapper.parent as? View)?.touchDelegate = TouchDelegate(rect, avatarWrapper)
        }
        binding.avatarWrapper.setOnClickListenerDebounced(lifecycleScope) {
            showDialog()
        }
    }

    override fun onRender(state: AvatarState, previousViewState: AvatarState?) {
        when (val avatar = state.avatar) {
            is Avatar.LocalSource -> Glide.with(binding.avatar)
                .load(avatar.uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .into(binding.avatar)
            is Avatar.RemoteSource -> binding.avatar.loadCircle(avatar.url) {}
            is Avatar.ResourcesSource -> binding.avatar.load(avatarIdsMap[avatar.iconId] ?: defaultAvatarRes())
        }
    }
}
