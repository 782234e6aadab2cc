/*
 * Turns an optional game model into the current-game view state for the penalty screen. With no
 * game or no status the result is Inactive; otherwise every field is copied into Active, with a
 * few values derived on the way. Round entries come from GameRoundsMapper and the skill-game part
 * is built only when the model has radius coordinates.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.state.SkillGameViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameStatus

import java.time.Duration

class GameMapper(
    private val skillGameMapper: SkillGameMapper,
    private val gameRoundsMapper: GameRoundsMapper
) : Mapper<GameModel?, CurrentGameViewState> {

    /**
     * A null model and a model with a null status both give Inactive waiting for the first game,
     * with the join fee taken from the model or null.
     */
    override fun map(from: GameModel?) = if (from?.status == null) {
        CurrentGameViewState.Inactive(GameStatus.WaitingForFirstGameToStart, from?.joinGameFee)
    } else {
        // While players choose a target in the last round, statusEndsAt is moved one second
        // earlier: an end of 12:00:10 becomes 12:00:09. gameDuration spans gameStartedAt to
        // gameEndsAt and is negative if the end is earlier. skillGame stays null without radius
        // coordinates.
        CurrentGameViewState.Active(
            status = from.status,
            joinGameFee = from.joinGameFee,
            id = from.id,
            statusEndsAt = if (from.status == GameStatus.PlayersChoosingTarget && from.roundNumber.isLast()) {
                // Last round
                from.stateEndsAt?.minusSeconds(1)
            } else from.stateEndsAt,
            statusDuration = from.stateDuration,
            gameEndsAt = from.gameEndsAt,
            gameDuration = Duration.between(from.gameStartedAt, from.gameEndsAt),
            gameFailedReason = from.gameFailedReason,
            activePlayersCount = from.activePlayersCount,
            totalPlayersCount = from.totalPlayerCount,
            gameNumber = from.gameNumber,
            roundNumber = from.roundNumber,
            rounds = gameRoundsMapper.map(from),
            minimalJackpot = from.minimalJackpot,
            machineAimingCoordinates = from.machineTargetCoordinates,
            machineScored = from.machineScored,
            skillGame = from.skillGameRadiusCoordinates?.let {
                // Only target and radius come from the model.
                SkillGameViewState(it.playerTarget, it.playerRadius)
            }
        )
    }
}
