/*
 * Mirrors lifecycle events into isForeground: ON_START posts true, ON_STOP posts false, ON_PAUSE
 * only logs and every other event is ignored.
 */
package com.telvora.toybool.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData

object AppLifeObserver : LifecycleEventObserver {

    var isForeground = BooleanLiveData()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                LogUtils.e("程序运行在前台")
                // postValue delivers the value on the main thread later, so observers may see the
                // change after this callback returns.
                isForeground.postValue(true)
            }
            Lifecycle.Event.ON_PAUSE -> {
                LogUtils.e("ON_PAUSE")
            }
            Lifecycle.Event.ON_STOP -> {
                LogUtils.e("程序运行在后台")
                isForeground.postValue(false)
            }

            else -> {}
        }
    }
}
