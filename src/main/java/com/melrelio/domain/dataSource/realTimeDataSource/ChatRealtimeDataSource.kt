package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.ChatMessageModel
import kotlinx.coroutines.flow.Flow

/** Chat datasource for publishing and subscribing messages. */
interface ChatRealtimeDataSource {

    /**
     * Each emission is either an error or the current message list. The error side may itself be
     * null.
     */
    fun messages(
        gameId: Long,
        roundId: Long,
    ): Flow<Either<AppError?, List<ChatMessageModel>>>

    /**
     * roundId is a String here but a Long in messages, so callers convert between the two.
     */
    suspend fun sendMessage(
        gameId: Long,
        roundId: String,
        message: ChatMessageModel,
    ): Either<AppError?, String>
}
