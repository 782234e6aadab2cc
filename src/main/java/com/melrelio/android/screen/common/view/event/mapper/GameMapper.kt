/*
 * Turns an optional game model into an event game view state, putting in defaults when there is no
 * model.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.common.view.event.EventGameViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus

class GameMapper : Mapper<GameModel?, EventGameViewState> {

   override fun map(model: GameModel?): EventGameViewState {
      // A null model gives a null id, the WaitingForFirstGameToStart status, game number 1 and
      // round ONE.
      return EventGameViewState(
          model?.id,
          model?.status ?: GameStatus.WaitingForFirstGameToStart,
          model?.gameNumber ?: 1,
          model?.roundNumber ?: GameRound.RoundNumber.ONE
      )
   }
}
