/*
 * Carries a user's ids, chat ban flag, last chat time, coins and extra lives.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

data class RealTimeUserModel(
    val id: Long,
    val firestoreId: String,
    val bannedFromChat: Boolean,
    val lastChatMessageSentAt: LocalDateTime?,
    val coins: Int,
    val extraLives: Int
)
