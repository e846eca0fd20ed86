package com.telvora.base_lib.network.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered by BaseApp for CONNECTIVITY_ACTION. Sets a NetState on the manager only when
 * connectivity really changed (the sticky broadcast delivered on registering sets the first one).
 */
class NetworkStateReceive : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val callback = NetworkStateManager.getInstance().mNetworkStateCallback
            val connected = isNetworkConnected(context)
            if (callback.value?.isSuccess != connected) {
                // onReceive runs on the main thread.
                callback.value = NetState(connected)
            }
        }
    }
}

/**
 * Whether a network is connected now.
 */
@Suppress("DEPRECATION")
internal fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
