/*
 * Holds the device's connectivity as a StateFlow of CONNECTED or DISCONNECTED. The first value is
 * read from the active network when the object is constructed. After subscribe registers the
 * default-network callback, capability changes and network loss update the flow. Until subscribe
 * is called, the state keeps its initial value.
 */
package com.melrelio.data.tools.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.melrelio.tools.network.NetworkProvider
import com.melrelio.tools.network.NetworkState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@RequiresApi(Build.VERSION_CODES.N)
class NetworkProviderNougat(val cm: ConnectivityManager) : NetworkProvider {

    override val networkState: StateFlow<NetworkState>
    /**
     * At start, any capabilities on the active network count as connected, without checking the
     * internet capability.
     */
    private val _networkState: MutableStateFlow<NetworkState> =
        MutableStateFlow(if(cm.getNetworkCapabilities(cm.activeNetwork) != null) NetworkState.CONNECTED else NetworkState.DISCONNECTED)

    /**
     * Only invoked after subscribe registers it.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // Only the internet capability decides the state here.
            val connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            _networkState.value = connected.let {
                if (it) {
                    NetworkState.CONNECTED
                } else {
                    NetworkState.DISCONNECTED
                }
            }
        }

        override fun onLost(network: Network) {
            _networkState.value = NetworkState.DISCONNECTED;
        }
    }

    init {
        // Publishes the mutable flow as read-only; this works because Kotlin runs initializers and
        // init blocks in declaration order, so _networkState already exists.
        networkState = _networkState
    }

    override fun subscribe() {
        // Android rejects registering the same callback object twice, so this should run once.
        cm.registerDefaultNetworkCallback(networkCallback)
    }
}
