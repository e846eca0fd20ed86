/*
 * Sets up the application process. onCreate publishes this object through the companion's instance
 * and registers an Activity lifecycle callback and a process-wide lifecycle observer.
 * getAppViewModel hands out one AppViewModel from the base class's provider.
 */
package com.telvora.toybool

import androidx.lifecycle.ProcessLifecycleOwner
import com.telvora.base_lib.app.BaseApp
import com.telvora.toybool.app.AppLifeObserver
import com.telvora.toybool.app.AppViewModel
import com.telvora.toybool.app.LifeCycleCallBack

class App : BaseApp() {

    companion object {
        /**
         * Set only in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

    }

    private var appViewModel: AppViewModel? = null

    // created lazily on first access and cached
    fun getAppViewModel(): AppViewModel {
        if (appViewModel == null) {
            appViewModel = this.getAppViewModelProvider().get(AppViewModel::class.java)
        }
        return appViewModel as AppViewModel
    }


    private fun initLifecycle() {
        //Activity生命周期监听
        registerActivityLifecycleCallbacks(LifeCycleCallBack())
        //ProcessLifecycle监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeObserver)
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        initLifecycle()

    }
}
