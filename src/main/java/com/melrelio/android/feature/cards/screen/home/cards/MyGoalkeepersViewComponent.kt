/*
 * Binds the goalkeeper cards screen to its view state and passes user and paging events on as
 * actions. The init block sets up insets, the debounced filter button, the paged list with a
 * load-state footer, pull-to-refresh and item spacing. It also starts collecting the adapter's
 * load states. onRender then pushes each new state into the views. Refresh and load-state changes
 * go out through actionConsumer, while new paging data comes back only through the rendered state.
 * onDestroy detaches the adapter from the list.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.melrelio.android.cards.R
import com.melrelio.android.extensions.setOnClickListenerDebounced
import com.melrelio.android.feature.cards.databinding.CompMyGoalkeepersEmptyBinding
import com.melrelio.android.feature.cards.databinding.FragmentMyGoalkeepersBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.adapter.itemDecoration
import com.melrelio.android.screen.common.adapter.progress.LoadStateAdapter
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class MyGoalkeepersViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentMyGoalkeepersBinding,
    @Assisted val actionConsumer: ActionConsumer<in MyGoalkeepersAction>,
    @Assisted val showFilter: () -> Unit,
    @Assisted val myGoalkeepersAdapter: MyGoalkeepersAdapter,
    val errorDelegate: ErrorDelegate
) : UiComponent<MyGoalkeepersViewState>(componentOwner) {

    /**
     * Bound to the fragment's own root, so the empty-state views are looked up inside that layout
     * rather than inflated separately.
     */
    val emptyStateBinding: CompMyGoalkeepersEmptyBinding =
        CompMyGoalkeepersEmptyBinding.bind(binding.root)

    init {

        binding.root.applyInsetter {
            type(ime = true, navigationBars = true, statusBars = true) {
                padding(vertical = true)
            }
        }

        binding.filter.setOnClickListenerDebounced(lifecycleScope) { showFilter() }

        binding.goalkeeperCards.adapter =
            myGoalkeepersAdapter.withLoadStateFooter(LoadStateAdapter())

        binding.swipeContainer.setOnRefreshListener {
            myGoalkeepersAdapter.refresh()
            // requireNotNull throws if a pull happens before any state has been rendered; the
            // refresh action carries the filter shown at that moment.
            val currentState = requireNotNull(state) { "State is ready after first render" }
            actionConsumer.onAction(MyGoalkeepersAction.Refresh(currentState.activeFilter))
        }

        val itemMarginDimen =
            context.resources.getDimensionPixelSize(R.dimen.goalkeeper_item_margin_vertical)
        // The first card has no top margin, every other card is spaced by the item margin
        binding.goalkeeperCards.addItemDecoration(
            itemDecoration {
                outRect, itemView, parent, _ ->
                when (parent.getChildAdapterPosition(itemView)) {
                    0 -> outRect.top = 0
                    else -> outRect.top = itemMarginDimen
                }
            }
        )

        lifecycleScope.launch {
            // Every load-state emission is forwarded with the refresh and append states and the
            // item count at that moment. Collection runs in lifecycleScope, so it stops when that
            // scope is cancelled.
            myGoalkeepersAdapter.loadStateFlow.collect {
                actionConsumer.onAction(
                    MyGoalkeepersAction.LoadStateChanged(
                        it.refresh,
                        it.append,
                        myGoalkeepersAdapter.itemCount
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Dropping the adapter here stops the list from holding the adapter and its footer after
        // the component is destroyed.
        binding.goalkeeperCards.adapter = null
    }

    override fun onRender(currentViewState: MyGoalkeepersViewState, previousViewState: MyGoalkeepersViewState?) {

        binding.fans.value = currentViewState.fans
        binding.liveCoins.value = currentViewState.liveCoins
        binding.swipeContainer.isRefreshing = currentViewState.isLoading
        emptyStateBinding.cardsEmptyGroup.isVisible =
            currentViewState.emptyPlaceholderDisplayed
        // The collapsing toolbar transition is turned off while the empty placeholder is shown.
        binding.rootView.enableTransition(
            R.id.collapsing_toolbar,
            !currentViewState.emptyPlaceholderDisplayed
        )

        binding.filter.text = context.getString(currentViewState.activeFilter.titleRes)

        // PagingData is compared by equality, so data is submitted only when a new PagingData
        // arrives. Renders that change only other fields, such as isLoading, do not resubmit the
        // list.
        if (previousViewState?.goalkeeperCards != currentViewState.goalkeeperCards) {
            myGoalkeepersAdapter.submitData(lifecycle, currentViewState.goalkeeperCards)
        }

        // Any non-null error is passed to errorDelegate with the root view on every render that
        // carries it.
        if (currentViewState.error != null) {
            errorDelegate.resolveError(binding.root, currentViewState.error)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentMyGoalkeepersBinding,
            actionConsumer: ActionConsumer<in MyGoalkeepersAction>,
            showFilter: () -> Unit,
            myGoalkeepersAdapter: MyGoalkeepersAdapter,
        ): MyGoalkeepersViewComponent
    }
}
