/*
 * Copies a TitleViewState's title into the binding's title text view on each render and ignores
 * the old state.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.databinding.CompTitleBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class TitleView(
    componentOwner: ItemComponentOwner,
    override val binding: CompTitleBinding
) : ItemUiComponent<TitleViewState>(componentOwner) {

    override fun onRender(state: TitleViewState, oldState: TitleViewState?) {
        binding.title.text = state.title
    }
}
