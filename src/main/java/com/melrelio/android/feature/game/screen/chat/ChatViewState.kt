package com.melrelio.android.feature.game.screen.chat

import com.melrelio.domain.AppError

/**
 * Data-class equality covers every field, including the whole messages list and nested user state.
 */
data class ChatViewState(
    val eventId: Long,
    val chatUser: ChatUserViewState?,
    val error: AppError?,
    val isBanned: Boolean,
    val input: String,
    val hasInputFocus: Boolean,
    val isLoading: Boolean,
    val showErrorInfo: Boolean,
    val isFullScreenChat: Boolean,
    val nextMessageTimeState: NextMessageTimeState,
    val messages: List<ChatMessageViewState>
)
