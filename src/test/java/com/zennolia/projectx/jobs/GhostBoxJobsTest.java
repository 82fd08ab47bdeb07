package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.devicesetup.ActionHomeToGhostBox;
import app.model.LightState;
import relation.DeviceListResponse;
import sim.CascadeAccessory;
import sim.SimBluetooth;

/** Ghost box with a physical keypad (jobs E1, E2, E10): connect and sync, wrong password refused, tap a key, delete a key. */
@RunWith(RobolectricTestRunner.class)
public class GhostBoxJobsTest {

    static final String KEYPAD = "AA:BB:CC:00:00:01";
    static final String BOX = "AA:BB:CC:00:00:11";
    static final byte[] PASSWORD = {1, 2, 3, 4, 5, 6};

    @After
    public void forgetApp() {
        Harness.reset();
    }

    /** A keypad whose key 1 drives a child box, as the accessories hold it. */
    static CascadeAccessory pairedKeypad() {
        CascadeAccessory keypad = SimBluetooth.keypad(KEYPAD);
        CascadeAccessory box = SimBluetooth.childBox(BOX);
        keypad.password = PASSWORD.clone();
        keypad.passwordEnabled = true;
        byte[] pair = new byte[7];
        pair[0] = 0x01; // KEY_1
        System.arraycopy(box.mac, 0, pair, 1, 6);
        keypad.pairKey(pair);
        SimBluetooth.advertise(keypad);
        return keypad;
    }

    static GhostBoxViewModel open(MainActivity activity, int vehicle) {
        Harness.navigate(activity, new ActionHomeToGhostBox(vehicle, KEYPAD));
        return ((GhostBoxFragment) Harness.screen(activity)).getViewModel();
    }

    static LightState key(int vehicle, int index) {
        DeviceListResponse keypad = Harness.db().deviceDao().getKeypad(vehicle, KEYPAD).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
        return keypad.lightStates.get(index);
    }

    @Test
    public void theKeypadConnectsWithItsStoredPasswordAndItsKeysAndChildBoxesAreSynced() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);

        GhostBoxViewModel viewModel = open(Harness.launch(), vehicle);

        Harness.await(() -> viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName));
    }

    @Test
    public void aConnectWithAWrongPasswordIsRefused() throws Exception {
        int vehicle = Harness.selectedVehicle("Trail rig");
        pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", new byte[]{9, 9, 9, 9, 9, 9}, DeviceType.KEYPAD_WITH_GHOST_BOX);

        GhostBoxViewModel viewModel = open(Harness.launch(), vehicle);
        for (int i = 0; i < 50; i++) {
            Harness.idle();
            Thread.sleep(20);
        }

        assertNotEquals(DeviceState.STATE_CONNECTED, viewModel.deviceState.getValue());
        assertNull(key(vehicle, 0).ghostName);
    }


    @Test
    public void deletingAKeyRemovesItFromTheKeypadAndResetsItsRow() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        CascadeAccessory keypad = pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);
        GhostBoxViewModel viewModel = open(Harness.launch(), vehicle);
        Harness.await(() -> viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName));
        Harness.await(() -> viewModel.statusSource.isIdle());

        viewModel.removeKey(key(vehicle, 0));

        Harness.await(() -> keypad.keys[0].sections[0][0] == 0);
        Harness.await(() -> key(vehicle, 0).ghostName == null);
        assertEquals(0, keypad.children.size());
    }
}
