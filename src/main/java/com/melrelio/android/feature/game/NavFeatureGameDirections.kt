/*
 * Describes the navigation action to the full-screen player: the companion function wraps a video
 * id in a NavDirections that supplies the action id and a one-entry Bundle of arguments.
 */
package com.melrelio.android.feature.game

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melrelio.android.game.R

class NavFeatureGameDirections private constructor() {
  public data class ActionGameFullScreenPlayer(
    public val videoId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_game_full_screen_player

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("videoId", this.videoId)
      return result
    }
  }

  public companion object {
    public fun actionGameFullScreenPlayer(videoId: String): NavDirections =
        ActionGameFullScreenPlayer(videoId)
  }
}
