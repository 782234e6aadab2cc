/*
 * Binds the event detail screen to its view state, which the StatefulViewComponent base observes
 * from the state holder. It shows either progress or the detail list, renders the event in a
 * collapsing header and passes errors to the error delegate. isHighlighted picks the header layout
 * for a view stub, and the header component is created only when that stub inflates. The
 * EventDetailAdapter is attached once in init and reached again in render through a cast.
 */
package com.melrelio.android.screen.game.eventDetail

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventHighlightedBinding
import com.melrelio.android.databinding.CompEventItemBinding
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.StateFlowEmitter
import com.melrelio.android.screen.common.StatefulViewComponent
import com.melrelio.android.screen.home.events.items.EventItemViewComponent
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewState
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class EventDetailViewComponent @AssistedInject constructor(
    @Assisted binding: FragmentEventDetailBinding,
    @Assisted stateHolder: StateFlowEmitter<EventDetailViewState>,
    @Assisted val isHighlighted: Boolean,
    @Assisted val navigateToFullScreenPlayer: (youtubeUrl: String) -> Unit,
    private val errorDelegate: ErrorDelegate,
    private val eventDetailItemViewMapper: EventDetailItemViewMapper,
    highlightedEventViewComponentFactory: HighLightedEventViewComponent.Factory,
    upcomingEventViewComponentFactory: UpcomingEventViewComponent.Factory,
) : StatefulViewComponent<FragmentEventDetailBinding, EventDetailViewState>(binding, stateHolder), EventDetailWithHeader {

    private lateinit var headerComponent: EventItemViewComponent<UpcomingEventItemViewState, out ViewBinding>
    /**
     * The listener is kept in a field so the same instance registered in init can be removed in
     * onDetachedFromWindow.
     */
    private val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener

    init {
        val toolbar = binding.toolbar
        val collapsingToolbar = binding.collapsingToolbar
        appBarOffsetListener = createAppBarListener(toolbar, collapsingToolbar)

        val adapter = EventDetailAdapter(
            navigateToFullScreenPlayer = navigateToFullScreenPlayer
        )
        binding.eventDetailsRecycler.adapter = adapter

        binding.eventDetailsRecycler.addItemDecoration(adapter.createItemDecoration(context))
        binding.appbar.addOnOffsetChangedListener(appBarOffsetListener)

        // The layout resource must be set before the stub inflates, because the inflate listener
        // binds the inflated view with the matching binding class.
        if (isHighlighted) {
            binding.eventHeader.apply {
                setLayoutResource(R.layout.comp_event_highlighted)
            }
        } else {
            binding.eventHeader.apply {
                setLayoutResource(R.layout.comp_event_item)
            }
        }
        // The header component is created once the stub inflates its layout
        binding.eventHeader.setOnInflateListener { _, inflated ->
            val headerBinding: ViewBinding = if (isHighlighted) {
                // The binding class and component factory here must match the layout chosen above,
                // or binding the inflated view fails.
                val highlightedBinding = CompEventHighlightedBinding.bind(inflated)
                headerComponent = highlightedEventViewComponentFactory.create(highlightedBinding)
                highlightedBinding
            } else {
                val itemBinding = CompEventItemBinding.bind(inflated)
                headerComponent = upcomingEventViewComponentFactory.create(itemBinding)
                itemBinding
            }

            binding.collapsingToolbar.fixCollapsingToolbarHeight(headerBinding.root)
        }
    }

    /**
     * This undoes the appbar registration made in init and detaches the adapter from the recycler.
     */
    override fun onDetachedFromWindow() {
        binding.appbar.removeOnOffsetChangedListener(appBarOffsetListener)

        binding.eventDetailsRecycler.adapter = null
    }

    override fun render(state: EventDetailViewState) {
        // Progress and the detail list are shown one at a time, both driven by the same flag.
        binding.progressWrapper.root.isVisible = state.isLoading
        binding.eventDetailsRecycler.isVisible = !state.isLoading

        binding.eventHeader.run {
            if (state.detail != null) {
                // Making the stub visible inflates it on first use. The inflate listener then
                // initialises headerComponent, so this line must run before the render call below.
                isVisible = true

                headerComponent.render(state.detail)
            } else {
                isVisible = false
            }
        }
        (binding.eventDetailsRecycler.adapter as EventDetailAdapter).submitList(state.detail?.let { eventDetailItemViewMapper.map(it) })

        with(state) {
            // The error goes to the delegate on every render while it stays set in the state. It
            // must be cleared in the state to stop it repeating.
            if (error != null) {
                errorDelegate.resolveError(binding.root, error)
            }
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(binding: FragmentEventDetailBinding, stateHolder: StateFlowEmitter<EventDetailViewState>, isHighlighted: Boolean, navigateToFullScreenPlayer: (youtubeUrl: String) -> Unit): EventDetailViewComponent
    }
}
