/*
 * Renders a toast item by writing the days left before restart into the suffix text view, and
 * touches nothing else in the layout.
 */
package com.melrelio.android.screen.home.leaderboard.item.toast

import com.melrelio.android.R
import com.melrelio.android.databinding.CompLeaderboardToastBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class ToastViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompLeaderboardToastBinding,
) : ItemUiComponent<ToastViewState>(componentOwner) {

    override fun onRender(
        state: ToastViewState,
        previousState: ToastViewState?,
    ) {
        // toDays truncates, so 2 days 23 hours shows as 2, and a negative duration shows a
        // negative count.
        binding.toastSufix.text = getString(
            R.string.x_days,
            state.refreshIn.toDays()
        )
    }

}
