/*
 * Immutable UI state for one event's chat screen; its defaults describe a chat still loading, with
 * empty input, no error, no messages and the timer at TimeOut.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.android.screen.common.State
import com.melrelio.domain.AppError

data class ChatViewState(
    val eventId: Long,
    val chatUser: ChatUserViewState?,
    val error: AppError? = null,
    val isBanned: Boolean = false,
    val input: String = "",
    val hasInputFocus: Boolean = false,
    val isLoading: Boolean = true,
    val showErrorInfo: Boolean = false,
    val isFullScreenChat: Boolean = false,
    val nextMessageTimeState: NextMessageTimeState = NextMessageTimeState.TimeOut,
    val messages: List<ChatMessageViewState> = emptyList(),
) : State
