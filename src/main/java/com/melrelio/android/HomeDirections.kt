package com.melrelio.android

import android.os.Bundle
import androidx.navigation.NavDirections

class HomeDirections private constructor() {
  data class ActionGlobalGameFeatureActivity(
    public val eventId: Long,
    public val isHighlighted: Boolean,
    public val startStreaming: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_game_feature_activity

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read; each key must match the argument name the
        // destination reads.
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putBoolean("isHighlighted", this.isHighlighted)
        result.putBoolean("startStreaming", this.startStreaming)
        return result
      }
  }
}
