package com.telvora.toybool.app

/**
 * The app-wide AppViewModel, the same instance as appViewModel.
 */
fun getAppViewModel(): AppViewModel = appViewModel
