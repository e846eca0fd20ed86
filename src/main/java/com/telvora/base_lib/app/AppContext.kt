package com.telvora.base_lib.app

import android.content.Context

/**
 * The application context. Kept out of BaseAppKt.kt, whose `appContext` getter already compiles to
 * BaseAppKtKt.getAppContext(). Valid from BaseApp.onCreate on.
 */
fun getAppContext(): Context = BaseApp.appContext
