package com.telvora.base_lib.app

import android.content.Context

/**
 * The application context. Kept out of BaseApp.kt, whose top-level `appContext` getter already
 * compiles to BaseAppKt.getAppContext(). Valid from BaseApp.onCreate on.
 */
fun getAppContext(): Context = BaseApp.appContext
