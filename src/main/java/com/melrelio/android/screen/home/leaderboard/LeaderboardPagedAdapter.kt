/*
 * Turns leaderboard item states into rows of a paged list, using a layout resource id as each
 * row's view type. getItemViewType maps an item's type to a layout, onCreateComponent builds the
 * matching view component for that layout's inflated view, and onBindComponent casts the component
 * back and renders the item into it. All three when blocks must agree, so a new item type needs a
 * branch in each of them, or it ends in throwUnknownItemType. Null items are skipped at bind time.
 */
package com.melrelio.android.screen.home.leaderboard

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.imageview.ShapeableImageView
import com.melrelio.android.R
import com.melrelio.android.databinding.CompLeaderBinding
import com.melrelio.android.databinding.CompLeaderMeBinding
import com.melrelio.android.databinding.CompLeaderboardRewardBinding
import com.melrelio.android.databinding.CompLeaderboardToastBinding
import com.melrelio.android.databinding.CompPlaceholderBinding
import com.melrelio.android.databinding.CompTopLeaderBinding
import com.melrelio.android.screen.common.adapter.ViewComponentPagingAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.view.TextPlaceholderViewComponent
import com.melrelio.android.screen.common.view.TitleViewState
import com.melrelio.android.screen.common.view.leaderboard.item.leader.LeaderViewComponent
import com.melrelio.android.screen.common.view.leaderboard.item.leader.UserLeaderItemViewState
import com.melrelio.android.screen.common.view.leaderboard.item.reward.RewardViewState
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState
import com.melrelio.android.screen.home.leaderboard.item.leader.LeaderboardLeaderItemViewState
import com.melrelio.android.screen.home.leaderboard.item.reward.RewardViewComponent
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastViewComponent
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastViewState
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderViewComponent
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderViewState

