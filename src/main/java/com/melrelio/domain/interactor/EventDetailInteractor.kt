/*
 * Contract for loading one event's details by id as either an AppError or an EventDetailModel.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.eventDetail.EventDetailModel

interface EventDetailInteractor {
    suspend fun eventDetail(eventId: Long): Either<AppError, EventDetailModel>
}
