/*
 * Declares the shared dependencies a component exposes: a clock, remote configuration, analytics,
 * two performance monitors, network state and user-property listeners.
 */
package com.melrelio.tools.di

import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.Time
import com.melrelio.tools.UserPropertiesListener
import com.melrelio.tools.network.NetworkProvider

interface SharedContract {
    val time: Time
    val remoteConfig: RemoteConfig
    /**
     * Held as a set, so equal listeners collapse into one entry, and the set may be empty.
     */
    val userPropertiesListeners: Set<UserPropertiesListener>
    val analytics: Analytics
    val videoFramesDropTrace: VideoFramesDropMonitor
    val streamRenderingTimeoutErrorMonitor: StreamRenderingTimeoutErrorMonitor
    val networkProvider: NetworkProvider
}
