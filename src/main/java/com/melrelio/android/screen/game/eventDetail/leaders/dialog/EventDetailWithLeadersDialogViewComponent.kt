/*
 * Connects leaderboard view state to the dialog's list and loading overlay. The assisted factory
 * supplies the binding, the state holder and the navigation callback, while ErrorDelegate is
 * injected. The init block attaches a paged adapter and its item decoration to the list. Each
 * render pushes the loading-more flag and the paged lists into the adapter, reports any error and
 * then sends ResetError, and shows the progress overlay while loading. Detaching from the window
 * clears the list's adapter.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.dialog

import androidx.core.view.isVisible
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.databinding.DialogEventDetailLeaderboardBinding
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.screen.common.StatefulViewComponent
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersAction
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersPagedAdapter
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersViewState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class EventDetailWithLeadersDialogViewComponent @AssistedInject constructor(
    @Assisted binding: DialogEventDetailLeaderboardBinding,
    @Assisted private val stateHolder: StateHolder<EventDetailLeadersAction, EventDetailLeadersViewState>,
    @Assisted private val navigateToFullScreenPlayer: (videoId: String) -> Unit,
    private val errorDelegate: ErrorDelegate,
) : StatefulViewComponent(binding, stateHolder) {
    
    @AssistedInject.Factory
    interface Factory {
        fun create(
            binding: DialogEventDetailLeaderboardBinding,
            stateHolder: StateHolder<EventDetailLeadersAction, EventDetailLeadersViewState>,
            navigateToFullScreenPlayer: (videoId: String) -> Unit,
        ): EventDetailWithLeadersDialogViewComponent
    }
    
    /**
     * The adapter receives the navigation callback directly, so choosing an item calls the
     * dialog's navigation with a video id.
     */
    private val adapter = EventDetailLeadersPagedAdapter(navigateToFullScreenPlayer)
    
    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * the adapter field, or the adapter would still be null here.
     */
    init {
        binding.eventDetailLeaders.adapter = adapter
        binding.eventDetailLeaders.addItemDecoration(adapter.createItemDecoration(URLWhitelist.getContext(this)))
    }
    
    override fun onDetachedFromWindow() {
        (binding as DialogEventDetailLeaderboardBinding).eventDetailLeaders.adapter = null
    }
    
    override fun render(state: State) {
        state as EventDetailLeadersViewState
        val binding = binding as DialogEventDetailLeaderboardBinding
        
        adapter.setLoadingMore(state.isLoadingMore)
        adapter.submitList(state.pagedLists)
        
        // A non-null error is reported through the delegate against the root view. Afterwards the
        // holder is asked to reset it.
        state.error?.let {
            // Third argument left at its default value
            URLWhitelist.`resolveError$default`(errorDelegate, binding.root, it, null, 4, null)
            stateHolder(EventDetailLeadersAction.ResetError)
        }
        // The overlay is visible exactly while state.isLoading is true.
        binding.progressWrapper.root.isVisible = state.isLoading
    }
}
