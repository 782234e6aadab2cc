/*
 * Answers event detail requests by handing the id straight to the events API data source.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventDetailInteractorImpl(
    private val eventsApiDataSource: EventsApiDataSource
) : EventDetailInteractor {
    override suspend fun eventDetail(eventId: Long): Either<AppError, EventDetailModel> {
        // The result and any error pass through unchanged, with no mapping or caching here.
        return eventsApiDataSource.event(eventId)
    }
}
