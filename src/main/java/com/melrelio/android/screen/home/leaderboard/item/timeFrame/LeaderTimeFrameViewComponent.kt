/*
 * Wires a stateless time-frame picker. Each of the three option buttons sends a TimeFrameSelected
 * action with its frame to the action consumer and then calls onDismiss. Cancel only dismisses.
 * Rendering does nothing, since the state is Unit and all behaviour lives in the click listeners
 * set once at construction.
 */
package com.melrelio.android.screen.home.leaderboard.item.timeFrame

import com.melrelio.android.databinding.CompLeaderboardTimeFrameBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.home.leaderboard.LeaderboardAction

class LeaderTimeFrameViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompLeaderboardTimeFrameBinding,
    actionConsumer: ActionConsumer<in LeaderboardAction>,
    onDismiss: () -> Unit,
) : UiComponent<Unit>(componentOwner = componentOwner, container = null) {
    override fun onRender(state: Unit, otherState: Unit?) {
    }

    init {
        binding.thisWeek.setOnClickListener {
            actionConsumer(LeaderboardAction.TimeFrameSelected(TimeFrame.LAST_WEEK))
            onDismiss()
        }
        binding.thisMonth.setOnClickListener {
            actionConsumer(LeaderboardAction.TimeFrameSelected(TimeFrame.LAST_MONTH))
            onDismiss()
        }
        binding.allTime.setOnClickListener {
            actionConsumer(LeaderboardAction.TimeFrameSelected(TimeFrame.ALL_TIME))
            onDismiss()
        }
        // Cancel sends no action to the consumer.
        binding.cancel.setOnClickListener {
            onDismiss()
        }
    }

}
