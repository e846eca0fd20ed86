package com.telvora.base_lib.network.monitor

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Holds the app-wide network state. NetworkStateReceive sets it on each change; an observer added
 * later is not told the state that was current before it came.
 */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        private val manager = NetworkStateManager()

        @JvmStatic
        fun getInstance(): NetworkStateManager = manager
    }
}
