/*
 * Sets up the process-wide Application: it publishes itself as a static context, registers a
 * connectivity broadcast receiver, and acts as a ViewModelStoreOwner so app-scoped ViewModels
 * outlive any single screen. getAppViewModelProvider pairs this store with a cached
 * AndroidViewModelFactory.
 */
package com.telvora.base_lib.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex

import com.telvora.base_lib.network.monitor.NetworkStateReceive

/**
 * @desc    : Application
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    companion object{
        lateinit var appContext: BaseApp
    }

    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first thing in onCreate; reading appContext before this throws, because the
        // property is lateinit.
        appContext = this
        mAppViewModelStore = ViewModelStore()
        val networkStateReceive = NetworkStateReceive()
        registerReceiver(networkStateReceive, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    open fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, this.getAppFactory())
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        // Built on the first call and reused on every later call.
        return mFactory as ViewModelProvider.Factory
    }

}

/**
 * Resolved lazily, so its first read must come after BaseApp.onCreate has run.
 */
val appContext by lazy { BaseApp.appContext }
