package com.melrelio.android.feature.game.screen

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.melrelio.android.AppTest
import com.melrelio.android.feature.game.screen.chat.ChatMessageSerializer
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder
import com.melrelio.android.feature.game.screen.chat.ChatUserSerializer
import com.melrelio.android.feature.game.screen.chat.SignedInUserMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.domain.model.game.GameStatus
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

    fun press(view: View, action: Int = MotionEvent.ACTION_DOWN) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, view.width / 2f, view.height / 2f, 0))

    /** Moves the venue's game on to [status] and waits until the screen's [penalty] state has it. */
    fun advanceTo(venueCode: String, status: GameStatus, penalty: () -> PenaltyViewState) {
        while (BackendStandIn.advance(venueCode) != status.name) Unit
        waitUntil { (penalty().currentGame as? CurrentGameViewState.Active)?.status == status }
    }

    /**
     * The player touches the goal's centre while the round takes targets; the touch is repeated
     * (a second apart, after the new round has reset the aim) until the game button offers to send.
     */
    fun aim(goal: GoalView, penalty: () -> PenaltyViewState) {
        var frames = 0
        waitUntil {
            if (frames++ % 50 == 0) {
                press(goal)
                press(goal, MotionEvent.ACTION_UP)
            }
            penalty().gameButtonViewState is GameButtonViewState.Targeting.TargetReadyToSend && frames % 50 > 10
        }
    }

    /** ... and sends the target with the [gameButton]. */
    fun aimAndSend(goal: GoalView, gameButton: View, penalty: () -> PenaltyViewState) {
        aim(goal, penalty)
        press(gameButton)
        waitUntil { penalty().gameButtonViewState is GameButtonViewState.Targeting.TargetSent && penalty().finalTarget != null }
    }

    @After
    fun closeScope() = scope.cancel()
}
