/*
 * Shows the leaderboard screen by building its view binding by hand and wiring a view component to
 * a state holder shared across the home navigation graph. bindComponents sends Init once per
 * created view. It then watches the leaderboard back-stack entry's saved state for a time-frame
 * choice returned by the filter dialog and forwards it when that entry resumes. Each onStart sends
 * Refresh, and the observer on the back-stack entry is detached when the fragment's view is
 * destroyed.
 */
package com.melrelio.android.screen.home.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.melrelio.android.R
import com.melrelio.android.databinding.CompLeaderMeBinding
import com.melrelio.android.databinding.FragmentLeaderboardBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.ErrorDelegate

/**
 * The ErrorDelegate arrives through the constructor, so the fragment can only be created by code
 * that supplies one, not through a no-argument constructor.
 */
class LeaderboardFragment(
    val errorDelegate: ErrorDelegate
) : MelreLioFragment<FragmentLeaderboardBinding>() {

    /**
     * Scoped to the R.id.home navigation graph, so every destination in that graph gets the same
     * instance, and its state outlives this fragment's view for as long as the graph stays on the
     * back stack.
     */
    val leaderboardStateHolder: LeaderboardStateHolder by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }

    override fun bindComponents(binding: FragmentLeaderboardBinding, savedInstanceState: Bundle?) {
        // The state holder is both the state source and the action consumer, so user actions from
        // the component go straight back into it; showTimeFrameFilter only opens the dialog, whose
        // choice comes back through the observer below.
        bindTo(
            component = LeaderboardViewComponent(
                componentOwner = this,
                binding = binding,
                errorDelegate = errorDelegate,
                actionConsumer = leaderboardStateHolder,
                showTimeFrameFilter = {
                    homeNavigator.navigate(R.id.time_frame_filter_dialog)
                }
            ),
            state = leaderboardStateHolder.state
        )
        // Runs on every view creation, including when the fragment comes back from the back stack
        // with a new view, not only on first display.
        leaderboardStateHolder.onAction(LeaderboardAction.Init())

        /** Setup result listener in order to change time frame filter. */
        val currentBackStackEntry = homeNavigator.getBackStackEntry(R.id.leaderboard_fragment)
        // Create the observer which updates the viewModel when a result is set
        val observer = LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_RESUME) {
                // The dialog stores its result while this entry sits beneath it, and the entry
                // resumes when the dialog closes, so ON_RESUME is the point where a fresh result
                // can be read.
                return@LifecycleEventObserver
            }
            // Null when no result is pending, as on any ordinary resume, and the is-check below
            // then skips it.
            val action = currentBackStackEntry.savedStateHandle.get<Action>("LEADERBOARD_ACTION_KEY") as LeaderboardAction?
            if (action is LeaderboardAction.TimeFrameSelected) {
                leaderboardStateHolder.onAction(action)
            }
            // Cleared after every read, matched or not, so the same selection is not applied again
            // on the next resume, such as a return from the background.
            currentBackStackEntry.savedStateHandle.remove<Action>("LEADERBOARD_ACTION_KEY")
        }
        // Add the observer to the lifecycle
        currentBackStackEntry.lifecycle.addObserver(observer)
        // Add the observer to the lifecycle for destroying fragment
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The back-stack entry lives longer than this view; without removal the old
                    // observer would keep firing, and each new view would add another one,
                    // applying one result several times.
                    currentBackStackEntry.lifecycle.removeObserver(observer)
                }
            }
        )
    }

    /**
     * Inflates without attaching to the container and binds each required child in a fixed order;
     * the root must be a MotionLayout or the cast below throws.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentLeaderboardBinding {
        val view = inflater.inflate(R.layout.fragment_leaderboard, container, false)
        // Bind the layout by hand, reporting the first required view that is missing
        var missingId = R.id.comp_leader_me
        val compLeaderMe = view.findViewById<View>(R.id.comp_leader_me)
        if (compLeaderMe != null) {
            val compLeaderMeBinding = CompLeaderMeBinding.bind(compLeaderMe)
            missingId = R.id.leaderboard
            val leaderboard = view.findViewById<RecyclerView>(R.id.leaderboard)
            if (leaderboard != null) {
                missingId = R.id.progress
                val progress = view.findViewById<ProgressBar>(R.id.progress)
                if (progress != null) {
                    missingId = R.id.swipe_container
                    val swipeContainer = view.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
                    if (swipeContainer != null) {
                        missingId = R.id.time_frame_filter
                        val timeFrameFilter = view.findViewById<TextView>(R.id.time_frame_filter)
                        if (timeFrameFilter != null) {
                            missingId = R.id.title
                            val title = view.findViewById<TextView>(R.id.title)
                            if (title != null) {
                                missingId = R.id.toolbar
                                val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.top_guideline
                                    val topGuideline = view.findViewById<Guideline>(R.id.top_guideline)
                                    if (topGuideline != null) {
                                        return FragmentLeaderboardBinding(
                                            view as MotionLayout,
                                            compLeaderMeBinding,
                                            leaderboard,
                                            progress,
                                            swipeContainer,
                                            timeFrameFilter,
                                            title,
                                            toolbar,
                                            topGuideline
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first view not found,
        // for example R.id.toolbar when every view up to title was found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the list reloads both right after Init on first display and
        // whenever the screen becomes visible again.
        leaderboardStateHolder.onAction(LeaderboardAction.Refresh)
    }
}
