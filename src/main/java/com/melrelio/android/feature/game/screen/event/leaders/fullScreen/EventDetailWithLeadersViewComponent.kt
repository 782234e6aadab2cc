/*
 * Renders the leaders screen state into FragmentEventDetailBinding. A paged adapter fills the
 * recycler, and an event header is inflated lazily from a view stub and drawn by a past-event
 * component. The app bar's scroll offset is forwarded to handleAppBarOffset. onRender pushes
 * loading flags and pages into the adapter, shows or hides the header, reports errors and toggles
 * the progress overlay. Errors are sent back through the action consumer as ResetError. The offset
 * listener and adapter attached in init are detached in onDestroy.
 */
package com.melrelio.android.feature.game.screen.event.leaders.fullScreen

import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventItemBinding
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.feature.game.screen.event.detail.view.EventDetailWithHeader
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersAction
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersPagedAdapter
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.home.events.past.PastEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class EventDetailWithLeadersViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentEventDetailBinding,
    @Assisted private val actionConsumer: ActionConsumer<EventDetailLeadersAction>,
    @Assisted private val navigateToFullScreenPlayer: (youtubeId: String) -> Unit,
    private val errorDelegate: ErrorDelegate,
    pastComponentFactory: PastEventViewComponent.Factory,
) : UiComponent<EventDetailLeadersViewState>(componentOwner),
    EventDetailWithHeader {

    private val adapter = EventDetailLeadersPagedAdapter {
        navigateToFullScreenPlayer(it)
    }
    /**
     * Assigned only in the stub's inflate listener, so it must not be read before the header stub
     * has been inflated.
     */
    private lateinit var headerComponent: ViewComponent<EventItemViewState, *>

    private val toolbar
        get() = binding.toolbar
    private val collapsingToolbar
        get() = binding.collapsingToolbar

    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        handleAppBarOffset(collapsingToolbar, this, toolbar, appBarLayout, offset)
    }

    init {
        binding.eventDetailsRecycler.adapter = adapter
        binding.eventDetailsRecycler.addItemDecoration(adapter.createItemDecoration(context))

        binding.appbar.addOnOffsetChangedListener(appBarOffsetListener)

        // Runs when the stub is first made visible in onRender. It wires the header component to
        // the inflated view and adjusts the collapsing toolbar height to fit it.
        binding.eventHeader.setOnInflateListener { _, view ->
            val binding = CompEventItemBinding.bind(view)
            headerComponent = pastComponentFactory.create(this, binding)
            fixCollapsingToolbarHeight(collapsingToolbar, binding.root)
        }
    }

    override fun onRender(
        state: EventDetailLeadersViewState,
        prevState: EventDetailLeadersViewState?
    ) {
        with(state) {
            adapter.isLoadingMore = isLoadingMore
            adapter.submitList(pagedLists)

            if (detail != null) {
                // Order matters: making the stub visible the first time inflates it, which fires
                // the inflate listener and assigns headerComponent before render reads it. Later
                // calls only change the inflated view's visibility.
                binding.eventHeader.setLayoutResource(R.layout.comp_event_item)
                binding.eventHeader.isVisible = true
                headerComponent.render(detail)
            } else {
                binding.eventHeader.isVisible = false
            }


            error?.let {
                errorDelegate.resolveError(binding.root, it)
                // Sending ResetError right after the error is shown lets the state holder clear
                // it, so it is not resolved again on a later render.
                actionConsumer.onAction(EventDetailLeadersAction.ResetError)
            }

            binding.progressWrapper.root.isVisible = isLoading
        }
    }

    override fun onDestroy() {
        with(binding) {
            // Undoes the listener and adapter set in init, so the binding keeps no references back
            // to this component once it is destroyed.
            appbar.removeOnOffsetChangedListener(appBarOffsetListener)
            eventDetailsRecycler.adapter = null
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentEventDetailBinding,
            actionConsumer: ActionConsumer<EventDetailLeadersAction>,
            navigateToFullScreenPlayer: (youtubeId: String) -> Unit
        ): EventDetailWithLeadersViewComponent
    }
}
