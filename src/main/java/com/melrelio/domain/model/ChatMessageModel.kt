/*
 * Holds one chat message with its author, text and banned flag; its id may be null.
 */
package com.melrelio.domain.model

data class ChatMessageModel(
    val id: String?,
    val user: ChatUserModel,
    val text: String,
    val banned: Boolean
)
