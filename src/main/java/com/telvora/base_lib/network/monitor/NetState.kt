package com.telvora.base_lib.network.monitor

/**
 * The network state passed to the screens: isSuccess is true while a network is connected.
 */
class NetState(val isSuccess: Boolean)
