/*
 * Converts chat message entities to models and back, handing the author fields to an injected user
 * mapper. Mapping to a model throws IllegalArgumentException when text is null.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.firestore.ChatMessageEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.ChatMessageModel
import com.melrelio.domain.model.ChatUserModel

class ChatMessageSerializer(
    private val userModelMapper: Mapper<ChatMessageEntity, ChatUserModel>
) : Serializer<ChatMessageEntity, ChatMessageModel> {
    /**
     * documentId becomes the model id, and the user mapper reads the same entity, so its
     * required-field checks also apply to every message mapped here.
     */
    override fun map(from: ChatMessageEntity): ChatMessageModel = ChatMessageModel(
        id = from.documentId,
        user = userModelMapper.map(from),
        text = requireNotNull(from.text, { "text must be defined." }),
        banned = from.banned
    )

    /**
     * id and banned are not passed back, so they do not carry from the model into the entity.
     */
    override fun mapReverse(from: ChatMessageModel): ChatMessageEntity = ChatMessageEntity(
        userId = from.user.userId,
        firstName = from.user.firstName,
        lastName = from.user.lastName,
        avatarUrl = from.user.avatarUrl,
        text = from.text
    )
}
