/*
 * Tells whether the active network advertises internet capability. No active network, no
 * capabilities or any exception all yield false.
 */
package app.ads2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkChecker(val connectivityManager: ConnectivityManager) {

    /**
     * BillingManager.queryPurchases calls this before it queries.
     */
    fun isConnected(): Boolean {
        try {
            val activeNetwork =
                connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return false
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            return false
        }
    }
}
