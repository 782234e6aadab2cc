/*
 * Declares connectivity tracking via a subscribe call and a StateFlow of state.
 */
package com.melrelio.domain.shared

import kotlinx.coroutines.flow.StateFlow

interface NetworkProvider {

    fun subscribe()

    val networkState: StateFlow<NetworkState>

}
