package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.ChatMessageModel
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    /**
     * Errors arrive as Left values inside the flow instead of ending it with an exception.
     */
    fun messages(
        eventId: Long,
        userId: Long,
    ): Flow<Either<AppError, List<ChatMessageModel>>>

    suspend fun sendMessage(
        eventId: Long,
        text: String,
        authorInfo: ChatMessageModel,
    ): Either<AppError, String>
}
