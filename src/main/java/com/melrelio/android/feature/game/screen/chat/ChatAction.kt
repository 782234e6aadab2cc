/*
 * Enumerates the chat screen's actions. Objects stand for events that carry no data, and the data
 * classes carry the changed input text or the new focus state.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.android.screen.common.Action

sealed class ChatAction : Action {
    object Init : ChatAction()
    object SubscribeMessages : ChatAction()
    object SubscribeToRealTimeUser : ChatAction()
    data class InputChanged(val input: String) : ChatAction()
    object SendMessage : ChatAction()
    data class InputFocusChanged(val hasFocus: Boolean) : ChatAction()
    object OnChatIconClick : ChatAction()
    object OnCloseFullScreenChat : ChatAction()
    object ResetError : ChatAction()
    object DecrementNextMessageCountDown : ChatAction()
}
