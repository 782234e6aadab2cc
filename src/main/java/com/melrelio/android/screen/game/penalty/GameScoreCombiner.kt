/*
 * Merges the latest game view state, score model and target view states into one penalty state and
 * offers it to the holder's shared state. The player status comes from the score model first. When
 * that status is Eliminated or no user target is given, the target-selection emitter is reset to
 * default coordinates before the new state is built.
 */
package com.melrelio.android.screen.game.penalty

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.screen.game.widget.goal.TargetSelectionCoordinates
import com.melrelio.domain.model.GameScoreModel
import com.melrelio.domain.model.PlayerStatus

class GameScoreCombiner(private val holder: PenaltyStateHolder) {

    suspend operator fun invoke(
        currentGameViewState: CurrentGameViewState,
        gameScoreModel: GameScoreModel?,
        targetSelectionCoordinates: UserTargetViewState?,
        finalTargetViewState: FinalTargetViewState?
    ): Boolean {

        val playerStatus = URLWhitelist.getPlayerStatus(gameScoreModel)

        // An eliminated player or a missing target clears the current selection
        if (playerStatus is PlayerStatus.Eliminated || targetSelectionCoordinates == null) {
            holder.targetSelectionEmitter._state.value = TargetSelectionCoordinates()
        }

        val channel = holder._state
        // This snapshot is read once. So both the copy base and GameStateCheck see the state as it
        // was before this update, not the fields set below.
        val value = channel.value
        channel.offer(
            value.copy(
                currentGameViewState = currentGameViewState,
                playerStatus = playerStatus,
                scoreViewState = if (gameScoreModel != null) ScoreViewState(gameScoreModel.goals, gameScoreModel.points) else ScoreViewState(),
                userTargetViewState = targetSelectionCoordinates,
                finalTargetViewState = finalTargetViewState,
                requestStatus = currentGameViewState.requestStatus,
                isTargetSelectable = GameStateCheck(currentGameViewState)(value)
            )
        )

        // Always true, since no path here reports failure.
        return true
    }
}
