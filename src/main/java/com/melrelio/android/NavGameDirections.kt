package com.melrelio.android

import android.os.Bundle

import androidx.navigation.NavDirections

class NavGameDirections private constructor() {
  data class ActionGlobalFullScreenPlayer(
    val videoId: String
  ) : NavDirections {
    /**
     * Returns a new Bundle on each read; the "videoId" key must match the destination's argument
     * name.
     */
    override val actionId: Int = R.id.action_global_full_screen_player

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        return result
      }
  }
}
