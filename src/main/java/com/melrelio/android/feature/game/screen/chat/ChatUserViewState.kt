/*
 * Holds the four non-null chat user fields the screen displays.
 */
package com.melrelio.android.feature.game.screen.chat

data class ChatUserViewState(
    val userId: Long,
    val avatarUrl: String,
    val firstName: String,
    val lastName: String
)
