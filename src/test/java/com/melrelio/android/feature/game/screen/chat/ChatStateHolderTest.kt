package com.melrelio.android.feature.game.screen.chat

import com.melrelio.android.feature.game.screen.GameAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatStateHolderTest : GameAppTest() {

    private fun chatOf(email: String, password: String): ChatStateHolder {
        startGame(email, password)
        return chatStateHolder().apply { onAction(ChatAction.Init) }
    }

    @Test
    fun `a player reads the others' messages, sends one and then waits out the slow mode`() {
        val chat = chatOf("alice@example.com", "alice-pass-1")
        waitUntil { !chat.state.value.isLoading }
        assertTrue(chat.state.value.messages.any { it.body == "Out of coins again, watching today." })
        assertFalse(chat.state.value.isBanned)

        // A blank message is not sent.
        chat.onAction(ChatAction.InputChanged("  "))
        chat.onAction(ChatAction.SendMessage)
        assertEquals("  ", chat.state.value.input)

        chat.onAction(ChatAction.InputChanged("Good luck all"))
        chat.onAction(ChatAction.SendMessage)
        waitUntil { chat.state.value.messages.firstOrNull()?.body == "Good luck all" }
        assertEquals("", chat.state.value.input)
        waitUntil { chat.state.value.nextMessageTimeState is NextMessageTimeState.CountDown }
        val wait = chat.state.value.nextMessageTimeState as NextMessageTimeState.CountDown
        assertTrue(wait.remaining.seconds in 1..20)
    }

    @Test
    fun `a user banned from the chat sees the messages but can't write`() {
        val chat = chatOf("dave@example.com", "dave-pass-12")
        waitUntil { chat.state.value.isBanned && !chat.state.value.isLoading }
        assertTrue(chat.state.value.messages.isNotEmpty())
    }
}
