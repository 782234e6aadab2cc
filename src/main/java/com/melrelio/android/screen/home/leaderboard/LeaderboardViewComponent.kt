/*
 * Binds leaderboard view state to a fragment layout. A paged adapter fills the list, a separate
 * pinned row shows the current user, and the refresh gesture and time-frame button send actions
 * out. On each render, both the list and the pinned row are chosen from the state by its selected
 * time frame. An error is shown once through the error delegate and then cleared by dispatching
 * ResetError.
 */
package com.melrelio.android.screen.home.leaderboard

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentLeaderboardBinding
import com.melrelio.android.extensions.setOnClickListenerDebounced
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.adapter.itemDecoration
import com.melrelio.android.screen.common.view.leaderboard.item.leader.LeaderViewComponent
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class LeaderboardViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentLeaderboardBinding,
    private val actionConsumer: ActionConsumer<LeaderboardAction>,
    private val errorDelegate: ErrorDelegate,
    showTimeFrameFilter: () -> Unit,
    nestedScrollingEnabled: Boolean = true
) : UiComponent<LeaderboardViewState>(componentOwner) {

    private val adapter = LeaderboardPagedAdapter()

    /**
     * The pinned current-user row gets the list's item margin as left and right padding, so it
     * lines up with the list rows, while its top and bottom padding stay as they are.
     */
    private val currentUser = LeaderViewComponent(componentOwner, binding.compLeaderMe).apply {
        val margin = context.resources.getDimensionPixelSize(R.dimen.leaderboard_item_margin)
        this.binding.root.apply {
            setPadding(
                margin,
                paddingTop,
                margin,
                paddingBottom
            )
        }
    }
    /**
     * Detaching the adapter here drops the list's reference to it when the component is destroyed.
     */
    override fun onDestroy() {
        binding.leaderboard.adapter = null
    }

    init {
        binding.leaderboard.isNestedScrollingEnabled = nestedScrollingEnabled
        binding.leaderboard.adapter = adapter

        val margin = context.resources.getDimensionPixelSize(R.dimen.leaderboard_item_margin)
        val elevation = context.resources.getDimensionPixelSize(R.dimen.leaderboard_item_elevation)
        // Spacing depends on the view type at each position. The decoration does nothing if
        // another adapter is attached or if the view has no adapter position yet.
        binding.leaderboard.addItemDecoration(
            itemDecoration { outRect, view, parent, _ ->
                if (parent.adapter !is LeaderboardPagedAdapter) return@itemDecoration
                val adapter = parent.adapter as LeaderboardPagedAdapter

                val position = parent.getChildAdapterPosition(view)
                if (position == NO_POSITION) return@itemDecoration

                when (adapter.getItemViewType(position)) {
                    R.layout.comp_leader_me,
                    R.layout.comp_leader -> {
                        outRect.top = 0
                        outRect.right = margin
                        outRect.bottom = margin
                        outRect.left = margin
                    }
                    R.layout.comp_top_leader -> {
                        // Top leaders are spaced by padding and elevation set on the view itself
                        // rather than by outRect, so consecutive top leaders sit flush with each
                        // other.
                        view.elevation = elevation.toFloat()
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            margin
                        )
                        // A bottom gap is added only under the last top leader of a run. For types
                        // top, top, top, leader at positions 0 to 3, only position 2 gets
                        // outRect.bottom = margin. The last item in the list never gets it.
                        if (position < adapter.itemCount - 1 &&
                            adapter.getItemViewType(position + 1) != R.layout.comp_top_leader
                        ) outRect.bottom = margin
                    }
                    R.layout.comp_leaderboard_toast -> {
                        view.elevation = elevation.toFloat()
                        view.setPadding(
                            view.paddingLeft,
                            margin,
                            view.paddingRight,
                            margin
                        )
                    }
                    R.layout.comp_leaderboard_reward -> {
                        outRect.left = margin
                        outRect.right = margin
                    }
                }
            }
        )

        // The click is debounced on the lifecycle scope, so rapid taps open the filter only once.
        binding.timeFrameFilter.setOnClickListenerDebounced(lifecycleScope) {
            showTimeFrameFilter()
        }

        binding.swipeContainer.setOnRefreshListener {
            actionConsumer(LeaderboardAction.Refresh)
        }
    }

    override fun onRender(state: LeaderboardViewState, prevState: LeaderboardViewState?) {
        // The full-screen progress is hidden during a swipe refresh, so only the swipe spinner
        // shows.
        binding.progress.isVisible = state.isLoading && !state.isRefreshing
        binding.swipeContainer.isRefreshing = state.isRefreshing
        adapter.isLoadingMore = state.isLoadingMore
        // The list for the selected time frame is looked up in the map and may be null when no
        // entry exists.
        adapter.submitList(state.pagedLists.pagedLists[state.timeFrame])
        binding.timeFrameFilter.setText(getString(state.timeFrame.resId))

        // The row is hidden when the current user has no entry for the selected time frame.
        if (state.currentUser.map[state.timeFrame] != null) {
            currentUser.binding.root.isVisible = true
            currentUser.render(state.currentUser.map[state.timeFrame]!!)
        } else {
            currentUser.binding.root.isVisible = false
        }

        // Without ResetError, every later render would show the same error again, because render
        // checks state.error each time.
        state.error?.let {
            errorDelegate.resolveError(binding.rootView, it)
            actionConsumer(LeaderboardAction.ResetError)
        }
    }
}
