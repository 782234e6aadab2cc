/*
 * Pins when IsExtraLifeEnabledInteractorImpl offers an extra life. It needs DisplayingResultStats,
 * the round the player was eliminated in, at least one life, no life already spent in that round,
 * and a round no later than eight. Most false cases below change one of these conditions from an
 * otherwise enabled call.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.model.game.GameRound.RoundNumber
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.model.game.score.PlayerStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IsExtraLifeEnabledInteractorImplTest {

    private val interactor = IsExtraLifeEnabledInteractorImpl()
    /**
     * Builds an OUT_OF_GOAL elimination in the given round; used is the round an extra life was
     * already spent in, or null if none was.
     */
    private fun eliminated(round: RoundNumber, used: RoundNumber? = null) =
        PlayerStatus.Eliminated(round, EliminationReason.OUT_OF_GOAL, used)

    @Test
    fun `extra life is offered to a player eliminated in rounds 1 to 8 only`() {
        val status = GameStatus.DisplayingResultStats
        assertTrue(interactor.isEnabled(status, RoundNumber.EIGHT, eliminated(RoundNumber.EIGHT), 1))
        assertFalse(interactor.isEnabled(status, RoundNumber.NINE, eliminated(RoundNumber.NINE), 1))
    }

    @Test
    fun `no extra life without lives, once used, in another round or after the game`() {
        val status = GameStatus.DisplayingResultStats
        val round = RoundNumber.THREE
        assertFalse(interactor.isEnabled(status, round, eliminated(round), 0))
        assertFalse(interactor.isEnabled(status, round, eliminated(round, used = round), 2))
        assertFalse(interactor.isEnabled(status, round, eliminated(RoundNumber.TWO), 2))
        assertFalse(interactor.isEnabled(GameStatus.GameFailed, round, eliminated(round), 2))
        assertFalse(interactor.isEnabled(status, null, PlayerStatus.Active(null), 2))
    }
}
