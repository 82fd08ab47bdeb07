// stand-in for the physical Cascade accessory: a simulated keypad, child (ghost) box or rock light that keeps its state and answers the Cascade frames of the app (src/test/java/sim/SimBluetooth puts it on Robolectric's Bluetooth shadows).
package sim;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.device.DeviceStatus;
import lighting.Key;
import model.DeviceKind;
import types.LedMode;

/**
 * One simulated accessory. Frames (AB CB | length | seq | source | target | cmdType | payload |
 * CRC-16) written to FFF1 of the accessory the phone is connected to are checked (header, length,
 * CRC) and handled by the node whose MAC is the target: the connected node itself or one of the
 * children paired to its keys. Replies carry the request's seq; unsolicited reports (0xA1 child
 * list, 0xB4 key/state reports, 0xB0 host report) carry seq 0. All of it goes out as notifications
 * on FFF2, once the phone has enabled them through the CCCD (2902).
 */
public final class CascadeAccessory {

    public static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Every accessory "in the air", by MAC: pairing looks children up here. */
    public static final Map<String, CascadeAccessory> AIR = new LinkedHashMap<>();

    static final byte[] BROADCAST = {-1, -1, -1, -1, -1, -1};

    public static final int OK = 0x00;
    public static final int ERROR = 0x01;

    // Section sizes of the mask-addressed records, by flag bit (bit 0 first); -1 = 4-byte records
    // up to the end of the data (rock light group infos).
    static final int[] KEY_SECTIONS = {10, 4, 1, 3, 3, 1, 11};
    static final int[] ENGINE_SECTIONS = {2, 4, 1, 1};
    static final int[] CONFIG_SECTIONS = {12, 4, 1, 3, 2, 2};
    static final int[] HOST_SECTIONS = {11, 1, 1, 2, 1, 2};
    static final int[] DEVICE_STATE_SECTIONS = {2, 1, 1, 24, 48, -1};

    public final DeviceKind kind;
    public final String name;
    public final byte[] mac;
    public final int systemId;
    public byte[] password = new byte[6];
    public boolean passwordEnabled;
    public boolean switchOn;
    /** Out of range / busy: frames written to it are taken by the radio but never answered. */
    public volatile boolean silent;

    // State, kept as the protocol bytes of each section.
    public final Record engine = new Record(ENGINE_SECTIONS);
    public final Record config = new Record(CONFIG_SECTIONS);
    public final Record host = new Record(HOST_SECTIONS);
    public final Record deviceStates = new Record(DEVICE_STATE_SECTIONS);
    public final Record[] keys = new Record[8];
    public byte[] lowVoltage;
    /** Last network config (MCU 0xA0) the phone wrote: treeSignal, childNodeCount, timeout, topType. */
    public byte[] networkConfig;
    public byte[] deviceInfo = new byte[0];
    public final Map<Integer, String[]> cameraWifi = new LinkedHashMap<>();
    /**
     * Whether a state write (0xB2 2/02) is reported back to the phone as an unsolicited 0xB4. A
     * light in music mode runs FADE while the app that wrote it keeps MUSIC; an echo would
     * overwrite that (tests of music mode turn it off).
     */
    public boolean echoStateWrites = true;

    /** The node this one is paired to (its reports go out through it). */
    public CascadeAccessory parent;

    /** Children paired to this node's keys, by MAC. */
    public final Map<String, CascadeAccessory> children = new LinkedHashMap<>();
    public int nextChildId = 1;

    /** Frames this accessory received (checked ones), for tests: cmdType, target, payload. */
    public final List<byte[]> received = new ArrayList<>();

    // The GATT link when the phone is connected to this node.
    public BluetoothGatt gatt;
    public BluetoothGattCallback phone;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean notifying;
    public final ExecutorService air = Executors.newSingleThreadExecutor();

