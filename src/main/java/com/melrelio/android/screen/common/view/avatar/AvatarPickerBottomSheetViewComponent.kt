/*
 * Wires the avatar picker layout once at construction. The take-photo and pick-photo buttons emit
 * camera and gallery requests, and a grid of built-in icons emits AvatarIcon with the tapped id.
 * All three paths end in the same avatarPicked consumer.
 */
package com.melrelio.android.screen.common.view.avatar

import androidx.recyclerview.widget.GridLayoutManager
import com.melrelio.android.databinding.CompAvatarPickerBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.StatelessUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class AvatarPickerBottomSheetViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompAvatarPickerBinding,
    val avatarPicked: ActionConsumer<in AvatarPickerAction>
) : StatelessUiComponent(componentOwner) {

    init {
        binding.takePhoto.setOnClickListener { avatarPicked.onAction(AvatarPickerAction.RequestCamera) }
        binding.pickPhoto.setOnClickListener { avatarPicked.onAction(AvatarPickerAction.RequestGallery) }

        binding.avatarIcons.run {
            // A span count of 2 with HORIZONTAL orientation lays the icons out in two rows that
            // scroll sideways.
            layoutManager = GridLayoutManager(
                this@AvatarPickerBottomSheetViewComponent.context, 2, GridLayoutManager.HORIZONTAL, false
            )
            adapter = AvatarIconsAdapter {
                avatarPicked.onAction(AvatarPickerAction.AvatarIcon(it))
            }
        }
    }
}
