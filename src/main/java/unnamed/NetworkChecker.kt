/*
 * Connectivity checks: a one-shot query of the active network, and the contract a screen
 * implements to run its own check within a lifecycle.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner

/**
 * Whether the device has a connected network.
 */
class NetworkChecker {
    @Suppress("DEPRECATION")
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, which counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/**
 * A screen with a network check: [check] runs it, [owner] is the lifecycle it runs in.
 */
interface NetworkCheckHost {
    fun check()

    fun owner(): LifecycleOwner
}
