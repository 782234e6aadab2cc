/*
 * Two-valued connectivity state, as published by NetworkProvider's state flow.
 */
package com.melrelio.domain.shared

enum class NetworkState {
    DISCONNECTED,
    CONNECTED
}
