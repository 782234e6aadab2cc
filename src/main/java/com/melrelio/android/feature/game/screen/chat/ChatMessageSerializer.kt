/*
 * Converts chat messages between the domain model and the view state in both directions. It
 * delegates the user to ChatUserSerializer and maps text to body, while id and banned pass through
 * unchanged.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.domain.Serializer
import com.melrelio.domain.model.ChatMessageModel

class ChatMessageSerializer(val chatUserSerializer: ChatUserSerializer) : Serializer<ChatMessageModel, ChatMessageViewState> {
    override fun map(from: ChatMessageModel) =
        with(from) {
            ChatMessageViewState(
                id = id,
                chatUser = chatUserSerializer.map(user),
                body = text,
                banned = banned
            )
        }

    override fun mapReverse(from: ChatMessageViewState) =
        with(from) {
            ChatMessageModel(
                id = id,
                user = chatUserSerializer.mapReverse(chatUser),
                text = body,
                banned = banned
            )
        }

}
