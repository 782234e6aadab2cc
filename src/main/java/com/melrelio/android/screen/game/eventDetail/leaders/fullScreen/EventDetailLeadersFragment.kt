/*
 * Shows one event's detail with its leaders list in full screen. The event id comes from
 * navigation arguments, and the state holder is a view model scoped to this fragment. An injected
 * factory builds the view component that renders state onto FragmentEventDetailBinding. onCreate
 * sends Init before any view exists, and bindComponents wires the back arrow and leader taps,
 * which open the full-screen player for the tapped id. Bottom navigation visibility is set to
 * false when the view is bound and back to true when it is destroyed.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.fullScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.AuthDirections
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersAction
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersStateHolder
import com.melrelio.android.screen.main.ScreenProperties

class EventDetailLeadersFragment(
    private val eventDetailWithLeadersViewComponentFactory: EventDetailWithLeadersViewComponent.Factory,
) : MelreLioFragment() {

    private val args by navArgs<EventDetailLeadersFragmentArgs>()

    private val stateHolder by viewModels<EventDetailLeadersStateHolder>()

    override val screenProperties: ScreenProperties =
        ScreenProperties()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentEventDetailBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // This cast holds only because inflateView returns FragmentEventDetailBinding; inflating
        // any other binding there would throw ClassCastException here.
        binding as FragmentEventDetailBinding

        URLWhitelist.setBottomNavigationVisibility(this, false)
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        eventDetailWithLeadersViewComponentFactory.create(binding, stateHolder) { id ->
            URLWhitelist.getActivityNavigation(this).navigate(AuthDirections.actionGlobalFullScreenPlayer(id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated, while the viewModels holder can
        // outlive it, so the same holder may receive Init more than once.
        stateHolder.onAction(EventDetailLeadersAction.Init(args.eventId, false))
    }

    override fun onDestroyView() {
        // Restores the visibility that bindComponents set to false, before the view is torn down.
        URLWhitelist.setBottomNavigationVisibility(this, true)
        super.onDestroyView()
    }
}
