/*
 * Builds paging data sources for one event's leaderboard, always using the all-time frame. Each
 * load asks the repository for a page, maps it to item view states, and reports progress and
 * errors through the action consumer. The first page is also given a header: the event details
 * read from the state flow, then a title item. The assisted factory supplies the event id,
 * consumer and state flow, while injection provides the repository and mapper.
 */
package com.melrelio.android.feature.game.screen.event.leaders

import androidx.paging.DataSource
import com.melrelio.android.R
import com.melrelio.android.extensions.DataSourceParams
import com.melrelio.android.extensions.createDataSource
import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.LeaderItemViewMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardTimeFrameModel
import com.melrelio.domain.repository.LeaderboardRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class EventDetailLeadersPagedListFactory @AssistedInject constructor(
    @Assisted private val eventId: Long,
    @Assisted private val actionConsumer: ActionConsumer<in EventDetailLeadersAction>,
    @Assisted private val stateEmitter: StateFlow<EventDetailLeadersViewState>,
    private val leaderboardRepository: LeaderboardRepository,
    private val leaderItemMapper: LeaderItemViewMapper
) : DataSource.Factory<Int, EventDetailLeaderItemViewState>() {
    /**
     * Each call returns a fresh data source, and its lambda runs once per page load with the page
     * key and requested size.
     */
    override fun create(): DataSource<Int, EventDetailLeaderItemViewState> =
        createDataSource { params: DataSourceParams<Int> ->
            actionConsumer.invoke(EventDetailLeadersAction.ShowLoadingMoreProgress)
            // The mapper returns a function that is applied to the page key, so mapping can use
            // the page position.
            val loadResult = leaderboardRepository.leaderboardPage(
                params.key, eventId, params.requestedLoadSize, LeaderboardTimeFrameModel.ALL_TIME
            ).mapValue { leaderItemMapper.map(it)(params.key) }
            if (loadResult is Either.Error) actionConsumer.invoke(EventDetailLeadersAction.Error(loadResult.error))
            // Progress is hidden whether the load succeeded or failed.
            actionConsumer.invoke(EventDetailLeadersAction.HideLoadingMoreProgress)

            // On the initial load this waits until the state flow holds non-null event details. An
            // error result drops the header and is returned unchanged.
            if (!params.isInitial) loadResult

            // The first page is preceded by the event details and the leaderboard title
            else stateEmitter
                .mapNotNull { it.eventDetails }
                .first()
                .plus(
                    listOf(
                        EventDetailLeadersTitleViewState(
                            leaderItemMapper.appContext.getString(
                                R.string.leaderboard
                            )
                        )
                    )
                )
                .let { header ->
                    when (loadResult) {
                        is Either.Error -> loadResult
                        is Either.Value -> Either.Value(header + loadResult.value)
                    }
                }
        }

    /**
     * Takes the runtime arguments that injection cannot provide.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            eventId: Long,
            actionConsumer: ActionConsumer<in EventDetailLeadersAction>,
            stateEmitter: StateFlow<EventDetailLeadersViewState>
        ): EventDetailLeadersPagedListFactory
    }
}
