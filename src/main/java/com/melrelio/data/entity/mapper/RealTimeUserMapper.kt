/*
 * Converts a realtime user entity into the domain user, renaming the coin and extra-life balances
 * to coins and extraLives.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.firestore.RealTimeUserEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.RealTimeUserModel

class RealTimeUserMapper : Mapper<RealTimeUserEntity, RealTimeUserModel> {

    /**
     * A null id or firestoreId throws IllegalArgumentException with the given message. The id is
     * converted to Long, and a null lastChatMessageSentAt stays null instead of going through
     * toLocalDateTime.
     */
    override fun map(from: RealTimeUserEntity) = RealTimeUserModel(
        id = requireNotNull(from.id) { "id must be defined" }.toLong(),
        firestoreId = requireNotNull(from.firestoreId) { "firestoreId must be defined" },
        bannedFromChat = from.bannedFromChat,
        lastChatMessageSentAt = from.lastChatMessageSentAt?.toLocalDateTime(),
        coins = from.coinsBalance,
        extraLives = from.extraLivesBalance
    )

}
