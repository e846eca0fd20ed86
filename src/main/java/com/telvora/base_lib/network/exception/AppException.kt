package com.telvora.base_lib.network.exception

/**
 * A failed request as the screens see it: errCode is the server's code (or an HTTP status, or a
 * NetError code), errorMsg the text to show, errorLog the detail for the log.
 */
class AppException(val errCode: Int, error: String?, val errorLog: String?) : Exception(error) {

    /**
     * Never null, so it can be toasted as is.
     */
    val errorMsg: String = error ?: ""

    constructor(error: NetError, e: Throwable?) : this(error.code, error.msg, e?.message)
}
