/*
 * Registers for the system default network and mirrors its availability into the base class. Each
 * onAvailable or onLost sets the flag first and then emits to both subjects, so subscribers that
 * read isConnected already see the new value.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class DefaultNetworkMonitor(context: Context) : BaseNetworkMonitor(context) {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            setConnected(true)
            networkFlow.onNext(true)
            connectedFlow.onNext(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            setConnected(false)
            networkFlow.onNext(false)
            connectedFlow.onNext(false)
        }
    }

    fun startMonitoring() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

}
