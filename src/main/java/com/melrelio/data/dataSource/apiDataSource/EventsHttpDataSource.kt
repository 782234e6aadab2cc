/*
 * Fetches events over HTTP for the domain layer. Each call runs the API request inside
 * apiCallDispatcher.performHttp, maps a successful body with the matching mapper, and passes an
 * error result through unchanged. The class keeps no state between calls, so the two methods can
 * be called in any order.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.event.EventDetailMapper
import com.melrelio.data.entity.mapper.events.EventsListMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource
import com.melrelio.domain.model.OrderDirection
import com.melrelio.domain.model.eventDetail.EventDetailModel
import com.melrelio.domain.model.eventDetail.EventTimeFrame
import com.melrelio.domain.model.eventList.EventsListModel
import com.melrelio.domain.model.eventList.EventsOrderColumn

class EventsHttpDataSource(
    private val api: MelreLioApi,
    private val eventDetailMapper: EventDetailMapper,
    private val eventsListMapper: EventsListMapper,
    private val apiCallDispatcher: ApiCallDispatcher,
) : EventsApiDataSource {

    /**
     * An error from performHttp is returned as is. Only a successful body reaches
     * eventDetailMapper, so the mapper never sees a failed call.
     */
    override suspend fun event(id: Long): Either<AppError, EventDetailModel> =
        when (val response = apiCallDispatcher.performHttp { api.getEvent(id) }) {
            is Either.Error -> response
            is Either.Value -> Either.Value(eventDetailMapper.map(response.value))
        }

    /**
     * Paging arguments are forwarded to the API without range checks here, so a zero or negative
     * page or pageSize reaches the server unchanged.
     */
    override suspend fun eventsPage(
        timeFrame: EventTimeFrame,
        page: Int,
        pageSize: Int,
        orderColumn: EventsOrderColumn,
        orderDirection: OrderDirection,
    ): Either<AppError, EventsListModel> = when (
        val response = apiCallDispatcher.performHttp {
            // Enums are sent by name, so renaming a constant changes the query.
            api.getEventsPage(timeFrame.name, page, pageSize, orderColumn.name, orderDirection.name)
        }
    ) {
        is Either.Error -> response
        is Either.Value -> Either.Value(eventsListMapper.map(response.value))
    }
}
