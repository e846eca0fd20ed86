package com.telvora.base_lib.app

import android.app.Activity

/**
 * The live activities, oldest first. LifeCycleCallBack pushes each one on create and pops it on
 * destroy; used from the main thread only.
 */
object ActivityManger {

    private val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every held activity, newest first. They leave the list as they are destroyed.
     */
    fun finishAllActivity() {
        activities.reversed().forEach { it.finish() }
    }
}
