/*
 * Tracks connectivity through the CONNECTIVITY_ACTION broadcast and publishes CONNECTED or
 * DISCONNECTED as a state flow. The first value comes from the active network info at
 * construction. Subscribe registers the inner receiver on the application context. After that,
 * each broadcast works the state out again from the active network and the network carried in the
 * intent.
 */
package com.melrelio.data.shared.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.melrelio.domain.shared.NetworkProvider
import com.melrelio.domain.shared.NetworkState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkProviderLegacyImpl(private val applicationContext: Context, private val cm: ConnectivityManager) :
    NetworkProvider {
    private val receiver = ConnectivityReceiver()

    private val _networkState = MutableStateFlow(
        run {
            val active = cm.activeNetworkInfo
            // A network that is still connecting counts as connected, here and in the receiver.
            if (active != null && active.isConnectedOrConnecting) NetworkState.CONNECTED else NetworkState.DISCONNECTED
        })
    override val networkState: StateFlow<NetworkState> = _networkState

    override fun subscribe() {
        applicationContext.registerReceiver(
            receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val disconnected = NetworkState.DISCONNECTED
            val connected = NetworkState.CONNECTED
            val active = cm.activeNetworkInfo
            val other = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            // An active network that is up or connecting decides the result at once.
            if (active != null && active.isConnectedOrConnecting) {
                _networkState.value = connected
            } else if (active != null && other != null && active.isConnectedOrConnecting != other.isConnectedOrConnecting) {
                if (other.isConnectedOrConnecting) {
                    _networkState.value = connected
                } else {
                    _networkState.value = disconnected
                }
            } else {
                // Here either there is no active network, or both networks agree on being down.
                // For example, a null active network with a connecting extra gives CONNECTED, and
                // two nulls give DISCONNECTED.
                val networkInfo = active ?: other

                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    _networkState.value = connected
                } else {
                    _networkState.value = disconnected
                }
            }
        }
    }

}
