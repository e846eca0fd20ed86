/*
 * A small replacement, written for this app from its callers, for the FastBle library that no
 * registry here serves. Only the members the app calls are here.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** Called once per packet; current runs from 1 to total. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
