/*
 * Drives the leaderboard list inside the bottom sheet. The init block attaches a paged adapter and
 * its item decoration to the list, and each render pushes the view state's pages, load-more flag,
 * loading indicator and any error into the views. Errors are reported through the error delegate
 * and then cleared by sending an action to the consumer, the same holder that produces the state.
 * Video clicks from the adapter go straight to the supplied navigation callback. The assisted
 * factory takes the owner, binding, consumer and callback from the caller while the error delegate
 * is injected.
 */
package com.melrelio.android.feature.game.screen.event.leaders.dialog

import android.view.View
import com.melrelio.android.databinding.DialogEventDetailLeaderboardBinding
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersAction
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersPagedAdapter
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class EventDetailWithLeadersDialogViewComponent @AssistedInject constructor(
    @Assisted
    componentOwner: ComponentOwner,
    @Assisted
    override val binding: DialogEventDetailLeaderboardBinding,
    @Assisted
    private val actionConsumer: ActionConsumer<EventDetailLeadersAction>,
    @Assisted
    private val navigateToFullScreenPlayer: (String) -> Unit,
    private val errorDelegate: ErrorDelegate
) : UiComponent<EventDetailLeadersViewState>(componentOwner) {

    private val adapter = EventDetailLeadersPagedAdapter(onVideoClicked = navigateToFullScreenPlayer)

    override fun onRender(stateNow: EventDetailLeadersViewState, statePrevious: EventDetailLeadersViewState?) {
        adapter.isLoadingMore = stateNow.isLoadingMore
        adapter.submitList(stateNow.pagedLists)
        stateNow.error?.also { error ->
            errorDelegate.resolveError(binding.root, error)
            // Clearing the error right after showing it keeps later renders of a state that still
            // carries it from reporting it again.
            actionConsumer.onAction(EventDetailLeadersAction.ResetError)
        }
        with(binding.progressWrapper.root) {
            visibility = if (stateNow.isLoading) View.VISIBLE else View.GONE
        }
    }

    init {
        binding.eventDetailLeaders.also {
            it.adapter = adapter
            it.addItemDecoration(adapter.createItemDecoration(context = context))
        }
    }

    /**
     * Detaches the adapter so the list stops holding it once the component is destroyed.
     */
    override fun onDestroy() {
        binding.eventDetailLeaders.adapter = null
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: DialogEventDetailLeaderboardBinding,
            actionConsumer: ActionConsumer<EventDetailLeadersAction>,
            navigateToFullScreenPlayer: (String) -> Unit
        ): EventDetailWithLeadersDialogViewComponent
    }
}
