/*
 * Tracks the default network through a ConnectivityManager callback and publishes CONNECTED or
 * DISCONNECTED as a state flow. The first value is read once at construction. Later changes arrive
 * only after subscribe registers the callback.
 */
package com.melrelio.data.shared.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.RequiresApi

import com.melrelio.domain.shared.NetworkProvider
import com.melrelio.domain.shared.NetworkState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@RequiresApi(Build.VERSION_CODES.N)
class NetworkProviderImpl(private val cm: ConnectivityManager) : NetworkProvider {

    /**
     * Any non-null capabilities count as connected here, even without the internet capability that
     * the callback checks later.
     */
    private val _networkState = MutableStateFlow(
        if (cm.getNetworkCapabilities(cm.activeNetwork) != null)
            NetworkState.CONNECTED else NetworkState.DISCONNECTED
    )
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network, capabilities: NetworkCapabilities
        ) {
            // A default network that is up but lacks NET_CAPABILITY_INTERNET is reported as
            // disconnected.
            val hasInternet =
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (hasInternet)
                _networkState.value = NetworkState.CONNECTED
            else
                _networkState.value = NetworkState.DISCONNECTED

        }

        override fun onLost(network: Network) {
            _networkState.value = NetworkState.DISCONNECTED
        }
    }

    override val networkState: StateFlow<NetworkState> = _networkState
    /**
     * Call this once: registering the same callback object a second time makes ConnectivityManager
     * throw.
     */
    override fun subscribe() {
        cm.registerDefaultNetworkCallback(networkCallback)
    }
}
