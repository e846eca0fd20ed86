/*
 * Callbacks reporting a BLE connection's address and name, or its failure.
 */
package com.telvora.toybool.listener

import com.clj.fastble.exception.BleException

interface BoolConnectListener {

    fun boolConnectResult(address:String, name:String)

    fun boolConnectFail(exception: BleException?)
}