class LeaderboardPagedAdapter : ViewComponentPagingAdapter<LeaderboardItemViewState>(
    diffCallback = theSameDiffer()
) {
    /**
     * viewType is the layout id chosen by getItemViewType, and contentView must be that layout's
     * root; a mismatch fails in a binding or in one of the root casts below.
     */
    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, *> {
        return when (viewType) {
            // Plain leader rows and the current user's row both produce a LeaderViewComponent and
            // differ only in layout and binding class.
            R.layout.comp_leader -> {
                val binding = CompLeaderBinding.bind(contentView)
                LeaderViewComponent(this, binding)
            }
            // This is the same layout the fragment binds for its own current-user card, here used
            // as a list row.
            R.layout.comp_leader_me -> {
                val binding = CompLeaderMeBinding.bind(contentView)
                LeaderViewComponent(this, binding)
            }
            // Each lookup sets missingId first, so the exception below names exactly the view that
            // failed, and the returned component is built only when all eight views are found.
            R.layout.comp_top_leader -> {
                // Bind the layout by hand, reporting the first required view that is missing
                var missingId = R.id.avatar
                val avatar = contentView.findViewById<ShapeableImageView>(R.id.avatar)
                if (avatar != null) {
                    missingId = R.id.coin_amount
                    val coinAmount = contentView.findViewById<TextView>(R.id.coin_amount)
                    if (coinAmount != null) {
                        missingId = R.id.gets
                        val gets = contentView.findViewById<TextView>(R.id.gets)
                        if (gets != null) {
                            missingId = R.id.goals
                            val goals = contentView.findViewById<TextView>(R.id.goals)
                            if (goals != null) {
                                missingId = R.id.name
                                val name = contentView.findViewById<TextView>(R.id.name)
                                if (name != null) {
                                    missingId = R.id.points
                                    val points = contentView.findViewById<TextView>(R.id.points)
                                    if (points != null) {
                                        missingId = R.id.rank
                                        val rank = contentView.findViewById<TextView>(R.id.rank)
                                        if (rank != null) {
                                            missingId = R.id.reward
                                            val reward = contentView.findViewById<Group>(R.id.reward)
                                            if (reward != null) {
                                                // The root must be a ConstraintLayout; reward is a
                                                // Group, so one visibility change on it shows or
                                                // hides all of its member views together.
                                                val binding = CompTopLeaderBinding(
                                                    contentView as ConstraintLayout,
                                                    avatar,
                                                    coinAmount,
                                                    gets,
                                                    goals,
                                                    name,
                                                    points,
                                                    rank,
                                                    reward
                                                )
                                                return TopLeaderViewComponent(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only on a failed lookup; for example, if name is missing, avatar through
                // goals were found and the message names R.id.name.
                throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
            }
            R.layout.comp_leaderboard_toast -> {
                // Same missing-view pattern as the top-leader branch, with two text views under a
                // FrameLayout root.
                var missingId = R.id.toast_prefix
                val toastPrefix = contentView.findViewById<TextView>(R.id.toast_prefix)
                if (toastPrefix != null) {
                    missingId = R.id.toast_sufix
                    val toastSuffix = contentView.findViewById<TextView>(R.id.toast_sufix)
                    if (toastSuffix != null) {
                        val binding = CompLeaderboardToastBinding(contentView as FrameLayout, toastPrefix, toastSuffix)
                        return ToastViewComponent(this, binding)
                    }
                }
                // missingId is either the prefix or the suffix id, whichever lookup failed first.
                throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
            }
            R.layout.comp_leaderboard_reward -> {
                // Checks coin_amount, then range, under a LinearLayout root, failing with the
                // first missing id.
                var missingId = R.id.coin_amount
                val coinAmount = contentView.findViewById<TextView>(R.id.coin_amount)
                if (coinAmount != null) {
                    missingId = R.id.range
                    val range = contentView.findViewById<TextView>(R.id.range)
                    if (range != null) {
                        val binding = CompLeaderboardRewardBinding(contentView as LinearLayout, coinAmount, range)
                        return RewardViewComponent(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
            }
            R.layout.comp_placeholder -> {
                // The placeholder layout is a single TextView, so the same view serves as both the
                // binding root and its only child field.
                val textView = contentView as TextView
                val binding = CompPlaceholderBinding(textView, textView)
                TextPlaceholderViewComponent(this, binding)
            }
            else -> throwUnknownItemType(viewType)
        }
    }

    /**
     * Each cast depends on the component having been created for this item's view type; if an item
     * at a position changes type without a new view type, the cast throws ClassCastException.
     */
    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, item: LeaderboardItemViewState?) {
        when (item) {
            // A null item renders nothing, so the component keeps showing whatever it was last
            // bound to.
            null -> return
            is TopLeaderViewState -> (component as TopLeaderViewComponent).render(item)
            is UserLeaderItemViewState -> (component as LeaderViewComponent).render(item)
            is ToastViewState -> (component as ToastViewComponent).render(item)
            is RewardViewState -> (component as RewardViewComponent).render(item)
            is TitleViewState -> (component as TextPlaceholderViewComponent).render(item)
            else -> throwUnknownItemType(item)
        }
    }

    /**
     * The inner when is used as a value, so Kotlin requires it to cover every
     * LeaderboardLeaderItemViewState subtype; a new subtype will not compile until it is mapped to
     * a layout here.
     */
    override fun getItemViewType(item: LeaderboardItemViewState?): Int {
        return when (item) {
            is TopLeaderViewState -> R.layout.comp_top_leader
            is LeaderboardLeaderItemViewState -> when (item) {
                is LeaderboardLeaderItemViewState.CurrentUserLeaderViewState -> R.layout.comp_leader_me
                is LeaderboardLeaderItemViewState.CommonUserLeaderViewState -> R.layout.comp_leader
            }
            is ToastViewState -> R.layout.comp_leaderboard_toast
            is RewardViewState -> R.layout.comp_leaderboard_reward
            is TitleViewState -> R.layout.comp_placeholder
            else -> throwUnknownItemType(item)
        }
    }
}
