/*
 * Contract for fetching one page of events within a time frame, ordered by a chosen column and
 * direction, with the outcome wrapped in Either.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.OrderDirection
import com.melrelio.domain.model.eventDetail.EventTimeFrame
import com.melrelio.domain.model.eventList.EventsListModel
import com.melrelio.domain.model.eventList.EventsOrderColumn

interface EventsRepository {

    /**
     * page and pageSize select the slice; nothing at this level checks their range.
     */
    suspend fun eventsPage(
        frame: EventTimeFrame,
        page: Int,
        pageSize: Int,
        column: EventsOrderColumn,
        direction: OrderDirection,
    ): Either<AppError, EventsListModel>
}
