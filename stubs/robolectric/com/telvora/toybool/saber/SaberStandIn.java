/*
 * A stand-in for the saber device (a toy light saber BLE device) inside Robolectric, not a rebuild
 * of it. It answers the frames that the app writes the way the app's readers expect (see the
 * observers of appViewModel.readRes), and keeps only the state that the app reads back.
 */
package com.telvora.toybool.saber;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Put it in range with {@link #install()} (in a test's set-up, or at the start of a run): Bluetooth
 * is then on and BLE present, a scan finds the saber and one other device, and a GATT connection to
 * the saber offers service fff0 with fff1 (notify) and fff2 (write).
 *
 * <p>Frames are "55 AA len ... AA"; one is complete when its last AA sits at index len + 3 (a style
 * packet longer than 255 bytes carries FF as len and the rest in the next byte). Each frame gets
 * the ack 55AA069901FFFFFFFFAA first (except the style data packets, which the app sends without
 * waiting), then the data frames that it asks for. Answers reach the app on the main looper, one
 * message each, after the write's own confirmation.
 */
public class SaberStandIn {

    public static final String NAME = "FORCEPARK-5A01";
    public static final String MAC = "F0:5A:BE:00:5A:01";
    /** A device that is not a saber, also seen by a scan. */
    public static final String OTHER_NAME = "HEADPHONES-77";
    public static final String OTHER_MAC = "C4:77:00:00:77:02";

    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    static final String ACK = "55AA069901FFFFFFFFAA";
    static final String NACK = "55AA069902FFFFFFFFAA";

    /** volume, swing, hum, open speed, off speed, light length, sensor foc, swing, open, off, drag, melt, force. */
    static final int[] DEFAULT_PARAMS = {80, 80, 80, 5, 5, 120, 50, 50, 50, 50, 50, 50, 50};
    /**
     * The pairs of setup codes: clash 01/02, motion 03/04, swing A3/A4, hum A5/A6, rain A7/A8,
     * swing light A9/AA. The status frame reports the first code of a pair for "on"; a frame with
     * one code of a pair leaves the status at the other one (the app sends the code it shows and
     * then shows the other).
     */
    static final int[] SETUP_PAIRS = {0x01, 0x03, 0xA3, 0xA5, 0xA7, 0xA9};
    static final String[] EFFECT_NAMES = {"Stable", "Unstable", "Pulse", "Flicker", "Fire", "Rainbow",
            "Breathe", "Lightning", "Sparkle", "Scan", "Glitch", "Candle"};
    static final String[] FONT_NAMES = {"Hero", "Shadow", "Ancient", "Rogue", "Guardian", "Hunter",
            "Knight", "Temple", "Storm", "Echo"};
    /** The codes that a style upload may take; 0 in the answer means none is free. */
    static final int FIRST_STYLE_SLOT = 0x32, LAST_STYLE_SLOT = 0x3B;

    /** One entry of the effect or sound font list: its code, name and star. */
    public static class Item {
        public final int code;
        public final String name;
        public boolean starred;

        Item(int code, String name, boolean starred) {
            this.code = code;
            this.name = name;
            this.starred = starred;
        }

        @Override
        public String toString() {
            return code + ":" + name + (starred ? "*" : "");
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final ScanResult[] scanResults;
    private final List<String> frames = Collections.synchronizedList(new ArrayList<>());

    private volatile boolean inRange = true, silent, rejecting, proV2, failingWrites;
    private volatile Link link;

    private final int[] params = DEFAULT_PARAMS.clone();
    private final int[] setup = SETUP_PAIRS.clone();
    private final List<Item> effects = new ArrayList<>(), fonts = new ArrayList<>();
    private int effectFileCode = 1, fontFileCode = 1;
    private int version1 = 1, version2 = 2, speakers = 2;
    private boolean lightOn, styleStorageFull;
    private int uploadSlot;
    private ByteArrayOutputStream upload;
    private final Map<Integer, byte[]> styles = new HashMap<>();
    private final Map<Integer, String> readmes = new HashMap<>();

    private SaberStandIn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        BluetoothDevice other = adapter.getRemoteDevice(OTHER_MAC);
        shadowOf(other).setName(OTHER_NAME);
        scanResults = new ScanResult[]{new ScanResult(other, null, -70, 0), new ScanResult(device, null, -50, 0)};
        for (int i = 0; i < EFFECT_NAMES.length; i++) effects.add(new Item(i + 1, EFFECT_NAMES[i], i < 6));
        for (int i = 0; i < FONT_NAMES.length; i++) fonts.add(new Item(i + 1, FONT_NAMES[i], i < 5));
        setInRange(true);
    }

    /** Bluetooth on, BLE present, and a saber in range: call once per test, before the app scans. */
    public static SaberStandIn install() {
        return new SaberStandIn();
    }

    // ---- hooks for tests ----

    /** Every complete frame received, in upper-case hex, in order. */
    public List<String> getFramesReceived() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    /** A silent saber still takes writes but answers nothing. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** A rejecting saber answers every frame with 55AA069902... and changes nothing. */
    public void setRejecting(boolean rejecting) {
        this.rejecting = rejecting;
    }

    /** A failing saber confirms no write (the GATT write status is a failure) and takes none in. */
    public void setFailingWrites(boolean failing) {
        this.failingWrites = failing;
    }

    /** Sends [hex] as one notification as it stands: a piece of a frame, a broken frame, or any answer. */
    public void sendRaw(String hex) {
        Link current = link;
        if (current != null) current.send(bytes(hex));
    }

    /** pro_v2 tells the app so after its first frame, and reports the two light toggles too. */
    public void setProV2(boolean proV2) {
        this.proV2 = proV2;
    }

    /** The two bytes of the version answer (the app shows them as decimals, joined). */
    public synchronized void setVersion(int first, int second) {
        version1 = first;
        version2 = second;
    }

    /** 1 = single speaker, 2 = double speaker (reported when the motion screen opens). */
    public synchronized void setSpeakers(int speakers) {
        this.speakers = speakers;
    }

    /** With a full store, the free slot answer is 0. */
    public synchronized void setStyleStorageFull(boolean full) {
        styleStorageFull = full;
    }

    /** Out of range: no scan finds it and a connection attempt gets no answer. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        Collection<ScanResult> results = ReflectionHelpers.getField(scanner, "scanResults");
        results.clear();
        if (inRange) results.addAll(Arrays.asList(scanResults));
    }

    /** The link drops without the app asking (as when the saber is switched off). */
    public void dropLink() {
        Link current = link;
        if (current != null) shadowOf(current.gatt).notifyDisconnection(MAC);
    }

    public boolean isConnected() {
        Link current = link;
        return current != null && current.connected;
    }

    /** Connected, with notifications on fff1 turned on by the app. */
    public boolean isNotifying() {
        Link current = link;
        return current != null && current.connected && current.notifying;
    }

    public synchronized int[] getParams() {
        return params.clone();
    }

    /** Status codes of clash, motion, swing, hum, rain, swing light (first code of a pair = on). */
    public synchronized int[] getSetup() {
        return setup.clone();
    }

    public synchronized boolean isLightOn() {
        return lightOn;
    }

    public synchronized List<Item> getEffects() {
        return new ArrayList<>(effects);
    }

    public synchronized List<Item> getFonts() {
        return new ArrayList<>(fonts);
    }

    /** The bytes of a style uploaded into this slot, or null. */
    public synchronized byte[] getStyle(int slot) {
        return styles.get(slot);
    }

    public synchronized String getReadme(int slot) {
        return readmes.get(slot);
    }

    // ---- the GATT side ----

    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        Link newLink = new Link(gatt, shadowGatt.getGattCallback());
        shadowGatt.addDiscoverableService(newLink.service);
        shadowGatt.allowCharacteristicNotification(newLink.notify);
        shadowGatt.setGattCallback(newLink);
        main.post(() -> {
            if (inRange && !shadowGatt.isClosed()) {
                link = newLink;
                shadowGatt.notifyConnection(MAC);
            }
        });
    }

    /** One GATT connection: passes every callback on to the app's, and reads what the app writes. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        volatile boolean connected, notifying;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
            notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            service.addCharacteristic(write);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (!connected) notifying = false;
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (CCC.equals(descriptor.getUuid())) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
            app.onConnectionUpdated(gatt, interval, latency, timeout, status);
        }

        /** The app's write: confirmed to the app first, then taken in and answered. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(gatt, characteristic, failingWrites ? BluetoothGatt.GATT_FAILURE : status);
            if (connected && !failingWrites && WRITE.equals(characteristic.getUuid())) receive(this, value);
        }

        void send(byte[] frame) {
            main.post(() -> {
                if (!connected || !notifying) return;
                notify.setValue(frame);
                app.onCharacteristicChanged(gatt, notify, frame.clone());
            });
        }
    }

    // ---- the protocol ----

    /** Collects packets into frames (55 AA len ... AA) and answers each complete one. */
    private void receive(Link from, byte[] packet) {
        List<byte[]> complete = new ArrayList<>();
        synchronized (from.received) {
            from.received.write(packet, 0, packet.length);
            byte[] buffer = from.received.toByteArray();
            int start = 0;
            while (buffer.length - start >= 4) {
                if ((buffer[start] & 0xFF) != 0x55 || (buffer[start + 1] & 0xFF) != 0xAA) {
                    start = buffer.length; // not a frame start: drop what came
                    break;
                }
                int len = buffer[start + 2] & 0xFF;
                int size = len == 0xFF ? 255 + (buffer[start + 3] & 0xFF) + 4 : len + 4;
                if (buffer.length - start < size) break;
                complete.add(Arrays.copyOfRange(buffer, start, start + size));
                start += size;
            }
            from.received.reset();
            from.received.write(buffer, start, buffer.length - start);
        }
        for (byte[] frame : complete) {
            frames.add(hex(frame));
            if (silent) continue;
            for (byte[] answer : answer(frame)) from.send(answer);
        }
    }

    /** The frames that answer one frame from the app, in order. */
    private synchronized List<byte[]> answer(byte[] f) {
        List<byte[]> out = new ArrayList<>();
        if (rejecting || (f[f.length - 1] & 0xFF) != 0xAA || f.length < 7) {
            out.add(bytes(NACK));
            return out;
        }
        int cmd = f[3] & 0xFF, sub = f[4] & 0xFF, arg = f[5] & 0xFF;
        if (sub == 0xC0) {
            style(f, out);
            return out;
        }
        out.add(bytes(ACK));
        switch (cmd) {
            case 0x01:
                if (sub == 0x01) lightOn = arg == 0x01;
                if (sub == 0x14) {
                    out.add(frame(0x01, 0x10, speakers));
                    out.add(frame(0x01, lightOn ? 0x12 : 0x13));
                }
                if (sub == 0x20 && proV2) out.add(frame(0x06, 0x01));
                break;
            case 0x02:
                if (sub == 0x08) out.add(frame(0x02, 0x09, effectFileCode));
                if (sub == 0x0A) list(effects, 0x30, 0x10, out, frame(0x02, 0x2A));
                if (sub == 0x07) starDefaults(effects, 6);
                if (sub == 0x05 && arg != 0 && !delete(arg)) out.set(0, bytes(NACK));
                if (sub == 0xA0) select(effects, Arrays.copyOfRange(f, 5, f.length - 1));
                if (sub == 0x07 || sub == 0x05 && arg != 0 || sub == 0xA0) effectFileCode = next(effectFileCode);
                break;
            case 0x03:
                if (sub == 0x18) out.add(frame(0x03, 0x18, fontFileCode));
                if (sub == 0x19 && arg == 0) list(fonts, 0x40, 0x00, out, frame(0x4A, 0x00, 0x01));
                if (sub == 0x17) {
                    starDefaults(fonts, 5);
                    fontFileCode = next(fontFileCode);
                }
                break;
            case 0xB3:
                if (sub == 0x01) {
                    select(fonts, Arrays.copyOfRange(f, 5, f.length - 1));
                    fontFileCode = next(fontFileCode);
                }
                break;
            case 0x04:
                parameter(sub, arg, f[6] & 0xFF, out);
                break;
            case 0x05:
                if (sub == 0x15) out.add(setupStatus());
                if (sub == 0x05) resetAll();
                for (int i = 0; i < SETUP_PAIRS.length; i++) {
                    if (sub == SETUP_PAIRS[i]) setup[i] = SETUP_PAIRS[i] + 1;
                    if (sub == SETUP_PAIRS[i] + 1) setup[i] = SETUP_PAIRS[i];
                }
                break;
            case 0x06:
                if (sub == 0x06) out.add(frame(0x06, 0x06, version1, version2));
                break;
        }
        return out;
    }

    /** PARAM_GET (D0) answers all 13 values; the other tags set one (04 06 colours and exit: ack only). */
    private void parameter(int tag, int sub, int value, List<byte[]> out) {
        if (tag == 0xD0) {
            byte[] answer = new byte[19];
            answer[0] = 0x55;
            answer[1] = (byte) 0xAA;
            answer[2] = 0x0F;
            answer[3] = 0x04;
            answer[4] = (byte) 0xD0;
            for (int i = 0; i < 13; i++) answer[5 + i] = (byte) params[i];
            answer[18] = (byte) 0xAA;
            out.add(answer);
        } else if (tag == 0x02 && sub <= 2) {
            params[sub] = value; // 00 volume, 01 swing, 02 hum
        } else if (tag >= 0x03 && tag <= 0x05) {
            params[tag] = value; // open speed, off speed, light length
        } else if (tag >= 0x07 && tag <= 0x0D) {
            params[tag - 1] = value; // sensor foc, swing, open, off, drag, melt, force
        } else if (tag == 0x10) {
            System.arraycopy(DEFAULT_PARAMS, 0, params, 0, params.length);
        }
    }

    /**
     * A style upload: C005 asks for a free slot, C001 starts one, C002 packets carry the data (no
     * ack), C003 ends it and stores the style as a new effect, C004 brings its readme, C006 cancels.
     */
    private void style(byte[] f, List<byte[]> out) {
        int op = f[5] & 0xFF;
        if (op == 0x02) {
            if (upload != null) upload.write(f, 6, f.length - 7);
            return;
        }
        out.add(bytes(ACK));
        if (op == 0x05) {
            out.add(new byte[]{0x55, (byte) 0xAA, 0x06, 0x02, (byte) 0xC0, 0x05, (byte) freeSlot(), 0, 0, (byte) 0xAA});
        } else if (op == 0x01) {
            uploadSlot = f[6] & 0xFF;
            upload = new ByteArrayOutputStream();
        } else if (op == 0x03 && upload != null) {
            styles.put(uploadSlot, upload.toByteArray());
            effects.removeIf(item -> item.code == uploadSlot);
            effects.add(new Item(uploadSlot, "Style" + uploadSlot, false));
            effectFileCode = next(effectFileCode);
            upload = null;
        } else if (op == 0x04) {
            readmes.put(f[6] & 0xFF, new String(f, 7, f.length - 8, StandardCharsets.UTF_8));
        } else if (op == 0x06) {
            upload = null;
        }
    }

    private int freeSlot() {
        if (styleStorageFull) return 0;
        for (int slot = FIRST_STYLE_SLOT; slot <= LAST_STYLE_SLOT; slot++) {
            final int code = slot;
            if (effects.stream().noneMatch(item -> item.code == code)) return slot;
        }
        return 0;
    }

    private boolean delete(int code) {
        styles.remove(code);
        return effects.removeIf(item -> item.code == code);
    }

    /** One frame per entry (55 AA len tag sub code star name AA), then the end frame. */
    private static void list(List<Item> items, int tag, int sub, List<byte[]> out, byte[] end) {
        for (Item item : items) {
            byte[] name = item.name.getBytes(StandardCharsets.US_ASCII);
            byte[] entry = new byte[name.length + 8];
            entry[0] = 0x55;
            entry[1] = (byte) 0xAA;
            entry[2] = (byte) (name.length + 4);
            entry[3] = (byte) tag;
            entry[4] = (byte) sub;
            entry[5] = (byte) item.code;
            entry[6] = (byte) (item.starred ? 1 : 0);
            System.arraycopy(name, 0, entry, 7, name.length);
            entry[entry.length - 1] = (byte) 0xAA;
            out.add(entry);
        }
        out.add(end);
    }

    /** A downloaded selection: the listed codes are starred, first and in that order; 00 is empty. */
    private static void select(List<Item> items, byte[] codes) {
        List<Item> starred = new ArrayList<>();
        for (byte code : codes) {
            for (Item item : items) {
                if (code != 0 && item.code == (code & 0xFF) && !starred.contains(item)) starred.add(item);
            }
        }
        for (Item item : items) item.starred = starred.contains(item);
        items.removeAll(starred);
        items.addAll(0, starred);
    }

    private static void starDefaults(List<Item> items, int count) {
        items.sort((a, b) -> a.code - b.code);
        for (Item item : items) item.starred = item.code <= count;
    }

    private void resetAll() {
        System.arraycopy(DEFAULT_PARAMS, 0, params, 0, params.length);
        System.arraycopy(SETUP_PAIRS, 0, setup, 0, setup.length);
        starDefaults(effects, 6);
        starDefaults(fonts, 5);
        effectFileCode = next(effectFileCode);
        fontFileCode = next(fontFileCode);
    }

    /** 55 AA 06 05 2D clash motion swing hum AA; pro_v2: 55 AA 0A 05 2E ... rain swing-light 00 00 AA. */
    private byte[] setupStatus() {
        if (!proV2) return frame(0x05, 0x2D, setup[0], setup[1], setup[2], setup[3]);
        return new byte[]{0x55, (byte) 0xAA, 0x0A, 0x05, 0x2E, (byte) setup[0], (byte) setup[1], (byte) setup[2],
                (byte) setup[3], (byte) setup[4], (byte) setup[5], 0, 0, (byte) 0xAA};
    }

    /** A file code that differs from the last one, so the app reads the list again. */
    private static int next(int code) {
        return code % 250 + 1;
    }

    /** A 10-byte frame 55 AA 06 b3 b4 ... AA, the rest 00. */
    private static byte[] frame(int... body) {
        byte[] f = {0x55, (byte) 0xAA, 0x06, 0, 0, 0, 0, 0, 0, (byte) 0xAA};
        for (int i = 0; i < body.length; i++) f[3 + i] = (byte) body[i];
        return f;
    }

    static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02X", x));
        return sb.toString();
    }
}
