/*
 * Implements ChatRepository by handing each call straight to ChatRealtimeDataSource with the same
 * arguments. It adds no caching, mapping or error handling, so both the message stream and send
 * results come from the data source unchanged.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.realTimeDataSource.ChatRealtimeDataSource
import com.melrelio.domain.model.ChatMessageModel
import kotlinx.coroutines.flow.Flow

class ChatRepositoryImpl(
    private val chatRealtimeDataSource: ChatRealtimeDataSource,
) : ChatRepository {
    /**
     * Each collection calls the data source again with the same eventId and limit.
     */
    override fun messages(
        eventId: Long,
        limit: Long,
    ): Flow<Either<AppError, List<ChatMessageModel>>> = chatRealtimeDataSource.messages(eventId, limit)

    /**
     * Returns the data source's Either as is: an AppError on failure, otherwise the new message
     * id.
     */
    override suspend fun sendMessage(
        eventId: Long,
        userId: String,
        message: ChatMessageModel,
    ): Either<AppError, String> = chatRealtimeDataSource.sendMessage(eventId, userId, message)
}
