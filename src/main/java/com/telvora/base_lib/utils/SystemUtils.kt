/*
 * Reads device and app facts from the platform: a device identifier chosen by API level and
 * permission, the package's version name and code, and Build fields for OS release, model and
 * brand. Methods that need a context get it from getAppContext(), so that context must be ready
 * before they are called.
 */
package com.telvora.base_lib.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.telvora.base_lib.app.getAppContext

object SystemUtils {
    /**
     * 获取Android IMEI
     */
    @SuppressLint("HardwareIds")
    fun getIMEI(): String {
        // From Android 10 (Q) on, the Android ID from secure settings is returned instead of a
        // telephony identifier.
        val deviceId: String = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID)
        }else{
            val telephonyManager = getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //PHONE 权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getAppContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Below Q, from Android 6 on, a missing READ_PHONE_STATE grant returns an
                    // empty string rather than falling back to the Android ID.
                    return ""
                }
            }
            if (telephonyManager.deviceId!= null){
                 // When a device ID exists, Android 8 and 9 return the imei property, and older
                 // versions return deviceId itself.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    telephonyManager.imei
                } else {
                    telephonyManager.deviceId
                }
            }else{
                Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID)
            }
        }
        return deviceId
    }

    /**
     * 获取app版本号
     */
    fun getVersionName(): String {
        var versionName: String
        try {
            versionName = getAppContext().packageManager.getPackageInfo(
                getAppContext().packageName,
                0
            ).versionName
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            // If the package lookup fails, the version name falls back to "1.0"; getVersionCode
            // keeps 0 in the same case.
            versionName = "1.0"
        }
        return versionName
    }

    /**
     * 获取app版本代码
     */
    fun getVersionCode(): Int {
        var versionCode: Int = 0
        try {
            versionCode = getAppContext().packageManager.getPackageInfo(
                getAppContext().packageName,
                0
            ).versionCode
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取系统版本
     */
    fun getSystemVersion(): String {
       return Build.VERSION.RELEASE
    }

    /**
     * 获取硬件版本
     */
    fun getSystemModel(): String {
        return Build.MODEL
    }

    /**
     * 获取品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }
}
