/*
 * Reads event data from the remote API and turns it into domain models. Each method runs its API
 * call inside apiCallDispatcher.performHttp, which yields an Either. An error is handed back
 * unchanged, while a value goes through the matching mapper: EventDetailMapper for a single event
 * and EventsListMapper for a page.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.EventsDataSource
import com.melrelio.data.entity.mapper.EventDetailMapper
import com.melrelio.data.entity.mapper.EventsListMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.EventDetailModel
import com.melrelio.domain.model.EventTimeFrame
import com.melrelio.domain.model.EventsListModel
import com.melrelio.domain.model.EventsOrderColumn
import com.melrelio.domain.model.OrderDirection

class EventsDataSourceApi(
    private val api: MelreLioApi,
    private val eventDetailMapper: EventDetailMapper,
    private val eventsListMapper: EventsListMapper,
    private val apiCallDispatcher: ApiCallDispatcher
) : EventsDataSource {

    /**
     * Fetches one event by id; the mapper runs only when the call succeeds.
     */
    override suspend fun event(id: Long): Either<AppError, EventDetailModel>  {
        val result = apiCallDispatcher.performHttp {
            api.getEvent(id = id)
        }
        return when (result) {
            is Either.Error -> result
            is Either.Value -> Either.Value(eventDetailMapper.map(result.value))
        }
    }

    override suspend fun eventsPage(
        timeFrame: EventTimeFrame,
        pageSize: Int,
        page: Int,
        orderColumn: EventsOrderColumn,
        orderDirection: OrderDirection
    ): Either<AppError, EventsListModel> {
        val result = apiCallDispatcher.performHttp {
            // The enums are sent by their constant names, so renaming a constant in
            // EventTimeFrame, EventsOrderColumn or OrderDirection changes the query value; page
            // and pageSize are passed on without checks.
            api.getEventsPage(
                timeFrame = timeFrame.name,
                page = page,
                pageSize = pageSize,
                sortBy = orderColumn.name,
                sortOrder = orderDirection.name,
            )
        }
        return when (result) {
            is Either.Error -> result
            is Either.Value -> Either.Value(eventsListMapper.map(result.value))
        }
    }
}
