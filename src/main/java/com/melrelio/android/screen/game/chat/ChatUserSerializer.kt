/*
 * Copies the four user fields one-to-one between ChatUserModel and ChatUserViewState in both
 * directions, with no validation or defaults. ChatMessageSerializer uses it for each message's
 * user.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.domain.Serializer
import com.melrelio.domain.model.ChatUserModel

class ChatUserSerializer : Serializer<ChatUserModel, ChatUserViewState> {
    override fun map(from: ChatUserModel) = from.run {
        ChatUserViewState(
            userId = userId,
            avatarUrl = avatarUrl,
            firstName = firstName,
            lastName = lastName,
        )
    }

    override fun mapReverse(from: ChatUserViewState) = from.run {
        ChatUserModel(
            userId = userId,
            avatarUrl = avatarUrl,
            firstName = firstName,
            lastName = lastName,
        )
    }
}
