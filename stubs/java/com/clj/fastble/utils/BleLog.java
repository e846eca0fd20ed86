/*
 * A small replacement, written for this app from its callers, for the FastBle library that no
 * registry here serves. Only the members the app calls are here.
 */
package com.clj.fastble.utils;

import android.util.Log;

public final class BleLog {

    public static String defaultTag = "FastBle";
    public static boolean isPrint = true;

    public static void i(String msg) {
        if (isPrint && msg != null) Log.i(defaultTag, msg);
    }
}
