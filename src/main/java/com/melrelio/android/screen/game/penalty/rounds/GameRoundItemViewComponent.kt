/*
 * Wraps one round row's binding in a single component type holding either a points circle view or
 * a live-coins hexagon view, picked by the constructor used.
 */
package com.melrelio.android.screen.game.penalty.rounds

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.CompRoundLivecoinsBinding
import com.melrelio.android.databinding.CompRoundPointsBinding
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.game.widget.RoundCircleView
import com.melrelio.android.screen.game.widget.RoundHexagonView

class GameRoundItemViewComponent : ViewComponent<GameRoundViewState, ViewBinding> {
  override val binding: ViewBinding
  val roundPoints: RoundCircleView?
  val roundLiveCoins: RoundHexagonView?

  constructor(binding: CompRoundPointsBinding) {
    this.binding = binding
    this.roundPoints = binding.roundPoints
    // The other view stays null, and the adapter's requireNotNull on it would throw.
    this.roundLiveCoins = null
  }

  constructor(binding: CompRoundLivecoinsBinding) {
    this.binding = binding
    this.roundLiveCoins = binding.roundLivecoins
    this.roundPoints = null
  }
}
