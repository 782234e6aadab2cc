/*
 * Hosts the event detail screen in portrait, drawn under the status bar. It inflates
 * FragmentEventDetailBinding, gives the toolbar a back arrow, and binds a view component from the
 * injected factory to the state holder's state. The state holder lives in this fragment's
 * ViewModelStore but is built from the activity-scoped GameFeatureViewModel's event flow, so its
 * state comes from data shared across the activity. Video taps navigate to the full-screen player
 * with the tapped video id.
 */
package com.melrelio.android.feature.game.screen.event.detail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.createFactory
import com.melrelio.android.feature.game.NavFeatureGameDirections
import com.melrelio.android.feature.game.screen.GameFeatureViewModel
import com.melrelio.android.feature.game.screen.event.detail.view.EventDetailViewComponent
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties

class EventDetailFragment(
    private val eventDetailViewComponentFactory: EventDetailViewComponent.Factory,
    private val eventDetailStateHolderFactory: EventDetailStateHolder.Factory,
) : MelreLioFragment<ViewBinding>() {

    private val args: EventDetailFragmentArgs by navArgs()
    /**
     * Activity-scoped, so every fragment in the same activity gets the same instance.
     */
    private val viewModel: GameFeatureViewModel by activityViewModels()

    // Scoped to this fragment, built from the shared game event flow.
    private val stateHolder: EventDetailStateHolder by ViewModelLazy(
        EventDetailStateHolder::class,
        { viewModelStore },
        { createFactory { eventDetailStateHolderFactory.create(viewModel.eventFlow) } },
    )

    override val screenProperties: ScreenProperties =
        ScreenProperties(drawUnderStatusBar = true, requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentEventDetailBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Smart-casts the binding so the generated fields of the concrete type are reachable; any
        // other binding type throws here.
        binding as FragmentEventDetailBinding
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            // Back is routed through the activity, so it follows the activity's normal back
            // handling.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        bindTo(
            eventDetailViewComponentFactory.create(this, binding, args.isHighlighted) { videoId ->
                activityNavigation
                    .navigate(NavFeatureGameDirections.actionGameFullScreenPlayer(videoId))
            },
            stateHolder.state,
        )
    }

}
