/*
 * Builds the navigation target and argument bundle for opening a card's detail screen from the
 * goalkeeper list.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melrelio.android.cards.R

class MyGoalkeepersFragmentDirections private constructor() {
  private data class CardDetailFragment(
    public val cardId: Long,
    public val coins: Int,
    public val fans: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.card_detail_fragment

    /**
     * Keys must match the argument names the detail destination reads, e.g. cardId=7, coins=120,
     * fans=30.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("cardId", this.cardId)
      result.putInt("coins", this.coins)
      result.putInt("fans", this.fans)
      return result
    }
  }

  public companion object {
    public fun cardDetailFragment(
      cardId: Long,
      coins: Int,
      fans: Int,
    ): NavDirections = CardDetailFragment(cardId, coins, fans)
  }
}
