/*
 * Builds paging data sources that load past events page by page, ordered by start time with the
 * newest first. Each load sends ShowProgress to actionConsumer before the repository call and
 * HideProgress after it. A failure also sends Error, and a success maps the results to item view
 * states. The newest source is kept in lastDataSource so the state holder can invalidate it on
 * refresh and tell whether loading has begun.
 */
package com.melrelio.android.screen.home.events.past

import androidx.paging.DataSource
import com.melrelio.android.extensions.createDataSource
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper
import com.melrelio.domain.Either
import com.melrelio.domain.model.OrderDirection
import com.melrelio.domain.model.eventDetail.EventTimeFrame
import com.melrelio.domain.model.eventList.EventsOrderColumn
import com.melrelio.domain.repository.EventsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PastEventsPagedListFactory @AssistedInject constructor(
    @Assisted private val actionConsumer: ActionConsumer<PastEventsAction>,
    val eventsRepository: EventsRepository,
    private val pastEventItemMapper: PastEventItemMapper
) : DataSource.Factory<Int, PastEventItemViewState>() {

    @AssistedFactory
    interface Factory {

        fun create(actionConsumer: ActionConsumer<PastEventsAction>): PastEventsPagedListFactory
    }

    private val timeFrame = EventTimeFrame.past
    private val orderColumn = EventsOrderColumn.startsAt
    private val orderDirection = OrderDirection.desc

    var lastDataSource: DataSource<Int, PastEventItemViewState>? = null

    override fun create(): DataSource<Int, PastEventItemViewState> {

        return createDataSource { params ->

            actionConsumer(PastEventsAction.ShowProgress(params.isInitial))

            // params.key is used as the page number and requestedLoadSize as the page size, so
            // paging advances by whole pages.
            val either = eventsRepository.eventsPage(
                frame = timeFrame,
                pageSize = params.requestedLoadSize,
                page = params.key,
                column = orderColumn,
                direction = orderDirection
            )

            when (either) {

                is Either.Error -> actionConsumer(PastEventsAction.Error(either.error))

                is Either.Value -> Unit
            }

            // An error is passed on unchanged so the data source sees the failure; a success keeps
            // only the results list, with each entry mapped.
            val result = when (either) {

                is Either.Error -> either

                is Either.Value -> Either.Value(either.value.results.map(pastEventItemMapper::map))
            }

            // HideProgress is sent on both paths, so a failed load also ends its progress state
            // after the Error action.
            actionConsumer(PastEventsAction.HideProgress(params.isInitial))

            result

        }.also { lastDataSource = it }
    }
}
