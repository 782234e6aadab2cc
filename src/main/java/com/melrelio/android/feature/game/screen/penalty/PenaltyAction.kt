/*
 * Defines the closed set of actions the penalty game screen can emit, each carrying only the data
 * its handling needs, with game-end and ability actions grouped under nested sealed subclasses.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewMode
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndTransitionState
import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.android.screen.common.Action
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.values.NormalizedCoordinates

/**
 * Because the class is sealed, a when over PenaltyAction can be exhaustive, so adding a subclass
 * makes every such when fail to compile until it handles the new case.
 */
sealed class PenaltyAction : Action {
  data class JoinGame(val gameId: Long) : PenaltyAction()

  data class DisplayNameOnLED(val selectedTarget: NormalizedCoordinates) : PenaltyAction()

  data class SendTargetCoordinates(val userTarget: UserTargetViewState, val autoSent: Boolean) : PenaltyAction()

  /**
   * Data-less actions are objects, so every use shares one instance.
   */
  object ClearError : PenaltyAction()

  data class KeyboardVisibilityChanged(val visible: Boolean) : PenaltyAction()

  data class UseExtraLive(
    val gameId: Long,
    val roundNumber: GameRound.RoundNumber,
    val eliminationReason: EliminationReason,
  ) : PenaltyAction()

  object StopGameProcessing : PenaltyAction()

  /**
   * Nesting lets code match any game-end action as GameEnd or single out one subtype.
   */
  sealed class GameEnd : PenaltyAction() {
    object WasShown : GameEnd()

    data class TransitionChanged(val state: GameEndTransitionState) : GameEnd()
  }

  sealed class GameAbilities : PenaltyAction() {
    data class ActivateAbility(val gameId: Long, val abilityId: Long, val type: GameAbilityType) : GameAbilities()

    data class ChangeMode(val mode: GameAbilitiesViewMode) : GameAbilities()
  }
}
