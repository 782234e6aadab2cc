/*
 * Builds the navigation target for the global full-screen player action, passing the video id as
 * its only Bundle argument.
 */
package com.melrelio.android

import android.os.Bundle

import androidx.navigation.NavDirections

class NavGameDirections private constructor() {
  data class ActionGlobalFullScreenPlayer(
    val videoId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_full_screen_player

    /**
     * A new Bundle is created on every call, so changing a returned Bundle does not affect later
     * calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("videoId", this.videoId)
      return result
    }
  }
}
