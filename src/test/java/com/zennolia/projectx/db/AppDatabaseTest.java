/*
 * Tests exercise AppDatabase as MainApplication.getDatabase opens it: the seeded default
 * selection, a round trip of vehicles and their devices through DeviceDao, and a migration from a
 * database rolled back by hand to version 23. AppDatabase.instance is a static singleton, so each
 * test clears it first and closes it afterwards, which forces the next getDatabase to open the
 * file again. The migration test creates the current schema, closes it, strips the newer columns
 * with raw SQL, stamps the file as version 23, and reopens it so the migrations run.
 */
package com.zennolia.projectx.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.dao.DeviceDao;
import app.model.DeviceInfo;
import app.model.VehicleProfile;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.VehicleType;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database MainApplication opens for every screen: its seed, a vehicle with its devices, and the migrations from 23. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private MainApplication app;

    @Before
    public void setUp() {
        // Clearing the singleton makes getDatabase open a new database instead of reusing one from
        // another test.
        AppDatabase.instance = null;
        app = (MainApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The database is closed before the reference is dropped so the file is not left open when
        // the next test opens it again.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void opensWithTheDefaultSelection() {
        // The seed is written in the background, so early emissions can be empty; filter waits for
        // the first non-empty list, and timeout fails the test after 5 seconds.
        List<?> selection = (List<?>) app.getDatabase().selectionDao().selectAll()
                .filter(list -> !((List<?>) list).isEmpty()).timeout(5, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, selection.size());
    }

    @Test
    public void vehicleWithDevicesIsStoredReorderedAndDeletedWithItsDevices() {
        DeviceDao dao = app.getDatabase().deviceDao();
        dao.save(new VehicleProfile(null, VehicleType.CAR1, "Truck", "Ford", "F-150", "2020")).blockingAwait();
        dao.save(new VehicleProfile(null, VehicleType.CAR2, "Jeep", "Jeep", "Wrangler", "2019")).blockingAwait();
        List<VehicleProfile> vehicles = vehicles(dao);
        // Indexes 0 and 1 rely on getAllVehicles listing the two vehicles in the order they were
        // saved while both keep their default sort order.
        VehicleProfile truck = vehicles.get(0);
        VehicleProfile jeep = vehicles.get(1);
        assertEquals("Truck", truck.name);

        byte[] password = {1, 2, 3, 4, 5, 6};
        dao.save(new DeviceInfo(truck.id, "AA:BB:CC:00:00:01", DeviceType.ROCK_LIGHT, "X_00001", password, true)).blockingAwait();
        dao.save(new DeviceInfo(truck.id, "AA:BB:CC:00:00:02", DeviceType.KEYPAD_WITH_GHOST_BOX, "Keypad", password, true)).blockingAwait();
        List<DeviceInfo> devices = devices(dao, truck.id);
        assertEquals(2, devices.size());
        // The byte array stored as data comes back unchanged.
        assertArrayEquals(password, devices.get(0).data);

        truck.sortOrder = 1;
        jeep.sortOrder = 0;
        // Swapping the sortOrder values makes getAllVehicles list the Jeep first.
        dao.updateVehicles(truck, jeep).blockingAwait();
        assertEquals("Jeep", vehicles(dao).get(0).name);

        dao.delete(truck).blockingAwait();
        assertEquals(1, vehicles(dao).size());
        // Deleting the vehicle also removes its device rows; truck.id still selects them, and the
        // list is now empty.
        assertTrue(devices(dao, truck.id).isEmpty());
    }

    @Test
    public void aVersion23DatabaseMigratesTo28KeepingItsRows() {
        // build the current schema, then take it back to what version 23 had
        AppDatabase current = app.getDatabase();
        current.deviceDao().save(new VehicleProfile(null, VehicleType.CAR3, "Old car", "Toyota", "Hilux", "2015")).blockingAwait();
        opensWithTheDefaultSelection(); // the seed is written in the background: let it finish before closing
        current.close();
        // The reference is cleared so that the getDatabase call after the downgrade opens the
        // edited file.
        AppDatabase.instance = null;
        File file = app.getDatabasePath("app-db");
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The rename and the drops undo the later schema changes so the tables match the version
        // 23 layout that the migrations start from.
        old.execSQL("ALTER TABLE KeyPadKey RENAME COLUMN child_address TO ghost_box_address");
        for (String column : new String[] {"deviceType", "rl_mode1", "white_mode1", "amber_mode1", "color1", "rl_mode2",
                "white_mode2", "amber_mode2", "color2", "rl_mode3", "white_mode3", "amber_mode3", "color3"}) {
            old.execSQL("ALTER TABLE KeyPadKey DROP COLUMN " + column);
        }
        for (String column : new String[] {"camera_state", "latest_select", "music_multi_color"}) {
            old.execSQL("ALTER TABLE ZalveVioGroup DROP COLUMN " + column);
        }
        for (String column : new String[] {"low_v_recovery", "low_v_l_level", "low_v_l_time", "low_v_ll_level", "low_v_lacking", "version"}) {
            old.execSQL("ALTER TABLE ZalveVioInfo DROP COLUMN " + column);
        }
        // Stamping the version as 23 makes the next open run every migration from 23 up to the
        // current version.
        old.setVersion(23);
        old.close();

        AppDatabase migrated = app.getDatabase();
        assertEquals("Old car", vehicles(migrated.deviceDao()).get(0).name);
        // Selecting the columns dropped from ZalveVioInfo proves the migration added them back; a
        // missing column would make the query throw.
        try (Cursor cursor = migrated.query("SELECT version, low_v_recovery FROM ZalveVioInfo", null)) {
            assertEquals(2, cursor.getColumnCount());
        }
        // 28 is the version the migrations must end at.
        assertEquals(28, migrated.getOpenHelper().getReadableDatabase().getVersion());
    }

    @SuppressWarnings("unchecked")
    private static List<VehicleProfile> vehicles(DeviceDao dao) {
        return (List<VehicleProfile>) dao.getAllVehicles().blockingFirst();
    }

    @SuppressWarnings("unchecked")
    private static List<DeviceInfo> devices(DeviceDao dao, int vehicleId) {
        // Passing every DeviceType lists all of the vehicle's devices, whatever their type.
        return (List<DeviceInfo>) dao.getDevicesByType(vehicleId, DeviceType.values()).blockingFirst();
    }
}
