/*
 * Renders a ContentViewState by copying its content string into the item's content text view
 * whenever onRender runs; the previous state is not compared.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.databinding.CompContentBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class ContentView(
    componentOwner: ItemComponentOwner,
    override val binding: CompContentBinding
) : ItemUiComponent<ContentViewState>(componentOwner) {

    override fun onRender(state: ContentViewState, oldState: ContentViewState?) {
        binding.content.text = state.content
    }
}
