/*
 * Builds, opens, checks and empties the app's SQLite schema through Room. RoomOpenHelper calls the
 * delegate defined in createOpenHelper to create the nine tables on a new file, to drop them for a
 * destructive migration, to compare an existing file against the expected shape and to prepare
 * each opened connection. createInvalidationTracker names the tables whose changes observers are
 * told about, and clearAllTables deletes every row in one transaction. The two DAO getters build
 * their DAO on the first call and then keep returning that one instance, held in a volatile field.
 * The CREATE statements, the TableInfo expectations in onValidateSchema and the identity hash must
 * change together, or validating an existing file reports a mismatch.
 */
package com.zennolia.projectx.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DeviceDao;
import app.dao.DeviceDao2;
import app.dao.DeviceSettingsSource;
import app.dao.GeneralDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room's runtime drives this class through the overrides below. Only the two DAO fields hold state
 * of their own, and both start out null.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the DAO that deviceDao() hands out. It is null until the first call. It is volatile so
     * that the unlocked read at the top of deviceDao() sees an object fully built inside the
     * synchronized block.
     */
    public volatile DeviceDao2 deviceDao;
    /**
     * Holds the DAO that deviceSettingsSource() hands out. Like deviceDao, it is filled lazily and
     * is volatile for the same unlocked first read.
     */
    public volatile GeneralDao generalDao;

    /**
     * Returns the helper that opens the database file. RoomOpenHelper decides which delegate
     * callback to run: createAllTables and onCreate for a new file, the migration path for an
     * older one, onValidateSchema to check the result, and onOpen on every open. The hash string
     * passed after the delegate is compared with the one createAllTables writes into
     * room_master_table, so both literals must stay identical.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(28) {
            // Creates every table and index, then records the schema identity hash
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // General has a plain integer key with no AUTOINCREMENT. Its vehicle_id column
                // carries no foreign key, so deleting a Vehicle leaves any General row that names
                // it unchanged.
                db.execSQL("CREATE TABLE IF NOT EXISTS `General` (`id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite track the highest id ever issued in sqlite_sequence,
                // so ids are not reused. For example, if the last Vehicle got id 7 and every row
                // is then deleted, even through clearAllTables, the next insert gets id 8.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cover_uri` TEXT, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL, `priority` INTEGER NOT NULL)");
                // This non-unique index serves lookups and sorting by priority. Its name and
                // column must match the Index expected in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Vehicle_priority` ON `Vehicle` (`priority`)");
                // Each Device belongs to one Vehicle. ON DELETE CASCADE means removing a Vehicle
                // also removes its Devices, and through the child tables below, every KeyPadInfo,
                // KeyPadKey, ZalveVioInfo, ZalveVioGroup, ZalveVioPreset and HeadLightInfo row
                // of those Devices. SQLite enforces this only on connections where foreign keys
                // are switched on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, `vehicle_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `password` BLOB, `owner` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`vehicle_id`) REFERENCES `Vehicle`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Because vehicle_id is the leading column, this one index serves both the cascade
                // lookup of a deleted Vehicle's Devices and queries that list one vehicle's
                // Devices in priority order.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_vehicle_id_priority` ON `Device` (`vehicle_id`, `priority`)");
                // keypad_id is both the primary key and the foreign key to Device, so a Device has
                // at most one KeyPadInfo row. The primary key index also serves the cascade
                // lookup, which is why no separate index is created.
                db.execSQL("CREATE TABLE IF NOT EXISTS `KeyPadInfo` (`keypad_id` TEXT NOT NULL, `keypad_address` TEXT NOT NULL, `layout_type` TEXT NOT NULL, `engine_off_enable` INTEGER NOT NULL, `engine_off_timeout` INTEGER NOT NULL, `low_v_recovery` INTEGER NOT NULL, `low_v_l_level` INTEGER NOT NULL, `low_v_l_time` INTEGER NOT NULL, `low_v_ll_level` INTEGER NOT NULL, `low_v_lacking` INTEGER NOT NULL, `backlight_brightness` INTEGER NOT NULL, `open_times` INTEGER NOT NULL, PRIMARY KEY(`keypad_id`), FOREIGN KEY(`keypad_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // A keypad can own many KeyPadKey rows, each keyed by its own text id. Only
                // child_address, name and deviceType accept NULL. An insert that leaves any other
                // column null fails its NOT NULL constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `KeyPadKey` (`id` TEXT NOT NULL, `keypad_id` TEXT NOT NULL, `keypad_address` TEXT NOT NULL, `key_index` INTEGER NOT NULL, `child_address` TEXT, `icon` TEXT NOT NULL, `name` TEXT, `pair_state` TEXT NOT NULL, `child_id` INTEGER NOT NULL, `child_system_id` INTEGER NOT NULL, `low_v_recovery` INTEGER NOT NULL, `low_v_l_level` INTEGER NOT NULL, `low_v_l_time` INTEGER NOT NULL, `low_v_ll_level` INTEGER NOT NULL, `low_v_lacking` INTEGER NOT NULL, `long_time_sleep` INTEGER NOT NULL, `over_c_channel1` INTEGER NOT NULL, `over_c_channel2` INTEGER NOT NULL, `backlight_red` INTEGER NOT NULL, `backlight_green` INTEGER NOT NULL, `backlight_blue` INTEGER NOT NULL, `master_switch` INTEGER NOT NULL, `master_enable` INTEGER NOT NULL, `mode_index` INTEGER NOT NULL, `deviceType` TEXT, `mode_off_channel1_trigger` INTEGER NOT NULL, `mode_off_channel2_trigger` INTEGER NOT NULL, `mode1_disable` INTEGER NOT NULL, `mode1_channel1_trigger` INTEGER NOT NULL, `mode1_channel2_trigger` INTEGER NOT NULL, `mode1` TEXT NOT NULL, `rl_mode1` TEXT NOT NULL, `speed1` INTEGER NOT NULL, `brightness1` INTEGER NOT NULL, `white_mode1` INTEGER NOT NULL, `amber_mode1` INTEGER NOT NULL, `color1` TEXT NOT NULL, `mode2_disable` INTEGER NOT NULL, `mode2_channel1_trigger` INTEGER NOT NULL, `mode2_channel2_trigger` INTEGER NOT NULL, `mode2` TEXT NOT NULL, `rl_mode2` TEXT NOT NULL, `speed2` INTEGER NOT NULL, `brightness2` INTEGER NOT NULL, `white_mode2` INTEGER NOT NULL, `amber_mode2` INTEGER NOT NULL, `color2` TEXT NOT NULL, `mode3_disable` INTEGER NOT NULL, `mode3_channel1_trigger` INTEGER NOT NULL, `mode3_channel2_trigger` INTEGER NOT NULL, `mode3` TEXT NOT NULL, `rl_mode3` TEXT NOT NULL, `speed3` INTEGER NOT NULL, `brightness3` INTEGER NOT NULL, `white_mode3` INTEGER NOT NULL, `amber_mode3` INTEGER NOT NULL, `color3` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`keypad_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Without this index on the child column, each Device delete would make the
                // cascade scan the whole KeyPadKey table to find matching rows.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_KeyPadKey_keypad_id` ON `KeyPadKey` (`keypad_id`)");
                // As with KeyPadInfo, the key column doubles as the foreign key, so each Device
                // has at most one ZalveVioInfo row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZalveVioInfo` (`rock_light_id` TEXT NOT NULL, `rock_light_address` TEXT NOT NULL, `low_v_recovery` INTEGER NOT NULL, `low_v_l_level` INTEGER NOT NULL, `low_v_l_time` INTEGER NOT NULL, `low_v_ll_level` INTEGER NOT NULL, `low_v_lacking` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`rock_light_id`), FOREIGN KEY(`rock_light_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // There are many group rows per Device, one per text id. position_x and position_y
                // are stored as REAL. name and scan_mode are the only nullable columns, and the
                // four led0 to led3 column blocks share one layout.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZalveVioGroup` (`id` TEXT NOT NULL, `rock_light_id` TEXT NOT NULL, `rock_light_address` TEXT NOT NULL, `group_index` INTEGER NOT NULL, `module_prepared` INTEGER NOT NULL, `camera_prepared` INTEGER NOT NULL, `camera_state` TEXT NOT NULL, `name` TEXT, `position_x` REAL NOT NULL, `position_y` REAL NOT NULL, `group_id` INTEGER NOT NULL, `latest_select` INTEGER NOT NULL, `multiple_id` INTEGER NOT NULL, `quick_select_all` INTEGER NOT NULL, `master_enable` INTEGER NOT NULL, `mode` TEXT NOT NULL, `speed` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `scan_mode` TEXT, `scan_speed` INTEGER NOT NULL, `scan_brightness` INTEGER NOT NULL, `scan_rgb_color` TEXT NOT NULL, `white_mode` INTEGER NOT NULL, `amber_mode` INTEGER NOT NULL, `music_multi_color` INTEGER NOT NULL, `led0_group_index` INTEGER NOT NULL, `led0_led_index` INTEGER NOT NULL, `led0_group_id` INTEGER NOT NULL, `led0_led_selected` INTEGER NOT NULL, `led0_led_on` INTEGER NOT NULL, `led0_color` TEXT NOT NULL, `led0_multi_selected` INTEGER NOT NULL, `led1_group_index` INTEGER NOT NULL, `led1_led_index` INTEGER NOT NULL, `led1_group_id` INTEGER NOT NULL, `led1_led_selected` INTEGER NOT NULL, `led1_led_on` INTEGER NOT NULL, `led1_color` TEXT NOT NULL, `led1_multi_selected` INTEGER NOT NULL, `led2_group_index` INTEGER NOT NULL, `led2_led_index` INTEGER NOT NULL, `led2_group_id` INTEGER NOT NULL, `led2_led_selected` INTEGER NOT NULL, `led2_led_on` INTEGER NOT NULL, `led2_color` TEXT NOT NULL, `led2_multi_selected` INTEGER NOT NULL, `led3_group_index` INTEGER NOT NULL, `led3_led_index` INTEGER NOT NULL, `led3_group_id` INTEGER NOT NULL, `led3_led_selected` INTEGER NOT NULL, `led3_led_on` INTEGER NOT NULL, `led3_color` TEXT NOT NULL, `led3_multi_selected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`rock_light_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This index lets the Device cascade and per-device queries find group rows by
                // rock_light_id without a full table scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ZalveVioGroup_rock_light_id` ON `ZalveVioGroup` (`rock_light_id`)");
                // Preset ids use AUTOINCREMENT, so, as with Vehicle, a deleted preset's id is
                // never handed out again. info_data and group_data are stored as TEXT, and both
                // must be non-null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZalveVioPreset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rock_light_id` TEXT NOT NULL, `rock_light_address` TEXT NOT NULL, `name` TEXT NOT NULL, `info_data` TEXT NOT NULL, `group_data` TEXT NOT NULL, FOREIGN KEY(`rock_light_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ZalveVioPreset_rock_light_id` ON `ZalveVioPreset` (`rock_light_id`)");
                // The key column doubles as the foreign key, so each Device has at most one
                // HeadLightInfo row. ssid must be non-null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HeadLightInfo` (`head_light_id` TEXT NOT NULL, `head_light_address` TEXT NOT NULL, `ssid` TEXT NOT NULL, PRIMARY KEY(`head_light_id`), FOREIGN KEY(`head_light_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Room keeps its bookkeeping table separate from the entity tables. IF NOT EXISTS
                // lets this statement run again after dropAllTables, which leaves this table in
                // place.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row here, so running
                // createAllTables again overwrites the hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be75766d812a4dcda859a723f1edea39')");
            }

            // RoomOpenHelper calls this when no migration path exists and destructive fallback is
            // allowed, then recreates the schema with createAllTables. Every entity row is lost,
            // and callbacks hear of it only after the tables are gone.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `General`");
                db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
                db.execSQL("DROP TABLE IF EXISTS `Device`");
                db.execSQL("DROP TABLE IF EXISTS `KeyPadInfo`");
                db.execSQL("DROP TABLE IF EXISTS `KeyPadKey`");
                db.execSQL("DROP TABLE IF EXISTS `ZalveVioInfo`");
                db.execSQL("DROP TABLE IF EXISTS `ZalveVioGroup`");
                db.execSQL("DROP TABLE IF EXISTS `ZalveVioPreset`");
                db.execSQL("DROP TABLE IF EXISTS `HeadLightInfo`");
                // mCallbacks can be null, so each of the three callback loops in this delegate
                // checks before iterating.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // This runs once for a newly created file, after createAllTables. It gives registered
            // callbacks the chance to insert starting rows into the empty tables.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // The ON DELETE CASCADE chains of the schema act only with foreign keys on.
                db.execSQL("PRAGMA foreign_keys = ON");
                // This prepares change tracking on this connection before any callback can write
                // through it.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Room's FTS sync triggers are dropped before migration steps run, so that those steps
            // do not fire them while they alter tables.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is needed after a migration, because onValidateSchema checks the result
            // separately.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // For each of the nine tables, this builds the expected TableInfo and compares it with
            // what the file actually holds. The first mismatch returns an invalid result carrying
            // an Expected and Found dump. For example, a KeyPadKey table missing color3 fails at
            // the KeyPadKey check, and the tables after it are not examined.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The map size is only a starting capacity; it equals the column count but does
                // not have to change for correctness. The keys must be the exact column names.
                final HashMap<String, TableInfo.Column> _columnsGeneral = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are the name, the declared type, the NOT NULL flag, the
                // column's position in the primary key and the default value. Here id is the
                // single key column, so its position is 1. Every non-key column, such as
                // vehicle_id, has position 0.
                _columnsGeneral.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGeneral.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeneral = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeneral = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeneral = new TableInfo("General", _columnsGeneral, _foreignKeysGeneral, _indicesGeneral);
                // TableInfo.read takes the actual columns, foreign keys and indices from the open
                // database. equals then compares all three against the expected sets.
                final TableInfo _existingGeneral = TableInfo.read(db, "General");
                // A mismatch returns early with a message naming the table and entity, and
                // RoomOpenHelper then rejects the file. A table with no mismatch lets the check
                // move on to the next one.
                if (!_infoGeneral.equals(_existingGeneral)) {
                    return new RoomOpenHelper.ValidationResult(false, "General(com.zennolia.projectx.db.entity.General).\n"
                            + " Expected:\n" + _infoGeneral + "\n"
                            + " Found:\n" + _existingGeneral);
                }
                final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(8);
                _columnsVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // NOT NULL is false here because cover_uri is declared without NOT NULL. The flag
                // has to agree with the CREATE statement for equals to succeed.
                _columnsVehicle.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", false, 0, null, 1));
                _columnsVehicle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsVehicle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsVehicle.put("make", new TableInfo.Column("make", "TEXT", true, 0, null, 1));
                _columnsVehicle.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
                _columnsVehicle.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, 1));
                _columnsVehicle.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(1);
                // The Index arguments are the name, the unique flag, the columns and their sort
                // orders. The columns and orders are listed in the same order as in the CREATE
                // INDEX statement.
                _indicesVehicle.add(new TableInfo.Index("index_Vehicle_priority", false, Arrays.asList("priority"), Arrays.asList("ASC")));
                final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
                final TableInfo _existingVehicle = TableInfo.read(db, "Vehicle");
                if (!_infoVehicle.equals(_existingVehicle)) {
                    return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.zennolia.projectx.db.entity.Vehicle).\n"
                            + " Expected:\n" + _infoVehicle + "\n"
                            + " Found:\n" + _existingVehicle);
                }
                // The expected sets for Device follow the same pattern. password is the only
                // nullable column, and its BLOB type must match the declared type exactly.
                final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(8);
                _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDevice.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDevice.put("password", new TableInfo.Column("password", "BLOB", false, 0, null, 1));
                _columnsDevice.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(1);
                // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns. CASCADE and NO
                // ACTION mirror the clauses written in the Device CREATE statement.
                _foreignKeysDevice.add(new TableInfo.ForeignKey("Vehicle", "CASCADE", "NO ACTION", Arrays.asList("vehicle_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
                // The two columns are listed in CREATE INDEX order, vehicle_id then priority.
                // Swapping them would fail validation even though both columns are still indexed.
                _indicesDevice.add(new TableInfo.Index("index_Device_vehicle_id_priority", false, Arrays.asList("vehicle_id", "priority"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
                final TableInfo _existingDevice = TableInfo.read(db, "Device");
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "Device(com.zennolia.projectx.db.entity.Device).\n"
                            + " Expected:\n" + _infoDevice + "\n"
                            + " Found:\n" + _existingDevice);
                }
                // KeyPadInfo has 12 columns, all NOT NULL, and only keypad_id carries key position
                // 1.
                final HashMap<String, TableInfo.Column> _columnsKeyPadInfo = new HashMap<String, TableInfo.Column>(12);
                _columnsKeyPadInfo.put("keypad_id", new TableInfo.Column("keypad_id", "TEXT", true, 1, null, 1));
                _columnsKeyPadInfo.put("keypad_address", new TableInfo.Column("keypad_address", "TEXT", true, 0, null, 1));
                _columnsKeyPadInfo.put("layout_type", new TableInfo.Column("layout_type", "TEXT", true, 0, null, 1));
                _columnsKeyPadInfo.put("engine_off_enable", new TableInfo.Column("engine_off_enable", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("engine_off_timeout", new TableInfo.Column("engine_off_timeout", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("low_v_recovery", new TableInfo.Column("low_v_recovery", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("low_v_l_level", new TableInfo.Column("low_v_l_level", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("low_v_l_time", new TableInfo.Column("low_v_l_time", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("low_v_ll_level", new TableInfo.Column("low_v_ll_level", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("low_v_lacking", new TableInfo.Column("low_v_lacking", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("backlight_brightness", new TableInfo.Column("backlight_brightness", "INTEGER", true, 0, null, 1));
                _columnsKeyPadInfo.put("open_times", new TableInfo.Column("open_times", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyPadInfo = new HashSet<TableInfo.ForeignKey>(1);
                // This is the one-row-per-Device link. It expects the same CASCADE on delete that
                // the CREATE statement declares.
                _foreignKeysKeyPadInfo.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("keypad_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesKeyPadInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKeyPadInfo = new TableInfo("KeyPadInfo", _columnsKeyPadInfo, _foreignKeysKeyPadInfo, _indicesKeyPadInfo);
                final TableInfo _existingKeyPadInfo = TableInfo.read(db, "KeyPadInfo");
                if (!_infoKeyPadInfo.equals(_existingKeyPadInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "KeyPadInfo(com.zennolia.projectx.db.entity.KeyPadInfo).\n"
                            + " Expected:\n" + _infoKeyPadInfo + "\n"
                            + " Found:\n" + _existingKeyPadInfo);
                }
                // KeyPadKey has 57 expected columns, which matches the 57 puts that follow. A
                // column added to the CREATE statement needs its own put here, or validation
                // reports it under Found.
                final HashMap<String, TableInfo.Column> _columnsKeyPadKey = new HashMap<String, TableInfo.Column>(57);
                _columnsKeyPadKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsKeyPadKey.put("keypad_id", new TableInfo.Column("keypad_id", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("keypad_address", new TableInfo.Column("keypad_address", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("key_index", new TableInfo.Column("key_index", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("child_address", new TableInfo.Column("child_address", "TEXT", false, 0, null, 1));
                _columnsKeyPadKey.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsKeyPadKey.put("pair_state", new TableInfo.Column("pair_state", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("child_system_id", new TableInfo.Column("child_system_id", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("low_v_recovery", new TableInfo.Column("low_v_recovery", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("low_v_l_level", new TableInfo.Column("low_v_l_level", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("low_v_l_time", new TableInfo.Column("low_v_l_time", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("low_v_ll_level", new TableInfo.Column("low_v_ll_level", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("low_v_lacking", new TableInfo.Column("low_v_lacking", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("long_time_sleep", new TableInfo.Column("long_time_sleep", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("over_c_channel1", new TableInfo.Column("over_c_channel1", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("over_c_channel2", new TableInfo.Column("over_c_channel2", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("backlight_red", new TableInfo.Column("backlight_red", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("backlight_green", new TableInfo.Column("backlight_green", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("backlight_blue", new TableInfo.Column("backlight_blue", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("master_switch", new TableInfo.Column("master_switch", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("master_enable", new TableInfo.Column("master_enable", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode_index", new TableInfo.Column("mode_index", "INTEGER", true, 0, null, 1));
                // Column names are compared exactly, so the camel-case deviceType must stay
                // spelled as it is in the CREATE statement.
                _columnsKeyPadKey.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
                _columnsKeyPadKey.put("mode_off_channel1_trigger", new TableInfo.Column("mode_off_channel1_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode_off_channel2_trigger", new TableInfo.Column("mode_off_channel2_trigger", "INTEGER", true, 0, null, 1));
                // Each of the three mode blocks puts the same ten columns with the suffix 1, 2 or
                // 3. Any new per-mode column has to be added in all three blocks and in the CREATE
                // statement.
                _columnsKeyPadKey.put("mode1_disable", new TableInfo.Column("mode1_disable", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode1_channel1_trigger", new TableInfo.Column("mode1_channel1_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode1_channel2_trigger", new TableInfo.Column("mode1_channel2_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode1", new TableInfo.Column("mode1", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("rl_mode1", new TableInfo.Column("rl_mode1", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("speed1", new TableInfo.Column("speed1", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("brightness1", new TableInfo.Column("brightness1", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("white_mode1", new TableInfo.Column("white_mode1", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("amber_mode1", new TableInfo.Column("amber_mode1", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("color1", new TableInfo.Column("color1", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("mode2_disable", new TableInfo.Column("mode2_disable", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode2_channel1_trigger", new TableInfo.Column("mode2_channel1_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode2_channel2_trigger", new TableInfo.Column("mode2_channel2_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode2", new TableInfo.Column("mode2", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("rl_mode2", new TableInfo.Column("rl_mode2", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("speed2", new TableInfo.Column("speed2", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("brightness2", new TableInfo.Column("brightness2", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("white_mode2", new TableInfo.Column("white_mode2", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("amber_mode2", new TableInfo.Column("amber_mode2", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("color2", new TableInfo.Column("color2", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("mode3_disable", new TableInfo.Column("mode3_disable", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode3_channel1_trigger", new TableInfo.Column("mode3_channel1_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode3_channel2_trigger", new TableInfo.Column("mode3_channel2_trigger", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("mode3", new TableInfo.Column("mode3", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("rl_mode3", new TableInfo.Column("rl_mode3", "TEXT", true, 0, null, 1));
                _columnsKeyPadKey.put("speed3", new TableInfo.Column("speed3", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("brightness3", new TableInfo.Column("brightness3", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("white_mode3", new TableInfo.Column("white_mode3", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("amber_mode3", new TableInfo.Column("amber_mode3", "INTEGER", true, 0, null, 1));
                _columnsKeyPadKey.put("color3", new TableInfo.Column("color3", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyPadKey = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysKeyPadKey.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("keypad_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesKeyPadKey = new HashSet<TableInfo.Index>(1);
                _indicesKeyPadKey.add(new TableInfo.Index("index_KeyPadKey_keypad_id", false, Arrays.asList("keypad_id"), Arrays.asList("ASC")));
                final TableInfo _infoKeyPadKey = new TableInfo("KeyPadKey", _columnsKeyPadKey, _foreignKeysKeyPadKey, _indicesKeyPadKey);
                final TableInfo _existingKeyPadKey = TableInfo.read(db, "KeyPadKey");
                if (!_infoKeyPadKey.equals(_existingKeyPadKey)) {
                    return new RoomOpenHelper.ValidationResult(false, "KeyPadKey(com.zennolia.projectx.db.entity.KeyPadKey).\n"
                            + " Expected:\n" + _infoKeyPadKey + "\n"
                            + " Found:\n" + _existingKeyPadKey);
                }
                // ZalveVioInfo has eight columns, all NOT NULL, with rock_light_id as the single
                // key column.
                final HashMap<String, TableInfo.Column> _columnsZalveVioInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsZalveVioInfo.put("rock_light_id", new TableInfo.Column("rock_light_id", "TEXT", true, 1, null, 1));
                _columnsZalveVioInfo.put("rock_light_address", new TableInfo.Column("rock_light_address", "TEXT", true, 0, null, 1));
                _columnsZalveVioInfo.put("low_v_recovery", new TableInfo.Column("low_v_recovery", "INTEGER", true, 0, null, 1));
                _columnsZalveVioInfo.put("low_v_l_level", new TableInfo.Column("low_v_l_level", "INTEGER", true, 0, null, 1));
                _columnsZalveVioInfo.put("low_v_l_time", new TableInfo.Column("low_v_l_time", "INTEGER", true, 0, null, 1));
                _columnsZalveVioInfo.put("low_v_ll_level", new TableInfo.Column("low_v_ll_level", "INTEGER", true, 0, null, 1));
                _columnsZalveVioInfo.put("low_v_lacking", new TableInfo.Column("low_v_lacking", "INTEGER", true, 0, null, 1));
                _columnsZalveVioInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZalveVioInfo = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysZalveVioInfo.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("rock_light_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesZalveVioInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZalveVioInfo = new TableInfo("ZalveVioInfo", _columnsZalveVioInfo, _foreignKeysZalveVioInfo, _indicesZalveVioInfo);
                final TableInfo _existingZalveVioInfo = TableInfo.read(db, "ZalveVioInfo");
                if (!_infoZalveVioInfo.equals(_existingZalveVioInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ZalveVioInfo(com.zennolia.projectx.db.entity.ZalveVioInfo).\n"
                            + " Expected:\n" + _infoZalveVioInfo + "\n"
                            + " Found:\n" + _existingZalveVioInfo);
                }
                // ZalveVioGroup has 53 expected columns: 25 leading columns followed by seven for
                // each of the four led blocks (25 + 4 × 7 = 53).
                final HashMap<String, TableInfo.Column> _columnsZalveVioGroup = new HashMap<String, TableInfo.Column>(53);
                _columnsZalveVioGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsZalveVioGroup.put("rock_light_id", new TableInfo.Column("rock_light_id", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("rock_light_address", new TableInfo.Column("rock_light_address", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("group_index", new TableInfo.Column("group_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("module_prepared", new TableInfo.Column("module_prepared", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("camera_prepared", new TableInfo.Column("camera_prepared", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("camera_state", new TableInfo.Column("camera_state", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // REAL here must match the REAL declared for position_x. Declaring it INTEGER in
                // either place would make equals fail.
                _columnsZalveVioGroup.put("position_x", new TableInfo.Column("position_x", "REAL", true, 0, null, 1));
                _columnsZalveVioGroup.put("position_y", new TableInfo.Column("position_y", "REAL", true, 0, null, 1));
                _columnsZalveVioGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("latest_select", new TableInfo.Column("latest_select", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("multiple_id", new TableInfo.Column("multiple_id", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("quick_select_all", new TableInfo.Column("quick_select_all", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("master_enable", new TableInfo.Column("master_enable", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("scan_mode", new TableInfo.Column("scan_mode", "TEXT", false, 0, null, 1));
                _columnsZalveVioGroup.put("scan_speed", new TableInfo.Column("scan_speed", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("scan_brightness", new TableInfo.Column("scan_brightness", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("scan_rgb_color", new TableInfo.Column("scan_rgb_color", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("white_mode", new TableInfo.Column("white_mode", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("amber_mode", new TableInfo.Column("amber_mode", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("music_multi_color", new TableInfo.Column("music_multi_color", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_group_index", new TableInfo.Column("led0_group_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_led_index", new TableInfo.Column("led0_led_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_group_id", new TableInfo.Column("led0_group_id", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_led_selected", new TableInfo.Column("led0_led_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_led_on", new TableInfo.Column("led0_led_on", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_color", new TableInfo.Column("led0_color", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("led0_multi_selected", new TableInfo.Column("led0_multi_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_group_index", new TableInfo.Column("led1_group_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_led_index", new TableInfo.Column("led1_led_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_group_id", new TableInfo.Column("led1_group_id", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_led_selected", new TableInfo.Column("led1_led_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_led_on", new TableInfo.Column("led1_led_on", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_color", new TableInfo.Column("led1_color", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("led1_multi_selected", new TableInfo.Column("led1_multi_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_group_index", new TableInfo.Column("led2_group_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_led_index", new TableInfo.Column("led2_led_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_group_id", new TableInfo.Column("led2_group_id", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_led_selected", new TableInfo.Column("led2_led_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_led_on", new TableInfo.Column("led2_led_on", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_color", new TableInfo.Column("led2_color", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("led2_multi_selected", new TableInfo.Column("led2_multi_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_group_index", new TableInfo.Column("led3_group_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_led_index", new TableInfo.Column("led3_led_index", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_group_id", new TableInfo.Column("led3_group_id", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_led_selected", new TableInfo.Column("led3_led_selected", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_led_on", new TableInfo.Column("led3_led_on", "INTEGER", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_color", new TableInfo.Column("led3_color", "TEXT", true, 0, null, 1));
                _columnsZalveVioGroup.put("led3_multi_selected", new TableInfo.Column("led3_multi_selected", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZalveVioGroup = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysZalveVioGroup.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("rock_light_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesZalveVioGroup = new HashSet<TableInfo.Index>(1);
                _indicesZalveVioGroup.add(new TableInfo.Index("index_ZalveVioGroup_rock_light_id", false, Arrays.asList("rock_light_id"), Arrays.asList("ASC")));
                final TableInfo _infoZalveVioGroup = new TableInfo("ZalveVioGroup", _columnsZalveVioGroup, _foreignKeysZalveVioGroup, _indicesZalveVioGroup);
                final TableInfo _existingZalveVioGroup = TableInfo.read(db, "ZalveVioGroup");
                if (!_infoZalveVioGroup.equals(_existingZalveVioGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "ZalveVioGroup(com.zennolia.projectx.db.entity.ZalveVioGroup).\n"
                            + " Expected:\n" + _infoZalveVioGroup + "\n"
                            + " Found:\n" + _existingZalveVioGroup);
                }
                // ZalveVioPreset has six columns. id is the integer key, and the other five are
                // all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsZalveVioPreset = new HashMap<String, TableInfo.Column>(6);
                _columnsZalveVioPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsZalveVioPreset.put("rock_light_id", new TableInfo.Column("rock_light_id", "TEXT", true, 0, null, 1));
                _columnsZalveVioPreset.put("rock_light_address", new TableInfo.Column("rock_light_address", "TEXT", true, 0, null, 1));
                _columnsZalveVioPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsZalveVioPreset.put("info_data", new TableInfo.Column("info_data", "TEXT", true, 0, null, 1));
                _columnsZalveVioPreset.put("group_data", new TableInfo.Column("group_data", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZalveVioPreset = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysZalveVioPreset.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("rock_light_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesZalveVioPreset = new HashSet<TableInfo.Index>(1);
                _indicesZalveVioPreset.add(new TableInfo.Index("index_ZalveVioPreset_rock_light_id", false, Arrays.asList("rock_light_id"), Arrays.asList("ASC")));
                final TableInfo _infoZalveVioPreset = new TableInfo("ZalveVioPreset", _columnsZalveVioPreset, _foreignKeysZalveVioPreset, _indicesZalveVioPreset);
                final TableInfo _existingZalveVioPreset = TableInfo.read(db, "ZalveVioPreset");
                if (!_infoZalveVioPreset.equals(_existingZalveVioPreset)) {
                    return new RoomOpenHelper.ValidationResult(false, "ZalveVioPreset(com.zennolia.projectx.db.entity.ZalveVioPreset).\n"
                            + " Expected:\n" + _infoZalveVioPreset + "\n"
                            + " Found:\n" + _existingZalveVioPreset);
                }
                // HeadLightInfo has three columns, all NOT NULL, keyed by head_light_id.
                final HashMap<String, TableInfo.Column> _columnsHeadLightInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsHeadLightInfo.put("head_light_id", new TableInfo.Column("head_light_id", "TEXT", true, 1, null, 1));
                _columnsHeadLightInfo.put("head_light_address", new TableInfo.Column("head_light_address", "TEXT", true, 0, null, 1));
                _columnsHeadLightInfo.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHeadLightInfo = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysHeadLightInfo.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("head_light_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesHeadLightInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHeadLightInfo = new TableInfo("HeadLightInfo", _columnsHeadLightInfo, _foreignKeysHeadLightInfo, _indicesHeadLightInfo);
                final TableInfo _existingHeadLightInfo = TableInfo.read(db, "HeadLightInfo");
                if (!_infoHeadLightInfo.equals(_existingHeadLightInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "HeadLightInfo(com.zennolia.projectx.db.entity.HeadLightInfo).\n"
                            + " Expected:\n" + _infoHeadLightInfo + "\n"
                            + " Found:\n" + _existingHeadLightInfo);
                }
                // All nine tables matched, so the file is accepted with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "be75766d812a4dcda859a723f1edea39");
        // The context comes from the configuration Room's builder filled in. It must be non-null,
        // which the check below enforces before it is handed on.
        final Context context = config.context;
        // null check on the context
        Intrinsics.checkNotNullParameter(context, "context");
        // This wraps openHelper as the callback of the platform helper configuration, together
        // with the context and file name Room was configured with.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The factory chosen in Room's builder makes the real helper. That helper calls back into
        // openHelper, and through it into the delegate above, when a connection is opened.
        SupportSQLiteOpenHelper sqliteHelper = config.sqliteOpenHelperFactory.create(configuration);
        return sqliteHelper;
    }

    /**
     * Returns the tracker that tells observers which of these tables changed. Both maps are empty
     * because the schema declares no shadow tables and no views.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must be the real table names. A table missing from this list would never
        // notify observers of its changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "General","Vehicle","Device","KeyPadInfo","KeyPadKey","ZalveVioInfo","ZalveVioGroup","ZalveVioPreset","HeadLightInfo");
    }

    /**
     * Deletes every row from all nine tables in one transaction, then checkpoints the log and
     * compacts the file. Callers must run it off the main thread.
     */
    @Override
    public void clearAllTables() {
        // This rejects calls made on the main thread, because the work below blocks on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // On API 21 and later, foreign-key checks are deferred inside the transaction. Older
        // versions instead switch foreign keys off for the whole operation.
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // General has no foreign keys, so its rows are removed only by this statement.
            _db.execSQL("DELETE FROM `General`");
            // When foreign keys are on, this delete cascades into Device and all of Device's child
            // tables, so the child deletes that follow often find nothing left. They still run,
            // which covers rows that have no parent link.
            _db.execSQL("DELETE FROM `Vehicle`");
            _db.execSQL("DELETE FROM `Device`");
            _db.execSQL("DELETE FROM `KeyPadInfo`");
            _db.execSQL("DELETE FROM `KeyPadKey`");
            _db.execSQL("DELETE FROM `ZalveVioInfo`");
            _db.execSQL("DELETE FROM `ZalveVioGroup`");
            _db.execSQL("DELETE FROM `ZalveVioPreset`");
            _db.execSQL("DELETE FROM `HeadLightInfo`");
            // If any DELETE throws before this point, endTransaction rolls the whole clear back
            // and no table is left half emptied.
            super.setTransactionSuccessful();
        } finally {
            // This runs even after a failure, so foreign keys are restored, the checkpoint is
            // taken and the VACUUM check happens either way.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already held an outer
            // transaction, this one was nested, the connection is still in a transaction, and
            // compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO type to the type converters it needs. Both DAO types map to empty lists, so
     * Room has no converters to supply to them.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeviceSettingsSource.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are needed, so an empty set is returned.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * No auto migrations are declared, so the list is empty. Any upgrade relies on migrations
     * supplied through the builder, or on destructive fallback.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * This uses double-checked locking. The first check skips the lock once the DAO exists. The
     * second check, inside the lock, stops two racing first callers from each building one, so
     * every caller gets the same GeneralDao bound to this database.
     */
    @Override
    public final DeviceSettingsSource deviceSettingsSource() {
        if (generalDao != null) {
            return generalDao;
        } else {
            synchronized(this) {
                if(generalDao == null) {
                    generalDao = new GeneralDao(this);
                }
                return generalDao;
            }
        }
    }

    /**
     * This follows the same double-checked pattern as deviceSettingsSource. The DeviceDao2 built
     * on the first call is stored in the volatile field, and every later caller gets that same
     * instance.
     */
    @Override
    public final DeviceDao deviceDao() {
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized(this) {
                if(deviceDao == null) {
                    deviceDao = new DeviceDao2(this);
                }
                return deviceDao;
            }
        }
    }
}
