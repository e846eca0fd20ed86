/*
 * Keeps ActivityManger's stack in step with the activity lifecycle: each created activity is
 * pushed and each destroyed one popped, and every callback writes a debug log with the activity's
 * class name under the LifeCycleCallBack tag. Creating any activity also resets
 * BleUtils.reConnectTime to 0.
 */
package com.telvora.toybool.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telvora.base_lib.app.ActivityManger
import com.telvora.base_lib.ext.logd
import com.telvora.toybool.utils.BleUtils

class LifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        // Pushing on create and popping on destroy pairs each activity's entry; an activity
        // recreated after a configuration change is popped and then pushed again as a new
        // instance.
        ActivityManger.pushActivity(activity)
        logd("onActivityCreated : " + activity.getLocalClassName(),"LifeCycleCallBack")
        //重置值
        BleUtils.reConnectTime = 0
    }

    override fun onActivityStarted(activity: Activity) {
        logd("onActivityStarted : " + activity.getLocalClassName(),"LifeCycleCallBack")
    }

    override fun onActivityResumed(activity: Activity) {
        logd("onActivityResumed : " + activity.getLocalClassName(),"LifeCycleCallBack")
    }

    override fun onActivityPaused(activity: Activity) {
        logd("onActivityPaused : " + activity.getLocalClassName(),"LifeCycleCallBack")
    }

    override fun onActivityStopped(activity: Activity) {
        logd("onActivityStopped : " + activity.getLocalClassName(),"LifeCycleCallBack")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logd("onActivitySaveInstanceState : " + activity.getLocalClassName(),"LifeCycleCallBack")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logd("onActivityDestroyed : " + activity.getLocalClassName(),"LifeCycleCallBack")
        ActivityManger.popActivity(activity)
    }
}
