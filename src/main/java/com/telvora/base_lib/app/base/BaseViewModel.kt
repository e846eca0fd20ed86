/*
 * A base ViewModel that runs suspend requests in viewModelScope and reports loading, completion
 * and failure to the UI through one-shot LiveData events. requestFlow and requestFlowNoFilter post
 * a loading message, run the block on the IO dispatcher inside a single-value flow, then pass the
 * result to success. requestFlow first sends the result through executeResponse, which throws
 * AppException for an unsuccessful response so that the catch step turns it into the error
 * callback. launch is a lighter path built on runCatching that posts no UI events.
 */
package com.telvora.base_lib.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.network.exception.AppException
import com.telvora.base_lib.network.exception.ExceptionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    /**
     * The UI observes these events; each is created on first access.
     */
    val uiObserver: UiObserver by lazy { UiObserver() }

    inner class UiObserver {
        val showDialog: EventLiveData<String> by lazy {
            EventLiveData()
        }
        val dismissDialog: EventLiveData<Boolean> by lazy {
            EventLiveData()
        }
        val handleError: EventLiveData<AppException> by lazy {
            EventLiveData()
        }
        val requestComplete: EventLiveData<Boolean> by lazy {
            EventLiveData()
        }
    }

    open fun <T> requestFlow(
        block: suspend () -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (AppException) -> Unit = { uiObserver.handleError.postValue(it) },
        isShowDialog: Boolean = true,
        loadingMessage: String = "Loading..."
    ): Job {
        // The flow is collected as a child of this coroutine, so cancelling the returned Job or
        // clearing the ViewModel stops it.
        return viewModelScope.launch {
            if (isShowDialog) {
                uiObserver.showDialog.postValue(loadingMessage)
            }
            flow {
                emit(block.invoke())
            }
                .flowOn(Dispatchers.IO)
                .onEach {
                    // An unsuccessful response throws here. Any exception thrown by success also
                    // propagates out of onEach, so catch reports it as a request error too.
                    executeResponse(it) { t ->
                        success(t)
                    }
                    uiObserver.requestComplete.postValue(true)
                }
                .catch {
                    it.printStackTrace()
                    it.message?.loge("http error")
                    error(ExceptionHandle.handleException(it))
                    // On failure, dismissDialog is posted even when isShowDialog is false, and
                    // onCompletion posts it again when it is true.
                    uiObserver.dismissDialog.postValue(false)
                }
                .onCompletion {
                    // onCompletion runs after success, failure or cancellation, so the dialog is
                    // dismissed on every exit path.
                    if (isShowDialog) {
                        uiObserver.dismissDialog.postValue(false)
                    }
                }
                .launchIn(this)
                .start()
        }
    }


    open fun <T> requestFlowNoFilter(
        block: suspend () -> IBaseResponse<T>,
        success: (IBaseResponse<T>) -> Unit,
        error: (AppException) -> Unit = { uiObserver.handleError.postValue(it) },
        isShowDialog: Boolean = true,
        loadingMessage: String = "Loading..."
    ): Job {
        return viewModelScope.launch {
            if (isShowDialog) {
                uiObserver.showDialog.postValue(loadingMessage)
            }
            flow {
                emit(block.invoke())
            }
                .flowOn(Dispatchers.IO)
                .onEach {
                    // The raw response is passed on without an isSuccess check, so a failed-status
                    // response still reaches success; only thrown exceptions reach error.
                    success(it)
                    uiObserver.requestComplete.postValue(true)
                }
                .catch {
                    it.message?.loge("http error")
                    error(ExceptionHandle.handleException(it))
                    uiObserver.dismissDialog.postValue(false)
                }
                .onCompletion {
                    if (isShowDialog) {
                        uiObserver.dismissDialog.postValue(false)
                    }
                }
                .launchIn(this)
                .start()
        }
    }

    suspend fun <T> executeResponse(
        response: IBaseResponse<T>,
        success: suspend CoroutineScope.(T) -> Unit
    ) {
        coroutineScope {
            // errorMsg() supplies both message arguments of the AppException.
            if (!response.isSuccess()) {
                throw AppException(
                    response.errorCode(),
                    response.errorMsg(),
                    response.errorMsg()
                )
            } else {
                // The cast to T is unchecked, so a type mismatch in data() surfaces only where
                // success uses the value.
                success(response.data() as T)
            }
        }
    }

    //外部使用协程
    fun <T> launch(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ) {
        // This path posts no dialog or completion events. runCatching also captures
        // CancellationException, so cancellation is reported to error.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
                .onSuccess {
                    success(it)
                }
                .onFailure {
                    error(it)
                }
        }
    }

}
