/*
 * Adapter for the horizontal rounds strip: each GameRoundViewState is mapped to a layout by reward
 * type, that layout id doubles as the view type, and the matching GameRoundItemViewComponent is
 * built and then bound. Points rounds show a numbered circle; every other reward type shows a
 * hexagon with a colour, a title and a shortened coin amount. Each row is styled highlighted,
 * completed or normal from the state's flags.
 */
package com.melrelio.android.screen.game.penalty.rounds

import android.view.View

import androidx.viewbinding.ViewBinding

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompRoundLivecoinsBinding
import com.melrelio.android.databinding.CompRoundPointsBinding
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.game.widget.RoundCircleView
import com.melrelio.android.screen.game.widget.RoundHexagonView
import com.melrelio.domain.model.GameRound

import kotlin.math.abs
import kotlin.math.roundToInt

class GameRoundsAdapter : ViewComponentAdapter<GameRoundViewState>(theSameDiffer()) {

  /**
   * The layout resource id is returned as the view type, and onCreateComponent compares against
   * that same id; any reward type other than POINTS falls to the live-coins layout.
   */
  override fun getItemViewType(state: GameRoundViewState): Int {
    return if (state.gameRound.rewardType == GameRound.RewardType.POINTS)
      R.layout.comp_round_points
    else
      R.layout.comp_round_livecoins
  }

  override fun onCreateComponent(
    contentView: View,
    viewType: Int
  ): ViewComponent<GameRoundViewState, *> {
    return if (viewType == R.layout.comp_round_points) {
      // The inflated root is itself the round widget, so the same view is passed for both binding
      // arguments.
      GameRoundItemViewComponent(
        CompRoundPointsBinding(
          contentView as RoundCircleView,
          contentView
        )
      )
    } else {
      GameRoundItemViewComponent(
        CompRoundLivecoinsBinding(
          contentView as RoundHexagonView,
          contentView
        )
      )
    }
  }

  override fun onBindComponent(
    component: ViewComponent<GameRoundViewState, ViewBinding>,
    position: Int,
    state: GameRoundViewState
  ) {
    // This cast holds because onCreateComponent builds only GameRoundItemViewComponent instances.
    val componentShort = component as GameRoundItemViewComponent
    val gameRound = state.gameRound
    if (gameRound.rewardType == GameRound.RewardType.POINTS) {
      requireNotNull(componentShort.roundPoints).text =
        URLWhitelist.getString(componentShort, R.string.game_round_title_format, gameRound.number)
      // The current round takes precedence, so a round flagged both current and completed is shown
      // highlighted.
      when {
        state.isCurrentRound -> componentShort.roundPoints.setHighlighted()
        state.isCompletedRound -> componentShort.roundPoints.setCompleted()
        else -> componentShort.roundPoints.setNormal()
      }
    } else {

      // The final round is yellow and every other live-coins round orange.
      requireNotNull(componentShort.roundLiveCoins).setColor(
        URLWhitelist.colorRes(
          URLWhitelist.getContext(componentShort),
          if (state.isLastRound) {
            R.color.yellow
          } else R.color.orange
        )
      )

      componentShort.roundLiveCoins.setRoundText(
        if (state.isLastRound) {
          URLWhitelist.getString(componentShort, R.string.game_round_title_final)
        } else {
          URLWhitelist.getString(componentShort, R.string.game_round_title_format, state.gameRound.number)
        }
      )

      val reward = state.gameRound.rewardValue
      // Large rewards are shortened with K / M suffixes
      componentShort.roundLiveCoins.setCoinsText(
        URLWhitelist.removeEndZeros(
          when {
            // Amounts whose absolute value is under 10000 stay as plain digits.
            abs(reward) < 10000 -> reward.toString()
            URLWhitelist.roundLastDigits(reward, 2) < 100000 -> "${URLWhitelist.divideAndRound(reward, 1000, 2)}K"
            URLWhitelist.roundLastDigits(reward, 3) < 1000000 -> "${URLWhitelist.divideAndRound(reward, 1000, 3)}K"
            URLWhitelist.roundLastDigits(reward, 4) < 10000000 -> "${URLWhitelist.divideAndRound(
              reward,
              1000000,
              4
            )}M"
            // In the fallback below, a reward of 123600000 divides to 123.6 and rounds to 124,
            // giving 124M.
            URLWhitelist.roundLastDigits(reward, 5) < 100000000 -> "${URLWhitelist.divideAndRound(
              reward,
              1000000,
              5
            )}M"
            else -> (reward / 1e6).roundToInt().toString() + "M"
          }
        )
      )

      when {
        state.isCurrentRound -> componentShort.roundLiveCoins.setHighlighted()
        state.isCompletedRound -> {
          componentShort.roundLiveCoins.setCompleted()
        }
        else -> componentShort.roundLiveCoins.setNormal()
      }
    }
  }
}
