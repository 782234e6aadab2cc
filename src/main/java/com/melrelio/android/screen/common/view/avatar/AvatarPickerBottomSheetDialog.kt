/*
 * Base bottom sheet for choosing an avatar. Subclasses supply the action consumer, and
 * bindComponents wires the inflated layout to an AvatarPickerBottomSheetViewComponent that
 * forwards every tap to that consumer.
 */
package com.melrelio.android.screen.common.view.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrelio.android.databinding.CompAvatarPickerBinding
import com.melrelio.android.screen.MelreLioBottomSheet
import com.melrelio.android.screen.common.ActionConsumer

abstract class AvatarPickerBottomSheetDialog : MelreLioBottomSheet<CompAvatarPickerBinding>() {

    abstract val avatarPickerActionConsumer: ActionConsumer<AvatarPickerAction>

    override fun bindComponents(binding: CompAvatarPickerBinding, savedState: Bundle?) {
        // The component is not kept; its constructor alone installs the click listeners and the
        // icon adapter.
        AvatarPickerBottomSheetViewComponent(this, binding, avatarPickerActionConsumer)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CompAvatarPickerBinding =
        CompAvatarPickerBinding.inflate(inflater, null, false)
}
