/*
 * Declares remotely supplied settings as read-only properties plus an immediate fetch trigger.
 */
package com.melrelio.domain.shared

import java.time.Duration

interface RemoteConfig {

    val adsEnabled: Boolean

    val eliminationVerifyEpsilonValue: Double

    val chatDurationLimit: Duration

    val streamBuffer: Double

    val showGameViewersAndPlayers: Boolean

    fun fetchImmediately()
}
