/*
 * A small replacement, written for this app from its callers, for the FastBle library that no
 * registry here serves. Only the members the app calls are here, on top of android.bluetooth.
 * Every callback to the app runs on the main thread.
 */
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps android.bluetooth for the app as a singleton. init must run first, since it sets the
 * application context and the main-thread handler that every app callback is posted through. scan
 * feeds a platform ScanCallback that keeps one BleDevice per MAC until cancelScan, whether called
 * directly or fired by the scan time-out, posts that list to onScanFinished. Each connect
 * registers a Connection, which is its GATT callback, in the connections map under the MAC; it
 * counts as connected only once its services are discovered, and write, notify, setMtu and
 * requestConnectionPriority act only on such connections. A Write sends a payload packet by
 * packet, each after the previous write is confirmed.
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public class BleManager {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Packet size when a write is split: the payload of the default 23-byte MTU. */
    private static final int SPLIT_SIZE = 20;

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private Handler handler;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private long connectOverTime = 10000;
    private final Map<String, Connection> connections = new HashMap<>();
    private volatile ScanCallback scanCallback;
    private Runnable scanFinish;
    private final Runnable scanTimeOut = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        handler = new Handler(Looper.getMainLooper());
    }

    public Context getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    /** In milliseconds: a connection not ready by then fails with a time-out. */
    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Scans for the time-out of the scan rule. Each device (only the rule's MAC, when it names
     * one) is reported once through onScanning; onScanFinished gets them all at the end.
     */
    public synchronized void scan(final BleScanCallback callback) {
        cancelScan();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        final String mac = scanRuleConfig.getDeviceMac();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                if (mac != null && !mac.equalsIgnoreCase(device.getAddress())) return;
                final BleDevice bleDevice = new BleDevice(device);
                synchronized (found) {
                    for (BleDevice d : found) {
                        if (d.getMac().equals(bleDevice.getMac())) return;
                    }
                    found.add(bleDevice);
                }
                handler.post(() -> {
                    if (scanCallback == this) callback.onScanning(bleDevice);
                });
            }
        };
        scanFinish = () -> callback.onScanFinished(new ArrayList<>(found));
        handler.post(() -> callback.onScanStarted(true));
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeOut, scanRuleConfig.getScanTimeOut());
    }

    /** Stops a running scan; its callback then gets onScanFinished. */
    public synchronized void cancelScan() {
        if (scanCallback == null) return;
        handler.removeCallbacks(scanTimeOut);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isEnabled()) adapter.getBluetoothLeScanner().stopScan(scanCallback);
        scanCallback = null;
        handler.post(scanFinish);
    }

    /**
     * onStartConnect, then onConnectSuccess once the services are discovered, or onConnectFail on
     * a failure or when setConnectOverTime passes first.
     */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        Connection connection = new Connection(bleDevice, callback);
        synchronized (connections) {
            connections.put(bleDevice.getMac(), connection);
        }
        handler.post(callback::onStartConnect);
        handler.postDelayed(connection.timeOut, connectOverTime);
        connection.gatt = bleDevice.getDevice().connectGatt(context, false, connection, BluetoothDevice.TRANSPORT_LE);
        if (connection.gatt == null) connection.fail(BleException.ERROR_CODE_OTHER, "connectGatt returned null");
        return connection.gatt;
    }

    /**
     * Writes data on the characteristic; with split, in packets of 20 bytes. onWriteSuccess is
     * called for each packet, and the next packet goes out intervalBetweenTwoPackage ms after the
     * previous one is confirmed (the only way the app sends them: sendNextWhenLastSuccess).
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        Connection connection = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidWrite);
        if (characteristic == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    connection == null ? "This device not connect!" : "this characteristic not support write!")));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int size = split ? SPLIT_SIZE : Math.max(data.length, 1);
        for (int i = 0; i < data.length || i == 0; i += size) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
        }
        // sendNextWhenLastSuccess is ignored in this stub: each packet waits for the previous
        // packet's write confirmation and then the interval, whereas FastBle, when the flag is
        // false, sends the packets on the interval alone without waiting for confirmations.
        new Write(connection, characteristic, packets, intervalBetweenTwoPackage, callback).send();
    }

    /** Turns notification on (the CCC descriptor); each notification reaches onCharacteristicChanged. */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection connection = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidNotify);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    "this characteristic not support notify!")));
            return;
        }
        connection.notifies.put(characteristic.getUuid(), callback);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            connection.notifies.remove(characteristic.getUuid());
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    "gatt writeDescriptor fail")));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection connection = connected(bleDevice);
        if (connection != null) {
            connection.mtuCallback = callback;
            if (connection.gatt.requestMtu(mtu)) return;
            connection.mtuCallback = null;
        }
        handler.post(() -> callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER,
                connection == null ? "This device not connect!" : "gatt requestMtu fail")));
    }

    public boolean requestConnectionPriority(BleDevice bleDevice, int connectionPriority) {
        Connection connection = connected(bleDevice);
        return connection != null && connection.gatt.requestConnectionPriority(connectionPriority);
    }

    /** Its callback then gets onDisConnected(true, ...); a connection still being made fails instead. */
    public void disconnect(BleDevice bleDevice) {
        Connection connection;
        synchronized (connections) {
            connection = connections.remove(bleDevice.getMac());
        }
        if (connection != null) connection.disconnect();
    }

    public void disconnectAllDevice() {
        List<Connection> all;
        synchronized (connections) {
            all = new ArrayList<>(connections.values());
            connections.clear();
        }
        for (Connection connection : all) connection.disconnect();
    }

    public void destroy() {
        disconnectAllDevice();
    }

    private Connection connected(BleDevice bleDevice) {
        if (bleDevice == null) return null;
        synchronized (connections) {
            Connection connection = connections.get(bleDevice.getMac());
            return connection != null && connection.connected ? connection : null;
        }
    }

    /** One GATT connection with the app's callbacks for it. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback callback;
        final Map<UUID, Write> writes = new ConcurrentHashMap<>();
        final Map<UUID, BleNotifyCallback> notifies = new ConcurrentHashMap<>();
        final Runnable timeOut = () -> fail(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
        volatile BluetoothGatt gatt;
        volatile BleMtuChangedCallback mtuCallback;
        volatile boolean connected, active, closed;

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        /** The connection was not made. */
        void fail(int code, String description) {
            if (closed || connected) return;
            closed = true;
            handler.removeCallbacks(timeOut);
            synchronized (connections) {
                connections.remove(bleDevice.getMac(), this);
            }
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            handler.post(() -> callback.onConnectFail(bleDevice, new BleException(code, description)));
        }

        void disconnect() {
            active = true;
            if (!connected) fail(BleException.ERROR_CODE_OTHER, "Connection cancelled by disconnect");
            else gatt.disconnect();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (closed) return;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                handler.post(() -> {
                    if (!closed && !gatt.discoverServices()) fail(BleException.ERROR_CODE_GATT, "discoverServices fail");
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!connected) {
                    fail(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status=" + status);
                    return;
                }
                closed = true;
                synchronized (connections) {
                    connections.remove(bleDevice.getMac(), this);
                }
                gatt.close();
                boolean isActive = active;
                handler.post(() -> callback.onDisConnected(isActive, bleDevice, gatt, status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (closed) return;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status=" + status);
                return;
            }
            connected = true;
            handler.removeCallbacks(timeOut);
            handler.post(() -> callback.onConnectSuccess(bleDevice, gatt, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Write write = writes.remove(characteristic.getUuid());
            if (write != null) write.written(status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback notify = notifies.get(descriptor.getCharacteristic().getUuid());
            if (notify == null || !CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) return;
            if (status == BluetoothGatt.GATT_SUCCESS) handler.post(notify::onNotifySuccess);
            else handler.post(() -> notify.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT,
                    "Gatt Exception Occurred! status=" + status)));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            BleNotifyCallback notify = notifies.get(characteristic.getUuid());
            if (notify != null) handler.post(() -> notify.onCharacteristicChanged(value));
        }

        /** Before Android 13 only this one is called. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue().clone());
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleMtuChangedCallback mtuChanged = mtuCallback;
            mtuCallback = null;
            if (mtuChanged == null) return;
            if (status == BluetoothGatt.GATT_SUCCESS) handler.post(() -> mtuChanged.onMtuChanged(mtu));
            else handler.post(() -> mtuChanged.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT,
                    "Gatt Exception Occurred! status=" + status)));
        }
    }

    /** One write call: its packets, sent one after the other. */
    private class Write {
        final Connection connection;
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final long interval;
        final BleWriteCallback callback;
        int sent;

        Write(Connection connection, BluetoothGattCharacteristic characteristic, List<byte[]> packets, long interval,
              BleWriteCallback callback) {
            this.connection = connection;
            this.characteristic = characteristic;
            this.packets = packets;
            this.interval = interval;
            this.callback = callback;
        }

        void send() {
            connection.writes.put(characteristic.getUuid(), this);
            characteristic.setValue(packets.get(sent));
            if (!connection.gatt.writeCharacteristic(characteristic)) {
                connection.writes.remove(characteristic.getUuid(), this);
                handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                        "gatt writeCharacteristic fail")));
            }
        }

        void written(int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT,
                        "Gatt Exception Occurred! status=" + status)));
                return;
            }
            int current = ++sent;
            byte[] justWrite = packets.get(current - 1);
            handler.post(() -> callback.onWriteSuccess(current, packets.size(), justWrite));
            if (current < packets.size()) handler.postDelayed(this::send, interval);
        }
    }
}
