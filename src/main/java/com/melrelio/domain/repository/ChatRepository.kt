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
        limit: Long,
    ): Flow<Either<AppError, List<ChatMessageModel>>>

    /**
     * userId is the author's Firestore id; the result is the new message's id.
     */
    suspend fun sendMessage(
        eventId: Long,
        userId: String,
        message: ChatMessageModel,
    ): Either<AppError, String>
}
