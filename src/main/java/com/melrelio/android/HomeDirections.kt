/*
 * Builds navigation actions out of home. One goes to the game feature screen and packs an event id
 * and two flags into a Bundle. The other goes to the coins feature screen and carries no
 * arguments.
 */
package com.melrelio.android

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeDirections private constructor() {
  data class ActionGlobalGameFeatureActivity(
    public val eventId: Long,
    public val isHighlighted: Boolean,
    public val startStreaming: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_game_feature_activity

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("eventId", this.eventId)
      result.putBoolean("isHighlighted", this.isHighlighted)
      result.putBoolean("startStreaming", this.startStreaming)
      return result
    }
  }

  companion object {
    /**
     * A caller that passes only an event id gets isHighlighted false and startStreaming true, so
     * actionGlobalGameFeatureActivity(42) bundles eventId 42, false and true.
     */
    fun actionGlobalGameFeatureActivity(
      eventId: Long,
      isHighlighted: Boolean = false,
      startStreaming: Boolean = true
    ): NavDirections = ActionGlobalGameFeatureActivity(eventId, isHighlighted, startStreaming)

    fun actionGlobalCoinsFeatureActivity(): NavDirections =
      ActionOnlyNavDirections(R.id.action_global_coins_feature_activity)
  }
}
