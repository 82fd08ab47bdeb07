/*
 * Handles two actions on one keypad key and its child light, chosen by mode. Mode 0 handles a
 * press: it either deletes the key on a ghost-box keypad or sends the next light mode to the
 * child, then reloads the key row and stores the advanced index. Any other mode pairs the child
 * with the key. It resets the other rows linked to that child and pushes pairing and light
 * settings to the child, and to the keypad when it is a ghost-box keypad. It then saves every
 * touched row. Device calls come before the final database save, so a failed call leaves stored
 * rows unchanged.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.ble.cascade.CascadeBleDevice;
import app.model.LightState;
import app.device.DeviceConfig;
import app.device.DeviceSettings;
import app.device.DeviceSettings.GroupChild;
import app.device.DeviceSettings.GroupInfo;
import app.device.DeviceStatus;
import relation.DeviceListResponse;
import result.Result;
import io.reactivex.rxjava3.functions.Action;
import lighting.Key;
import types.LedMode;
import lighting.LightMode;
import types.PairState;
import lighting.RgbColor;

public final class KeyConfigTask implements Action {
    /**
     * 0 selects the press path; every other value selects the pairing path.
     */
    public final int mode;
    public final DeviceManager manager;
    public final int slot;
    public final String address;
    public final int keyIndex;
    /**
     * The press path passes this to requireDevice for both the keypad and the child, while the
     * pairing path looks up the child with null.
     */
    public final String sessionKey;

    public KeyConfigTask(DeviceManager manager, int slot, String address, int keyIndex, String sessionKey, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void run() {
        try {
            final DeviceManager manager = this.manager;
            final int slot = this.slot;
            final String address = this.address;
            final int keyIndex = this.keyIndex;
            final String sessionKey = this.sessionKey;

            switch (mode) {
                case 0 -> {
                    final AppDatabase database = manager.database;
                    // The keypad row is read blocking, together with its per-key light states and
                    // its type.
                    final DeviceListResponse response = database.deviceDao().getKeypad(slot, address).blockingGet();

                    // ghostName serves as the child's BLE address; requireNonNull throws a
                    // NullPointerException naming keyIndex before any device is contacted.
                    final LightState light = response.lightStates.get(keyIndex);
                    // Falen als geen childAddress gevonden
                    final String childAddress = Objects.requireNonNull(light.ghostName, "keyIndex " + keyIndex + " childAddress is null");

                    // For keys 0 to 7 on a KEYPAD_WITH_GHOST_BOX keypad, the key is deleted on the
                    // keypad device and nothing is sent to the child; every other key talks to the
                    // child directly.
                    if (keyIndex <= 7 && response.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                        // The lookup relies on the declaration order of Key, so keyIndex 2 picks
                        // the third constant.
                        final Key key = Key.values()[keyIndex];
                        final Result result = manager.requireDevice(sessionKey, address).deleteKey(address, key);
                        final Exception error = (Exception) result.error; if (error != null) throw error;
                    } else {
                        // Looked up by childAddress, so the commands below reach the paired light,
                        // not the keypad.
                        final CascadeBleDevice ghost = manager.requireDevice(sessionKey, childAddress);

                        // Volgende stand berekenen
                        int mx = light.ledIndex;
                        // The mode only advances when the index is 0 or the key is visible.
                        // Otherwise the stored index is sent again. Each skip steps once and the
                        // checks run in order, so a run of flagged modes is skipped as a chain.
                        // For example, ledIndex 0 with mode1Disabled, mode2Disabled and
                        // mode3Disabled set goes 1, 2, 3, then 0. The result always stays in 0 to 3.
                        if (mx == 0 || light.visible) {
                            mx++;
                            mx %= 4;
                            // Standen met gezette vlag overslaan
                            if (mx == 1 && light.mode1Disabled) {
                                mx++;
                            }
                            if (mx == 2 && light.mode2Disabled) {
                                mx++;
                            }
                            if (mx == 3 && light.mode3Disabled) {
                                mx = 0;
                            }
                        }

                        // Afhankelijk van type ghost het juiste commando kiezen
                        if (light.ghostType == DeviceType.GHOST_BOX) {
                            // GHOST_BOX children take per-channel commands: a channel receives the
                            // selected mode only when its trigger flag for that mode is set.
                            boolean m1, m2;
                            LedMode mode; int v1, v2;
                            switch (mx) {
                                // Index 0 sends LedMode.OFF with both values zero, but still only
                                // to channels whose off trigger is set.
                                default /*case 0*/ -> {
                                    // Uit
                                    m1 = light.modeOffChannel1Trigger;
                                    m2 = light.modeOffChannel2Trigger;
                                    mode = LedMode.OFF;
                                    v1 = v2 = 0;
                                }
                                case 1 -> {
                                    m1 = light.mode1Channel1Trigger;
                                    m2 = light.mode1Channel2Trigger;
                                    mode = light.effect;
                                    v1 = light.speed1;
                                    v2 = light.brightness1;
                                }
                                case 2 -> {
                                    m1 = light.mode2Channel1Trigger;
                                    m2 = light.mode2Channel2Trigger;
                                    mode = light.effect2;
                                    v1 = light.speed2;
                                    v2 = light.brightness2;
                                }
                                case 3 -> {
                                    m1 = light.mode3Channel1Trigger;
                                    m2 = light.mode3Channel2Trigger;
                                    mode = light.effect3;
                                    v1 = light.speed3;
                                    v2 = light.brightness3;
                                }
                            }
                            // Bouwer gebruiken om kanalen toe te voegen
                            final DeviceConfig.Builder builder = new DeviceConfig.Builder();
                            // With neither trigger set, no channel mode is put on the builder, yet
                            // its config is still written.
                            if (m1) builder.setChannel1Mode(mode, v1, v2);
                            if (m2) builder.setChannel2Mode(mode, v1, v2);
                            // Status aangepaste modi naar apparaat sturen
                            final Exception error = (Exception) ghost.writeStatus(builder.config, childAddress).error;
                            if (error != null) throw error;
                        } else if (light.ghostType == DeviceType.ROCK_LIGHT) {
                            // For any other ghostType nothing is sent, but the stored index below
                            // still advances. ROCK_LIGHT children get one LED group whose master
                            // flags are on for modes 1 to 3 and off for mode 0.
                            final boolean master = (mx != 0);

                            LightMode lightMode; int v1, v2; boolean flag; RgbColor color;
                            switch (mx) {
                                // default serves both index 3 and index 0, so mx 0 sends pattern3,
                                // speed3, brightness3 and the mode-3 color, with every master flag
                                // false.
                                default -> {
                                    lightMode = light.pattern3;
                                    v1 = light.speed3;
                                    v2 = light.brightness3;
                                    flag = light.whiteMode3;
                                    // flag takes priority over amberMode3. If neither is set, the
                                    // stored color is used.
                                    color = flag ? RgbColor.COLOR_48 : light.amberMode3 ? RgbColor.COLOR_4 : light.color3;
                                }
                                case 1 -> {
                                    lightMode = light.pattern;
                                    v1 = light.speed1;
                                    v2 = light.brightness1;
                                    flag = light.whiteMode1;
                                    color = flag ? RgbColor.COLOR_48 : light.amberMode1 ? RgbColor.COLOR_4 : light.color;
                                }
                                case 2 -> {
                                    lightMode = light.pattern2;
                                    v1 = light.speed2;
                                    v2 = light.brightness2;
                                    flag = light.whiteMode2;
                                    color = flag ? RgbColor.COLOR_48 : light.amberMode2 ? RgbColor.COLOR_4 : light.color2;
                                }
                            }
                            // All six master flags take the same value, and the 24 GroupChild
                            // entries are built as (1, i) for i from 0 to 23, alongside one
                            // GroupInfo that also starts with 1.
                            final boolean[] masterArr = new boolean[6];
                            Arrays.fill(masterArr, master);
                            final GroupChild[] groups = new GroupChild[24];
                            for (int i = 0; i < groups.length; i++) {
                                groups[i] = new GroupChild(1, i);
                            }
                            final GroupInfo[] infos = new GroupInfo[] {
                                    new GroupInfo(1, lightMode, v1, v2, flag, true, color)
                            };
                            // Aangepaste modi naar apparaat pushen
                            final DeviceSettings settings = new DeviceSettings();
                            // Only the LED master, group and group-info fields and their refresh
                            // flags are filled in here.
                            settings.ledMasterEnableArr = masterArr;
                            settings.ledStateRefresh = true;
                            settings.ledGroups = groups;
                            settings.ledGroupRefresh = true;
                            settings.ledGroupInfos = infos;
                            settings.valuesAbsent = false;
                            settings.ledGroupInfoRefresh = true;
                            // A failed write throws here, before the key row is reloaded, so the
                            // stored index does not advance.
                            final Exception error = (Exception) ghost.writeFullStatus(childAddress, true, settings).error;
                            if (error != null) throw error;
                        }
                    }

                    // The row is read again instead of reusing light, then stepped by the same
                    // rule; when its fields match light, the stored index equals the mode just
                    // sent.
                    final LightState light2 = database.deviceDao().getKey(slot, keyIndex, address).blockingGet();
                    // Rows with paired set are left unchanged by this path.
                    if (!light2.paired) {
                        // A hidden key at a non-zero index is not advanced, only made visible; for
                        // example, ledIndex 2 with visible false stays at 2, matching the index
                        // resent above.
                        if (light2.ledIndex == 0 || light2.visible) {
                            // Doorgaan met cyclus
                            int mx = (light2.ledIndex + 1);
                            mx %= 4;
                            // Standen met gezette vlag overslaan
                            if (mx == 1 && light2.mode1Disabled) {
                                mx++;
                            }
                            if (mx == 2 && light2.mode2Disabled) {
                                mx++;
                            }
                            if (mx == 3 && light2.mode3Disabled) {
                                mx = 0;
                            }

                            // Niet OFF --> AAN
                            light2.ledIndex = mx;
                            // Index 0 is stored as hidden, so the next press sees ledIndex 0 and
                            // steps forward again.
                            light2.visible = (mx != 0);
                        } else {
                            light2.visible = true;
                        }
                        database.deviceDao().updateKeys(light2).blockingAwait();
                    }
                }
                // Pairing path: the key starts on its first enabled mode, and every affected row
                // is saved together at the end.
                default -> {
                    final AppDatabase database = manager.database;
                    final DeviceListResponse response = database.deviceDao().getKeypad(slot, address).blockingGet();

                    final LightState light = response.lightStates.get(keyIndex);
                    // Falen als geen childAddress gevonden
                    final String childAddress = Objects.requireNonNull(light.ghostName, "keyIndex " + keyIndex + " childAddress is null");

                    // Eerste stand zonder gezette vlag kiezen
                    int ledMode = 0;
                    boolean visible = true;
                    // For example, mode1Disabled true with mode2Disabled false gives 2; with all
                    // three disabled, the key is stored at 0 and hidden.
                    if (!light.mode1Disabled) {
                        ledMode = 1;
                    } else if (!light.mode2Disabled) {
                        ledMode = 2;
                    } else if (light.mode3Disabled) {
                        ledMode = 0;
                        visible = false;
                    } else {
                        ledMode = 3;
                    }

                    // master is false only in the case where every mode is disabled.
                    final boolean master = (ledMode != 0);
                    // Kleuren toewijzen
                    LightMode lightMode;
                    int v1, v2;
                    boolean flag;
                    RgbColor color;
                    switch (ledMode) {
                        // default again covers 3 and 0, so with all modes disabled the mode-3
                        // values go out with the master flags off.
                        default -> {
                            lightMode = light.pattern3;
                            v1 = light.speed3;
                            v2 = light.brightness3;
                            flag = light.whiteMode3;
                            color = flag ? RgbColor.COLOR_48
                                    : light.amberMode3 ? RgbColor.COLOR_4 : light.color3;
                        }
                        case 1 -> {
                            lightMode = light.pattern;
                            v1 = light.speed1;
                            v2 = light.brightness1;
                            flag = light.whiteMode1;
                            color = flag ? RgbColor.COLOR_48
                                    : light.amberMode1 ? RgbColor.COLOR_4 : light.color;
                        }
                        case 2 -> {
                            lightMode = light.pattern2;
                            v1 = light.speed2;
                            v2 = light.brightness2;
                            flag = light.whiteMode2;
                            color = flag ? RgbColor.COLOR_48
                                    : light.amberMode2 ? RgbColor.COLOR_4 : light.color2;
                        }
                    }

                    // Collects every row to save: the other entries that pointed at this child,
                    // plus the key's own row added later.
                    final ArrayList<LightState> unpairItems = new ArrayList<>();

                    // The result of findChildren is cast to ArrayList. Each entry whose deviceId
                    // differs from keyIndex is reset and queued, while the entry matching keyIndex
                    // is skipped and updated from light below.
                    for (LightState item : (ArrayList<LightState>) response.findChildren(childAddress, keyIndex, true)) {
                        if (item.deviceId != keyIndex) {
                            // Status opschonen
                            item.reset();
                            // In lijst voor opslaan
                            unpairItems.add(item);
                        }
                    }

                    // CascadeBleDevice voor verbinding pakken
                    final CascadeBleDevice child = manager.requireDevice(null, childAddress);

                    // These end up holding the child's childId and childSystemId, which are stored
                    // into the key's brightness and speed fields below.
                    int ghostBrightness, ghostSpeed;
                    boolean ghostStrobe;
                    // Keys 0 to 7 on a ghost-box keypad pair through the keypad, which supplies
                    // the child ids. Every other case writes fixed ids plus the full light and
                    // protection settings straight to the child.
                    if (keyIndex <= 7 && response.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                        final Key key = Key.values()[keyIndex];
                        final Result resultPair =
                                manager.requireDevice(sessionKey, address).pairKey(address, key, childAddress);
                        final Exception errorPair = (Exception) resultPair.error; if (errorPair != null) throw errorPair;
                        // On success, the pairKey value is a DeviceStatus carrying the ids
                        // assigned to the child.
                        final DeviceStatus status = (DeviceStatus) resultPair.value;
                        ghostBrightness = status.childId;
                        ghostSpeed = status.childSystemId;

                        final DeviceSettings paired = new DeviceSettings();
                        paired.pairState = PairState.STATE_PAIRED;
                        paired.childId = ghostBrightness;
                        paired.childSystemId = ghostSpeed;
                        paired.pairedMac = address;
                        // pairedKeyIndex is one-based: keyIndex 0 is sent as 1.
                        paired.pairedKeyIndex = keyIndex + 1;
                        paired.valuesAbsent = false;
                        paired.pairStateRefresh = true;

                        // Status verzenden
                        final Exception errorStatus = (Exception) child.writeFullStatus(childAddress, true, paired).error;
                        if (errorStatus != null) throw errorStatus;

                        // Wachtwoord van het keypad zetten, anders nullen
                        final byte[] password = response.data;
                        final Exception error = (Exception) child.setPassword(childAddress, false, password == null ? new byte[6] : password).error;

                        if (error != null) throw error;
                        // This branch reads no low-voltage state, so strobe is stored as false.
                        ghostStrobe = false;
                    } else {
                        final boolean[] masterArr = new boolean[6];
                        Arrays.fill(masterArr, master);
                        final GroupChild[] groups = new GroupChild[24];
                        for (int i = 0; i < groups.length; i++) {
                            groups[i] = new GroupChild(1, i);
                        }
                        final GroupInfo[] infos = new GroupInfo[] {
                                new GroupInfo(1, lightMode, v1, v2, flag, true, color)
                        };

                        // Aangepaste modi naar apparaat pushen
                        final DeviceSettings settings = new DeviceSettings();
                        settings.pairState = PairState.STATE_PAIRED;
                        // The same 255 and 65535 are assigned to ghostBrightness and ghostSpeed
                        // below, so the stored row matches what the child was told.
                        settings.childId = 255;
                        settings.childSystemId = 65535;
                        settings.pairedMac = address;
                        settings.pairedKeyIndex = keyIndex + 1;
                        settings.valuesAbsent = false;
                        settings.pairStateRefresh = true;
                        // The protection fields reuse the key row's pulseTime and its red, green,
                        // blue and white values.
                        settings.longTimeSleep = light.pulseTime;
                        settings.valuesAbsent = false;
                        settings.overCProtectionRefresh = true;
                        settings.lowVRecovery = light.red;
                        settings.lowVLLevel = light.green;
                        settings.lowVLTime = light.blue;
                        settings.lowVLlLevel = light.white;
                        settings.valuesAbsent = false;
                        settings.lowVProtectionRefresh = true;
                        settings.ledMasterEnableArr = masterArr;
                        settings.valuesAbsent = false;
                        settings.ledStateRefresh = true;
                        settings.ledGroups = groups;
                        settings.valuesAbsent = false;
                        settings.ledGroupRefresh = true;
                        settings.ledGroupInfos = infos;
                        settings.valuesAbsent = false;
                        settings.ledGroupInfoRefresh = true;

                        // Status verzenden
                        final Exception errorPair = (Exception) child.writeFullStatus(childAddress, true, settings).error;
                        if (errorPair != null) throw errorPair;

                        // After the write, only the low-voltage state is read back, and its
                        // lowVLacking flag becomes the key's strobe value.
                        final DeviceSettings querySettings = new DeviceSettings();
                        querySettings.lowVStateRefresh = true;
                        final Result resultCheck = child.readFullStatus(querySettings, childAddress);
                        final Exception errorCheck = (Exception) resultCheck.error; if (errorCheck != null) throw errorCheck;
                        ghostStrobe = ((DeviceSettings) resultCheck.value).lowVLacking;

                        // Wachtwoord van het keypad zetten, anders nullen
                        final byte[] password = response.data;
                        final Exception errorPassword = (Exception) child.setPassword(childAddress, false, password == null ? new byte[6] : password).error;

                        if (errorPassword != null) throw errorPassword;
                        ghostSpeed = 65535;
                        ghostBrightness = 255;
                    }

                    // Overnemen van deze waarden
                    light.ghostType = DeviceType.ROCK_LIGHT;
                    light.paired = false;
                    light.visible = visible;
                    light.ledIndex = ledMode;
                    light.pairState = PairState.STATE_PAIRED;
                    light.brightness = ghostBrightness;
                    light.speed = ghostSpeed;
                    light.strobe = ghostStrobe;

                    // The key's own row joins the reset rows, so one updateKeys call saves them
                    // all.
                    unpairItems.add(light);

                    // Update (opgeslagen) status van ontkoppelde knoppen
                    if (response.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                        // This also runs for keys above 7 on a ghost-box keypad; nothing is
                        // written to the keypad when the array is empty.
                        final DeviceStatus[] unpairStates = DeviceManager.toStatusArray(response, unpairItems);
                        if (unpairStates.length > 0) {
                            final Exception error = (Exception) manager.requireDevice(sessionKey, address).writeKeyStates(address, unpairStates).error;
                            if (error != null) throw error;
                        }
                    }

                    // Opslaan naar database
                    database.deviceDao().updateKeys(unpairItems.toArray(new LightState[0])).blockingAwait();
                }
            }
        } catch (Throwable thrown) {
            // Any failure from a device call or a blocking database call propagates unchanged, so
            // no row is saved.
            throw sneakyThrow(thrown);
        }
    }

    // Gecontroleerde excepties ongewijzigd doorgeven
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows checked throwables from run without wrapping them.
        throw (T) thrown;
    }
}
