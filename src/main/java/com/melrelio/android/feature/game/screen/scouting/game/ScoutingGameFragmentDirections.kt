/*
 * Builds the navigation action toward the scouting intro destination, putting roomId and
 * gameEntryFee into the argument Bundle under those exact key names.
 */
package com.melrelio.android.feature.game.screen.scouting.game

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melrelio.android.game.R

/**
 * The private constructor means instances come only from the companion's factory method.
 */
public class ScoutingGameFragmentDirections private constructor() {
  private data class ScoutingIntroFragment(
    public val roomId: Long,
    public val gameEntryFee: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.scouting_intro_fragment

    /**
     * A new Bundle is built on every call, so a caller that changes the returned Bundle leaves
     * this object unchanged.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("roomId", this.roomId)
      result.putInt("gameEntryFee", this.gameEntryFee)
      return result
    }
  }

  public companion object {
    public fun scoutingIntroFragment(roomId: Long, gameEntryFee: Int):
        NavDirections = ScoutingIntroFragment(roomId, gameEntryFee)
  }
}
