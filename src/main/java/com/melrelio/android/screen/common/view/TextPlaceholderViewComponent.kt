/*
 * Renders a TitleViewState's title into a placeholder text view, so one state type drives both
 * this component and TitleView with different layouts.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.databinding.CompPlaceholderBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class TextPlaceholderViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompPlaceholderBinding
) : ItemUiComponent<TitleViewState>(componentOwner) {

    override fun onRender(state: TitleViewState, oldState: TitleViewState?) {
        binding.placeholder.text = state.title
    }
}
