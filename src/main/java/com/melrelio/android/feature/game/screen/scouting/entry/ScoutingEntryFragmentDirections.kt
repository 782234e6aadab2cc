/*
 * Builds the navigation action from the scouting entry screen to the intro screen. The room id and
 * entry fee are packed into a Bundle under the keys that the receiving side's arguments read.
 */
package com.melrelio.android.feature.game.screen.scouting.entry

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.melrelio.android.game.R

public class ScoutingEntryFragmentDirections private constructor() {
  public data class ActionIntroFragment(
    public val roomId: Long,
    public val gameEntryFee: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_intro_fragment

    /**
     * A new Bundle is built on each call, using the keys "roomId" and "gameEntryFee".
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("roomId", this.roomId)
      result.putInt("gameEntryFee", this.gameEntryFee)
      return result
    }
  }

  public companion object {
    @CheckResult
    public fun actionIntroFragment(roomId: Long, gameEntryFee: Int): NavDirections =
        com.melrelio.android.feature.game.screen.scouting.entry.ScoutingEntryFragmentDirections.ActionIntroFragment(roomId,
        gameEntryFee)
  }
}
