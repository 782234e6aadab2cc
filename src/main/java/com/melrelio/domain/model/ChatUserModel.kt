/*
 * Holds a chat author's id, avatar URL, first name and last name.
 */
package com.melrelio.domain.model

data class ChatUserModel(
    val userId: Long,
    val avatarUrl: String,
    val firstName: String,
    val lastName: String,
)
