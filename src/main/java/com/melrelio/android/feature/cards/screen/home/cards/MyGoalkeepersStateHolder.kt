/*
 * Drives a screen listing the user's goalkeeper cards with filter tabs, a paged card list, and the
 * user's fans and live coins. Applying a filter cancels the previous paging collection and starts
 * collecting that filter's pager, mapping each model to an item view state before writing it into
 * the shared state flow. Load-state reports from the UI set the loading, placeholder and error
 * flags. Fan and coin counts arrive from two interactor flows and are merged into the same state.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewStateMapper
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.domain.AppError
import com.melrelio.domain.interactor.user.FansOfUserInteractor
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractor
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel
import com.melrelio.tools.logger.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class MyGoalkeepersStateHolder(
    fansOfUserInteractor: FansOfUserInteractor,
    liveCoinsOfUserInteractor: LiveCoinsOfUserInteractor,
    private val myGoalkeepersPagingSourceFactory: MyGoalkeepersPagingSource.Factory,
    private val myGoalkeepersItemViewStateMapper: MyGoalkeepersItemViewStateMapper
) : ViewModel(), StateHolder<MyGoalkeepersAction> {

    /**
     * One pager is built per filter value when the holder is created, each with pages of 15 and a
     * paging source made by the factory for that filter.
     */
    private val pagers: Map<CardsFilter, Pager<Int, GoalkeeperModel>> = CardsFilter.values().associateWith { filter ->
        Pager(PagingConfig(pageSize = 15)) {
            myGoalkeepersPagingSourceFactory.create(filter)
        }
    }

    private val _state = MutableStateFlow(MyGoalkeepersViewState())
    override val state: State<MyGoalkeepersViewState> = State(_state, viewModelScope)

    /**
     * Only one filter's stream may write to the state at a time, so the previous job is cancelled
     * before a new one starts.
     */
    private var pagingJob: Job? = null

    init {
        onAction(MyGoalkeepersAction.ApplyFilter(filter = CardsFilter.ALL))

        // Combine emits only after both flows have emitted once; a null fan count is stored as 0.
        fansOfUserInteractor.fansFlow().combine(liveCoinsOfUserInteractor.liveCoinsFlow()) { fans, coins ->
            onAction(MyGoalkeepersAction.ChangeUserStatistics(fans ?: 0, coins))
        }.launchIn(viewModelScope)
    }

    override fun onAction(action: MyGoalkeepersAction) {
        Logger.instance.v("Action: $action", null)
        when (action) {
            is MyGoalkeepersAction.ApplyFilter -> {
                pagingJob?.cancel()
                pagingJob = viewModelScope.launch {
                    // cachedIn(this) ties the cache to this launched job, so cancelling it on the
                    // next filter drops the cache too.
                    pagers.getValue(action.filter).flow.map { pagingData ->
                        pagingData.map(myGoalkeepersItemViewStateMapper::map)
                    }.cachedIn(this).collectLatest { data ->
                        _state.value = _state.value.copy(goalkeeperCards = data, activeFilter = action.filter)
                    }
                }
            }
            is MyGoalkeepersAction.LoadStateChanged -> _state.value = _state.value.copy(
                emptyPlaceholderDisplayed = action.itemCount < 1,
                isLoading = action.refresh is LoadState.Loading,
                isLoadingMore = action.append is LoadState.Loading,
                error = action.refresh.let { it as? LoadState.Error }?.error as? AppError ?: action.append.let { it as? LoadState.Error }?.error as? AppError
            )
            is MyGoalkeepersAction.Refresh -> Unit
            is MyGoalkeepersAction.ChangeUserStatistics -> {
                _state.value = _state.value.copy(liveCoins = action.coins, fans = action.fans)
            }
        }
    }
}
