/*
 * Exposes connectivity as a StateFlow, plus a subscribe call.
 */
package com.melrelio.tools.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkProvider {
    val networkState: StateFlow<NetworkState>
    fun subscribe()
}
