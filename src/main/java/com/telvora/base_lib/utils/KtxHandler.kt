/*
 * A Handler tied to a LifecycleOwner: it registers itself as an observer when built, and on
 * ON_DESTROY it drops all queued work and unregisters.
 */
package com.telvora.base_lib.utils

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class KtxHandler(private val mLifecycleOwner: LifecycleOwner, callback: Handler.Callback) : Handler(callback),
    LifecycleObserver {
    init {
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // A null token removes every pending callback and message, whatever its token.
        removeCallbacksAndMessages(null)
        mLifecycleOwner.lifecycle.removeObserver(this)
    }
}
