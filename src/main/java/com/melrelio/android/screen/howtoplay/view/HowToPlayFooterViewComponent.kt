/*
 * Shows the footer state's message in a text view set up so that links inside the text respond to
 * taps.
 */
package com.melrelio.android.screen.howtoplay.view

import android.text.method.LinkMovementMethod

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.CompHowToPlayFooterBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.howtoplay.HowToPlayFooterViewState

class HowToPlayFooterViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompHowToPlayFooterBinding
) : ItemUiComponent<HowToPlayFooterViewState>(componentOwner) {

    init {
        // This is set once, at construction, so it covers every message rendered later. Without
        // it, link spans in the text would show but would not react to taps.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onRender(state: HowToPlayFooterViewState, previousState: HowToPlayFooterViewState?) {
        binding.message.text = state.message
    }
}
