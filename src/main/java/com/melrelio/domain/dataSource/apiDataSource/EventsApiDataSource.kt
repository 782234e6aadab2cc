/*
 * Declares suspending remote reads for events: a paged list filtered by time frame and sorted by a
 * chosen column and direction, and one event's detail by id, each returning Either with AppError
 * on failure.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.OrderDirection
import com.melrelio.domain.model.eventDetail.EventDetailModel
import com.melrelio.domain.model.eventDetail.EventTimeFrame
import com.melrelio.domain.model.eventList.EventsListModel
import com.melrelio.domain.model.eventList.EventsOrderColumn

interface EventsApiDataSource {

    suspend fun eventsPage(
        eventTimeFrame: EventTimeFrame,
        page: Int,
        pageSize: Int,
        orderBy: EventsOrderColumn,
        orderDirection: OrderDirection,
    ): Either<AppError, EventsListModel>

    suspend fun event(
        id: Long,
    ): Either<AppError, EventDetailModel>
}
