package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.GameAppTest
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewState
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionCoordinates
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.melrelio.stubs.backend.BackendStandIn
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PenaltyStateHolderTest : GameAppTest() {

    private lateinit var holder: PenaltyStateHolder
    private val state get() = holder.state.value
    private val game get() = state.currentGame as? CurrentGameViewState.Active

    @Before
    fun start() {
        startGame(ALICE, ALICE_PASSWORD)
        holder = penaltyStateHolder()
    }

    private fun advanceTo(status: GameStatus) {
        while (game?.status != status) {
            val entered = BackendStandIn.advance("ARENA1")
            waitUntil { game?.status?.name == entered }
        }
    }

    /** What the goal view leaves in the selection when the finger is lifted at the spot. */
    private fun aimAt(x: Double, y: Double) {
        targetSelectionEmitter._state.value = TargetSelectionCoordinates(
            NormalizedCoordinates(x, y), NormalizedValue(0.01), NormalizedValue(0.02),
            userFinishedSelectingTarget = true, targetHasBeenReleasedOnce = true,
        )
    }

    private fun playRound(round: Int, machineHits: Boolean) {
        advanceTo(GameStatus.PlayersChoosingTarget)
        aimAt(0.5, 0.5)
        waitUntil { state.gameButtonViewState is GameButtonViewState.Targeting.TargetReadyToSend }
        holder.onAction(PenaltyAction.SendTargetCoordinates(targetSelectionEmitter.getValuesForSendingTarget(false)!!, false))
        waitUntil { state.finalTarget != null && state.gameButtonViewState is GameButtonViewState.Targeting.TargetSent }
        val target = state.finalTarget!!.coordinatesViewState
        BackendStandIn.shootNext("ARENA1", if (machineHits) target.x else 0.95, target.y, true)
        advanceTo(if (round < 10) GameStatus.DisplayingResultScored else GameStatus.GameFinishedShot)
    }

    @Test
    fun `a player joins, aims and sends targets round by round, uses an extra life and an ability, and sees the end panel`() {
        advanceTo(GameStatus.WaitingForPlayersToJoin)
        val join = state.gameButtonViewState as GameButtonViewState.GameCountDown.JoinPaidGame
        assertEquals(20, join.joinGameFee)
        holder.onAction(PenaltyAction.JoinGame(game!!.id))
        waitUntil { state.gameButtonViewState is GameButtonViewState.GameCountDown.GameJoined }

        playRound(1, machineHits = true)
        waitUntil { state.score.goals == 1 && state.score.points > 0 }

        // Out in round 2, back in with an extra life.
        playRound(2, machineHits = false)
        waitUntil { state.isExtraLifeEnabled && state.playerStatus is PlayerStatus.Eliminated }
        holder.onAction(PenaltyAction.UseExtraLive(game!!.id, game!!.roundNumber, (state.playerStatus as PlayerStatus.Eliminated).eliminationReason))
        waitUntil { state.extraLifeRequestStatus is RequestStatus.Success && state.playerStatus is PlayerStatus.Active }

        val coins = state.userStats.totalCoins
        val prePump = state.abilitiesState.abilities.getValue(GameAbilityType.PRE_PUMP)
        holder.onAction(PenaltyAction.GameAbilities.ActivateAbility(game!!.id, prePump.id, GameAbilityType.PRE_PUMP))
        waitUntil { state.userStats.totalCoins == coins - prePump.price && state.abilitiesState.isActivating.isEmpty() }

        for (round in 3..10) playRound(round, machineHits = true)
        advanceTo(GameStatus.GameFinishedLeaderboards)
        waitUntil { state.gameEndState is GameEndViewState.FullPresentation }
        val end = state.gameEndState as GameEndViewState.FullPresentation
        assertEquals(state.score.points, end.userInfo.points)
        assertTrue(end.userInfo.userWonGame)
    }
}
