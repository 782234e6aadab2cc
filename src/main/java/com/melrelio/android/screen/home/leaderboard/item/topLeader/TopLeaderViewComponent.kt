/*
 * Renders a top-leader card with a circular avatar, a rank badge whose background depends on time
 * frame and rank, a shortened name, formatted goals and points, and the coin reward.
 */
package com.melrelio.android.screen.home.leaderboard.item.topLeader

import androidx.core.view.isVisible
import com.melrelio.android.R
import com.melrelio.android.databinding.CompTopLeaderBinding
import com.melrelio.android.extensions.loadCircle
import com.melrelio.android.extensions.makeLastLetterSmallerSpannable
import com.melrelio.android.extensions.toKiloString
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame

class TopLeaderViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompTopLeaderBinding,
) : ItemUiComponent<TopLeaderViewState>(componentOwner) {

    override fun onRender(
        state: TopLeaderViewState,
        previousState: TopLeaderViewState?,
    ) {
        binding.avatar.loadCircle(state.avatarUrl)

        // Only ranks 1 to 3 under ALL_TIME, LAST_MONTH or LAST_WEEK have a badge. For example,
        // rank 4 in LAST_WEEK, or any other time frame, reaches the else branch and throws
        // NotImplementedError out of onRender.
        binding.rank.setBackgroundResource(
            when {
                state.timeFrame == TimeFrame.ALL_TIME && state.rank == 1 -> R.drawable.ic_leaderboard_all_time_1
                state.timeFrame == TimeFrame.ALL_TIME && state.rank == 2 -> R.drawable.ic_leaderboard_all_time_2
                state.timeFrame == TimeFrame.ALL_TIME && state.rank == 3 -> R.drawable.ic_leaderboard_all_time_3
                state.timeFrame == TimeFrame.LAST_MONTH && state.rank == 1 -> R.drawable.ic_leaderboard_this_month_1
                state.timeFrame == TimeFrame.LAST_MONTH && state.rank == 2 -> R.drawable.ic_leaderboard_this_month_2
                state.timeFrame == TimeFrame.LAST_MONTH && state.rank == 3 -> R.drawable.ic_leaderboard_this_month_3
                state.timeFrame == TimeFrame.LAST_WEEK && state.rank == 1 -> R.drawable.ic_leaderboard_this_week_1
                state.timeFrame == TimeFrame.LAST_WEEK && state.rank == 2 -> R.drawable.ic_leaderboard_this_week_2
                state.timeFrame == TimeFrame.LAST_WEEK && state.rank == 3 -> R.drawable.ic_leaderboard_this_week_3
                else -> {
                    throw NotImplementedError()
                }
            }
        )
        binding.rank.text = "${state.rank}"
        // Shows the first initial and the last name. firstName must not be empty, because first()
        // throws NoSuchElementException on an empty string.
        binding.name.text = getString(
            R.string.full_name_short,
            state.firstName.first(),
            state.lastName
        )
        // Goals and points go through toKiloString(2), and then their last character is drawn at
        // 90 percent size.
        binding.goals.text =
            state.goals.toKiloString(2).makeLastLetterSmallerSpannable(0.9f)
        binding.points.text =
            state.points.toKiloString(2).makeLastLetterSmallerSpannable(0.9f)
        // A reward of -1 hides the reward group
        binding.reward.isVisible = state.reward != -1
        // The amount is written even when the group is hidden, so a -1 reward sets the text to -1
        // out of sight.
        binding.coinAmount.text = "${state.reward}"
    }

}
