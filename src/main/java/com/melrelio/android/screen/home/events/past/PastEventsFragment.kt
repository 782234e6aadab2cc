/*
 * Hosts the past-events list. The adapter is built once in onCreate, with a click handler that
 * navigates to the selected event's detail screen. bindComponents then sends Init to the
 * past-events state holder and binds a list view component to that holder's state, with the holder
 * as the consumer of its actions. The holder comes from a view model scoped to the home navigation
 * graph, so fragments in that graph share it.
 */
package com.melrelio.android.screen.home.events.past

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventsListBinding
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.home.events.EventsFragmentDirections
import com.melrelio.android.screen.home.events.EventsStateHolder
import javax.inject.Inject

class PastEventsFragment @Inject constructor(
    private val pastEventsListViewComponentFactory: PastEventsListViewComponent.Factory,
    private val pastEventsPagedAdapterFactory: PastEventsPagedAdapter.Factory
) :
    MelreLioFragment<FragmentEventsListBinding>() {
    private lateinit var pastEventsAdapter: PastEventsPagedAdapter
    /**
     * Scoped to R.id.home, so it outlives this fragment while the home graph stays on the back
     * stack.
     */
    val stateHolder: EventsStateHolder by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than at bind time, so one adapter instance survives view
        // recreation.
        pastEventsAdapter = pastEventsPagedAdapterFactory.create { viewState ->
            homeNavigator.navigate(EventsFragmentDirections.pastEventDetail(viewState.id))
        }
    }

    override fun bindComponents(
        binding: FragmentEventsListBinding,
        savedInstanceState: Bundle?
    ) {
        // Sent each time the view is bound, so a recreated view dispatches Init again.
        stateHolder.pastEventsStateHolder.onAction(PastEventsAction.Init)
        pastEventsListViewComponentFactory.create(
            componentOwner = this,
            binding = binding,
            actionConsumer = stateHolder.pastEventsStateHolder,
            adapter = pastEventsAdapter
        ).bindTo(stateHolder.pastEventsStateHolder.state)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventsListBinding =
        FragmentEventsListBinding.inflate(inflater, container, false)
}
