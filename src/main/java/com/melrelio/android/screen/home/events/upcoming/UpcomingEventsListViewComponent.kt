/*
 * Renders upcoming-events state into a RecyclerView screen with a loading indicator, an empty view
 * and error handling. It is built by an assisted factory from the owner, the binding, the action
 * consumer and the adapter. The adapter and item decoration are attached when it is constructed
 * and the adapter is detached in onDestroy. Each render updates visibility, pushes the paged list
 * to the adapter and consumes any error once.
 */
package com.melrelio.android.screen.home.events.upcoming

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.databinding.FragmentEventsListBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.home.events.past.createItemDecoration
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class UpcomingEventsListViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentEventsListBinding,
    @Assisted actionConsumer: ActionConsumer<in UpcomingEventsAction>,
    @Assisted private val adapter: UpcomingEventsPagedAdapter,
    private val errorDelegate: ErrorDelegate
) : UiComponent<UpcomingEventsViewState>(componentOwner, null) {
  /**
   * The cast drops the in-projection so ResetError can be sent; generics are erased, so nothing is
   * checked at runtime here.
   */
  @Suppress("UNCHECKED_CAST")
  private val actionConsumer = actionConsumer as ActionConsumer<UpcomingEventsAction>
  private val eventsItemDecoration: RecyclerView.ItemDecoration =
    context.createItemDecoration()

  init {
    binding.events.adapter = adapter
    binding.events.addItemDecoration(eventsItemDecoration)
  }

  /**
   * Detaches the adapter, which the fragment owns and which can outlive this view, so the list no
   * longer holds it.
   */
  override fun onDestroy() {
    binding.events.adapter = null
  }

  override fun onRender(state: UpcomingEventsViewState, oldState: UpcomingEventsViewState?) {
    // The full-screen progress shows only for loads that are not refreshes, e.g. isLoading=true
    // with isRefreshing=true keeps it hidden.
    binding.progressWrapper.isVisible = state.isLoading && !state.isRefreshing
    binding.emptyWrapper.isVisible = !state.isLoading && state.pagedList.isNullOrEmpty()
    // Set before submitList so the adapter has the load-more flag when the new list arrives.
    adapter.isLoadingMore = state.isLoadingMore
    adapter.submitList(state.pagedList)
    // The error is shown, then ResetError is sent so later renders of a cleared state do not show
    // the same error again.
    state.error?.apply {
      errorDelegate.resolveError(binding.rootView, this)
      actionConsumer(UpcomingEventsAction.ResetError)
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(
        @Assisted componentOwner: ComponentOwner,
        @Assisted binding: FragmentEventsListBinding,
        @Assisted actionConsumer: ActionConsumer<in UpcomingEventsAction>,
        @Assisted adapter: UpcomingEventsPagedAdapter
    ): UpcomingEventsListViewComponent
  }
}
