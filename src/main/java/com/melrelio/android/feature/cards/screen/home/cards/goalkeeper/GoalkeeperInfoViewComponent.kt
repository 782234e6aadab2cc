/*
 * Renders a goalkeeper's flag and first and last names into the info views of the binding it is
 * given.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper

import com.melrelio.android.extensions.load
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperInfoBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class GoalkeeperInfoViewComponent constructor(
    componentOwner: ItemComponentOwner,
    override val binding: CompGoalkeeperInfoBinding
) : ItemUiComponent<MyGoalkeepersItemViewState.GoalkeeperInfoViewState>(componentOwner) {

    /**
     * Every render writes all three views without comparing against previousViewState, so repeated
     * renders with the same state are harmless.
     */
    override fun onRender(
        state: MyGoalkeepersItemViewState.GoalkeeperInfoViewState,
        previousViewState: MyGoalkeepersItemViewState.GoalkeeperInfoViewState?
    ) {
        state.let { viewState ->
            with(binding) {
                // A flag image is loaded only when a URL is present; otherwise it is cleared.
                viewState.flagUrl?.let {
                    flag.load(it)
                }
                // Clearing here stops a flag from an earlier render on this binding staying
                // visible for a goalkeeper without one.
                if (viewState.flagUrl == null) flag.setImageDrawable(null)
                firstName.text = viewState.firstName
                lastName.text = viewState.lastName
            }
        }
    }
}
