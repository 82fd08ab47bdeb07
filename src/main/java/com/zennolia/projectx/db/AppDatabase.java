/*
 * Declares the app's Room database. Room generates the implementation of the two abstract DAO
 * accessors, and the other accessor methods are alternative names that delegate to them.
 * MIGRATIONS holds one schema step per version from 23 to 28, so Room can chain them in order to
 * bring an older database file up to 28. The schema left after the last step must match what the
 * entities describe, because Room validates it after migrating and throws otherwise.
 */
package com.zennolia.projectx.db;

import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.DeviceDao;
import app.dao.DeviceSettingsSource;

public abstract class AppDatabase extends RoomDatabase {

  /**
   * Static reference shared by all callers; this class declares it but does not assign it, so it
   * stays null until it is set from outside.
   */
  public static AppDatabase instance;

  /**
   * Each entry moves the schema up by exactly one version. A new schema version needs a new
   * Migration(n, n+1) appended here, because a gap leaves older databases with no path to the
   * current version.
   */
  public static final Migration[] MIGRATIONS = {new Migration(23, 24) {
    // The new table's definition, including the foreign key to Device with ON DELETE CASCADE, must
    // match the entity exactly for Room's post-migration check to pass. With foreign key
    // enforcement on, deleting a Device row also deletes its groups.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // 重建 ZalveVioGroup 資料表並轉移資料

      database.execSQL("CREATE TABLE ZalveVioGroup_temp (" +
              "id TEXT NOT NULL, " +
              "rock_light_id TEXT NOT NULL, " +
              "rock_light_address TEXT NOT NULL, " +
              "group_index INTEGER NOT NULL, " +
              "module_prepared INTEGER NOT NULL, " +
              "camera_prepared INTEGER NOT NULL, " +
              "name TEXT, " +
              "position_x REAL NOT NULL DEFAULT 0.0, " +
              "position_y REAL NOT NULL DEFAULT 0.0, " +
              "group_id INTEGER NOT NULL, " +
              "multiple_id INTEGER NOT NULL, " +
              "quick_select_all INTEGER NOT NULL, " +
              "master_enable INTEGER NOT NULL, " +
              "mode TEXT NOT NULL, " +
              "speed INTEGER NOT NULL, " +
              "brightness INTEGER NOT NULL, " +
              "scan_mode TEXT, " +
              "scan_speed INTEGER NOT NULL, " +
              "scan_brightness INTEGER NOT NULL, " +
              "scan_rgb_color TEXT NOT NULL, " +
              "white_mode INTEGER NOT NULL, " +
              "amber_mode INTEGER NOT NULL, " +
              "led0_group_index INTEGER NOT NULL, " +
              "led0_led_index INTEGER NOT NULL, " +
              "led0_group_id INTEGER NOT NULL, " +
              "led0_led_selected INTEGER NOT NULL, " +
              "led0_led_on INTEGER NOT NULL, " +
              "led0_color TEXT NOT NULL, " +
              "led0_multi_selected INTEGER NOT NULL, " +
              "led1_group_index INTEGER NOT NULL, " +
              "led1_led_index INTEGER NOT NULL, " +
              "led1_group_id INTEGER NOT NULL, " +
              "led1_led_selected INTEGER NOT NULL, " +
              "led1_led_on INTEGER NOT NULL, " +
              "led1_color TEXT NOT NULL, " +
              "led1_multi_selected INTEGER NOT NULL, " +
              "led2_group_index INTEGER NOT NULL, " +
              "led2_led_index INTEGER NOT NULL, " +
              "led2_group_id INTEGER NOT NULL, " +
              "led2_led_selected INTEGER NOT NULL, " +
              "led2_led_on INTEGER NOT NULL, " +
              "led2_color TEXT NOT NULL, " +
              "led2_multi_selected INTEGER NOT NULL, " +
              "led3_group_index INTEGER NOT NULL, " +
              "led3_led_index INTEGER NOT NULL, " +
              "led3_group_id INTEGER NOT NULL, " +
              "led3_led_selected INTEGER NOT NULL, " +
              "led3_led_on INTEGER NOT NULL, " +
              "led3_color TEXT NOT NULL, " +
              "led3_multi_selected INTEGER NOT NULL, " +
              "PRIMARY KEY(id), " +
              "FOREIGN KEY(rock_light_id) REFERENCES Device(id) ON UPDATE NO ACTION ON DELETE CASCADE)");

      // Copies every old column by name. position_x and position_y are not copied, so existing
      // rows take their DEFAULT 0.0. The insert, and the migration with it, fails if an old row
      // holds NULL in any column declared NOT NULL here, which is every column except name and
      // scan_mode.
      database.execSQL("INSERT INTO ZalveVioGroup_temp (id, rock_light_id, rock_light_address, group_index, module_prepared, camera_prepared, name, " +
              "group_id, multiple_id, quick_select_all, master_enable, mode, speed, brightness, scan_mode, scan_speed, scan_brightness, " +
              "scan_rgb_color, white_mode, amber_mode, " +
              "led0_group_index, led0_led_index, led0_group_id, led0_led_selected, led0_led_on, led0_color, led0_multi_selected, " +
              "led1_group_index, led1_led_index, led1_group_id, led1_led_selected, led1_led_on, led1_color, led1_multi_selected, " +
              "led2_group_index, led2_led_index, led2_group_id, led2_led_selected, led2_led_on, led2_color, led2_multi_selected, " +
              "led3_group_index, led3_led_index, led3_group_id, led3_led_selected, led3_led_on, led3_color, led3_multi_selected) " +
              "SELECT id, rock_light_id, rock_light_address, group_index, module_prepared, camera_prepared, name, " +
              "group_id, multiple_id, quick_select_all, master_enable, mode, speed, brightness, scan_mode, scan_speed, scan_brightness, " +
              "scan_rgb_color, white_mode, amber_mode, " +
              "led0_group_index, led0_led_index, led0_group_id, led0_led_selected, led0_led_on, led0_color, led0_multi_selected, " +
              "led1_group_index, led1_led_index, led1_group_id, led1_led_selected, led1_led_on, led1_color, led1_multi_selected, " +
              "led2_group_index, led2_led_index, led2_group_id, led2_led_selected, led2_led_on, led2_color, led2_multi_selected, " +
              "led3_group_index, led3_led_index, led3_group_id, led3_led_selected, led3_led_on, led3_color, led3_multi_selected " +
              "FROM ZalveVioGroup");

      // The drop has to follow the copy. Dropping the old table also drops its indexes, which is
      // why the rock_light_id index is recreated after the rename, under the
      // index_<table>_<column> name Room expects.
      database.execSQL("DROP TABLE ZalveVioGroup");
      database.execSQL("ALTER TABLE ZalveVioGroup_temp RENAME TO ZalveVioGroup");
      database.execSQL("CREATE INDEX IF NOT EXISTS index_ZalveVioGroup_rock_light_id ON ZalveVioGroup(rock_light_id)");

      // KeyPadKey 更名 ghost_box_address 並新增模式與顏色欄位
      database.execSQL("ALTER TABLE KeyPadKey RENAME COLUMN ghost_box_address TO child_address");
      // deviceType is nullable, while the other added columns are NOT NULL. SQLite accepts ADD
      // COLUMN with NOT NULL only when there is a non-null DEFAULT, and every existing key row
      // receives these defaults; for example, rl_mode3 gets 'PRISM_1' while slots 1 and 2 get
      // 'GLOW'.
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN deviceType TEXT DEFAULT 'GHOST_BOX'");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN rl_mode1 TEXT NOT NULL DEFAULT 'GLOW'");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN white_mode1 INTEGER NOT NULL DEFAULT 1");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN amber_mode1 INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN color1 TEXT NOT NULL DEFAULT 'COLOR_0'");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN rl_mode2 TEXT NOT NULL DEFAULT 'GLOW'");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN white_mode2 INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN amber_mode2 INTEGER NOT NULL DEFAULT 1");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN color2 TEXT NOT NULL DEFAULT 'COLOR_0'");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN rl_mode3 TEXT NOT NULL DEFAULT 'PRISM_1'");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN white_mode3 INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN amber_mode3 INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE KeyPadKey ADD COLUMN color3 TEXT NOT NULL DEFAULT 'COLOR_0'");
    }
  },
          new Migration(24, 25) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
              // 新增 camera_state 欄位
              database.execSQL("ALTER TABLE ZalveVioGroup ADD COLUMN camera_state TEXT NOT NULL DEFAULT 'STATE_PREPARING'");
              // 新增低電量保護引數
              database.execSQL("ALTER TABLE ZalveVioInfo ADD COLUMN low_v_recovery INTEGER NOT NULL DEFAULT " + 130);
              // The defaults are concatenated into the SQL text, so this statement reads DEFAULT
              // 122; existing ZalveVioInfo rows take these values.
              database.execSQL("ALTER TABLE ZalveVioInfo ADD COLUMN low_v_l_level INTEGER NOT NULL DEFAULT " + 122);
              database.execSQL("ALTER TABLE ZalveVioInfo ADD COLUMN low_v_l_time INTEGER NOT NULL DEFAULT " + 180);
              database.execSQL("ALTER TABLE ZalveVioInfo ADD COLUMN low_v_ll_level INTEGER NOT NULL DEFAULT " + 116);
              database.execSQL("ALTER TABLE ZalveVioInfo ADD COLUMN low_v_lacking INTEGER NOT NULL DEFAULT " + 0);
            }
          },
          new Migration(25, 26) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
              // 新增 version 欄位，預設為 1
              database.execSQL("ALTER TABLE ZalveVioInfo ADD COLUMN version INTEGER NOT NULL DEFAULT 1");
            }
          },
          new Migration(26, 27) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
              // Existing group rows start with latest_select set to 0.
              database.execSQL("ALTER TABLE ZalveVioGroup ADD COLUMN latest_select INTEGER NOT NULL DEFAULT 0");
            }
          },
    // Migration 27→28：新增 music_multi_color 欄位
    new Migration(27, 28) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ZalveVioGroup ADD COLUMN music_multi_color INTEGER NOT NULL DEFAULT 0");
      }
    }};

    /**
     * Room implements this no-argument abstract method, and every DeviceDao alias below funnels
     * into it.
     */
    public abstract DeviceDao deviceDao();

    public abstract DeviceSettingsSource deviceSettingsSource();

    // The screens reach the two DAOs under these names: the General row (selected vehicle)
    // through selectionDao and settingsDao, everything else through the device DAO.
    public DeviceSettingsSource selectionDao() {
        return deviceSettingsSource();
    }

    public DeviceSettingsSource settingsDao() {
        return deviceSettingsSource();
    }

    /**
     * Nine DeviceDao aliases follow, each a plain call to deviceDao(). Room implements only the
     * abstract methods, so these names differ only for their callers and all reach the same
     * accessor.
     */
    public DeviceDao dao() {
        return deviceDao();
    }

    public DeviceDao getDao() {
        return deviceDao();
    }

    public DeviceDao homeDao() {
        return deviceDao();
    }

    public DeviceDao vehicleDao() {
        return deviceDao();
    }

    public DeviceDao keyPadDao() {
        return deviceDao();
    }

    public DeviceDao ghostBoxDao() {
        return deviceDao();
    }

    public DeviceDao zalveVioDao() {
        return deviceDao();
    }

    public DeviceDao presetDao() {
        return deviceDao();
    }

    public DeviceDao cameraSettingDao() {
        return deviceDao();
    }

    /**
     * Public mutable field that nothing in this class sets.
     */
    public SharedPreferences preferences;
}
