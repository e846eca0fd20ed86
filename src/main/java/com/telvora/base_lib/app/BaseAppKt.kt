package com.telvora.base_lib.app

/**
 * Evaluated on first read, which must come after BaseApp.onCreate. The result is then cached.
 */
val appContext by lazy { BaseApp.appContext }
