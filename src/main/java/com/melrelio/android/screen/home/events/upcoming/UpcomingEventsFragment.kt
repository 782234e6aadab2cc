/*
 * Shows the list of upcoming events and opens an event's feature screen when one is tapped. The
 * paged adapter is built once in onCreate with a click callback. The view component is built when
 * the view is bound, from that adapter and the shared state holder. The holder acts as the action
 * consumer and as the source of the rendered state.
 */
package com.melrelio.android.screen.home.events.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import com.melrelio.android.HomeDirections
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventsListBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.home.events.EventsStateHolder

class UpcomingEventsFragment(
    private val upcomingEventsViewComponentFactory: UpcomingEventsListViewComponent.Factory,
    private val eventsPagedAdapterFactory: UpcomingEventsPagedAdapter.Factory
) : MelreLioFragment<ViewBinding>() {
  /**
   * Assigned in onCreate, before bindComponents reads it; it belongs to the fragment instance, not
   * to one view.
   */
  private lateinit var upcomingEventsAdapter: UpcomingEventsPagedAdapter

  // Scoped to the home navigation graph so the events screens share one holder
  private val stateHolder by navGraphViewModels<EventsStateHolder>(R.id.home) {
    defaultViewModelProviderFactory
  }

  override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
    // Smart-casts for the rest of the method; this holds because inflateView always returns a
    // FragmentEventsListBinding.
    binding as FragmentEventsListBinding
    bindTo(
      upcomingEventsViewComponentFactory.create(
        componentOwner = this,
        binding = binding,
        actionConsumer = stateHolder.upcomingEventsStateHolder,
        adapter = upcomingEventsAdapter
      ),
      stateHolder.upcomingEventsStateHolder.state
    )
  }

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
    FragmentEventsListBinding.inflate(inflater, container, false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // isHighlighted uses the same startWithinOneDay check the adapter uses to pick the highlighted
    // card, so a tapped highlighted card opens as highlighted.
    upcomingEventsAdapter = eventsPagedAdapterFactory.create { eventModel ->
      homeNavigator.navigate(
        HomeDirections.actionGlobalGameFeatureActivity(
          eventId = eventModel.eventId, isHighlighted = eventModel.startWithinOneDay()
        )
      )
    }
  }
}
