/*
 * Callbacks reporting that a write succeeded or failed, carrying no details.
 */
package com.telvora.toybool.listener

interface BoolWriteListener {

    fun onBoolWriteSuccess()

    fun onBoolWriteFail()
}
