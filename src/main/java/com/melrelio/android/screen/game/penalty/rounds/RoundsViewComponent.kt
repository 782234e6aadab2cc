/*
 * Hosts the horizontal rounds RecyclerView and, through RenderRunnable, maps screen state into it:
 * the strip's visibility follows the game status, and while the game is Active each round becomes
 * a GameRoundViewState flagged as last, current or completed. A single adapter is created with the
 * component and receives every submitted list.
 */
package com.melrelio.android.screen.game.penalty.rounds

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.databinding.CompPenaltyLandscapeBinding
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.game.penalty.CurrentGameViewState
import com.melrelio.android.screen.game.penalty.PenaltyViewState
import com.melrelio.domain.model.GameStatus

class RoundsViewComponent(override val binding: CompPenaltyLandscapeBinding) :
  ViewComponent<PenaltyViewState, CompPenaltyLandscapeBinding> {

  val roundsAdapter = GameRoundsAdapter()

  init {
    // Rounds run horizontally in list order, not reversed.
    binding.rounds.layoutManager = LinearLayoutManager(URLWhitelist.getContext(this), RecyclerView.HORIZONTAL, false)
    binding.rounds.adapter = roundsAdapter
  }

  // Shows the rounds strip only while a game is running and fills it with the current rounds
  class RenderRunnable(
    private val component: RoundsViewComponent,
    private val state: PenaltyViewState
  ) : Runnable {

    override fun run() {
      // Visibility is set before the Active check, so a visible strip in a non-Active state keeps
      // whatever list was last submitted.
      component.binding.rounds.isVisible = when {
        state.currentGame.status !in listOf(
          GameStatus.WaitingForFirstGameToStart,
          GameStatus.GameFinishedShot,
          GameStatus.GameFinishedUsername,
          GameStatus.GameFinishedLeaderboards,
          GameStatus.GameFinishedPromotedMessage,
          GameStatus.GameFailed
        ) -> true
        else -> false
      }
      // The list is only filled while currentGame is Active. With no
      // rounds this is -1, so no round is marked last.
      if (state.currentGame !is CurrentGameViewState.Active) return
      val lastActiveRoundNumber =
        (state.currentGame as CurrentGameViewState.Active).rounds.lastOrNull()?.number ?: -1
      val currentRoundNumber =
        (state.currentGame as CurrentGameViewState.Active).roundNumber

      // With currentRoundNumber.value at 3, rounds numbered 1 and 2 are completed, and only the
      // round whose number equals the last element's is marked last.
      component.roundsAdapter.submitList(
        (state.currentGame as CurrentGameViewState.Active).rounds.map { round ->
          GameRoundViewState(
            round,
            round.number == lastActiveRoundNumber,
            round.roundNumber == currentRoundNumber,
            round.number < currentRoundNumber.value
          )
        }
      )
    }
  }
}
