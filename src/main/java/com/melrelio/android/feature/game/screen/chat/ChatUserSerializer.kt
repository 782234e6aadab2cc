/*
 * Converts chat users between the domain model and the view state in both directions. Both methods
 * copy the same four fields, so a round trip gives equal values.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.domain.Serializer
import com.melrelio.domain.model.ChatUserModel

class ChatUserSerializer: Serializer<ChatUserModel, ChatUserViewState> {
    override fun map(from: ChatUserModel): ChatUserViewState {
        return ChatUserViewState(
            userId = from.userId,
            avatarUrl = from.avatarUrl,
            firstName = from.firstName,
            lastName = from.lastName
        )
    }

    /**
     * Inverse of map; any new field has to be added to both methods to keep them symmetric.
     */
    override fun mapReverse(from: ChatUserViewState): ChatUserModel {
        return ChatUserModel(
            userId = from.userId,
            avatarUrl = from.avatarUrl,
            firstName = from.firstName,
            lastName = from.lastName
        )
    }
}