    public CascadeAccessory(DeviceKind kind, String name, String mac) {
        this.kind = kind;
        this.name = name;
        this.mac = parseMac(mac);
        this.systemId = 1 + new Random(Arrays.hashCode(this.mac)).nextInt(65534);
        for (int i = 0; i < 8; i++) {
            keys[i] = new Record(KEY_SECTIONS);
            keys[i].sections[0] = new byte[10];
            keys[i].sections[1] = new byte[]{(byte) 130, (byte) 122, 10, (byte) 116};
            keys[i].sections[2] = new byte[1];
            keys[i].sections[3] = new byte[]{0, 10, 20};
            keys[i].sections[4] = new byte[]{(byte) 255, (byte) 255, (byte) 255};
            keys[i].sections[5] = new byte[1];
            keys[i].sections[6] = defaultModeSection(i);
        }
        engine.sections[0] = new byte[]{0, 30};
        engine.sections[1] = new byte[]{(byte) 130, (byte) 122, 10, (byte) 116};
        engine.sections[2] = new byte[1];
        engine.sections[3] = new byte[]{5};
        config.sections[0] = new byte[12];
        config.sections[1] = new byte[]{(byte) 130, (byte) 122, 10, (byte) 116};
        config.sections[2] = new byte[1];
        config.sections[3] = new byte[]{0, 20, 10};
        config.sections[4] = new byte[]{(byte) (0x40 | LedMode.OFF.value), 0x1A};
        config.sections[5] = new byte[]{(byte) (0x40 | LedMode.OFF.value), 0x1A};
        host.sections[0] = new byte[11];
        host.sections[1] = new byte[1];
        host.sections[2] = new byte[1];
        host.sections[3] = new byte[2];
        host.sections[4] = new byte[1];
        host.sections[5] = new byte[]{110, 30};
        deviceStates.sections[0] = new byte[]{0x3F, 0};
        deviceStates.sections[1] = new byte[1];
        deviceStates.sections[2] = new byte[]{0x3F};
        byte[] positions = new byte[24];
        byte[] groups = new byte[48];
        for (int i = 0; i < 24; i++) {
            positions[i] = (byte) i;
            groups[2 * i] = 1;
            groups[2 * i + 1] = (byte) i;
        }
        deviceStates.sections[3] = positions;
        deviceStates.sections[4] = groups;
        // group 1: GLOW (mode code 1), speed 1, brightness 10, white off, rgb on, colour 48 (white)
        deviceStates.groups.put(1, new byte[]{1, 1, 0x1A, (byte) (0x40 | 48)});
        lowVoltage = new byte[]{0, (byte) 130, (byte) 122, 0, 100, (byte) 116, 0, 10};
        AIR.put(macString(this.mac), this);
    }

    /** The default-mode section of an unpaired key: a ghost box in GLOW for its three modes. */
    static byte[] defaultModeSection(int keyIndex) {
        try {
            DeviceStatus status = new DeviceStatus(Key.values()[keyIndex]);
            status.deviceType = DeviceKind.TYPE_GHOST_BOX;
            status.mode1 = LedMode.GLOW;
            status.mode2 = LedMode.GLOW;
            status.mode3 = LedMode.GLOW;
            status.isEmpty = false;
            status.defaultModeRefresh = true;
            byte[] encoded = status.encode(false);
            return Arrays.copyOfRange(encoded, 2, 2 + 11);
        } catch (Exception e) {
            return new byte[11];
        }
    }

