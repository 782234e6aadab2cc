/*
 * Renders leaders-screen state onto the event-detail layout: a paged adapter holds leader rows, a
 * header inflated on demand shows the event item, and a wrapper shows progress. render casts each
 * incoming State, then pushes the paged lists and the loading-more flag into the adapter. It also
 * shows or hides the header, reports any error and toggles progress. Each error is shown once and
 * then cleared by sending ResetError back to the state holder. onDetachedFromWindow removes the
 * app bar listener and the adapter that init attached.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.fullScreen

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventItemBinding
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.screen.common.StatefulViewComponent
import com.melrelio.android.screen.game.eventDetail.EventDetailWithHeader
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersAction
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersPagedAdapter
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersViewState
import com.melrelio.android.screen.home.events.items.EventItemViewComponent
import com.melrelio.android.screen.home.events.past.PastEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class EventDetailWithLeadersViewComponent @AssistedInject constructor(
  @Assisted binding: FragmentEventDetailBinding,
  @Assisted private val stateHolder: StateHolder<EventDetailLeadersAction, EventDetailLeadersViewState>,
  @Assisted private val navigateToFullScreenPlayer: (String) -> Unit,
  private val errorDelegate: ErrorDelegate,
  pastComponentFactory: PastEventViewComponent.Factory,
) : StatefulViewComponent(binding, stateHolder), EventDetailWithHeader {

  /**
   * The fragment supplies the navigation callback, which opens the full-screen player with the
   * String id passed to it, and the adapter receives it directly.
   */
  private val adapter: EventDetailLeadersPagedAdapter = EventDetailLeadersPagedAdapter(navigateToFullScreenPlayer)
  /**
   * Kept in a field so the same instance can be removed in onDetachedFromWindow.
   */
  private val appBarOffsetListener = createAppBarListener(binding.toolbar, binding.collapsingToolbar)

  override fun handleCollapsingToolbarColoring(colored: Boolean, toolbar: Toolbar, collapsingToolbar: CollapsingToolbarLayout) {
    super.handleCollapsingToolbarColoring(colored, toolbar, collapsingToolbar)
  }

  /**
   * Assigned only in the header stub's inflate listener, so render reaches it only after the stub
   * has inflated; an earlier read throws UninitializedPropertyAccessException.
   */
  private lateinit var headerComponent: EventItemViewComponent<EventItemViewState, out ViewBinding>

  init {
    binding.eventDetailsRecycler.run {
      adapter = this@EventDetailWithLeadersViewComponent.adapter
      addItemDecoration(
        this@EventDetailWithLeadersViewComponent.adapter.createItemDecoration(
          URLWhitelist.getContext(this@EventDetailWithLeadersViewComponent)
        )
      )
    }
    binding.appbar.addOnOffsetChangedListener(appBarOffsetListener)
    // This listener runs when render first makes the stub visible, creating the header component
    // from the inflated item layout.
    binding.eventHeader.setOnInflateListener { _, inflated ->
      val pastBinding = CompEventItemBinding.bind(inflated)
      headerComponent = pastComponentFactory.create(pastBinding)
      binding.collapsingToolbar.fixCollapsingToolbarHeight(pastBinding.root)
    }
  }

  override fun onDetachedFromWindow() {
    val binding = binding as FragmentEventDetailBinding
    // The listener is removed and the adapter cleared so the app bar and RecyclerView stop
    // referring to this component once it leaves the window.
    binding.appbar.removeOnOffsetChangedListener(appBarOffsetListener)
    binding.eventDetailsRecycler.adapter = null
  }

  override fun render(state: State) {
    state as EventDetailLeadersViewState

    adapter.setLoadingMore(state.isLoadingMore)
    adapter.submitList(state.pagedLists)

    val binding = binding as FragmentEventDetailBinding
    state.detail?.let {
      binding.eventHeader.run {
        setLayoutResource(R.layout.comp_event_item)
        // Making a ViewStub visible for the first time inflates it, which runs the listener in
        // init before headerComponent.render below.
        isVisible = true
      }
      headerComponent.render(it)
    } ?: run {
      binding.eventHeader.isVisible = false
    }

    // ResetError clears the error in the holder, so a later state does not report the same error
    // again.
    state.error?.let {
      URLWhitelist.resolveError(errorDelegate, binding.root, it)
      stateHolder(EventDetailLeadersAction.ResetError)
    }

    binding.progressWrapper.root.isVisible = state.isLoading
  }

  /**
   * Assisted factory: the caller passes binding, state holder and callback, while ErrorDelegate
   * and PastEventViewComponent.Factory come from injection.
   */
  @AssistedInject.Factory
  interface Factory {
    fun create(
      binding: FragmentEventDetailBinding,
      stateHolder: StateHolder<EventDetailLeadersAction, EventDetailLeadersViewState>,
      navigateToFullScreenPlayer: (String) -> Unit
    ): EventDetailWithLeadersViewComponent
  }
}
