/*
 * Shows the cards filter choices as a dark bottom sheet and hands the user's pick back to the
 * screen that opened it. It shares MyGoalkeepersStateHolder with the home graph to read the active
 * filter, which CardsFilterViewComponent then marks once. The component calls onAction before
 * onDismiss, so the result is written before the back stack is popped.
 */
package com.melrelio.android.feature.cards.screen.home.cards.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding

import com.melrelio.android.R
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.feature.cards.databinding.CompCardsFilterBinding
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersAction
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersStateHolder
import com.melrelio.android.screen.MelreLioBottomSheet
import com.melrelio.android.screen.common.ActionConsumer

class CardsFilterBottomSheetDialog : MelreLioBottomSheet<ViewBinding>() {

    /**
     * Scoped to the R.id.home graph so the sheet reads the same state holder as the home screens;
     * that graph must be on the back stack when the sheet opens.
     */
    private val stateHolder: MyGoalkeepersStateHolder by navGraphViewModels(R.id.home) {
        defaultViewModelProviderFactory
    }

    override fun getTheme() = R.style.Theme_MelreLio_Dark_BottomSheetDialog

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return CompCardsFilterBinding.inflate(inflater, null, false)
    }

    override fun bindComponents(
        binding: ViewBinding,
        savedInstanceState: Bundle?
    ) {
        // The cast holds because inflateView returns a CompCardsFilterBinding, and the filter is
        // read once here, so the marks do not follow later state changes while the sheet is open.
        CardsFilterViewComponent(
            this,
            binding as CompCardsFilterBinding,
            actionConsumer = object : ActionConsumer<MyGoalkeepersAction> {
                // Hands the chosen action back to the previous screen.
                override fun onAction(action: MyGoalkeepersAction) {
                    // The result goes to the entry below this sheet under a key the receiving
                    // screen must read with the same string; if there is no previous entry, the
                    // action is silently dropped.
                    this@CardsFilterBottomSheetDialog.homeNavigator
                        .previousBackStackEntry?.savedStateHandle?.set(
                            "CARDS_ACTION_KEY",
                            action
                        )
                }
            },
            onDismiss = {
                homeNavigator.popBackStack()
            }
        ).render(stateHolder.state.value.activeFilter)
    }
}
