/*
 * Converts chat messages field by field between the domain ChatMessageModel and the screen's
 * ChatMessageViewState in both directions. The nested user goes through the injected
 * ChatUserSerializer, text maps to body and back, and id and banned carry over unchanged.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.domain.Serializer
import com.melrelio.domain.model.ChatMessageModel

class ChatMessageSerializer(
    val chatUserSerializer: ChatUserSerializer,
) : Serializer<ChatMessageModel, ChatMessageViewState> {
    override fun map(from: ChatMessageModel) = ChatMessageViewState(
        id = from.id,
        chatUser = chatUserSerializer.map(from.user),
        body = from.text,
        banned = from.banned,
    )

    override fun mapReverse(from: ChatMessageViewState) = ChatMessageModel(
        id = from.id,
        user = chatUserSerializer.mapReverse(from.chatUser),
        text = from.body,
        banned = from.banned,
    )
}
