/*
 * Builds the filter sheet's view: three option rows and a cancel button are wired when it is
 * constructed, and rendering marks the active filter. Choosing an option sends ApplyFilter with
 * that filter to the action consumer, then calls onDismiss. Cancel only dismisses, so no action is
 * sent and the current filter stays. The component only reports choices and never changes state
 * itself.
 */
package com.melrelio.android.feature.cards.screen.home.cards.filter

import android.view.View

import com.melrelio.android.feature.cards.databinding.CompCardsFilterBinding
import com.melrelio.android.feature.cards.screen.home.cards.CardsFilter
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersAction
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class CardsFilterViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompCardsFilterBinding,
    actionConsumer: ActionConsumer<in MyGoalkeepersAction>,
    onDismiss: () -> Unit,
) : UiComponent<CardsFilter>(componentOwner, null) {

    init {
        binding.all.setOnClickListener {
            actionConsumer.onAction(MyGoalkeepersAction.ApplyFilter(CardsFilter.ALL))
            onDismiss()
        }
        binding.inProgress.setOnClickListener {
            actionConsumer.onAction(MyGoalkeepersAction.ApplyFilter(CardsFilter.IN_PROGRESS))
            onDismiss()
        }
        binding.fullSets.setOnClickListener {
            actionConsumer.onAction(MyGoalkeepersAction.ApplyFilter(CardsFilter.FULL_SETS))
            onDismiss()
        }
        binding.cancel.setOnClickListener {
            onDismiss()
        }
    }

    /**
     * Exactly one mark is shown for each filter; for IN_PROGRESS, inProgressSelected is visible
     * and the other two are hidden. INVISIBLE keeps the hidden marks' space, so the rows do not
     * shift, and previousState is not used.
     */
    override fun onRender(state: CardsFilter, previousState: CardsFilter?) {
        binding.allSelected.visibility =
            if (state == CardsFilter.ALL) View.VISIBLE else View.INVISIBLE
        binding.inProgressSelected.visibility =
            if (state == CardsFilter.IN_PROGRESS) View.VISIBLE else View.INVISIBLE
        binding.fullSelected.visibility =
            if (state == CardsFilter.FULL_SETS) View.VISIBLE else View.INVISIBLE
    }
}
