/*
 * Screen-level component that owns a HowToPlayItemsAdapter. It attaches the adapter to the
 * howToPlay list once, at construction, and on each render passes the state's items to it.
 */
package com.melrelio.android.screen.howtoplay.view

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.FragmentHowToPlayBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.howtoplay.HowToPlayItemsAdapter
import com.melrelio.android.screen.howtoplay.HowToPlayViewState

class HowToPlayViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentHowToPlayBinding
) : UiComponent<HowToPlayViewState>(componentOwner, null) {

    val adapter = HowToPlayItemsAdapter()

    init {
        // The adapter is attached once, here. After that, a render only needs to submit a new list
        // rather than rebuild the list view.
        binding.howToPlay.adapter = adapter
    }

    override fun onRender(state: HowToPlayViewState, previousState: HowToPlayViewState?) {
        adapter.submitList(state.items)
    }

}
