/*
 * Drives the event-detail screen from EventDetailViewState. The init block installs the list
 * adapter and its decoration, attaches an app-bar offset listener, and gives a header stub either
 * the highlighted or the regular layout. When the stub inflates, the matching header sub-component
 * is created and the collapsing toolbar is sized to it. Each render swaps the progress view and
 * the list, shows the header only when an event is present, and feeds the mapped items to the
 * adapter. It also passes any error to the error delegate, and onDestroy undoes the listener and
 * adapter hookups.
 */
package com.melrelio.android.feature.game.screen.event.detail.view

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventHighlightedBinding
import com.melrelio.android.databinding.CompEventItemBinding
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.feature.game.screen.event.detail.EventDetailAdapter
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailItemViewMapper
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailViewState
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewState
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class EventDetailViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentEventDetailBinding,
    @Assisted private val isHighlighted: Boolean,
    @Assisted private val navigateToFullScreenPlayer: (String) -> Unit,
    private val errorDelegate: ErrorDelegate,
    private val eventDetailItemViewMapper: EventDetailItemViewMapper,
    highlightedEventViewComponentFactory: HighLightedEventViewComponent.Factory,
    upcomingEventViewComponentFactory: UpcomingEventViewComponent.Factory
) : UiComponent<EventDetailViewState>(componentOwner, null), EventDetailWithHeader {

    /**
     * Assigned only inside the stub's inflate listener, so reading it before the header stub has
     * inflated throws.
     */
    lateinit var headerComponent: ViewComponent<UpcomingEventItemViewState, out ViewBinding>

    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    private val appBarOffsetListener =
        createAppBarOffsetListener(binding.toolbar, binding.collapsingToolbar)

    init {
        // onRender casts the recycler's adapter back to EventDetailAdapter, so this must stay that
        // type.
        val adapter = EventDetailAdapter(navigateToFullScreenPlayer)
        binding.eventDetailsRecycler.adapter = adapter
        binding.eventDetailsRecycler
            .addItemDecoration(
                adapter.createItemDecoration(context)
            )
        binding.appbar.addOnOffsetChangedListener(appBarOffsetListener)

        // The layout set here must match the binding class used in the inflate listener below,
        // since bind is called on the inflated view.
        if (isHighlighted) {
            binding.eventHeader.setLayoutResource(R.layout.comp_event_highlighted)
        } else {
            binding.eventHeader.setLayoutResource(R.layout.comp_event_item)
        }
        binding.eventHeader.setOnInflateListener { _, view ->
            val viewBinding: ViewBinding = if (isHighlighted) {
                val headerViewBinding = CompEventHighlightedBinding.bind(view)
                headerComponent =
                    highlightedEventViewComponentFactory.create(this, headerViewBinding)
                headerViewBinding
            } else {
                val headerViewBinding = CompEventItemBinding.bind(view)
                headerComponent = upcomingEventViewComponentFactory.create(this, headerViewBinding)
                headerViewBinding
            }

            // Size the collapsing toolbar to the inflated header
            fixCollapsingToolbarHeight(binding.collapsingToolbar, viewBinding.root)
        }
    }

    override fun onRender(
        viewState: EventDetailViewState,
        previousViewState: EventDetailViewState?
    ) {
        binding.progressWrapper.root.isVisible = viewState.isLoading
        binding.eventDetailsRecycler.isVisible = !viewState.isLoading

        if (viewState.detail != null) {
            // Making the stub visible inflates it on first use, which runs the inflate listener
            // and assigns headerComponent, so this line has to come before render.
            binding.eventHeader.isVisible = true
            headerComponent.render(viewState.detail)
        } else {
            // With no detail the header hides and submitList below receives null.
            binding.eventHeader.isVisible = false
        }

        (binding.eventDetailsRecycler.adapter as EventDetailAdapter).submitList(
            viewState.detail?.let { eventDetailItemViewMapper.map(it) }
        )

        // Errors are handled independently of detail, so one state may show content and an error
        // together.
        viewState.error?.let { errorDelegate.resolveError(binding.root, it) }
    }

    override fun onDestroy() {
        binding.appbar.removeOnOffsetChangedListener(appBarOffsetListener)
        // Detaching the adapter drops the recycler's reference to it once the component is
        // destroyed.
        binding.eventDetailsRecycler.adapter = null
    }

    @AssistedFactory
    interface Factory {
        /**
         * The four assisted values are supplied per screen here; the error delegate, mapper and
         * header factories are injected.
         */
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentEventDetailBinding,
            isHighlighted: Boolean,
            navigateToFullScreenPlayer: (String) -> Unit
        ): EventDetailViewComponent
    }
}
