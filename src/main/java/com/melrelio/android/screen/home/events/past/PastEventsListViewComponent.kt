/*
 * Binds the events list layout to PastEventsViewState. Construction attaches the paged adapter and
 * an item decoration to the events RecyclerView, onRender turns each state into progress and
 * empty-view visibility and pushes the paged list into the adapter, and onDestroy detaches the
 * adapter. A non-null error is shown through errorDelegate and then cleared by sending ResetError
 * back through actionConsumer.
 */
package com.melrelio.android.screen.home.events.past

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.databinding.FragmentEventsListBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class PastEventsListViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentEventsListBinding,
    private val actionConsumer: ActionConsumer<PastEventsAction>,
    val adapter: PastEventsPagedAdapter,
    val errorDelegate: ErrorDelegate
) : UiComponent<PastEventsViewState>(componentOwner) {

    private val eventsItemDecoration: RecyclerView.ItemDecoration = context.createItemDecoration()

    init {

        binding.events.adapter = adapter
        binding.events.addItemDecoration(eventsItemDecoration)
    }

    override fun onDestroy() {
        binding.events.adapter = null
    }

    override fun onRender(state: PastEventsViewState, old: PastEventsViewState?) {

        // The full-screen progress stays hidden while isRefreshing is set, so a refresh does not
        // cover the list that is already shown.
        binding.progressWrapper.visibility = if (state.isLoading && !state.isRefreshing) View.VISIBLE else View.GONE
        // The empty view appears only when nothing is loading and the list is null or has no
        // items.
        binding.emptyWrapper.visibility = if (state.isLoading || !state.pagedList.isNullOrEmpty()) View.GONE else View.VISIBLE

        adapter.isLoadingMore = state.isLoadingMore
        adapter.submitList(state.pagedList)

        if (state.error != null) {
            errorDelegate.resolveError(binding.root, state.error)
            // Clearing the error stops the next render from showing the same error again.
            actionConsumer(PastEventsAction.ResetError)
        }
    }

    interface Factory {

        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentEventsListBinding,
            actionConsumer: ActionConsumer<PastEventsAction>,
            adapter: PastEventsPagedAdapter
        ): PastEventsListViewComponent
    }
}
