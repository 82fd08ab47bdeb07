/*
 * Static helpers shared by the job tests. reset() sets process-wide singletons, registries,
 * simulated radios and cached library statics back to empty between tests. The database helpers
 * seed vehicles, the selection and keypad rows by running Room work on Rx io threads and blocking
 * until it finishes. launch() prepares the preferences and permissions before building
 * MainActivity. idle() and await() drive the paused main looper so that results posted back from
 * io threads get delivered. A test seeds its data and accessories first, then launches, then works
 * the screens through screen(), destination() and row().
 */
package com.zennolia.projectx.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import app.model.DeviceInfo;
import app.model.VehicleProfile;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import relation.DeviceListResponse;

/**
 * Test support for the job tests: the app as it starts (MainActivity on home, after the start
 * screen granted the permissions), its database, and waiting for work that runs on Rx threads.
 */
final class Harness {
    private Harness() {
    }

    /**
     * Each test gets a new application from Robolectric; the app's singletons from an earlier test
     * would still point at the old one, so they start over.
     */
    static void reset() {
        // Each static is set to null so its next access builds a new instance on the current
        // test's application.
        com.zennolia.projectx.db.AppDatabase.instance = null;
        com.zennolia.projectx.manager.AccountManager.instance = null;
        com.zennolia.projectx.manager.DeviceManager.instance = null;
        com.zennolia.projectx.manager.BannerManager.instance = null;
        com.zennolia.projectx.manager.WifiConnector.instance = null;
        com.zennolia.projectx.manager.RemoteFileClient.instance = null;
        // a scan a screen left running ticks on a computation thread into the next test's looper
        if (app.sensors.BleScanner.instance != null) {
            // Iterates over a copy, so stopScan can change callbacks while the loop runs.
            for (app.sensors.BleScanner.ScanCallback scan : new java.util.ArrayList<>(app.sensors.BleScanner.instance.callbacks)) {
                app.sensors.BleScanner.instance.stopScan(scan);
            }
        }
        app.sensors.BleScanner.instance = null;
        com.zennolia.projectx.camera.local.LocalSetting.cache.clear();
        app.sensors.WifiScanner.instance = null;
        app.auth.token.TokenValidator.instance = null;
        app.ui.ScreenSize.instance = null;
        // the process-wide BLE registries of the app and the simulated accessories
        app.ble.cascade.BleDevice.devicesByAddress.clear();
        app.ble.cascade.BleDevice.connectedDevices.clear();
        // the simulated radios stop: a report or link-up still queued would reach the next test's app
        for (sim.CascadeAccessory accessory : sim.CascadeAccessory.AIR.values()) {
            // shutdownNow drops queued tasks and interrupts running ones, so nothing still
            // scheduled can reach the next test.
            accessory.air.shutdownNow();
        }
        sim.CascadeAccessory.AIR.clear();
        sim.SimBluetooth.DEVICES.clear();
        // the process-wide factory of AndroidViewModels keeps the first test's application: home's
        // view model would read that app's database and its AccountManager the old "AccountConfig"
        clearStatic(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        // the sign-in stand-ins: the signed-in user, the auth listeners of earlier AccountManagers,
        // AuthUI on the old app, and the account a test let sign in
        clearStatic(com.google.firebase.auth.FirebaseAuth.class, "instance");
        clearStatic(f3.e_2.class, "instance");
        com.google.firebase.auth.FirebaseAuth.runAccount = null;
        // the Firebase app stand-in (and its remote config values) belongs to the earlier test's application
        clearStatic(x6.e_2.class, "instance");
        // FileProvider keeps each authority's roots, which lie in the earlier test's data folder
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A reflective failure fails the test at teardown instead of leaving a stale cache
            // behind.
            throw new AssertionError(e);
        }
    }

