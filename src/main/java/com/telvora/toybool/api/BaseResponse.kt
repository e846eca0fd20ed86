/*
 * Server reply adapted to IBaseResponse: code 0 means success, and message serves as the error
 * text.
 */
package com.telvora.toybool.api

import com.telvora.base_lib.app.base.IBaseResponse

data class BaseResponse<T>(
    var code: Int,
    var message: String,
    var data: T?
) : IBaseResponse<T> {
    override fun isSuccess(): Boolean = code == 0

    override fun data(): T? = data

    override fun errorCode(): Int = code

    override fun errorMsg(): String = message
}
