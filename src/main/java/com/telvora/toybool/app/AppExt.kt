/*
 * Exposes one lazily created, lock-guarded AppViewModel taken from App.instance.
 */
package com.telvora.toybool.app

import com.telvora.toybool.App

val appViewModel: AppViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    App.instance.getAppViewModel()
}