    /** Advertisement (scan record) of this accessory: flags, manufacturer data 0x8090, name. */
    public byte[] scanRecord(byte[] cascadeMessage) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(18);
        out.write(0xFF);
        out.write(0x90);
        out.write(0x80);
        out.write(mac, 0, 6);
        out.write(cascadeMessage, 0, 2);
        out.write(kind.value);
        out.write(passwordEnabled ? password : new byte[6], 0, 6);
        byte[] nameBytes = name.getBytes();
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    /** The GATT service the accessory exposes: FFF0 with FFF1 (write) and FFF2 (notify, CCCD). */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        notifyCharacteristic = notify;
        return service;
    }

    /**
     * Callback put between the phone's callback and the GATT: everything reaches the phone, and
     * writes to FFF1 / the CCCD are also seen by the accessory.
     */
    public BluetoothGattCallback link(BluetoothGatt gatt, BluetoothGattCallback phoneCallback) {
        this.gatt = gatt;
        this.phone = phoneCallback;
        this.notifying = false;
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == 0) {
                    notifying = false;
                }
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                phone.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] frame = c.getValue() == null ? null : c.getValue().clone();
                phone.onCharacteristicWrite(g, c, status);
                if (status == 0 && WRITE.equals(c.getUuid()) && frame != null) {
                    air.execute(() -> receive(frame));
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                phone.onCharacteristicChanged(g, c);
            }

            @Override
            public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                phone.onDescriptorRead(g, d, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                if (status == 0 && CCCD.equals(d.getUuid()) && NOTIFY.equals(d.getCharacteristic().getUuid())) {
                    notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                phone.onDescriptorWrite(g, d, status);
            }
        };
    }

    /** One frame from the phone: checked, handled by its target node, answered by seq. */
    public void receive(byte[] frame) {
        if (silent) {
            return;
        }
        if (frame.length < 19 || (frame[0] & 0xFF) != 0xAB || (frame[1] & 0xFF) != 0xCB
                || (frame[2] & 0xFF) != frame.length) {
            return;
        }
        byte[] crc = crc16(frame, frame.length - 2);
        if (frame[frame.length - 2] != crc[0] || frame[frame.length - 1] != crc[1]) {
            return;
        }
        int seq = frame[3] & 0xFF;
        byte[] target = Arrays.copyOfRange(frame, 10, 16);
        int cmdType = frame[16] & 0xFF;
        byte[] payload = Arrays.copyOfRange(frame, 17, frame.length - 2);
        // FF:FF:FF:FF:FF:FF is a broadcast: the connected node takes it (no reply is awaited).
        CascadeAccessory node = Arrays.equals(target, mac) || Arrays.equals(target, BROADCAST) ? this : children.get(macString(target));
        if (node == null) {
            return;
        }
        synchronized (node) {
            node.received.add(Arrays.copyOfRange(frame, 16, frame.length - 2));
            byte[] reply = node.handle(this, cmdType, payload);
            if (reply != null) {
                send(seq, node.mac, cmdType == 0xB2 ? 0xB4 : cmdType, reply);
            }
        }
    }

    /** The reply payload for one request, or null for none. */
    public byte[] handle(CascadeAccessory connected, int cmdType, byte[] p) {
        if (cmdType == 0xB2 && p.length >= 3) {
            int resultType = (p[1] & 0xF0) >> 4;
            int cmdId = p[2] & 0xFF;
            byte[] args = Arrays.copyOfRange(p, 3, p.length);
            byte[] data = command(connected, resultType, cmdId, args);
            return withLength(concat(new byte[]{0, (byte) ((resultType << 4) | 0x01), (byte) cmdId}, data));
        }
        if (cmdType == 0xB0 && p.length >= 4 && (p[1] & 0xFF) == 0xF0) {
            int mcuCmd = p[3] & 0xFF;
            byte[] args = Arrays.copyOfRange(p, 4, p.length);
            byte[] data = mcuRequest(mcuCmd, args);
            return withLength(concat(new byte[]{0, (byte) 0xF0, (byte) ((p[2] & 0xF0) | 0x01), (byte) mcuCmd}, data));
        }
        if (cmdType == 0xB0 && p.length >= 3) {
            int cmd = p[1] & 0xFF;
            byte[] args = Arrays.copyOfRange(p, 3, p.length);
            byte[] data = mcuCommand(cmd, args);
            return withLength(concat(new byte[]{0, (byte) cmd}, data));
        }
        return null;
    }

    /** 0xB2 commands: answers [status, data...]. */
    public byte[] command(CascadeAccessory connected, int resultType, int cmdId, byte[] args) {
        switch (resultType << 8 | cmdId) {
            case 0x003:
                return pairKey(args);
            case 0x005:
                return ok(engine.read(args.length > 0 ? args[0] : 0x0F));
            case 0x006:
                engine.write(args, 0);
                return ok();
            case 0x007:
                return ok(readKeys(args[0] & 0xFF, args[1] & 0xFF));
            case 0x008:
                writeKeys(args);
                return ok();
            case 0x004: // delete a key's pairing (the app's key delete sends command 4)
                return deleteKey(args[0] & 0xFF);
            case 0x009: // a key pressed from the app (tap on a key, master key): as a physical press
                return pressKey(args[0] & 0xFF);
            case 0x00B:
                return ok(deviceInfo);
            case 0x00C:
                deviceInfo = args.clone();
                return ok();
            case 0x103:
                return ok(config.read(args.length > 0 ? args[0] : 0x3F));
            case 0x104:
                config.write(args, 0);
                return ok();
            case 0x201:
                return ok(deviceStates.read(args.length > 0 ? args[0] : 0x3F));
            case 0x202:
                switchOn = args[0] == 0x01;
                deviceStates.write(args, 1);
                if (echoStateWrites) {
                    air.execute(this::reportDeviceStates);
                }
                return ok();
            case 0x2FF:
                return ok(new byte[]{(byte) children.size()});
            default:
                return new byte[]{ERROR};
        }
    }

    /** 0xB0 MCU commands [len, cmd, FF, args]: answers [status, data...]. */
    public byte[] mcuCommand(int cmd, byte[] args) {
        switch (cmd) {
            case 0x01:
                if (args.length >= 8) {
                    lowVoltage = args.clone();
                }
                return ok();
            case 0x11:
                return ok(lowVoltage);
            case 0x04:
                // the app writes its password with args[0] = 0 (FileWriteTask, KeyConfigTask): taken whatever that flag is
                passwordEnabled = true;
                password = Arrays.copyOfRange(args, 1, 7);
                return ok();
            case 0x05:
                switchOn = (args[0] & 0xFF) == 0xAB;
                return ok();
            case 0x19: // network setup the app broadcasts on connect (arg 0)
            case 0xA3: // network reset of the connected node (arg 0)
                return ok();
            case 0xA0: // network config [treeSignal, childNodeCount, timeout 4, topType]: the node
                // then reports its cascade (0xA1, itself and its children), as a root node does
                networkConfig = args.clone();
                air.execute(this::reportChildren);
                return ok();
            default:
                return new byte[]{ERROR};
        }
    }

    /** 0xB0 MCU requests [len, F0, 20, mcuCmd, args]: answers [status, data...]. */
    public byte[] mcuRequest(int mcuCmd, byte[] args) {
        switch (mcuCmd) {
            case 0x03:
                return ok(host.read(args.length > 0 ? args[0] : 0x3F));
            case 0x04:
                host.write(args, 0);
                air.execute(this::reportHost);
                return ok();
            case 0x05: {
                int camera = args.length > 0 ? args[0] & 0xFF : 1;
                String[] wifi = cameraWifi.get(camera);
                if (wifi == null) {
                    return new byte[]{ERROR};
                }
                byte[] data = new byte[6 + 32 + 64];
                System.arraycopy(parseMac(wifi[0]), 0, data, 0, 6);
                byte[] ssid = wifi[1].getBytes();
                System.arraycopy(ssid, 0, data, 6, Math.min(32, ssid.length));
                byte[] pw = wifi[2].getBytes();
                System.arraycopy(pw, 0, data, 38, Math.min(64, pw.length));
                return ok(data);
            }
            default:
                return new byte[]{ERROR};
        }
    }

    /** Pairs a key with the child box whose MAC is given: [key code, mac 6]. */
    public byte[] pairKey(byte[] args) {
        int keyIndex = keyIndex(args[0] & 0xFF);
        CascadeAccessory child = AIR.get(macString(Arrays.copyOfRange(args, 1, 7)));
        if (keyIndex < 0 || child == null || child == this) {
            return new byte[]{ERROR};
        }
        int childId = children.containsValue(child) ? childIdOf(child) : nextChildId++;
        byte[] pair = new byte[10];
        pair[0] = 2; // PAIRED
        pair[1] = (byte) childId;
        pair[2] = (byte) (systemId >> 8);
        pair[3] = (byte) systemId;
        System.arraycopy(child.mac, 0, pair, 4, 6);
        keys[keyIndex].sections[0] = pair;
        children.put(macString(child.mac), child);
        child.parent = this;
        byte[] childPair = new byte[12];
        childPair[0] = 2;
        childPair[1] = (byte) childId;
        childPair[2] = (byte) (systemId >> 8);
        childPair[3] = (byte) systemId;
        System.arraycopy(mac, 0, childPair, 4, 6);
        childPair[10] = (byte) keyIndex;
        childPair[11] = (byte) keyIndex;
        child.config.sections[0] = childPair;
        air.execute(this::reportChildren);
        return new byte[]{OK, (byte) (args[0] & 0xFF), (byte) childId, (byte) (systemId >> 8), (byte) systemId};
    }

    public byte[] deleteKey(int keyCode) {
        int keyIndex = keyIndex(keyCode);
        if (keyIndex < 0) {
            return new byte[]{ERROR};
        }
        byte[] pair = keys[keyIndex].sections[0];
        keys[keyIndex].sections[0] = new byte[10];
        String childMac = macString(Arrays.copyOfRange(pair, 4, 10));
        boolean stillPaired = false;
        for (Record key : keys) {
            if (key.sections[0][0] == 2 && macString(Arrays.copyOfRange(key.sections[0], 4, 10)).equals(childMac)) {
                stillPaired = true;
            }
        }
        if (!stillPaired) {
            CascadeAccessory child = children.remove(childMac);
            if (child != null) {
                child.parent = null;
                child.config.sections[0] = new byte[12];
            }
        }
        air.execute(this::reportChildren);
        return new byte[]{OK};
    }

    int childIdOf(CascadeAccessory child) {
        for (Record key : keys) {
            if (key.sections[0][0] == 2 && Arrays.equals(Arrays.copyOfRange(key.sections[0], 4, 10), child.mac)) {
                return key.sections[0][1] & 0xFF;
            }
        }
        return nextChildId++;
    }

    /** [key bits, flags, then per key (KEY_1 first) its flagged sections]. */
    public byte[] readKeys(int keyBits, int flags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(keyBits);
        out.write(flags);
        for (int i = 0; i < 8; i++) {
            if ((keyBits & (1 << i)) != 0) {
                byte[] sections = keys[i].sections(flags);
                out.write(sections, 0, sections.length);
            }
        }
        return out.toByteArray();
    }

    public void writeKeys(byte[] args) {
        int keyBits = args[0] & 0xFF;
        int flags = args[1] & 0xFF;
        int pos = 2;
        for (int i = 0; i < 8; i++) {
            if ((keyBits & (1 << i)) != 0) {
                pos = keys[i].writeSections(flags, args, pos);
            }
        }
    }

    /** A physical key press: the key's output toggles and the keypad reports it (0xB4 0/07). */
    public void pressKey(Key key) {
        pressKey(key.value);
    }

    /** A press of the key with this code (bit); KEY_MASTER (0) presses every paired key. */
    public byte[] pressKey(int keyCode) {
        int bits = 0;
        for (int i = 0; i < 8; i++) {
            if (keyCode == 1 << i || keyCode == 0 && keys[i].sections[0][0] == 2) {
                byte state = keys[i].sections[5][0];
                keys[i].sections[5] = new byte[]{(byte) (state ^ 0x80)};
                bits |= 1 << i;
            }
        }
        if (bits == 0 && keyCode != 0) {
            return new byte[]{ERROR};
        }
        final int reported = bits;
        if (reported != 0) {
            air.execute(() -> send(0, mac, 0xB4, withLength(concat(new byte[]{0, 0x02, 0x07, OK}, readKeys(reported, 0x20)))));
        }
        return ok();
    }

    /** Unsolicited 0xA1: the MACs of the children this node has, count at payload[13]. */
    public void reportChildren() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(mac, 0, 6);
        out.write(new byte[6], 0, 6);
        out.write(children.size());
        for (CascadeAccessory child : children.values()) {
            out.write(child.mac, 0, 6);
        }
        send(0, mac, 0xA1, withLength(out.toByteArray()));
    }

    /** Unsolicited 0xB4 2/01: the device states after a change (data from payload[4]). */
    public void reportDeviceStates() {
        send(0, mac, 0xB4, withLength(concat(new byte[]{0, 0x22, 0x01, OK}, deviceStates.read(0x3F))));
    }

    /** Unsolicited 0xB0 host report: F0, 0x22, 0x03, status, host settings. */
    public void reportHost() {
        send(0, mac, 0xB0, withLength(concat(new byte[]{0, (byte) 0xF0, 0x22, 0x03, OK}, host.read(0x3F))));
    }

    /** Sends one frame to the phone through FFF2 (dropped while notifications are off). */
    public synchronized void send(int seq, byte[] source, int cmdType, byte[] payload) {
        if (gatt == null && parent != null) {
            parent.send(seq, source, cmdType, payload);
            return;
        }
        if (gatt == null || phone == null || !notifying || notifyCharacteristic == null) {
            return;
        }
        byte[] frame = frame(seq, source, new byte[6], cmdType, payload);
        notifyCharacteristic.setValue(frame);
        phone.onCharacteristicChanged(gatt, notifyCharacteristic);
    }

    public static byte[] frame(int seq, byte[] source, byte[] target, int cmdType, byte[] payload) {
        byte[] frame = new byte[19 + payload.length];
        frame[0] = (byte) 0xAB;
        frame[1] = (byte) 0xCB;
        frame[2] = (byte) frame.length;
        frame[3] = (byte) seq;
        System.arraycopy(source, 0, frame, 4, 6);
        System.arraycopy(target, 0, frame, 10, 6);
        frame[16] = (byte) cmdType;
        System.arraycopy(payload, 0, frame, 17, payload.length);
        byte[] crc = crc16(frame, frame.length - 2);
        frame[frame.length - 2] = crc[0];
        frame[frame.length - 1] = crc[1];
        return frame;
    }

    /** CRC-16, polynomial 0x1021, start 0xFFFF, high byte first. */
    public static byte[] crc16(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }

    static int keyIndex(int keyBit) {
        for (int i = 0; i < 8; i++) {
            if (keyBit == 1 << i) {
                return i;
            }
        }
        return -1;
    }

    static byte[] ok(byte[]... data) {
        byte[] out = new byte[]{OK};
        for (byte[] d : data) {
            out = concat(out, d);
        }
        return out;
    }

    static byte[] withLength(byte[] payload) {
        payload[0] = (byte) (payload.length - 1);
        return payload;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static byte[] parseMac(String mac) {
        String[] parts = mac.split(":");
        byte[] out = new byte[6];
        for (int i = 0; i < 6; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }

    public static String macString(byte[] mac) {
        return String.format(Locale.ENGLISH, "%02X:%02X:%02X:%02X:%02X:%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
    }

    public String address() {
        return macString(mac);
    }

    /**
     * A record addressed by a flags byte: one section per flag bit, in bit order. The last kind of
     * section (size -1) is a list of 4-byte records keyed by their first byte (group infos).
     */
    public static final class Record {
        public final int[] sizes;
        public final byte[][] sections;
        public final Map<Integer, byte[]> groups = new LinkedHashMap<>();

        public Record(int[] sizes) {
            this.sizes = sizes;
            this.sections = new byte[sizes.length][];
        }

        /** [flags, sections...] for the requested flags. */
        public byte[] read(int flags) {
            int present = 0;
            for (int bit = 0; bit < sizes.length; bit++) {
                if ((flags & (1 << bit)) != 0 && (sizes[bit] < 0 || sections[bit] != null)) {
                    present |= 1 << bit;
                }
            }
            return concat(new byte[]{(byte) present}, sections(present));
        }

        public byte[] sections(int flags) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int bit = 0; bit < sizes.length; bit++) {
                if ((flags & (1 << bit)) == 0) {
                    continue;
                }
                if (sizes[bit] < 0) {
                    for (byte[] group : groups.values()) {
                        out.write(group, 0, group.length);
                    }
                } else if (sections[bit] != null) {
                    out.write(sections[bit], 0, sections[bit].length);
                }
            }
            return out.toByteArray();
        }

        /** Stores [flags, sections...] found at data[offset]. */
        public void write(byte[] data, int offset) {
            if (data.length > offset) {
                writeSections(data[offset] & 0xFF, data, offset + 1);
            }
        }

        public int writeSections(int flags, byte[] data, int pos) {
            for (int bit = 0; bit < sizes.length; bit++) {
                if ((flags & (1 << bit)) == 0) {
                    continue;
                }
                if (sizes[bit] < 0) {
                    while (pos + 4 <= data.length) {
                        groups.put(data[pos] & 0xFF, Arrays.copyOfRange(data, pos, pos + 4));
                        pos += 4;
                    }
                } else {
                    sections[bit] = Arrays.copyOfRange(data, pos, pos + sizes[bit]);
                    pos += sizes[bit];
                }
            }
            return pos;
        }
    }
}
