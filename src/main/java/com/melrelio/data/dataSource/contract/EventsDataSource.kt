/*
 * Declares two suspend reads, one event's detail by id and one page of the events list, each
 * returning an Either of AppError or the model.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.EventDetailModel
import com.melrelio.domain.model.EventTimeFrame
import com.melrelio.domain.model.EventsListModel
import com.melrelio.domain.model.EventsOrderColumn
import com.melrelio.domain.model.OrderDirection

interface EventsDataSource {
    suspend fun event(id: Long): Either<AppError, EventDetailModel>

    /**
     * The page is selected by page and pageSize, filtered by timeFrame and sorted by orderColumn
     * in orderDirection, and all five arguments are required.
     */
    suspend fun eventsPage(
        timeFrame: EventTimeFrame,
        page: Int,
        pageSize: Int,
        orderColumn: EventsOrderColumn,
        orderDirection: OrderDirection
    ): Either<AppError, EventsListModel>
}
