/*
 * Holds the chat screen's whole UI state as one immutable value. Only eventId has to be given; a
 * fresh state starts loading, with no user, error, input or messages.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.domain.AppError

data class ChatViewState(
    val eventId: Long,
    val chatUser: ChatUserViewState? = null,
    val error: AppError? = null,
    val isBanned: Boolean = false,
    val input: String = "",
    val hasInputFocus: Boolean = false,
    val isLoading: Boolean = true,
    val showErrorInfo: Boolean = false,
    val isFullScreenChat: Boolean = false,
    val nextMessageTimeState: NextMessageTimeState = NextMessageTimeState.TimeOut,
    val messages: List<ChatMessageViewState> = emptyList()
)
