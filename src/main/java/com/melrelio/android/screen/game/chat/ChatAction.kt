/*
 * Defines every action the chat screen can handle as a sealed hierarchy, so a `when` over
 * ChatAction can be exhaustive. Actions with an eventId target one event; actions without data are
 * singletons.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.android.screen.common.Action

sealed class ChatAction : Action {
    data class Init(val eventId: Long) : ChatAction()
    data class SubscribeMessages(val eventId: Long) : ChatAction()
    object SubscribeToRealTimeUser : ChatAction()
    data class InputChanged(val input: String) : ChatAction()
    object SendMessage : ChatAction()
    data class InputFocusChanged(val hasFocus: Boolean) : ChatAction()
    object OnChatIconClick : ChatAction()
    object OnCloseFullScreenChat : ChatAction()
    object ResetError : ChatAction()
    object DecrementNextMessageCountDown : ChatAction()
}
