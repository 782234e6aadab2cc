/*
 * Serves EventsRepository by delegating to EventsApiDataSource; every argument and the Either
 * result pass through untouched.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource
import com.melrelio.domain.model.OrderDirection
import com.melrelio.domain.model.eventDetail.EventTimeFrame
import com.melrelio.domain.model.eventList.EventsListModel
import com.melrelio.domain.model.eventList.EventsOrderColumn

class EventsRepositoryImpl(
    private val dataSource: EventsApiDataSource,
) : EventsRepository {
    /**
     * Arguments are passed by position in the data source's order, so reordering these parameters
     * without matching that call would swap same-typed values such as page and pageSize.
     */
    override suspend fun eventsPage(
        frame: EventTimeFrame,
        page: Int,
        pageSize: Int,
        column: EventsOrderColumn,
        direction: OrderDirection,
    ): Either<AppError, EventsListModel> = dataSource.eventsPage(frame, page, pageSize, column, direction)
}
