package com.telvora.base_lib.network.exception

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Failures found on this side. Their codes stay clear of the server's: 1 and 0 (success), 1000 (no
 * message shown) and 10000 (not logged in).
 */
enum class NetError(val code: Int, val msg: String) {
    UNKNOWN(1001, "Request failed, please try again later"),
    PARSE_ERROR(1002, "Could not read the server's answer"),
    NETWORK_ERROR(1003, "Network connection failed, please check the network"),
    TIMEOUT_ERROR(1004, "The network timed out, please try again later"),
}

object ExceptionHandle {

    /**
     * Maps a request's failure to the AppException shown to the user. An AppException (a server
     * error code) is passed through; an HTTP error keeps its status as errCode.
     */
    fun handleException(e: Throwable?): AppException {
        return when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "Server error ${e.code()}", e.message)
            // MalformedJsonException is an IOException, so it is matched before the network cases.
            is JsonParseException, is JSONException, is MalformedJsonException, is ParseException ->
                AppException(NetError.PARSE_ERROR, e)
            // SocketTimeoutException and OkHttp's call timeout are both InterruptedIOExceptions.
            is InterruptedIOException -> AppException(NetError.TIMEOUT_ERROR, e)
            is UnknownHostException, is ConnectException -> AppException(NetError.NETWORK_ERROR, e)
            else -> AppException(NetError.UNKNOWN, e)
        }
    }
}
