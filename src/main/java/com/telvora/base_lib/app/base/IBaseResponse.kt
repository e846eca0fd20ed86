/*
 * Contract for a response wrapper exposing payload, error details and success.
 */
package com.telvora.base_lib.app.base

interface IBaseResponse<T> {
    fun data(): T?
    fun errorMsg(): String
    fun errorCode(): Int
    fun isSuccess(): Boolean
}
