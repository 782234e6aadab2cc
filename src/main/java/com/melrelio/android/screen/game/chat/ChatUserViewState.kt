/*
 * Display data for a chat user; all four fields are non-null.
 */
package com.melrelio.android.screen.game.chat

data class ChatUserViewState(
    val userId: Long,
    val avatarUrl: String,
    val firstName: String,
    val lastName: String
)
