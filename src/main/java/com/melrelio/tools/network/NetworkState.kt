/*
 * Two-valued connectivity status carried by NetworkProvider's state flow.
 */
package com.melrelio.tools.network

enum class NetworkState {
    DISCONNECTED,
    CONNECTED
}
