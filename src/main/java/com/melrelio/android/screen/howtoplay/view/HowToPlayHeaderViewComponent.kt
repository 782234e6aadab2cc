/*
 * Copies the header state's title and message into the two text views of the header row.
 */
package com.melrelio.android.screen.howtoplay.view

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.CompHowToPlayHeaderBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.howtoplay.HowToPlayHeaderViewState

class HowToPlayHeaderViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompHowToPlayHeaderBinding
) : ItemUiComponent<HowToPlayHeaderViewState>(componentOwner) {

    /**
     * Both views are overwritten on every render and previousState is ignored. A reused row
     * therefore never keeps text from an earlier state.
     */
    override fun onRender(state: HowToPlayHeaderViewState, previousState: HowToPlayHeaderViewState?) {
        binding.title.text = state.title
        binding.message.text = state.message
    }
}
