/*
 * Tracks internet connectivity through a ConnectivityManager callback, which is registered at
 * construction for networks with the internet capability. Each available or lost event recomputes
 * whether any network is online and passes the result to the listener. isOnline recomputes the
 * state on every read. shutdown unregisters the callback, which ends listener updates.
 */
package app.network2

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * 使用 [ConnectivityManager] 监听网络
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressLint("MissingPermission")
private class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.Listener
) : NetworkMonitor {

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = updateOnlineState(network, true)
        override fun onLost(network: Network) = updateOnlineState(network, false)
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NET_CAPABILITY_INTERNET)
            .build()

        // Registering in init ties one callback to each instance for its whole life, until
        // shutdown.
        connectivityManager.registerNetworkCallback(request, callback)
    }

    /**
     * A network whose capabilities lookup returns null counts as not capable.
     */
    private fun isInternetCapable(network: Network) =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NET_CAPABILITY_INTERNET) == true

    private fun updateOnlineState(updateNetwork: Network, updateOnline: Boolean) {
        // The network named in the event takes the event's value, and every other network is
        // checked live. For example, if Wi-Fi is lost while mobile data still has internet, the
        // listener still gets true.
        val online = connectivityManager.allNetworks.any { network ->
            if (network == updateNetwork) updateOnline
            else isInternetCapable(network)
        }

        listener.onStateChanged(online)
    }

    override val isOnline: Boolean
        get() = connectivityManager.allNetworks.any { isInternetCapable(it) }

    override fun shutdown() = connectivityManager.unregisterNetworkCallback(callback)
}
