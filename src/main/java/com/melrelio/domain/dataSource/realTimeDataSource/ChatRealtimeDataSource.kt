package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.ChatMessageModel
import kotlinx.coroutines.flow.Flow

/** Chat datasource for publishing and subscribing messages. */
interface ChatRealtimeDataSource {

    /**
     * Each emission is either an error or the latest limit messages of the event.
     */
    fun messages(
        eventId: Long,
        limit: Long,
    ): Flow<Either<AppError, List<ChatMessageModel>>>

    /**
     * firestoreId is the author's; the result is the new message's id.
     */
    suspend fun sendMessage(
        eventId: Long,
        firestoreId: String,
        message: ChatMessageModel,
    ): Either<AppError, String>
}
