/*
 * Describes a reward row as a place and an amount. A place is either a start-to-end range or
 * Others.
 */
package com.melrelio.android.screen.common.view.leaderboard.item.reward

import com.melrelio.android.screen.common.adapter.TheSame

interface RewardViewState : TheSame {

   val place: Place
   val amount: Int

   sealed class Place : TheSame {
      data class Range(val start: Int, val end: Int) : Place()
      object Others : Place()

      /**
       * Ranges match only when both bounds match: 1–3 matches 1–3 but not 1–5. Any Others matches
       * any other Others.
       */
      override fun isItemTheSame(other: Any): Boolean = when (this) {
         is Range -> other is Range && start == other.start && end == other.end
         is Others -> other is Others
      }

      /**
       * Always false, so even matching places never count as having the same content.
       */
      override fun isContentTheSame(other: Any): Boolean = false
   }
}
