/*
 * Read-only view of remotely supplied settings: feature flags, timing limits, game pulse and
 * ability-effect configs, and an elimination tolerance in design coordinates.
 */
package com.melrelio.tools

import com.melrelio.domain.model.game.config.GameAbilitiesEffectsConfig
import com.melrelio.domain.model.game.config.GamePulseDurationConfig
import com.melrelio.domain.values.DesignValue
import java.time.Duration

interface RemoteConfig {
    val showGameViewersAndPlayers: Boolean
    val gamePulseDuration: GamePulseDurationConfig
    val streamBuffer: Double
    val chatTimeLimit: Duration
    val streamRenderingTimeout: Duration
    val gameAbilitiesEffects: GameAbilitiesEffectsConfig
    val durationToHideScoutingBeforeLive: Duration
    val adsEnabled: Boolean
    val gamePulseSizeMultiplier: Double
    val eliminationVerifyEpsilon: DesignValue

    /**
     * Triggers a fetch and returns nothing, so new values show up only through the properties.
     */
    fun fetchImmediately()
}
