/*
 * Builds paged data sources that load one event's all-time leaderboard a page at a time and map
 * each page into leader item view states. Every load tells the action consumer when loading starts
 * and ends, and reports any error. On the initial load, the event details read from the state flow
 * and a leaderboard title item are placed before the first page.
 */
package com.melrelio.android.screen.game.eventDetail.leaders

import androidx.paging.DataSource
import com.melrelio.android.R
import com.melrelio.android.extensions.createDataSource
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.LeaderItemViewMapper
import com.melrelio.android.screen.game.eventDetail.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardTimeFrameModel
import com.melrelio.domain.repository.LeaderboardRepository
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class EventDetailLeadersPagedListFactory @AssistedInject constructor(
    @Assisted private val eventId: Long,
    @Assisted private val actionConsumer: ActionConsumer<in EventDetailLeadersAction>,
    @Assisted private val stateEmitter: StateFlow<EventDetailLeadersViewState>,
    private val leaderboardRepository: LeaderboardRepository,
    private val leaderItemMapper: LeaderItemViewMapper,
) : DataSource.Factory<Int, EventDetailLeaderItemViewState>() {

    @AssistedInject.Factory
    interface Factory {
        fun create(
            eventId: Long,
            actionConsumer: ActionConsumer<in EventDetailLeadersAction>,
            stateEmitter: StateFlow<EventDetailLeadersViewState>,
        ): EventDetailLeadersPagedListFactory
    }

    /**
     * Each call makes a new data source. Its lambda gets params holding the page key, the
     * requested load size and a flag for the initial load.
     */
    override fun create(): DataSource<Int, EventDetailLeaderItemViewState> = createDataSource { params ->
        actionConsumer(EventDetailLeadersAction.ShowLoadingMoreProgress)
        // This is a var because the initial load may replace it with a prefixed list. An error
        // passes through unchanged. A value is mapped, and the mapper's result is applied to the
        // page key.
        var paginationResult: Either<AppError, List<EventDetailLeaderItemViewState>> =
            when (val page = leaderboardRepository.leaderboardPage(
                params.key.toInt(),
                eventId,
                params.requestedLoadSize,
                LeaderboardTimeFrameModel.ALL_TIME,
            )) {
                is Either.Error -> page
                is Either.Value -> Either.Value(leaderItemMapper.map(page.value)(params.key))
            }

        // An error is reported here but still returned below, so the data source receives it as
        // well.
        when (val result = paginationResult) {
            is Either.Error -> actionConsumer(EventDetailLeadersAction.Error(result.error))
            is Either.Value -> Unit
        }

        // Sent after both success and failure, so it always follows the show action sent before
        // the fetch.
        actionConsumer(EventDetailLeadersAction.HideLoadingMoreProgress)

        if (params.isInitial) {
            // The first page is preceded by the event details and the leaderboard title
            val eventDetails = stateEmitter.mapNotNull { it.eventDetails }.first()
            val title = leaderItemMapper.appContext.getString(R.string.leaderboard)
            val titleItems = Either.Value(
                eventDetails + listOf(
                    EventDetailLeadersTitleViewState(title)
                )
            )

            // On error the prefix is dropped. For example, two event detail items, the title and
            // 20 leaders give 23 items.
            paginationResult = when (val result = paginationResult) {
                is Either.Error -> result
                is Either.Value -> Either.Value(titleItems.value + result.value)
            }
        }

        paginationResult
    }
}
