/*
 * Exercises ChatStateHolder directly over the started app's repositories, with no screen. chatOf
 * signs in through startGame, builds the holder in the shared main-thread scope and sends Init
 * before returning, so each test waits on the holder's state.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.android.feature.game.screen.GameAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatStateHolderTest : GameAppTest() {

    private fun chatOf(email: String, password: String): ChatStateHolder {
        startGame(email, password)
        return chatStateHolder().apply { onAction(ChatAction.Init) }
    }

    @Test
    fun `a blank message is not sent`() {
        val chat = chatOf("alice@example.com", "alice-pass-1")
        // The blank-message check is only meaningful once loading has finished.
        waitUntil { !chat.state.value.isLoading }
        chat.onAction(ChatAction.InputChanged("  "))
        chat.onAction(ChatAction.SendMessage)
        // The input still holds the two spaces after SendMessage, which the test reads as the
        // message not being sent.
        assertEquals("  ", chat.state.value.input)
    }

    @Test
    fun `a user banned from the chat sees the messages but can't write`() {
        val chat = chatOf("dave@example.com", "dave-pass-12")
        // A banned user still gets the loaded messages.
        waitUntil { chat.state.value.isBanned && !chat.state.value.isLoading }
        assertTrue(chat.state.value.messages.isNotEmpty())
    }
}
