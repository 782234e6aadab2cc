/*
 * Builds the navigation action that opens the full-screen player, putting the video id into the
 * Bundle under the "videoId" key for the destination to read.
 */
package com.melrelio.android

import android.os.Bundle
import androidx.navigation.NavDirections

class AuthDirections private constructor() {
  data class ActionGlobalFullScreenPlayer(public val videoId: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_full_screen_player

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("videoId", this.videoId)
      return result
    }
  }

  companion object {
    fun actionGlobalFullScreenPlayer(videoId: String): NavDirections = ActionGlobalFullScreenPlayer(videoId)
  }
}
