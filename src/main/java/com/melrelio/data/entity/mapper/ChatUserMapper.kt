/*
 * Builds a chat author from a message entity, requiring every author field and passing both names
 * through titleCase with the device's default locale.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.firestore.ChatMessageEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.ChatUserModel
import java.util.Locale

class ChatUserMapper : Mapper<ChatMessageEntity, ChatUserModel> {
    /**
     * A null name stays null through let, so requireNotNull still catches it; any missing field
     * throws IllegalArgumentException carrying its message.
     */
    override fun map(from: ChatMessageEntity): ChatUserModel = ChatUserModel(
        userId = requireNotNull(from.userId, { "userId must be defined." }).toLong(),
        avatarUrl = requireNotNull(from.avatarUrl, { "avatarUrl must be defined." }),
        firstName = requireNotNull(
            from.firstName?.let { it.titleCase(Locale.getDefault()) },
            { "firstName must be defined." }
        ),
        lastName = requireNotNull(
            from.lastName?.let { it.titleCase(Locale.getDefault()) },
            { "lastName must be defined." }
        )
    )
}
