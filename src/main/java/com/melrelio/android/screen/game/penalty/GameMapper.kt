/*
 * Turns a nullable GameModel into a CurrentGameViewState for the screen. Most fields are copied as
 * they are. Three values are changed on the way: the status end time is moved earlier in one case,
 * the total game duration is computed from the start and end times, and the skill-game data is
 * built only when it is present.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.GameModel
import com.melrelio.domain.model.GameStatus
import java.time.Duration

class GameMapper(
    private val skillGameMapper: SkillGameMapper
) : Mapper<GameModel?, CurrentGameViewState> {

    override fun map(gameModel: GameModel?): CurrentGameViewState {

        // A missing model or a missing status both give Inactive. The join fee is kept whenever
        // the model exists.
        return if (gameModel == null || gameModel.status == null)
            CurrentGameViewState.Inactive(gameModel?.joinGameFee)
        else
            CurrentGameViewState.Active(
                status = gameModel.status,
                joinGameFee = gameModel.joinGameFee,

                id = gameModel.id,
                // while players choose the target in the last round, the status ends one second earlier
                statusEndsAt = if (gameModel.status == GameStatus.PlayersChoosingTarget
                    && gameModel.roundNumber.isLastRound
                ) {
                    // The end time is only moved when the status is PlayersChoosingTarget in the
                    // last round. For example, an end time of 12:00:10 becomes 12:00:09. A null
                    // end time stays null.
                    gameModel.stateEndsAt?.minusSeconds(1)
                } else gameModel.stateEndsAt,
                statusDuration = gameModel.stateDuration,
                gameEndsAt = gameModel.gameEndsAt,
                gameDuration = Duration.between(gameModel.gameStartedAt, gameModel.gameEndsAt),
                gameFailedReason = gameModel.gameFailedReason,


                activePlayersCount = gameModel.activePlayersCount,
                totalPlayersCount = gameModel.totalPlayerCount,

                gameNumber = gameModel.gameNumber,
                roundNumber = gameModel.roundNumber,
                rounds = gameModel.rounds,

                machineAimingCoordinates = gameModel.machineTargetCoordinates,
                machineScored = gameModel.machineScored,

                skillGame = gameModel.skillGameRadiusCoordinates?.run {
                    // The third SkillGameViewState argument is always null here. When
                    // skillGameRadiusCoordinates is null, skillGame is null too.
                    SkillGameViewState(
                        playerTarget,
                        playerRadius,
                        null
                    )
                }
            )
    }


}
