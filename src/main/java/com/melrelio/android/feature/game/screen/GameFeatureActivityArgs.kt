/*
 * Reads navigation arguments for the game activity from a Bundle. eventId is required, while
 * isHighlighted falls back to false and startStreaming to true when their keys are absent,
 * matching the constructor defaults.
 */
package com.melrelio.android.feature.game.screen

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameFeatureActivityArgs(
  val eventId: Long,
  val isHighlighted: Boolean = false,
  val startStreaming: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameFeatureActivityArgs {
      // The class loader is set before any read so the bundle can unparcel its contents.
      bundle.classLoader = GameFeatureActivityArgs::class.java.classLoader
      val __eventId : Long
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        // This throws instead of defaulting because eventId has no default value.
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __isHighlighted : Boolean
      if (bundle.containsKey("isHighlighted")) {
        __isHighlighted = bundle.getBoolean("isHighlighted")
      } else {
        __isHighlighted = false
      }
      val __startStreaming : Boolean
      if (bundle.containsKey("startStreaming")) {
        __startStreaming = bundle.getBoolean("startStreaming")
      } else {
        __startStreaming = true
      }
      return GameFeatureActivityArgs(__eventId, __isHighlighted, __startStreaming)
    }
  }
}
