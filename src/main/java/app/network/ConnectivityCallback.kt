/*
 * Network callback that hands the same PendingSample to PendingSample.updateConnection whenever
 * any network becomes available or is lost.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

internal class ConnectivityCallback(private val connectionTime: PendingSample) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = PendingSample.updateConnection(connectionTime)
    override fun onLost(network: Network) = PendingSample.updateConnection(connectionTime)
}
