/*
 * Wires the events screen's app bar, swipe-to-refresh, tab layout and ViewPager2 in init, then
 * renders EventsState into them on each onRender. Page selections and errors flow back out as
 * EventsAction values through actionConsumer. Refresh, app bar offset, tab setup and stub
 * inflation are handled by helper listener classes that each receive this component. Each render
 * shows at most one highlighted slot, either an upcoming event or a scouting room, drawn by child
 * components stored through the two setters. onDestroy undoes every registration made in init and
 * releases both child components.
 */
package com.melrelio.android.screen.home.events.switcher

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melrelio.android.databinding.FragmentEventsBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.adapter.TheSame
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.home.events.EventsAction
import com.melrelio.android.screen.home.events.EventsState
import com.melrelio.android.screen.home.events.HighlightedType
import com.melrelio.android.screen.home.events.HomeEventsPage
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomItemViewState
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomViewComponent
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import com.melrelio.android.screen.home.events.upcoming.HighlightedEventItemViewComponent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class EventsSwitcherViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentEventsBinding,
    @Assisted fragmentManager: FragmentManager,
    @Assisted lifecycle: Lifecycle,
    @Assisted val actionConsumer: ActionConsumer<EventsAction>,
    @Assisted val viewHighlightedEvent: (EventItemViewState) -> Unit,
    @Assisted val viewScoutingRoom: (ScoutingRoomItemViewState) -> Unit,
    val highlightedEventItemViewComponentFactory: HighlightedEventItemViewComponent.Factory,
    val scoutingRoomViewComponentFactory: ScoutingRoomViewComponent.Factory,
    val errorDelegate: ErrorDelegate,
    classLoader: ClassLoader
) : UiComponent<EventsState>(componentOwner, null) {

    /**
     * The last highlighted content, kept so that onRender can skip redrawing when nothing changed.
     */
    private var prevHighlightedState: EventItemViewState? = null
    /**
     * Both child components stay null until a setter stores them; until then, the safe calls in
     * onRender draw nothing.
     */
    internal var highlightedEventComponent: HighlightedEventItemViewComponent? = null
    internal var scoutingRoomComponent: ScoutingRoomViewComponent? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Turns the pager position back into its page; first throws if no HomeEventsPage has
            // that position.
            val selected = HomeEventsPage.values().first { it.position == position }
            actionConsumer.onAction(EventsAction.PageSelected(selected))
        }
    }

    private val appbarOffsetListener = EventsSwitcherAppBarOffsetListener(this)

    private var tabLayoutMediator: TabLayoutMediator? = null

    init {
        val eventsSwitcherAdapter =
            EventsSwitcherAdapter(
                fragmentManager = fragmentManager,
                classLoader = classLoader,
                lifecycle = lifecycle
            )

        binding.appbar.addOnOffsetChangedListener(appbarOffsetListener)

        binding.swipeRefresh.setOnRefreshListener(EventsSwitcherRefreshListener(this))

        with(binding.eventsViewPager) {
            // Swiping is disabled, so pages change only when a tab is selected through the
            // TabLayoutMediator.
            isUserInputEnabled = false
            registerOnPageChangeCallback(onPageChangeCallback)
            adapter = eventsSwitcherAdapter
        }

        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.eventsViewPager,
            EventsSwitcherTabConfigurationStrategy(eventsSwitcherAdapter, this)
        )
        // attach builds the tabs from the adapter using the strategy; onDestroy detaches the
        // mediator and clears the field.
        tabLayoutMediator?.attach()

        binding.highlightedEvent.setOnInflateListener(EventsSwitcherHighlightedInflateListener(this))

        binding.scoutingRoom.setOnInflateListener(EventsSwitcherScoutingRoomInflateListener(this))
    }

    /**
     * A null old value always counts as different. Example: the same item with the same content
     * gives false, and the same item with changed content gives true.
     */
    fun <T : TheSame> isDifferent(old: T?, new: T): Boolean {
        val isItemTheSame = old?.isItemTheSame(new) ?: false
        val isContentTheSame = old?.isContentTheSame(new) ?: false
        return !isItemTheSame || !isContentTheSame
    }

    override fun onRender(state: EventsState, previousState: EventsState?) {
        binding.swipeRefresh.isRefreshing = state.isRefreshing

        @Suppress("KotlinConstantConditions")
        val highlightedEvent = when (val type = state.highlightedEvent) {
            is HighlightedType.UpcomingEvent -> {
                val event = type.content
                binding.highlightedEvent.visibility = View.VISIBLE
                // Redraws only when the content differs from the previous render, so re-emitting
                // an unchanged state leaves the view untouched.
                if (isDifferent(prevHighlightedState, type.content)) {
                    highlightedEventComponent?.render(event)
                }
                // Only one highlighted view is shown at a time, so the scouting room view is
                // hidden.
                setScoutingRoomComponent(null)
                (state.highlightedEvent as HighlightedType.UpcomingEvent).content
            }

            is HighlightedType.ScoutingRoom -> {
                val event = type.content
                binding.scoutingRoom.visibility = View.VISIBLE
                if (isDifferent(prevHighlightedState, type.content)) {
                    scoutingRoomComponent?.render(event)
                }
                setHighlightedEventComponent(null)
                (state.highlightedEvent as HighlightedType.ScoutingRoom).content
            }

            // With no highlight, both slots are hidden but their components are kept for later
            // renders.
            null -> {
                setScoutingRoomComponent(null)
                setHighlightedEventComponent(null)
                null
            }
        }
        // This value is compared against on the next render; it is null whenever nothing is
        // highlighted.
        prevHighlightedState = highlightedEvent

        // Each error is shown through errorDelegate and then ConsumeError is sent, so the owner
        // can drop the error from state instead of showing it on every render.
        state.error?.let {
            errorDelegate.resolveError(binding.root, it)
            actionConsumer.onAction(EventsAction.ConsumeError)
        }
    }

    /**
     * Passing null hides the current component's view and keeps the component, which is released
     * in onDestroy. A non-null value replaces the field without releasing the previous component.
     */
    fun setHighlightedEventComponent(component: HighlightedEventItemViewComponent?) {
        if (component == null) {
            binding.highlightedEvent.visibility = View.GONE
            return
        }
        highlightedEventComponent = component
    }

    /**
     * Follows the same contract as setHighlightedEventComponent, applied to the scouting room
     * slot.
     */
    fun setScoutingRoomComponent(component: ScoutingRoomViewComponent?) {
        if (component == null) {
            binding.scoutingRoom.visibility = View.GONE
            return
        }
        scoutingRoomComponent = component
    }

    /**
     * Reverses each registration made in init. The highlighted component is recycled and the
     * scouting room component is destroyed, and both references are then cleared.
     */
    override fun onDestroy() {
        binding.swipeRefresh.setOnRefreshListener(null)
        binding.appbar.removeOnOffsetChangedListener(appbarOffsetListener)
        binding.eventsViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Clearing the adapter after detaching the mediator leaves the pager holding no reference
        // to the fragment adapter.
        binding.eventsViewPager.adapter = null
        highlightedEventComponent?.recycle()
        highlightedEventComponent = null
        scoutingRoomComponent?.destroy()
        scoutingRoomComponent = null
    }

    @AssistedFactory
    interface Factory {

        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentEventsBinding,
            fragmentManager: FragmentManager,
            lifecycle: Lifecycle,
            callback: ActionConsumer<EventsAction>,
            viewHighlightedUpcomingEvent: (EventItemViewState) -> Unit,
            viewScoutingRoom: (ScoutingRoomItemViewState) -> Unit,
        ): EventsSwitcherViewComponent
    }
}
