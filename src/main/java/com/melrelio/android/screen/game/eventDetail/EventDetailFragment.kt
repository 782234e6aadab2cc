/*
 * Shows the event detail screen by inflating its binding, giving the toolbar a back arrow and
 * handing the binding to a view component built by the injected factory. That component receives
 * the event detail state holder from the activity-scoped GameStateHolder, the isHighlighted flag
 * from navigation arguments, and a callback that opens a full-screen player for a clicked video
 * id.
 */
package com.melrelio.android.screen.game.eventDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.NavGameDirections
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.game.GameStateHolder
import com.melrelio.android.screen.main.ScreenProperties

class EventDetailFragment(
    private val eventDetailViewComponentFactory: EventDetailViewComponent.Factory
) : MelreLioFragment() {

    /**
     * Built lazily from the fragment's arguments bundle through
     * EventDetailFragmentArgs.fromBundle, so it must not be read before arguments are set.
     */
    private val args by navArgs<EventDetailFragmentArgs>()
    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity
     * and outlives this fragment's view.
     */
    private val viewModel: GameStateHolder by activityViewModels()
    private val screenProperties = ScreenProperties(statusBarMode = 1)

    override fun getScreenProperties() = screenProperties

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentEventDetailBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast assumes this is the binding inflateView creates; any other binding type would
        // throw ClassCastException.
        val eventBinding = binding as FragmentEventDetailBinding
        eventBinding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                // Delegates to the activity's back handling rather than popping navigation
                // directly.
                requireActivity().onBackPressed()
            }

        }
        eventDetailViewComponentFactory.create(
            binding = eventBinding,
            stateHolder = viewModel.eventDetailStateHolder,
            isHighlighted = args.isHighlighted,
            onHighlightItemClick = { videoId ->
                // Opens the player through the activity-level navigation controller
                URLWhitelist.getActivityNavigation(this)
                    .navigate(NavGameDirections.actionGlobalFullScreenPlayer(videoId))
            }
        )
    }
}