    /** Lays a list out at a phone size (Robolectric draws no frames), so its rows exist as views. */
    static void layOut(android.view.View list) {
        // Both specs are EXACTLY, so the view gets a fixed 720×1280 size whatever its layout
        // params say. measure must come before layout.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** The row of a list at a position, once the list has it and is laid out. */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Lays the list out again on each poll, because adapter updates arrive through the looper
        // and only a fresh layout binds the new rows.
        await(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** What a long press and a drag on a list's rows drive: the callback of its ItemTouchHelper. */
    static androidx.recyclerview.widget.ItemTouchHelper.Callback dragCallback(androidx.recyclerview.widget.RecyclerView list) {
        // ItemTouchHelper attaches itself to a list as an item decoration, so the helper is found
        // among the decorations and its private mCallback is read reflectively. The method throws
        // if the list has none.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                try {
                    java.lang.reflect.Field f = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    return (androidx.recyclerview.widget.ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no ItemTouchHelper on the list");
    }

    /** Sets a private static singleton field of a library class or stand-in back to null. */
    static void clearStatic(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            // Passing null as the target sets the static field; setAccessible lets this work on
            // private fields.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    static AppDatabase db() {
        return app().getDatabase();
    }

    /** Stores a vehicle and makes it the selected one; returns its id. */
    static int selectedVehicle(String name) {
        // The id is found by name afterwards, so names must be unique across a test's vehicles;
        // vehicleId takes the first match.
        db().vehicleDao().save(new VehicleProfile(null, VehicleType.CAR1, name, "Jeep", "Wrangler", "2022")).subscribeOn(Schedulers.io()).blockingAwait();
        int id = vehicleId(name);
        select(id);
        return id;
    }

    /** Makes the vehicle the selected one (off the main thread, as Room requires). */
    static void select(int vehicleId) {
        // the app seeds the single General row in the background when it first opens the database
        await(() -> !((List<?>) db().selectionDao().selectAll().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
        db().selectionDao().setSelectedId(vehicleId).subscribeOn(Schedulers.io()).blockingAwait();
    }

    static int vehicleId(String name) {
        for (VehicleProfile vehicle : vehicles()) {
            if (name.equals(vehicle.name)) {
                return vehicle.id;
            }
        }
        // -1 when no stored vehicle has the name.
        return -1;
    }

    static List<VehicleProfile> vehicles() {
        // blockingFirst takes the query's first emission, which is the current table contents, and
        // does not wait for later changes.
        return (List<VehicleProfile>) db().vehicleDao().getAllVehicles().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** The stored devices of the selected vehicle, in their order. */
    static List<DeviceInfo> devices() {
        return (List<DeviceInfo>) db().homeDao().getAll().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Stores a keypad with ghost box (with its keypad row and twelve keys) for a vehicle. */
    static DeviceListResponse storedKeypad(int vehicleId, String address, String name, byte[] password, DeviceType type) {
        DeviceListResponse keypad = new DeviceListResponse(vehicleId, address, true, name, password, true);
        keypad.type = type;
        // Writes the keypad through the app's own CameraTask on an io thread and blocks until the
        // write is done.
        Completable.fromAction(new app.camera.task.CameraTask(2, db().deviceDao(), new DeviceInfo[]{keypad}))
                .subscribeOn(Schedulers.io()).blockingAwait();
        return keypad;
    }

    /** A simulated keypad, advertised with its password on, whose key 1 drives a child box. */
    static sim.CascadeAccessory pairedKeypad(String address, String boxAddress, byte[] password) {
        sim.CascadeAccessory keypad = sim.SimBluetooth.keypad(address);
        sim.CascadeAccessory box = sim.SimBluetooth.childBox(boxAddress);
        // Keeps its own copy, so the caller's array can't change the keypad's password.
        keypad.password = password.clone();
        keypad.passwordEnabled = true;
        // The pairing buffer is seven bytes: byte 0 is the key number and bytes 1 to 6 hold the
        // box's six-byte MAC.
        byte[] pair = new byte[7];
        pair[0] = 0x01; // KEY_1
        System.arraycopy(box.mac, 0, pair, 1, 6);
        keypad.pairKey(pair);
        // Advertising comes last, so the keypad is discoverable only once its password and pairing
        // are set.
        sim.SimBluetooth.advertise(keypad);
        return keypad;
    }

    /** The app as a returning user who continued as guest: it opens on home. */
    static MainActivity launch() {
        // commit writes synchronously, so the login type is stored before the activity reads it.
        app().getSharedPreferences("AccountConfig", android.content.Context.MODE_PRIVATE).edit()
                .putInt("LoginType", com.zennolia.projectx.manager.AccountManager.LoginType.GUEST.ordinal()).commit();
        return launchSignedOut();
    }

    /** The app as on its first start (no login type stored): home hands over to sign-in. */
    static MainActivity launchSignedOut() {
        // An AccountManager bound to another SharedPreferences object (compared by identity) is
        // dropped, so a new one reads this test's preferences.
        if (com.zennolia.projectx.manager.AccountManager.instance != null
                && com.zennolia.projectx.manager.AccountManager.instance.prefs != app().getSharedPreferences("AccountConfig", android.content.Context.MODE_PRIVATE)) {
            com.zennolia.projectx.manager.AccountManager.instance = null;
        }
        // (also after test classes that don't reset it) AndroidViewModels get this test's application
        clearStatic(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        // what the start screen obtains before it opens MainActivity
        shadowOf(app()).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");
        // setup runs create, start and resume; visible attaches the window so clicks and layout
        // behave as on screen; idle then runs the work these steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        return activity;
    }

    static void navigate(MainActivity activity, NavDirections directions) {
        activity.navController.navigate(directions);
        idle();
    }

    static int destination(MainActivity activity) {
        // The id of the navigation destination currently shown, which tests compare with R.id
        // values.
        return activity.navController.getCurrentDestination().getId();
    }

    static Fragment screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHost's primary navigation fragment is the screen currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        // Runs every task due now on Robolectric's paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on Rx io threads posts back to it). */
    static void await(Callable<Boolean> condition) {
        // Gives the condition 8 seconds. Each round runs the looper, then sleeps 20 ms so io
        // threads can progress.
        long end = System.currentTimeMillis() + 8000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached in time");
                }
                idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Rethrown unchanged so the timeout message or a test assertion keeps its own text;
            // any other exception is wrapped as an AssertionError below.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A final idle also delivers whatever the last round posted.
        idle();
    }
}
