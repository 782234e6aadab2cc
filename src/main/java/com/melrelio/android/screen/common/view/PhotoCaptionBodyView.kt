/*
 * Renders an avatar, a caption and a body text from a PhotoCaptionBodyViewState into the item's
 * bound views.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.databinding.CompPhotoCaptionBodyBinding
import com.melrelio.android.extensions.loadCircle
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class PhotoCaptionBodyView(
    componentOwner: ItemComponentOwner,
    override val binding: CompPhotoCaptionBodyBinding
) : ItemUiComponent<PhotoCaptionBodyViewState>(componentOwner) {

    override fun onRender(state: PhotoCaptionBodyViewState, oldState: PhotoCaptionBodyViewState?) =
        with(binding) {
            // A null photoUrl skips loading entirely, so the avatar view is left unchanged rather
            // than cleared; a non-null URL is loaded as a circular image.
            state.photoUrl?.let { avatar.loadCircle(it) }
            caption.text = state.caption
            body.text = state.body
        }
}
