/*
 * A small replacement, written for this app from its callers, for the FastBle library that no
 * registry here serves. Only the members the app calls are here.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
