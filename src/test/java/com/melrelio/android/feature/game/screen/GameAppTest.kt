package com.melrelio.android.feature.game.screen

import com.melrelio.android.AppTest
import com.melrelio.android.feature.game.screen.chat.ChatMessageSerializer
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder
import com.melrelio.android.feature.game.screen.chat.ChatUserSerializer
import com.melrelio.android.feature.game.screen.chat.SignedInUserMapper
import com.melrelio.stubs.backend.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import java.time.LocalDateTime

/**
 * The started app with a signed-in user, and the chat holder over its components, built as the
 * game feature's component builds it, in a main-thread scope as the view model's.
 * The live games move only by BackendStandIn.advance.
 */
abstract class GameAppTest : AppTest() {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val eventInput = EventInput(1, "ARENA1", LocalDateTime.now().minusHours(1), LocalDateTime.now().plusHours(3), 20)
    private val domain get() = component.domainContract

    fun startGame(email: String, password: String) {
        BackendStandIn.stopGameClock()
        signIn(email, password)
    }

    fun chatStateHolder() = ChatStateHolder(
        scope, eventInput.eventId, domain.userRepository, domain.chatRepository,
        ChatMessageSerializer(ChatUserSerializer()), SignedInUserMapper(), domain.remoteConfig, domain.time,
    )

    @After
    fun closeScope() = scope.cancel()
}
