/*
 * Stores and reads vehicles, devices, keypads with their keys, and rock-light groups, configs and
 * presets in a Room database, saving each enum field as its constant name. Writes use entity
 * adapters built once in the constructor, which are INSERT OR REPLACE for inserts and UPDATE OR
 * ABORT matched on the primary key for updates, or use prepared-statement objects. The direct
 * write methods run these inside a begin, mark-successful, end transaction, so a failure rolls
 * back the whole batch. Reads bind their arguments into a RoomSQLiteQuery and hand it to
 * RoomRx.createObservable for a Flowable or to Single.fromCallable for a one-shot value, while
 * Completable methods defer a callable until subscription. Many lookups rebuild composite text ids
 * in SQL as id.address or id.address.index and match them with LIKE, and the relationship loaders
 * fill a caller-supplied ArrayMap from one IN query.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.rx2.RoomRx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

import relation.DeviceListResponse;
import relation.KeyRequest;

import lighting.LightMode;
import lighting.RgbColor;

import types.ControllerState;
import types.LedMode;
import types.PairState;
import app.model.DeviceInfo;
import app.model.HeadLight;
import app.model.KeyPad;
import app.model.LedChannel;
import app.model.LightRecord;
import app.model.LightState;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;
import app.model.VehicleProfile;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxIcon;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.model.VehicleType;

import java.util.ArrayList;
import java.util.Set;

/**
 * Each overriding method works against the one RoomDatabase given to the constructor. The adapters
 * and prepared statements in the fields are created there once and reused by every call on this
 * instance.
 */
public final class DeviceDao2 extends DeviceDao {
  /**
   * This is the database that all statements, transactions and queries below run on. Android
   * SQLite nests transactions on a connection, so a method here that begins a transaction while
   * another is open on the same thread joins it, and the work commits only when the outermost one
   * ends successfully.
   */
  public final RoomDatabase __db;

  /**
   * Its INSERT OR REPLACE means a VehicleProfile whose id already exists in Vehicle replaces that
   * row instead of failing on the key.
   */
  public final EntityInsertionAdapter __insertionAdapterOfVehicleProfile;

  /**
   * replaceZalveVioGroups hands its LightRecord array to this object's insert method inside a
   * transaction.
   */
  public final InsertZalveVioPresetStatement __preparedStmtOfInsertZalveVioPresetStatement;

  /**
   * Used by insertDevices and save(DeviceInfo). A DeviceInfo whose key equals an existing Device
   * id replaces that row.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDeviceInfo;

  /**
   * Used by replaceKeypads. KeyPadInfo rows are keyed by keypad_id, which is bound from
   * KeyPad.keypadId.
   */
  public final EntityInsertionAdapter __insertionAdapterOfKeyPad;

  /**
   * Used by replaceKeypadChannels. Each LightState becomes one KeyPadKey row keyed by id, which is
   * bound from LightState.key.
   */
  public final EntityInsertionAdapter __insertionAdapterOfLightState;

  /**
   * Used by replaceKeypadSettings to write ZalveVioState values into ZalveVioGroup, keyed by id
   * taken from ZalveVioState.key.
   */
  public final EntityInsertionAdapter __insertionAdapterOfZalveVioState;

  /**
   * replaceRockLights hands its ZalveVioConfig array to this object's insert method.
   */
  public final InsertZalveVioInfoStatement __preparedStmtOfInsertZalveVioInfoStatement;

  /**
   * replaceChannels hands its HeadLight array to this object's insert method.
   */
  public final InsertHeadLightInfoStatement __preparedStmtOfInsertHeadLightInfoStatement;

  public final DeleteVehicleStatement __preparedStmtOfDeleteVehicleStatement;

  public final DeleteDeviceStatement __preparedStmtOfDeleteDeviceStatement;

  public final DeleteZalveVioPresetStatement __preparedStmtOfDeleteZalveVioPresetStatement;

  /**
   * Updates Vehicle rows in place, matched on id. A VehicleProfile whose id has no row changes
   * nothing and raises no error.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfVehicleProfile;

  /**
   * Used by removeDevices, update, updateDevice and updateInfo. Each DeviceInfo updates the Device
   * row whose id equals its key.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceInfo;

  /**
   * Used by insertKeypads. It is matched on keypad_id, so it changes existing KeyPadInfo rows and
   * never creates one.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfKeyPad;

  /**
   * Used by insertKeypadChannels, matched on the KeyPadKey id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfLightState;

  /**
   * Used by insertKeypadSettings and updateKeyRequest, matched on the ZalveVioGroup id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfZalveVioState;

  /**
   * insertRockLights and updateKeyRequest pass ZalveVioConfig values to its handle methods.
   */
  public final UpdateZalveVioInfoStatement __preparedStmtOfUpdateZalveVioInfoStatement;

  /**
   * insertZalveVioGroups passes its LightRecord array to handleMultiple.
   */
  public final UpdateZalveVioPresetStatement __preparedStmtOfUpdateZalveVioPresetStatement;

  /**
   * insertChannels passes its HeadLight array to handleMultiple.
   */
  public final UpdateHeadLightInfoStatement __preparedStmtOfUpdateHeadLightInfoStatement;

  /**
   * Every adapter and statement is built against the same database before any method can run, so
   * no call creates one lazily. Room's adapters keep one compiled statement each, acquire it for a
   * call and release it afterwards, so one instance serves all calls on this DAO.
   */
  public DeviceDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleProfile = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. A new VehicleProfile with id 0 is therefore written
        // without a key, which lets SQLite pick one if the column is an integer primary key. A
        // profile with id 7 replaces the row already stored under 7.
        return "INSERT OR REPLACE INTO `Vehicle` (`id`,`cover_uri`,`type`,`name`,`make`,`model`,`year`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Parameter n receives the field for the nth column named in createQuery. Adding, removing
      // or moving a field must be done in the column list, here, and in the Vehicle update
      // adapter, all at the same position.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final VehicleProfile entity = (VehicleProfile) object;
        statement.bindLong(1, entity.id);
        final String _tmp;
        // imageUri is stored as the text its toString() returns, and a null imageUri is bound as
        // SQL NULL.
        if (entity.imageUri != null) {
          _tmp = entity.imageUri.toString();
        } else {
          _tmp = null;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // vehicleType is converted without a null check. A null value throws NullPointerException
        // from the converter's switch, and the insert stops before executing.
        statement.bindString(3, __VehicleType_enumToString(DeviceDao2.this, entity.vehicleType));
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.make == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.make);
        }
        if (entity.model == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.model);
        }
        if (entity.color == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.color);
        }
        // sortOrder goes to priority, the column that observeDevices() and getAllVehicles order
        // by.
        statement.bindLong(8, entity.sortOrder);
      }
    };
    this.__preparedStmtOfInsertZalveVioPresetStatement = new InsertZalveVioPresetStatement(__db);
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Device ids are text, bound from DeviceInfo.key. The id lookups further down rebuild them
        // in SQL as vehicleId.address, so those methods find a row only when its key has that
        // shape, for example "3.AA:BB" for vehicle 3 and address "AA:BB".
        return "INSERT OR REPLACE INTO `Device` (`id`,`vehicle_id`,`address`,`type`,`name`,`password`,`owner`,`priority`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final DeviceInfo entity = (DeviceInfo) object;
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.key);
        }
        // deviceId fills vehicle_id, the column that observeDevicesByType, getDevicesByType,
        // findDevice and getAll filter on.
        statement.bindLong(2, entity.deviceId);
        if (entity.address == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.address);
        }
        // The DeviceType converter is static and takes no DAO argument, unlike the others here. A
        // null type throws NullPointerException at this point.
        statement.bindString(4, __DeviceType_enumToString(entity.type));
        if (entity.name == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.name);
        }
        // data is bound as a blob, and a null array stores NULL.
        if (entity.data == null) {
          statement.bindNull(6);
        } else {
          statement.bindBlob(6, entity.data);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers in this class turn any non-zero value
        // back into true.
        _tmp = entity.enabled ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.status);
      }
    };
    this.__insertionAdapterOfKeyPad = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders pair with the twelve columns in order. getKeyPad, findByAddress
        // and findByKeypad later match keypad_id against vehicleId.address.
        return "INSERT OR REPLACE INTO `KeyPadInfo` (`keypad_id`,`keypad_address`,`layout_type`,`engine_off_enable`,`engine_off_timeout`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`backlight_brightness`,`open_times`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final KeyPad entity = (KeyPad) object;
        if (entity.keypadId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.keypadId);
        }
        if (entity.keypadAddress == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.keypadAddress);
        }
        // layout must be non-null, because the converter switches on it directly and a null throws
        // NullPointerException.
        statement.bindString(3, __KeyPadLayoutType_enumToString(DeviceDao2.this, entity.layout));
        final int _tmp;
        // backlightOn and hidden are the only booleans in this row, bound as 1 or 0 at positions 4
        // and 10.
        _tmp = entity.backlightOn ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.colorR);
        statement.bindLong(6, entity.colorG);
        statement.bindLong(7, entity.colorB);
        statement.bindLong(8, entity.colorW);
        statement.bindLong(9, entity.brightness);
        final int _tmp_1;
        _tmp_1 = entity.hidden ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.maxBrightness);
        statement.bindLong(12, entity.minBrightness);
      }
    };
    this.__insertionAdapterOfLightState = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Fifty-seven columns and placeholders are filled by position. id, bound from
        // LightState.key, is the key that the three-part lookups match as
        // vehicleId.address.keyIndex.
        return "INSERT OR REPLACE INTO `KeyPadKey` (`id`,`keypad_id`,`keypad_address`,`key_index`,`child_address`,`icon`,`name`,`pair_state`,`child_id`,`child_system_id`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`long_time_sleep`,`over_c_channel1`,`over_c_channel2`,`backlight_red`,`backlight_green`,`backlight_blue`,`master_switch`,`master_enable`,`mode_index`,`deviceType`,`mode_off_channel1_trigger`,`mode_off_channel2_trigger`,`mode1_disable`,`mode1_channel1_trigger`,`mode1_channel2_trigger`,`mode1`,`rl_mode1`,`speed1`,`brightness1`,`white_mode1`,`amber_mode1`,`color1`,`mode2_disable`,`mode2_channel1_trigger`,`mode2_channel2_trigger`,`mode2`,`rl_mode2`,`speed2`,`brightness2`,`white_mode2`,`amber_mode2`,`color2`,`mode3_disable`,`mode3_channel1_trigger`,`mode3_channel2_trigger`,`mode3`,`rl_mode3`,`speed3`,`brightness3`,`white_mode3`,`amber_mode3`,`color3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final LightState entity = (LightState) object;
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.key);
        }
        if (entity.keypadId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.keypadId);
        }
        if (entity.keypadAddress == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.keypadAddress);
        }
        statement.bindLong(4, entity.deviceId);
        if (entity.ghostName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.ghostName);
        }
        // icon and pairState are converted without null checks, so a LightState must carry both
        // before it is written.
        statement.bindString(6, __GhostBoxIcon_enumToString(DeviceDao2.this, entity.icon));
        if (entity.ghostAddress == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.ghostAddress);
        }
        statement.bindString(8, __PairState_enumToString(DeviceDao2.this, entity.pairState));
        statement.bindLong(9, entity.brightness);
        statement.bindLong(10, entity.speed);
        statement.bindLong(11, entity.red);
        statement.bindLong(12, entity.green);
        statement.bindLong(13, entity.blue);
        statement.bindLong(14, entity.white);
        final int _tmp;
        _tmp = entity.strobe ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, entity.pulseTime);
        statement.bindLong(17, entity.fadeTime);
        statement.bindLong(18, entity.holdTime);
        statement.bindLong(19, entity.maxRed);
        statement.bindLong(20, entity.maxGreen);
        statement.bindLong(21, entity.maxBlue);
        final int _tmp_1;
        _tmp_1 = entity.paired ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.visible ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        statement.bindLong(24, entity.ledIndex);
        // ghostType is the one nullable enum in KeyPadKey. A null is stored as NULL, and
        // loadKeyPadKeys reads NULL back as null.
        if (entity.ghostType == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, __DeviceType_enumToString(entity.ghostType));
        }
        final int _tmp_3;
        _tmp_3 = entity.modeOffChannel1Trigger ? 1 : 0;
        statement.bindLong(26, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.modeOffChannel2Trigger ? 1 : 0;
        statement.bindLong(27, _tmp_4);
        // Three mode blocks follow, ten values each, in the same order: disabled, channel 1
        // trigger, channel 2 trigger, LedMode effect, LightMode pattern, speed, brightness, white,
        // amber, color. They start at positions 28, 38 and 48, so block k begins at 18 + 10k.
        final int _tmp_5;
        _tmp_5 = entity.mode1Disabled ? 1 : 0;
        statement.bindLong(28, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.mode1Channel1Trigger ? 1 : 0;
        statement.bindLong(29, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.mode1Channel2Trigger ? 1 : 0;
        statement.bindLong(30, _tmp_7);
        // effect, effect2 and effect3 are LedMode values passed through __LightMode_enumToString,
        // and none of the three may be null.
        statement.bindString(31, __LightMode_enumToString(DeviceDao2.this, entity.effect));
        statement.bindString(32, __LightEffect_enumToString(DeviceDao2.this, entity.pattern));
        statement.bindLong(33, entity.speed1);
        statement.bindLong(34, entity.brightness1);
        final int _tmp_8;
        _tmp_8 = entity.whiteMode1 ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.amberMode1 ? 1 : 0;
        statement.bindLong(36, _tmp_9);
        // color, color2 and color3 must also be set, because a null RgbColor throws
        // NullPointerException inside the converter.
        statement.bindString(37, __RgbColor_enumToString(DeviceDao2.this, entity.color));
        final int _tmp_10;
        _tmp_10 = entity.mode2Disabled ? 1 : 0;
        statement.bindLong(38, _tmp_10);
        final int _tmp_11;
        _tmp_11 = entity.mode2Channel1Trigger ? 1 : 0;
        statement.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.mode2Channel2Trigger ? 1 : 0;
        statement.bindLong(40, _tmp_12);
        statement.bindString(41, __LightMode_enumToString(DeviceDao2.this, entity.effect2));
        statement.bindString(42, __LightEffect_enumToString(DeviceDao2.this, entity.pattern2));
        statement.bindLong(43, entity.speed2);
        statement.bindLong(44, entity.brightness2);
        final int _tmp_13;
        _tmp_13 = entity.whiteMode2 ? 1 : 0;
        statement.bindLong(45, _tmp_13);
        final int _tmp_14;
        _tmp_14 = entity.amberMode2 ? 1 : 0;
        statement.bindLong(46, _tmp_14);
        statement.bindString(47, __RgbColor_enumToString(DeviceDao2.this, entity.color2));
        final int _tmp_15;
        _tmp_15 = entity.mode3Disabled ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.mode3Channel1Trigger ? 1 : 0;
        statement.bindLong(49, _tmp_16);
        final int _tmp_17;
        _tmp_17 = entity.mode3Channel2Trigger ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        statement.bindString(51, __LightMode_enumToString(DeviceDao2.this, entity.effect3));
        statement.bindString(52, __LightEffect_enumToString(DeviceDao2.this, entity.pattern3));
        statement.bindLong(53, entity.speed3);
        statement.bindLong(54, entity.brightness3);
        final int _tmp_18;
        _tmp_18 = entity.whiteMode3 ? 1 : 0;
        statement.bindLong(55, _tmp_18);
        final int _tmp_19;
        _tmp_19 = entity.amberMode3 ? 1 : 0;
        statement.bindLong(56, _tmp_19);
        statement.bindString(57, __RgbColor_enumToString(DeviceDao2.this, entity.color3));
      }
    };
    this.__insertionAdapterOfZalveVioState = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // There are fifty-three columns: 25 group fields, then four blocks of seven for led0 to
        // led3, so 25 + 4 × 7 = 53. The led0 block occupies positions 26 to 32 and the led3 block
        // positions 47 to 53.
        return "INSERT OR REPLACE INTO `ZalveVioGroup` (`id`,`rock_light_id`,`rock_light_address`,`group_index`,`module_prepared`,`camera_prepared`,`camera_state`,`name`,`position_x`,`position_y`,`group_id`,`latest_select`,`multiple_id`,`quick_select_all`,`master_enable`,`mode`,`speed`,`brightness`,`scan_mode`,`scan_speed`,`scan_brightness`,`scan_rgb_color`,`white_mode`,`amber_mode`,`music_multi_color`,`led0_group_index`,`led0_led_index`,`led0_group_id`,`led0_led_selected`,`led0_led_on`,`led0_color`,`led0_multi_selected`,`led1_group_index`,`led1_led_index`,`led1_group_id`,`led1_led_selected`,`led1_led_on`,`led1_color`,`led1_multi_selected`,`led2_group_index`,`led2_led_index`,`led2_group_id`,`led2_led_selected`,`led2_led_on`,`led2_color`,`led2_multi_selected`,`led3_group_index`,`led3_led_index`,`led3_group_id`,`led3_led_selected`,`led3_led_on`,`led3_color`,`led3_multi_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final ZalveVioState entity = (ZalveVioState) object;
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.key);
        }
        if (entity.zalveVioId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.zalveVioId);
        }
        if (entity.zalveVioAddress == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.zalveVioAddress);
        }
        statement.bindLong(4, entity.deviceId);
        final int _tmp;
        _tmp = entity.autoOn ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.autoOff ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // state is converted with no null check, so a ZalveVioState needs a ControllerState before
        // it is stored.
        statement.bindString(7, __ControllerState_enumToString(DeviceDao2.this, entity.state));
        if (entity.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.name);
        }
        // rateA and rateB are bound as doubles, and the relation loader reads them back with
        // getFloat.
        statement.bindDouble(9, entity.rateA);
        statement.bindDouble(10, entity.rateB);
        statement.bindLong(11, entity.mode);
        final int _tmp_2;
        _tmp_2 = entity.flashing ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, entity.timeout);
        final int _tmp_3;
        _tmp_3 = entity.locked ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.masterEnable ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        statement.bindString(16, __LightEffect_enumToString(DeviceDao2.this, entity.pattern));
        statement.bindLong(17, entity.speed);
        statement.bindLong(18, entity.duration);
        // altPattern is the only nullable enum in ZalveVioGroup, and scan_mode may be NULL. Every
        // other enum field here must be set before the entity is written.
        if (entity.altPattern == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, __LightEffect_enumToString(DeviceDao2.this, entity.altPattern));
        }
        statement.bindLong(20, entity.altSpeed);
        statement.bindLong(21, entity.altDuration);
        // color is required in the same way as state, and a null value throws from the converter.
        statement.bindString(22, __RgbColor_enumToString(DeviceDao2.this, entity.color));
        final int _tmp_5;
        _tmp_5 = entity.reverse ? 1 : 0;
        statement.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.loop ? 1 : 0;
        statement.bindLong(24, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.sync ? 1 : 0;
        statement.bindLong(25, _tmp_7);
        // led0 through led3 are dereferenced without a check. A ZalveVioState with any of them
        // null throws NullPointerException here, and nothing from that entity is bound.
        statement.bindLong(26, entity.led0.deviceId);
        // Each led block binds seven values in a fixed order: deviceId, ledIndex, channel,
        // selected, enabled, color, visible. The relation loader rebuilds LedChannel from the same
        // seven positions.
        statement.bindLong(27, entity.led0.ledIndex);
        statement.bindLong(28, entity.led0.channel);
        final int _tmp_8;
        _tmp_8 = entity.led0.selected ? 1 : 0;
        statement.bindLong(29, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.led0.enabled ? 1 : 0;
        statement.bindLong(30, _tmp_9);
        // The led colours are required as well. A null color in any block throws from the RgbColor
        // converter.
        statement.bindString(31, __RgbColor_enumToString(DeviceDao2.this, entity.led0.color));
        final int _tmp_10;
        _tmp_10 = entity.led0.visible ? 1 : 0;
        statement.bindLong(32, _tmp_10);
        statement.bindLong(33, entity.led1.deviceId);
        statement.bindLong(34, entity.led1.ledIndex);
        statement.bindLong(35, entity.led1.channel);
        final int _tmp_11;
        _tmp_11 = entity.led1.selected ? 1 : 0;
        statement.bindLong(36, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.led1.enabled ? 1 : 0;
        statement.bindLong(37, _tmp_12);
        statement.bindString(38, __RgbColor_enumToString(DeviceDao2.this, entity.led1.color));
        final int _tmp_13;
        _tmp_13 = entity.led1.visible ? 1 : 0;
        statement.bindLong(39, _tmp_13);
        statement.bindLong(40, entity.led2.deviceId);
        statement.bindLong(41, entity.led2.ledIndex);
        statement.bindLong(42, entity.led2.channel);
        final int _tmp_14;
        _tmp_14 = entity.led2.selected ? 1 : 0;
        statement.bindLong(43, _tmp_14);
        final int _tmp_15;
        _tmp_15 = entity.led2.enabled ? 1 : 0;
        statement.bindLong(44, _tmp_15);
        statement.bindString(45, __RgbColor_enumToString(DeviceDao2.this, entity.led2.color));
        final int _tmp_16;
        _tmp_16 = entity.led2.visible ? 1 : 0;
        statement.bindLong(46, _tmp_16);
        statement.bindLong(47, entity.led3.deviceId);
        statement.bindLong(48, entity.led3.ledIndex);
        statement.bindLong(49, entity.led3.channel);
        final int _tmp_17;
        _tmp_17 = entity.led3.selected ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.led3.enabled ? 1 : 0;
        statement.bindLong(51, _tmp_18);
        statement.bindString(52, __RgbColor_enumToString(DeviceDao2.this, entity.led3.color));
        final int _tmp_19;
        _tmp_19 = entity.led3.visible ? 1 : 0;
        statement.bindLong(53, _tmp_19);
      }
    };
    // These prepared-statement objects are created with the same database. The insert and handle
    // calls made on them run inside the transactions that the methods below open.
    this.__preparedStmtOfInsertZalveVioInfoStatement = new InsertZalveVioInfoStatement(__db);
    this.__preparedStmtOfInsertHeadLightInfoStatement = new InsertHeadLightInfoStatement(__db);
    this.__preparedStmtOfDeleteVehicleStatement = new DeleteVehicleStatement(__db);
    this.__preparedStmtOfDeleteDeviceStatement = new DeleteDeviceStatement(__db);
    this.__preparedStmtOfDeleteZalveVioPresetStatement = new DeleteZalveVioPresetStatement(__db);
    this.__updateAdapterOfVehicleProfile = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Every column is set, including id, and the row is found by its old id. The same
        // entity.id fills both places, so the key never changes here. On a constraint error, OR
        // ABORT undoes only this statement and throws; the calling method then skips
        // setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `Vehicle` SET `id` = ?,`cover_uri` = ?,`type` = ?,`name` = ?,`make` = ?,`model` = ?,`year` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final VehicleProfile entity = (VehicleProfile) object;
        statement.bindLong(1, entity.id);
        final String _tmp;
        if (entity.imageUri != null) {
          _tmp = entity.imageUri.toString();
        } else {
          _tmp = null;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, __VehicleType_enumToString(DeviceDao2.this, entity.vehicleType));
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.make == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.make);
        }
        if (entity.model == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.model);
        }
        if (entity.color == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.color);
        }
        statement.bindLong(8, entity.sortOrder);
        // The WHERE value repeats entity.id. A VehicleProfile still holding id 0 matches only a
        // row whose id is 0, which the insert adapter's nullif never writes.
        statement.bindLong(9, entity.id);
      }
    };
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // This uses the same layout as the Device insert, plus the key again for the WHERE clause,
        // for nine placeholders in all.
        return "UPDATE OR ABORT `Device` SET `id` = ?,`vehicle_id` = ?,`address` = ?,`type` = ?,`name` = ?,`password` = ?,`owner` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final DeviceInfo entity = (DeviceInfo) object;
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.key);
        }
        statement.bindLong(2, entity.deviceId);
        if (entity.address == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.address);
        }
        statement.bindString(4, __DeviceType_enumToString(entity.type));
        if (entity.name == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.name);
        }
        if (entity.data == null) {
          statement.bindNull(6);
        } else {
          statement.bindBlob(6, entity.data);
        }
        final int _tmp;
        _tmp = entity.enabled ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.status);
        // The WHERE clause binds key again. A null key binds NULL, and `id` = NULL is never true
        // in SQL, so such an entity updates nothing.
        if (entity.key == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.key);
        }
      }
    };
    this.__updateAdapterOfKeyPad = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // There are thirteen placeholders: the twelve columns of the insert, followed by keypad_id
        // for the WHERE clause.
        return "UPDATE OR ABORT `KeyPadInfo` SET `keypad_id` = ?,`keypad_address` = ?,`layout_type` = ?,`engine_off_enable` = ?,`engine_off_timeout` = ?,`low_v_recovery` = ?,`low_v_l_level` = ?,`low_v_l_time` = ?,`low_v_ll_level` = ?,`low_v_lacking` = ?,`backlight_brightness` = ?,`open_times` = ? WHERE `keypad_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final KeyPad entity = (KeyPad) object;
        if (entity.keypadId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.keypadId);
        }
        if (entity.keypadAddress == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.keypadAddress);
        }
        statement.bindString(3, __KeyPadLayoutType_enumToString(DeviceDao2.this, entity.layout));
        final int _tmp;
        _tmp = entity.backlightOn ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.colorR);
        statement.bindLong(6, entity.colorG);
        statement.bindLong(7, entity.colorB);
        statement.bindLong(8, entity.colorW);
        statement.bindLong(9, entity.brightness);
        final int _tmp_1;
        _tmp_1 = entity.hidden ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.maxBrightness);
        statement.bindLong(12, entity.minBrightness);
        // A null keypadId binds NULL for the WHERE clause and therefore matches no row.
        if (entity.keypadId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.keypadId);
        }
      }
    };
    this.__updateAdapterOfLightState = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // These are the same 57 columns as the insert, followed by the id once more as parameter
        // 58.
        return "UPDATE OR ABORT `KeyPadKey` SET `id` = ?,`keypad_id` = ?,`keypad_address` = ?,`key_index` = ?,`child_address` = ?,`icon` = ?,`name` = ?,`pair_state` = ?,`child_id` = ?,`child_system_id` = ?,`low_v_recovery` = ?,`low_v_l_level` = ?,`low_v_l_time` = ?,`low_v_ll_level` = ?,`low_v_lacking` = ?,`long_time_sleep` = ?,`over_c_channel1` = ?,`over_c_channel2` = ?,`backlight_red` = ?,`backlight_green` = ?,`backlight_blue` = ?,`master_switch` = ?,`master_enable` = ?,`mode_index` = ?,`deviceType` = ?,`mode_off_channel1_trigger` = ?,`mode_off_channel2_trigger` = ?,`mode1_disable` = ?,`mode1_channel1_trigger` = ?,`mode1_channel2_trigger` = ?,`mode1` = ?,`rl_mode1` = ?,`speed1` = ?,`brightness1` = ?,`white_mode1` = ?,`amber_mode1` = ?,`color1` = ?,`mode2_disable` = ?,`mode2_channel1_trigger` = ?,`mode2_channel2_trigger` = ?,`mode2` = ?,`rl_mode2` = ?,`speed2` = ?,`brightness2` = ?,`white_mode2` = ?,`amber_mode2` = ?,`color2` = ?,`mode3_disable` = ?,`mode3_channel1_trigger` = ?,`mode3_channel2_trigger` = ?,`mode3` = ?,`rl_mode3` = ?,`speed3` = ?,`brightness3` = ?,`white_mode3` = ?,`amber_mode3` = ?,`color3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final LightState entity = (LightState) object;
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.key);
        }
        if (entity.keypadId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.keypadId);
        }
        if (entity.keypadAddress == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.keypadAddress);
        }
        statement.bindLong(4, entity.deviceId);
        if (entity.ghostName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.ghostName);
        }
        statement.bindString(6, __GhostBoxIcon_enumToString(DeviceDao2.this, entity.icon));
        if (entity.ghostAddress == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.ghostAddress);
        }
        statement.bindString(8, __PairState_enumToString(DeviceDao2.this, entity.pairState));
        statement.bindLong(9, entity.brightness);
        statement.bindLong(10, entity.speed);
        statement.bindLong(11, entity.red);
        statement.bindLong(12, entity.green);
        statement.bindLong(13, entity.blue);
        statement.bindLong(14, entity.white);
        final int _tmp;
        _tmp = entity.strobe ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, entity.pulseTime);
        statement.bindLong(17, entity.fadeTime);
        statement.bindLong(18, entity.holdTime);
        statement.bindLong(19, entity.maxRed);
        statement.bindLong(20, entity.maxGreen);
        statement.bindLong(21, entity.maxBlue);
        final int _tmp_1;
        _tmp_1 = entity.paired ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.visible ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        statement.bindLong(24, entity.ledIndex);
        if (entity.ghostType == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, __DeviceType_enumToString(entity.ghostType));
        }
        final int _tmp_3;
        _tmp_3 = entity.modeOffChannel1Trigger ? 1 : 0;
        statement.bindLong(26, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.modeOffChannel2Trigger ? 1 : 0;
        statement.bindLong(27, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.mode1Disabled ? 1 : 0;
        statement.bindLong(28, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.mode1Channel1Trigger ? 1 : 0;
        statement.bindLong(29, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.mode1Channel2Trigger ? 1 : 0;
        statement.bindLong(30, _tmp_7);
        statement.bindString(31, __LightMode_enumToString(DeviceDao2.this, entity.effect));
        statement.bindString(32, __LightEffect_enumToString(DeviceDao2.this, entity.pattern));
        statement.bindLong(33, entity.speed1);
        statement.bindLong(34, entity.brightness1);
        final int _tmp_8;
        _tmp_8 = entity.whiteMode1 ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.amberMode1 ? 1 : 0;
        statement.bindLong(36, _tmp_9);
        statement.bindString(37, __RgbColor_enumToString(DeviceDao2.this, entity.color));
        final int _tmp_10;
        _tmp_10 = entity.mode2Disabled ? 1 : 0;
        statement.bindLong(38, _tmp_10);
        final int _tmp_11;
        _tmp_11 = entity.mode2Channel1Trigger ? 1 : 0;
        statement.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.mode2Channel2Trigger ? 1 : 0;
        statement.bindLong(40, _tmp_12);
        statement.bindString(41, __LightMode_enumToString(DeviceDao2.this, entity.effect2));
        statement.bindString(42, __LightEffect_enumToString(DeviceDao2.this, entity.pattern2));
        statement.bindLong(43, entity.speed2);
        statement.bindLong(44, entity.brightness2);
        final int _tmp_13;
        _tmp_13 = entity.whiteMode2 ? 1 : 0;
        statement.bindLong(45, _tmp_13);
        final int _tmp_14;
        _tmp_14 = entity.amberMode2 ? 1 : 0;
        statement.bindLong(46, _tmp_14);
        statement.bindString(47, __RgbColor_enumToString(DeviceDao2.this, entity.color2));
        final int _tmp_15;
        _tmp_15 = entity.mode3Disabled ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.mode3Channel1Trigger ? 1 : 0;
        statement.bindLong(49, _tmp_16);
        final int _tmp_17;
        _tmp_17 = entity.mode3Channel2Trigger ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        statement.bindString(51, __LightMode_enumToString(DeviceDao2.this, entity.effect3));
        statement.bindString(52, __LightEffect_enumToString(DeviceDao2.this, entity.pattern3));
        statement.bindLong(53, entity.speed3);
        statement.bindLong(54, entity.brightness3);
        final int _tmp_18;
        _tmp_18 = entity.whiteMode3 ? 1 : 0;
        statement.bindLong(55, _tmp_18);
        final int _tmp_19;
        _tmp_19 = entity.amberMode3 ? 1 : 0;
        statement.bindLong(56, _tmp_19);
        statement.bindString(57, __RgbColor_enumToString(DeviceDao2.this, entity.color3));
        // Parameter 58 is the WHERE key, so a null key updates no row.
        if (entity.key == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.key);
        }
      }
    };
    this.__updateAdapterOfZalveVioState = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // These are the same 53 columns as the insert, followed by the id as parameter 54.
        return "UPDATE OR ABORT `ZalveVioGroup` SET `id` = ?,`rock_light_id` = ?,`rock_light_address` = ?,`group_index` = ?,`module_prepared` = ?,`camera_prepared` = ?,`camera_state` = ?,`name` = ?,`position_x` = ?,`position_y` = ?,`group_id` = ?,`latest_select` = ?,`multiple_id` = ?,`quick_select_all` = ?,`master_enable` = ?,`mode` = ?,`speed` = ?,`brightness` = ?,`scan_mode` = ?,`scan_speed` = ?,`scan_brightness` = ?,`scan_rgb_color` = ?,`white_mode` = ?,`amber_mode` = ?,`music_multi_color` = ?,`led0_group_index` = ?,`led0_led_index` = ?,`led0_group_id` = ?,`led0_led_selected` = ?,`led0_led_on` = ?,`led0_color` = ?,`led0_multi_selected` = ?,`led1_group_index` = ?,`led1_led_index` = ?,`led1_group_id` = ?,`led1_led_selected` = ?,`led1_led_on` = ?,`led1_color` = ?,`led1_multi_selected` = ?,`led2_group_index` = ?,`led2_led_index` = ?,`led2_group_id` = ?,`led2_led_selected` = ?,`led2_led_on` = ?,`led2_color` = ?,`led2_multi_selected` = ?,`led3_group_index` = ?,`led3_led_index` = ?,`led3_group_id` = ?,`led3_led_selected` = ?,`led3_led_on` = ?,`led3_color` = ?,`led3_multi_selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object object) {
        final ZalveVioState entity = (ZalveVioState) object;
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.key);
        }
        if (entity.zalveVioId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.zalveVioId);
        }
        if (entity.zalveVioAddress == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.zalveVioAddress);
        }
        statement.bindLong(4, entity.deviceId);
        final int _tmp;
        _tmp = entity.autoOn ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.autoOff ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, __ControllerState_enumToString(DeviceDao2.this, entity.state));
        if (entity.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.name);
        }
        statement.bindDouble(9, entity.rateA);
        statement.bindDouble(10, entity.rateB);
        statement.bindLong(11, entity.mode);
        final int _tmp_2;
        _tmp_2 = entity.flashing ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, entity.timeout);
        final int _tmp_3;
        _tmp_3 = entity.locked ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.masterEnable ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        statement.bindString(16, __LightEffect_enumToString(DeviceDao2.this, entity.pattern));
        statement.bindLong(17, entity.speed);
        statement.bindLong(18, entity.duration);
        if (entity.altPattern == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, __LightEffect_enumToString(DeviceDao2.this, entity.altPattern));
        }
        statement.bindLong(20, entity.altSpeed);
        statement.bindLong(21, entity.altDuration);
        statement.bindString(22, __RgbColor_enumToString(DeviceDao2.this, entity.color));
        final int _tmp_5;
        _tmp_5 = entity.reverse ? 1 : 0;
        statement.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.loop ? 1 : 0;
        statement.bindLong(24, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.sync ? 1 : 0;
        statement.bindLong(25, _tmp_7);
        // The led blocks are read exactly as in the insert adapter, so all four must be non-null
        // here too.
        statement.bindLong(26, entity.led0.deviceId);
        statement.bindLong(27, entity.led0.ledIndex);
        statement.bindLong(28, entity.led0.channel);
        final int _tmp_8;
        _tmp_8 = entity.led0.selected ? 1 : 0;
        statement.bindLong(29, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.led0.enabled ? 1 : 0;
        statement.bindLong(30, _tmp_9);
        statement.bindString(31, __RgbColor_enumToString(DeviceDao2.this, entity.led0.color));
        final int _tmp_10;
        _tmp_10 = entity.led0.visible ? 1 : 0;
        statement.bindLong(32, _tmp_10);
        statement.bindLong(33, entity.led1.deviceId);
        statement.bindLong(34, entity.led1.ledIndex);
        statement.bindLong(35, entity.led1.channel);
        final int _tmp_11;
        _tmp_11 = entity.led1.selected ? 1 : 0;
        statement.bindLong(36, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.led1.enabled ? 1 : 0;
        statement.bindLong(37, _tmp_12);
        statement.bindString(38, __RgbColor_enumToString(DeviceDao2.this, entity.led1.color));
        final int _tmp_13;
        _tmp_13 = entity.led1.visible ? 1 : 0;
        statement.bindLong(39, _tmp_13);
        statement.bindLong(40, entity.led2.deviceId);
        statement.bindLong(41, entity.led2.ledIndex);
        statement.bindLong(42, entity.led2.channel);
        final int _tmp_14;
        _tmp_14 = entity.led2.selected ? 1 : 0;
        statement.bindLong(43, _tmp_14);
        final int _tmp_15;
        _tmp_15 = entity.led2.enabled ? 1 : 0;
        statement.bindLong(44, _tmp_15);
        statement.bindString(45, __RgbColor_enumToString(DeviceDao2.this, entity.led2.color));
        final int _tmp_16;
        _tmp_16 = entity.led2.visible ? 1 : 0;
        statement.bindLong(46, _tmp_16);
        statement.bindLong(47, entity.led3.deviceId);
        statement.bindLong(48, entity.led3.ledIndex);
        statement.bindLong(49, entity.led3.channel);
        final int _tmp_17;
        _tmp_17 = entity.led3.selected ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.led3.enabled ? 1 : 0;
        statement.bindLong(51, _tmp_18);
        statement.bindString(52, __RgbColor_enumToString(DeviceDao2.this, entity.led3.color));
        final int _tmp_19;
        _tmp_19 = entity.led3.visible ? 1 : 0;
        statement.bindLong(53, _tmp_19);
        // Parameter 54 is the WHERE key, so a null key updates no row.
        if (entity.key == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.key);
        }
      }
    };
    this.__preparedStmtOfUpdateZalveVioInfoStatement = new UpdateZalveVioInfoStatement(__db);
    this.__preparedStmtOfUpdateZalveVioPresetStatement = new UpdateZalveVioPresetStatement(__db);
    this.__preparedStmtOfUpdateHeadLightInfoStatement = new UpdateHeadLightInfoStatement(__db);
  }

  /**
   * assertNotSuspendingTransaction is Room's guard against making this blocking call inside a
   * suspending transaction. The batch then runs in one transaction, and each DeviceInfo runs the
   * Device UPDATE matched on its key. If any of them throws, setTransactionSuccessful is never
   * reached and endTransaction rolls back every row already changed.
   */
  @Override
  public void removeDevices(final DeviceInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * HeadLight values go through InsertHeadLightInfoStatement.insert under the same begin,
   * mark-successful, end pattern, so a failure part way through keeps no HeadLight from the batch.
   */
  @Override
  public void replaceChannels(final HeadLight... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __preparedStmtOfInsertHeadLightInfoStatement.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All keypads go through INSERT OR REPLACE in one transaction. A keypad whose keypad_id already
   * exists replaces the stored row, with every column taken from the new KeyPad.
   */
  @Override
  public void replaceKeypads(final KeyPad... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyPad.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * KeyPadKey rows follow the same pattern: each LightState replaces any row with the same id, and
   * the batch commits together.
   */
  @Override
  public void replaceKeypadChannels(final LightState... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLightState.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This uses INSERT OR REPLACE on ZalveVioGroup. All four LED blocks must be present, because
   * each of them is bound unconditionally.
   */
  @Override
  public void replaceKeypadSettings(final ZalveVioState... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZalveVioState.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * ZalveVioConfig values go to InsertZalveVioInfoStatement.insert within one transaction.
   */
  @Override
  public void replaceRockLights(final ZalveVioConfig... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __preparedStmtOfInsertZalveVioInfoStatement.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * LightRecord values go to InsertZalveVioPresetStatement.insert within one transaction.
   */
  @Override
  public void replaceZalveVioGroups(final LightRecord... presets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __preparedStmtOfInsertZalveVioPresetStatement.insert(presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the batch methods, this one skips assertNotSuspendingTransaction. Calls the runnable
   * makes on this DAO open their own transactions, which nest inside this one. For example,
   * replaceKeypads followed by replaceKeypadChannels inside one runnable become visible together
   * or not at all. If the runnable throws, nothing it wrote is committed and the exception reaches
   * the caller.
   */
  @Override
  public void runInTransaction(final Runnable runnable) {
    __db.beginTransaction();
    try {
      runnable.run();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * DeviceInfo rows use INSERT OR REPLACE, so an existing id is overwritten rather than rejected,
   * and the whole array commits as one transaction.
   */
  @Override
  public void insertDevices(final DeviceInfo... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the KeyPadInfo UPDATE matched on keypad_id for each KeyPad. A KeyPad with no stored row
   * leaves the table unchanged, and handleMultiple raises no error for it.
   */
  @Override
  public void insertKeypads(final KeyPad... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKeyPad.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the KeyPadKey UPDATE matched on id for each LightState inside one transaction. Ids with
   * no matching row change nothing.
   */
  @Override
  public void insertKeypadChannels(final LightState... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLightState.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This runs the ZalveVioGroup UPDATE matched by id. It has the same rule: no new rows are
   * created.
   */
  @Override
  public void insertKeypadSettings(final ZalveVioState... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZalveVioState.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Calls handleMultiple on UpdateZalveVioInfoStatement for the whole array inside one
   * transaction.
   */
  @Override
  public void insertRockLights(final ZalveVioConfig... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __preparedStmtOfUpdateZalveVioInfoStatement.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Calls handleMultiple on UpdateZalveVioPresetStatement for the LightRecord array inside one
   * transaction.
   */
  @Override
  public void insertZalveVioGroups(final LightRecord... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __preparedStmtOfUpdateZalveVioPresetStatement.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Calls handleMultiple on UpdateHeadLightInfoStatement for the HeadLight array inside one
   * transaction.
   */
  @Override
  public void insertChannels(final HeadLight... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __preparedStmtOfUpdateHeadLightInfoStatement.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every vehicle ordered by priority, the column filled from VehicleProfile.sortOrder. With
   * no arguments, the query is acquired with a size of 0, and only Vehicle is named as an observed
   * table.
   */
  @Override
  public Flowable observeDevices() {
    final String _sql = "SELECT * FROM Vehicle ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomRx.createObservable(__db, false, new String[]{"Vehicle"}, new QueryVehiclesCallable(this, _statement));
  }

  @Override
  public Flowable observeDevices(DeviceType... types) {
    // The IN list is built at call time with one placeholder per type.
    // StringUtil.appendPlaceholders writes n comma-separated question marks, so three types give
    // "IN (?,?,?)" and a query sized for three arguments. An empty array gives "IN ()", which
    // SQLite accepts and which matches no row.
    StringBuilder _stringBuilder = p.g_2.c("SELECT * FROM Device WHERE type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (DeviceType _item : types) {
      // A null entry binds NULL, which an IN comparison never matches, so it adds nothing to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __DeviceType_enumToString(_item));
      }
      _argIndex++;
    }
    // This observable names KeyPadInfo and KeyPadKey besides Device and passes true. Every read in
    // this class that lists those three tables uses the same pairing.
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new VehicleWithDevicesQuery(this, _statement));
  }

  @Override
  public Flowable observeDevicesByType(int vehicleId, DeviceType... types) {
    // vehicle_id is compared with LIKE against an integer argument, and SQLite compares the two as
    // text. So vehicleId 3 matches a vehicle_id of 3 but not 13 or 30. The query holds 1 +
    // types.length arguments; with two types, vehicleId sits at position 1 and the types at 2 and
    // 3.
    StringBuilder _stringBuilder = p.g_2.c("SELECT * FROM Device WHERE vehicle_id LIKE ? AND type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY priority");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    // Type placeholders start at position 2 because position 1 holds vehicleId.
    _argIndex = 2;
    for (DeviceType _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __DeviceType_enumToString(_item));
      }
      _argIndex++;
    }
    // The result is ordered by priority, the column filled from DeviceInfo.status.
    return RoomRx.createObservable(__db, false, new String[]{"Device"}, new QueryDevicesCallable(this, _statement));
  }

  @Override
  public Flowable observeZalveVioPresets(int vehicleId, String address) {
    // The pattern is built in SQL from the first argument, a dot, and the second argument:
    // vehicleId 4 with address "C1:D2" gives "4.C1:D2". LIKE ignores ASCII case, so "4.c1:d2"
    // matches too, and an underscore or percent sign inside the address acts as a wildcard. A null
    // address makes the whole pattern NULL, so nothing matches.
    final String _sql = "SELECT * FROM ZalveVioPreset WHERE rock_light_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"ZalveVioPreset"}, new ZalveVioQuery2(this, _statement));
  }

  @Override
  public Flowable observeZalveVioGroup(int id, String address) {
    // This uses the same id-dot-address pattern, matched against the keypad_id of KeyPadInfo. The
    // rows go to KeypadQuery, and only KeyPadInfo is named as observed.
    final String _sql = "SELECT * FROM KeyPadInfo WHERE keypad_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"KeyPadInfo"}, new KeypadQuery(this, _statement));
  }

  @Override
  public Flowable observeKeypadChannel(int messageId, String address) {
    // This uses the same pattern against the Device id. The integer here is named messageId, but
    // it fills the part before the dot just as vehicleId does in the other lookups.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Flowable observeZalveVio(String address) {
    // The whole address is the pattern, with no id prefix. "AA:BB" also finds a Device whose
    // address is "aa:bb", because LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM Device WHERE address LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Flowable observeDevice(int id, String address) {
    // This reads ZalveVioInfo, not Device, with rock_light_id matched as "id.address". A null
    // address returns no rows.
    final String _sql = "SELECT * FROM ZalveVioInfo WHERE rock_light_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"ZalveVioInfo"}, new ZalveVioQuery(this, _statement));
  }

  @Override
  public Flowable observeKeypad(int id, String address) {
    // This runs the same Device id-dot-address SQL as getDevice, but it names HeadLightInfo as
    // well as Device and passes true.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"HeadLightInfo",
        "Device"}, new HeadLightQuery(this, _statement));
  }

  @Override
  public Flowable observeChannelState(int parentId, int index, String keyIndex) {
    // The three parts are joined by dots, and the arguments bind as parentId, keyIndex, index, so
    // the pattern reads parentId.keyIndex.index. For example, parentId 2, keyIndex "AB" and index
    // 5 give "2.AB.5". The string argument keyIndex becomes the middle part even though it is the
    // method's last parameter.
    final String _sql = "SELECT * FROM KeyPadKey WHERE id LIKE ? || '.' || ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    if (keyIndex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyIndex);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, index);
    return RoomRx.createObservable(__db, false, new String[]{"KeyPadKey"}, new KeypadChannelQuery(this, _statement));
  }

  @Override
  public Flowable observeNameById(int id, String address) {
    // Reads Device by id-dot-address and observes it together with ZalveVioInfo, ZalveVioGroup and
    // ZalveVioPreset, handing the rows to NameByIdQuery.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"ZalveVioInfo",
        "ZalveVioGroup",
        "ZalveVioPreset",
        "Device"}, new NameByIdQuery(this, _statement));
  }

  @Override
  public Flowable observeByAddress(String address) {
    // This is the same matching rule as observeZalveVio: full-address LIKE, and no rows for a
    // null address.
    final String _sql = "SELECT * FROM Device WHERE address LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"ZalveVioInfo",
        "ZalveVioGroup",
        "ZalveVioPreset",
        "Device"}, new NameByIdQuery(this, _statement));
  }

  @Override
  public Flowable observeById(int id) {
    // This is an exact integer match with ==, not LIKE, so id 5 finds only the preset stored under
    // 5.
    final String _sql = "SELECT * FROM ZalveVioPreset WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RoomRx.createObservable(__db, false, new String[]{"ZalveVioPreset"}, new ZalveVioGroupQuery(this, _statement));
  }

  @Override
  public Flowable observeCount(int id) {
    // Uses the same SQL, observed table and query class as findById.
    final String _sql = "SELECT * FROM Vehicle WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RoomRx.createObservable(__db, false, new String[]{"Vehicle"}, new QueryVehicleCallable(this, _statement));
  }

  @Override
  public Completable upsertZalveVioGroups(LightRecord... infos) {
    // Completable.fromCallable defers the work: nothing runs until subscription, and the callable
    // then runs once per subscription on the subscribing thread. Whatever it throws arrives as
    // onError. InsertZalveVioPresetsCallable receives this DAO and the array as given.
    return Completable.fromCallable(new InsertZalveVioPresetsCallable(this, infos));
  }

  @Override
  public Completable upsertZalveVioChildren(VehicleProfile... entities) {
    // Runs InsertVehiclesCallable with the array on subscription. save(VehicleProfile) uses the
    // same callable with a one-element array.
    return Completable.fromCallable(new InsertVehiclesCallable(this, entities));
  }

  @Override
  public Completable deleteDevices(DeviceInfo... presets) {
    // Runs DeleteDevicesCallable with the array on subscription, and delete(DeviceInfo) shares it.
    return Completable.fromCallable(new DeleteDevicesCallable(this, presets));
  }

  @Override
  public Completable deleteZalveVioGroups(LightRecord... infos) {
    // Runs DeleteZalveVioPresetsCallable on subscription, and delete(LightRecord) shares it.
    return Completable.fromCallable(new DeleteZalveVioPresetsCallable(this, infos));
  }

  @Override
  public Completable deleteZalveVioChildren(VehicleProfile... entities) {
    // Runs DeleteVehiclesCallable on subscription, and delete(VehicleProfile) shares it.
    return Completable.fromCallable(new DeleteVehiclesCallable(this, entities));
  }

  @Override
  public Completable updateKeypads(KeyPad... entity) {
    // Runs DeleteAccessoriesCallable with the KeyPad array on subscription. updateKeyPad passes
    // one KeyPad to the same callable.
    return Completable.fromCallable(new DeleteAccessoriesCallable(this, entity));
  }

  @Override
  public Completable updateKeypadChannels(LightState... vehicles) {
    // Runs DeleteAlertsCallable with the LightState array. updateLightStates, updateKeyState and
    // updateKeys use the same callable.
    return Completable.fromCallable(new DeleteAlertsCallable(this, vehicles));
  }

  @Override
  public Completable updateKeypadSettings(ZalveVioState... trips) {
    // Runs DeleteTripsCallable with the ZalveVioState array. The four ZalveVioState Completables
    // further down use the same callable.
    return Completable.fromCallable(new DeleteTripsCallable(this, trips));
  }

  @Override
  public Completable updateRockLights(ZalveVioConfig... entities) {
    // Runs DeleteZalveVioInfosCallable with the array, and updateZalveVioConfig passes a single
    // config to it.
    return Completable.fromCallable(new DeleteZalveVioInfosCallable(this, entities));
  }

  @Override
  public Completable updateZalveVioGroups(LightRecord... entities) {
    // Runs DeleteZalveVioPresetBatchCallable with the LightRecord array on subscription.
    return Completable.fromCallable(new DeleteZalveVioPresetBatchCallable(this, entities));
  }

  @Override
  public Completable updateZalveVioChildren(VehicleProfile... entity) {
    // Runs DeleteVehicleListCallable on subscription, and updateVehicles shares it.
    return Completable.fromCallable(new DeleteVehicleListCallable(this, entity));
  }

  @Override
  public Flowable getDevice(int vehicleId, String address) {
    // Runs the same id-dot-address Device query as findHeadLight and gives it to HeadLightQuery.
    // Here only Device is named and false is passed, while findHeadLight adds HeadLightInfo and
    // passes true.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"Device"}, new HeadLightQuery(this, _statement));
  }

  @Override
  public Flowable findHeadLight(int vehicleId, String address) {
    // This variant names HeadLightInfo as well as Device and passes true to
    // RoomRx.createObservable.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"HeadLightInfo",
        "Device"}, new HeadLightQuery(this, _statement));
  }

  @Override
  public Flowable observeSettings(int vehicleId, String address) {
    // Identical to getDevice in SQL, observed table, flag and query class.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"Device"}, new HeadLightQuery(this, _statement));
  }

  @Override
  public Flowable getDevices(int vehicleId, String address) {
    // Runs the id-dot-address Device query with KeypadChannelDeviceQuery over KeyPadInfo,
    // KeyPadKey and Device. getByAddress, observeByAddress(int, String) and loadKeypad run the
    // same statement.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Flowable getByAddress(int vehicleId, String address) {
    // Same statement, tables and query class as getDevices.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Flowable observeByAddress(int vehicleId, String address) {
    // Same statement, tables and query class as getDevices.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Flowable loadKeypad(int vehicleId, String address) {
    // Same statement, tables and query class as getDevices.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"KeyPadInfo",
        "KeyPadKey",
        "Device"}, new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Flowable getDevicesByType(int vehicleId, DeviceType... types) {
    // Same SQL and binding as observeDevicesByType: vehicleId at position 1, one placeholder per
    // type after it, ordered by priority.
    StringBuilder _stringBuilder = p.g_2.c("SELECT * FROM Device WHERE vehicle_id LIKE ? AND type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY priority");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    for (DeviceType _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __DeviceType_enumToString(_item));
      }
      _argIndex++;
    }
    return RoomRx.createObservable(__db, false, new String[]{"Device"}, new QueryDevicesCallable(this, _statement));
  }

  @Override
  public Flowable findDevice(int vehicleId, DeviceType... types) {
    // Same SQL, binding and query class as getDevicesByType.
    StringBuilder _stringBuilder = p.g_2.c("SELECT * FROM Device WHERE vehicle_id LIKE ? AND type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY priority");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    for (DeviceType _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __DeviceType_enumToString(_item));
      }
      _argIndex++;
    }
    return RoomRx.createObservable(__db, false, new String[]{"Device"}, new QueryDevicesCallable(this, _statement));
  }

  @Override
  public Flowable getAll() {
    // The devices of the vehicle selected in General, in their stored order.
    final String _sql = "SELECT * FROM Device WHERE vehicle_id = (SELECT vehicle_id FROM General) ORDER BY priority";
    // If General has no row, the subquery yields NULL and no Device matches. If it has several
    // rows, SQLite uses the first one it returns. Both Device and General are named as observed
    // tables.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomRx.createObservable(__db, false, new String[]{"Device",
        "General"}, new QueryDevicesCallable(this, _statement));
  }

  @Override
  public Flowable getAllVehicles() {
    // Same SQL, table and query class as observeDevices().
    final String _sql = "SELECT * FROM Vehicle ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomRx.createObservable(__db, false, new String[]{"Vehicle"}, new QueryVehiclesCallable(this, _statement));
  }

  @Override
  public Flowable findById(int id) {
    // Matches Vehicle on id exactly with ==, so no wildcard or case rules apply.
    final String _sql = "SELECT * FROM Vehicle WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RoomRx.createObservable(__db, false, new String[]{"Vehicle"}, new QueryVehicleCallable(this, _statement));
  }

  @Override
  public Flowable getPreset(int id) {
    // Same statement and query class as observeById.
    final String _sql = "SELECT * FROM ZalveVioPreset WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RoomRx.createObservable(__db, false, new String[]{"ZalveVioPreset"}, new ZalveVioGroupQuery(this, _statement));
  }

  @Override
  public Flowable findByKeypad(int vehicleId, String address) {
    // Same statement and query class as observeZalveVioGroup.
    final String _sql = "SELECT * FROM KeyPadInfo WHERE keypad_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"KeyPadInfo"}, new KeypadQuery(this, _statement));
  }

  @Override
  public Flowable findByZalveVio(int vehicleId, String address) {
    // Same statement and query class as observeDevice: ZalveVioInfo matched on rock_light_id as
    // vehicleId.address.
    final String _sql = "SELECT * FROM ZalveVioInfo WHERE rock_light_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"ZalveVioInfo"}, new ZalveVioQuery(this, _statement));
  }

  @Override
  public Flowable findPreset(int vehicleId, String address) {
    // Reads Device by id-dot-address through NameByIdQuery over four tables. observeVehicle,
    // getZalveVio and loadZalveVio run the same statement.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"ZalveVioInfo",
        "ZalveVioGroup",
        "ZalveVioPreset",
        "Device"}, new NameByIdQuery(this, _statement));
  }

  @Override
  public Flowable observeVehicle(int vehicleId, String address) {
    // Same statement, tables and query class as findPreset.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"ZalveVioInfo",
        "ZalveVioGroup",
        "ZalveVioPreset",
        "Device"}, new NameByIdQuery(this, _statement));
  }

  @Override
  public Flowable getZalveVio(int vehicleId, String address) {
    // Same statement, tables and query class as findPreset.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"ZalveVioInfo",
        "ZalveVioGroup",
        "ZalveVioPreset",
        "Device"}, new NameByIdQuery(this, _statement));
  }

  @Override
  public Flowable loadZalveVio(int vehicleId, String address) {
    // Same statement, tables and query class as findPreset.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, true, new String[]{"ZalveVioInfo",
        "ZalveVioGroup",
        "ZalveVioPreset",
        "Device"}, new NameByIdQuery(this, _statement));
  }

  @Override
  public Flowable getPresets(int vehicleId, String address) {
    // Same statement and query class as observeZalveVioPresets.
    final String _sql = "SELECT * FROM ZalveVioPreset WHERE rock_light_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return RoomRx.createObservable(__db, false, new String[]{"ZalveVioPreset"}, new ZalveVioQuery2(this, _statement));
  }

  @Override
  public Flowable getByKeyIndex(int vehicleId, int keyIndex, String address) {
    // The bind order vehicleId, address, keyIndex gives vehicleId.address.keyIndex: vehicle 1,
    // address "EE" and key 3 give "1.EE.3". The int keyIndex fills the last part, whereas in
    // observeChannelState the string argument fills the middle.
    final String _sql = "SELECT * FROM KeyPadKey WHERE id LIKE ? || '.' || ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, keyIndex);
    return RoomRx.createObservable(__db, false, new String[]{"KeyPadKey"}, new KeypadChannelQuery(this, _statement));
  }

  @Override
  public Flowable loadKeyFunction(int vehicleId, int keyIndex, String address) {
    // Same statement and query class as getByKeyIndex.
    final String _sql = "SELECT * FROM KeyPadKey WHERE id LIKE ? || '.' || ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, keyIndex);
    return RoomRx.createObservable(__db, false, new String[]{"KeyPadKey"}, new KeypadChannelQuery(this, _statement));
  }

  @Override
  public Single<KeyPad> getKeyPad(int vehicleId, String address) {
    // This is a one-shot read: Single.fromCallable runs KeypadQuery when subscribed and emits
    // once. Unlike findByKeypad, no table is observed.
    final String _sql = "SELECT * FROM KeyPadInfo WHERE keypad_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadQuery(this, _statement));
  }

  @Override
  public Single<KeyPad> findByAddress(int vehicleId, String address) {
    // Same statement and query class as getKeyPad.
    final String _sql = "SELECT * FROM KeyPadInfo WHERE keypad_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadQuery(this, _statement));
  }

  @Override
  public Single<DeviceListResponse> getDeviceList(int vehicleId, String address) {
    // One-shot id-dot-address Device read through KeypadChannelDeviceQuery. getKeypad,
    // loadDeviceDetails, findDeviceList and getKeyPadWithKeys are identical.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Single<DeviceListResponse> getKeypad(int vehicleId, String address) {
    // Same statement and query class as getDeviceList.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Single<DeviceListResponse> loadDeviceDetails(int vehicleId, String address) {
    // Same statement and query class as getDeviceList.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Single<DeviceListResponse> findDeviceList(int vehicleId, String address) {
    // Same statement and query class as getDeviceList.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Single<DeviceListResponse> getKeyPadWithKeys(int vehicleId, String address) {
    // Same statement and query class as getDeviceList.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new KeypadChannelDeviceQuery(this, _statement));
  }

  @Override
  public Single<LightState> getLightState(int vehicleId, int keyIndex, String address) {
    // One-shot KeyPadKey read with the three-part pattern vehicleId.address.keyIndex. loadKeyState
    // and getKey are identical.
    final String _sql = "SELECT * FROM KeyPadKey WHERE id LIKE ? || '.' || ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, keyIndex);
    return Single.fromCallable(new KeypadChannelQuery(this, _statement));
  }

  @Override
  public Single<LightState> loadKeyState(int vehicleId, int keyIndex, String address) {
    // Same statement and query class as getLightState.
    final String _sql = "SELECT * FROM KeyPadKey WHERE id LIKE ? || '.' || ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, keyIndex);
    return Single.fromCallable(new KeypadChannelQuery(this, _statement));
  }

  @Override
  public Single<LightState> getKey(int vehicleId, int keyIndex, String address) {
    // Same statement and query class as getLightState.
    final String _sql = "SELECT * FROM KeyPadKey WHERE id LIKE ? || '.' || ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, keyIndex);
    return Single.fromCallable(new KeypadChannelQuery(this, _statement));
  }

  @Override
  public Single<KeyRequest> getKeyRequest(int vehicleId, String address) {
    // One-shot Device read through NameByIdQuery. loadKeyRequest, findKeyRequest and
    // getKeyPadWithRockLights are identical.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new NameByIdQuery(this, _statement));
  }

  @Override
  public Single<KeyRequest> loadKeyRequest(int vehicleId, String address) {
    // Same statement and query class as getKeyRequest.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new NameByIdQuery(this, _statement));
  }

  @Override
  public Single<KeyRequest> findKeyRequest(int vehicleId, String address) {
    // Same statement and query class as getKeyRequest.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new NameByIdQuery(this, _statement));
  }

  @Override
  public Single<KeyRequest> getKeyPadWithRockLights(int vehicleId, String address) {
    // Same statement and query class as getKeyRequest.
    final String _sql = "SELECT * FROM Device WHERE id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new NameByIdQuery(this, _statement));
  }

  @Override
  public Single<ZalveVioConfig> findZalveVioConfig(int vehicleId, String address) {
    // One-shot ZalveVioInfo read matched on rock_light_id as vehicleId.address.
    final String _sql = "SELECT * FROM ZalveVioInfo WHERE rock_light_id LIKE ? || '.' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return Single.fromCallable(new ZalveVioQuery(this, _statement));
  }

  /**
   * Once subscribed, inserts one DeviceInfo with INSERT OR REPLACE inside its own transaction.
   * Unlike the batch methods, the callable does not call assertNotSuspendingTransaction.
   */
  @Override
  public Completable save(final DeviceInfo device) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceInfo.insert(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable save(final VehicleProfile vehicle) {
    // Wraps the vehicle in a one-element array so that the single and batch saves share one
    // callable.
    return Completable.fromCallable(new InsertVehiclesCallable(this, new VehicleProfile[]{vehicle}));
  }

  /**
   * Updates the Device row whose id equals device.key, and a key with no row completes without
   * error. updateDevice and updateInfo run the same body.
   */
  @Override
  public Completable update(final DeviceInfo device) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceInfo.handle(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateDevice(final DeviceInfo device) {
    // Same body as update(DeviceInfo).
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceInfo.handle(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateInfo(final DeviceInfo device) {
    // Same body as update(DeviceInfo).
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceInfo.handle(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final DeviceInfo device) {
    // A one-element array reuses the batch callable, so single and batch calls behave alike.
    return Completable.fromCallable(new DeleteDevicesCallable(this, new DeviceInfo[]{device}));
  }

  @Override
  public Completable delete(final VehicleProfile vehicle) {
    // A one-element array reuses the batch callable of deleteZalveVioChildren.
    return Completable.fromCallable(new DeleteVehiclesCallable(this, new VehicleProfile[]{vehicle}));
  }

  @Override
  public Completable delete(final LightRecord preset) {
    // A one-element array reuses the batch callable of deleteZalveVioGroups.
    return Completable.fromCallable(new DeleteZalveVioPresetsCallable(this, new LightRecord[]{preset}));
  }

  @Override
  public Completable updateVehicles(final VehicleProfile... vehicles) {
    // Same callable as updateZalveVioChildren.
    return Completable.fromCallable(new DeleteVehicleListCallable(this, vehicles));
  }

  @Override
  public Completable updateKeyPad(final KeyPad keypad) {
    // Passes one KeyPad to the callable used by updateKeypads.
    return Completable.fromCallable(new DeleteAccessoriesCallable(this, new KeyPad[]{keypad}));
  }

  @Override
  public Completable updateLightStates(final LightState... keys) {
    // Same callable as updateKeypadChannels.
    return Completable.fromCallable(new DeleteAlertsCallable(this, keys));
  }

  @Override
  public Completable updateKeyState(final LightState key) {
    // Passes one LightState to the callable used by updateKeypadChannels.
    return Completable.fromCallable(new DeleteAlertsCallable(this, new LightState[]{key}));
  }

  @Override
  public Completable updateKeys(final LightState... keys) {
    // Same callable as updateKeypadChannels.
    return Completable.fromCallable(new DeleteAlertsCallable(this, keys));
  }

  @Override
  public Completable updateRockLights(final ZalveVioState... groups) {
    // Same callable as updateKeypadSettings.
    return Completable.fromCallable(new DeleteTripsCallable(this, groups));
  }

  @Override
  public Completable updateLedStates(final ZalveVioState... groups) {
    // Same callable as updateKeypadSettings.
    return Completable.fromCallable(new DeleteTripsCallable(this, groups));
  }

  @Override
  public Completable updateZalveVioStates(final ZalveVioState... groups) {
    // Same callable as updateKeypadSettings.
    return Completable.fromCallable(new DeleteTripsCallable(this, groups));
  }

  @Override
  public Completable saveZalveVioStates(final ZalveVioState... groups) {
    // Same callable as updateKeypadSettings.
    return Completable.fromCallable(new DeleteTripsCallable(this, groups));
  }

  @Override
  public Completable updateZalveVioConfig(final ZalveVioConfig config) {
    // Passes one config to the callable used by updateRockLights(ZalveVioConfig...).
    return Completable.fromCallable(new DeleteZalveVioInfosCallable(this, new ZalveVioConfig[]{config}));
  }

  @Override
  public Completable updateKeyRequest(final KeyRequest request) {
    // The rock light's config row and its group rows are written in one transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The config is handled first, then the group states. If either throws,
        // setTransactionSuccessful is skipped and neither change is kept. request's fields are
        // read when the callable runs, so the values it holds at subscription are the ones
        // written.
        __db.beginTransaction();
        try {
          __preparedStmtOfUpdateZalveVioInfoStatement.handle(request.zalveVioConfig);
          __updateAdapterOfZalveVioState.handleMultiple(request.zalveVioStates);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable upsert(final LightRecord preset) {
    // Passes one preset to the callable used by upsertZalveVioGroups.
    return Completable.fromCallable(new InsertZalveVioPresetsCallable(this, new LightRecord[]{preset}));
  }

  @Override
  public Completable insertLightRecord(final LightRecord preset) {
    // Identical to upsert(LightRecord).
    return Completable.fromCallable(new InsertZalveVioPresetsCallable(this, new LightRecord[]{preset}));
  }

  /**
   * Fills _map in place. Each key that has a HeadLightInfo row with the same head_light_id gets a
   * new HeadLight built from that row's three columns, and keys without a row keep their previous
   * value. The method never adds keys, so they must be in the map before the call.
   */
  public final void __fetchRelationshipHeadLightInfoAsHeadLight(
      final ArrayMap<String, HeadLight> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns before any query, which also avoids building "IN ()".
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // RelationUtil.recursiveFetchArrayMap splits the map into smaller maps and runs the given
      // block on each. false marks that each key holds a single value, not a list. 999 is the
      // bound-parameter limit that older SQLite builds apply by default.
      RelationUtil.recursiveFetchArrayMap(_map, false, new LiveDataMapper(this, 0));
      return;
    }
    // The explicit column list fixes the positions read below: head_light_id at 0,
    // head_light_address at 1 and ssid at 2.
    final StringBuilder _stringBuilder = p.g_2.c("SELECT `head_light_id`,`head_light_address`,`ssid` FROM `HeadLightInfo` WHERE `head_light_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    // Keys are bound in key-set order. A null key binds NULL, which IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false means the cursor is used as returned rather than copied into memory first. The finally
    // block closes it even if building a value throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "head_light_id");
      // If the cursor lacks head_light_id, the method returns without touching the map.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose key was not requested are ignored. If two rows share a head_light_id, the
          // one read later replaces the earlier one.
          if (_map.containsKey(_tmpKey)) {
            final String _tmpHeadLightId = _cursor.isNull(0) ? null : _cursor.getString(0);
            final String _tmpHeadLightAddress = _cursor.isNull(1) ? null : _cursor.getString(1);
            final String _tmpSsid = _cursor.isNull(2) ? null : _cursor.getString(2);
            _map.put(_tmpKey, new HeadLight(_tmpHeadLightId, _tmpHeadLightAddress, _tmpSsid));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills _map in place with KeyPad values. Each requested keypad_id that has a KeyPadInfo row
   * gets a KeyPad rebuilt from that row's twelve columns, and no keys are ever added.
   */
  public final void __fetchRelationshipZalveVioGroupAsAppWearModelsZalveVio(
      final ArrayMap<String, KeyPad> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // Large maps are split into chunks as in the HeadLight loader, with false marking one value
      // per key.
      RelationUtil.recursiveFetchArrayMap(_map, false, new SettingMapper(this, 0));
      return;
    }
    final StringBuilder _stringBuilder = p.g_2.c("SELECT `keypad_id`,`keypad_address`,`layout_type`,`engine_off_enable`,`engine_off_timeout`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`backlight_brightness`,`open_times` FROM `KeyPadInfo` WHERE `keypad_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "keypad_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT list and the KeyPad insert adapter's parameter order,
      // less one because cursor columns count from 0. For example, layout_type is parameter 3 when
      // bound and column 2 when read.
      final int _cursorIndexOfKeypadId = 0;
      final int _cursorIndexOfKeypadAddress = 1;
      final int _cursorIndexOfLayoutType = 2;
      final int _cursorIndexOfBacklightOn = 3;
      final int _cursorIndexOfColorR = 4;
      final int _cursorIndexOfColorG = 5;
      final int _cursorIndexOfColorB = 6;
      final int _cursorIndexOfColorW = 7;
      final int _cursorIndexOfBrightness = 8;
      final int _cursorIndexOfHidden = 9;
      final int _cursorIndexOfMaxBrightness = 10;
      final int _cursorIndexOfMinBrightness = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final KeyPad _item_1;
            final String _tmpKeypadId;
            if (_cursor.isNull(_cursorIndexOfKeypadId)) {
              _tmpKeypadId = null;
            } else {
              _tmpKeypadId = _cursor.getString(_cursorIndexOfKeypadId);
            }
            final String _tmpKeypadAddress;
            if (_cursor.isNull(_cursorIndexOfKeypadAddress)) {
              _tmpKeypadAddress = null;
            } else {
              _tmpKeypadAddress = _cursor.getString(_cursorIndexOfKeypadAddress);
            }
            // The constructor takes only the id and address, and every other field is set after
            // construction.
            _item_1 = new KeyPad(_tmpKeypadId, _tmpKeypadAddress);
            // A NULL layout_type throws NullPointerException from the converter's switch, and an
            // unknown name throws IllegalArgumentException. Either one abandons the whole load
            // once the cursor is closed.
            _item_1.layout = __stringToKeyPadLayoutType(_cursor.getString(_cursorIndexOfLayoutType));
            final boolean _tmpBacklightOn;
            _tmpBacklightOn = _cursor.getInt(_cursorIndexOfBacklightOn) != 0;
            _item_1.backlightOn = _tmpBacklightOn;
            _item_1.colorR = _cursor.getInt(_cursorIndexOfColorR);
            _item_1.colorG = _cursor.getInt(_cursorIndexOfColorG);
            _item_1.colorB = _cursor.getInt(_cursorIndexOfColorB);
            _item_1.colorW = _cursor.getInt(_cursorIndexOfColorW);
            _item_1.brightness = _cursor.getInt(_cursorIndexOfBrightness);
            final boolean _tmpHidden;
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
            _item_1.hidden = _tmpHidden;
            _item_1.maxBrightness = _cursor.getInt(_cursorIndexOfMaxBrightness);
            _item_1.minBrightness = _cursor.getInt(_cursorIndexOfMinBrightness);
            // If several rows carry the same keypad_id, the last one read is the KeyPad left in
            // the map.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Each KeyPadKey row whose keypad_id is a key of _map becomes a LightState appended to that
   * key's list. No keys are added, and rows are appended in cursor order, which no ORDER BY fixes.
   */
  public final void loadKeyPadKeys(final ArrayMap<String, ArrayList<LightState>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // true marks that each key holds a list rather than a single value.
      RelationUtil.recursiveFetchArrayMap(_map, true, new DaoActionInvoker(this, 1));
      return;
    }
    final StringBuilder _stringBuilder = p.g_2.c("SELECT `id`,`keypad_id`,`keypad_address`,`key_index`,`child_address`,`icon`,`name`,`pair_state`,`child_id`,`child_system_id`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`long_time_sleep`,`over_c_channel1`,`over_c_channel2`,`backlight_red`,`backlight_green`,`backlight_blue`,`master_switch`,`master_enable`,`mode_index`,`deviceType`,`mode_off_channel1_trigger`,`mode_off_channel2_trigger`,`mode1_disable`,`mode1_channel1_trigger`,`mode1_channel2_trigger`,`mode1`,`rl_mode1`,`speed1`,`brightness1`,`white_mode1`,`amber_mode1`,`color1`,`mode2_disable`,`mode2_channel1_trigger`,`mode2_channel2_trigger`,`mode2`,`rl_mode2`,`speed2`,`brightness2`,`white_mode2`,`amber_mode2`,`color2`,`mode3_disable`,`mode3_channel1_trigger`,`mode3_channel2_trigger`,`mode3`,`rl_mode3`,`speed3`,`brightness3`,`white_mode3`,`amber_mode3`,`color3` FROM `KeyPadKey` WHERE `keypad_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "keypad_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<LightState> _tmpKeysCollection;
          // getOrDefault returns null both for a key not in the map and for a key mapped to null,
          // and in either case the row is skipped.
          _tmpKeysCollection = _map.getOrDefault(_tmpKey, null);
          if (_tmpKeysCollection == null) {
            continue;
          }
          final String _tmpKeypadId = _cursor.isNull(1) ? null : _cursor.getString(1);
          final String _tmpKeypadAddress = _cursor.isNull(2) ? null : _cursor.getString(2);
          // key_index at column 3 and the two keypad columns feed the constructor. The remaining
          // fields are set one by one from the positions of the SELECT list.
          final int _tmpKeyIndex = _cursor.getInt(3);
          final LightState _item_1 = new LightState(_tmpKeyIndex, _tmpKeypadId, _tmpKeypadAddress);
          // id at column 0 is assigned to key after construction, and NULL stays null.
          if (_cursor.isNull(0)) {
            _item_1.key = null;
          } else {
            _item_1.key = _cursor.getString(0);
          }
          if (_cursor.isNull(4)) {
            _item_1.ghostName = null;
          } else {
            _item_1.ghostName = _cursor.getString(4);
          }
          // icon and pairState have no NULL handling, so a NULL in either column throws
          // NullPointerException from the converter's switch.
          _item_1.icon = __stringToGhostBoxIcon(_cursor.getString(5));
          if (_cursor.isNull(6)) {
            _item_1.ghostAddress = null;
          } else {
            _item_1.ghostAddress = _cursor.getString(6);
          }
          _item_1.pairState = __stringToPairState(_cursor.getString(7));
          _item_1.brightness = _cursor.getInt(8);
          _item_1.speed = _cursor.getInt(9);
          _item_1.red = _cursor.getInt(10);
          _item_1.green = _cursor.getInt(11);
          _item_1.blue = _cursor.getInt(12);
          _item_1.white = _cursor.getInt(13);
          _item_1.strobe = _cursor.getInt(14) != 0;
          _item_1.pulseTime = _cursor.getInt(15);
          _item_1.fadeTime = _cursor.getInt(16);
          _item_1.holdTime = _cursor.getInt(17);
          _item_1.maxRed = _cursor.getInt(18);
          _item_1.maxGreen = _cursor.getInt(19);
          _item_1.maxBlue = _cursor.getInt(20);
          _item_1.paired = _cursor.getInt(21) != 0;
          _item_1.visible = _cursor.getInt(22) != 0;
          _item_1.ledIndex = _cursor.getInt(23);
          final DeviceType _tmpGhostType;
          // deviceType is the one enum column read with a NULL check, matching the nullable
          // binding of ghostType.
          if (_cursor.isNull(24)) {
            _tmpGhostType = null;
          } else {
            _tmpGhostType = __stringToDeviceType(_cursor.getString(24));
          }
          _item_1.ghostType = _tmpGhostType;
          _item_1.modeOffChannel1Trigger = _cursor.getInt(25) != 0;
          _item_1.modeOffChannel2Trigger = _cursor.getInt(26) != 0;
          // The three mode blocks are read back from columns 27, 37 and 47, ten columns each, one
          // position below where they were bound.
          _item_1.mode1Disabled = _cursor.getInt(27) != 0;
          _item_1.mode1Channel1Trigger = _cursor.getInt(28) != 0;
          _item_1.mode1Channel2Trigger = _cursor.getInt(29) != 0;
          // Effect columns use the LedMode reader and pattern columns use the LightMode reader,
          // mirroring the converters used when binding.
          _item_1.effect = __stringToLightMode(_cursor.getString(30));
          _item_1.pattern = __stringToLightEffect(_cursor.getString(31));
          _item_1.speed1 = _cursor.getInt(32);
          _item_1.brightness1 = _cursor.getInt(33);
          _item_1.whiteMode1 = _cursor.getInt(34) != 0;
          _item_1.amberMode1 = _cursor.getInt(35) != 0;
          _item_1.color = __stringToRgbColor(_cursor.getString(36));
          _item_1.mode2Disabled = _cursor.getInt(37) != 0;
          _item_1.mode2Channel1Trigger = _cursor.getInt(38) != 0;
          _item_1.mode2Channel2Trigger = _cursor.getInt(39) != 0;
          _item_1.effect2 = __stringToLightMode(_cursor.getString(40));
          _item_1.pattern2 = __stringToLightEffect(_cursor.getString(41));
          _item_1.speed2 = _cursor.getInt(42);
          _item_1.brightness2 = _cursor.getInt(43);
          _item_1.whiteMode2 = _cursor.getInt(44) != 0;
          _item_1.amberMode2 = _cursor.getInt(45) != 0;
          _item_1.color2 = __stringToRgbColor(_cursor.getString(46));
          _item_1.mode3Disabled = _cursor.getInt(47) != 0;
          _item_1.mode3Channel1Trigger = _cursor.getInt(48) != 0;
          _item_1.mode3Channel2Trigger = _cursor.getInt(49) != 0;
          _item_1.effect3 = __stringToLightMode(_cursor.getString(50));
          _item_1.pattern3 = __stringToLightEffect(_cursor.getString(51));
          _item_1.speed3 = _cursor.getInt(52);
          _item_1.brightness3 = _cursor.getInt(53);
          _item_1.whiteMode3 = _cursor.getInt(54) != 0;
          _item_1.amberMode3 = _cursor.getInt(55) != 0;
          _item_1.color3 = __stringToRgbColor(_cursor.getString(56));
          _tmpKeysCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to _map's lists one ZalveVioState for each ZalveVioGroup row whose rock_light_id is a
   * key, rebuilding its four LedChannel blocks from the same row. Keys are never added.
   */
  public final void __fetchRelationshipZalveVioInfoAsAppDeviceWrappersdkconnectionZalveVioGroup2(
      final ArrayMap<String, ArrayList<ZalveVioState>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // true marks that each key holds a list of group states.
      RelationUtil.recursiveFetchArrayMap(_map, true, new VehicleFilter(this, 0));
      return;
    }
    final StringBuilder _stringBuilder = p.g_2.c("SELECT `id`,`rock_light_id`,`rock_light_address`,`group_index`,`module_prepared`,`camera_prepared`,`camera_state`,`name`,`position_x`,`position_y`,`group_id`,`latest_select`,`multiple_id`,`quick_select_all`,`master_enable`,`mode`,`speed`,`brightness`,`scan_mode`,`scan_speed`,`scan_brightness`,`scan_rgb_color`,`white_mode`,`amber_mode`,`music_multi_color`,`led0_group_index`,`led0_led_index`,`led0_group_id`,`led0_led_selected`,`led0_led_on`,`led0_color`,`led0_multi_selected`,`led1_group_index`,`led1_led_index`,`led1_group_id`,`led1_led_selected`,`led1_led_on`,`led1_color`,`led1_multi_selected`,`led2_group_index`,`led2_led_index`,`led2_group_id`,`led2_led_selected`,`led2_led_on`,`led2_color`,`led2_multi_selected`,`led3_group_index`,`led3_led_index`,`led3_group_id`,`led3_led_selected`,`led3_led_on`,`led3_color`,`led3_multi_selected` FROM `ZalveVioGroup` WHERE `rock_light_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rock_light_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT list: columns 0 to 24 are group fields, then four blocks
      // of seven start at 25, 32, 39 and 46.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfZalveVioId = 1;
      final int _cursorIndexOfZalveVioAddress = 2;
      final int _cursorIndexOfGroupIndex = 3;
      final int _cursorIndexOfModulePrepared = 4;
      final int _cursorIndexOfCameraPrepared = 5;
      final int _cursorIndexOfCameraState = 6;
      final int _cursorIndexOfName = 7;
      final int _cursorIndexOfPositionX = 8;
      final int _cursorIndexOfPositionY = 9;
      final int _cursorIndexOfGroupId = 10;
      final int _cursorIndexOfLatestSelect = 11;
      final int _cursorIndexOfMultipleId = 12;
      final int _cursorIndexOfQuickSelectAll = 13;
      final int _cursorIndexOfMasterEnable = 14;
      final int _cursorIndexOfMode = 15;
      final int _cursorIndexOfSpeed = 16;
      final int _cursorIndexOfBrightness = 17;
      final int _cursorIndexOfScanMode = 18;
      final int _cursorIndexOfScanSpeed = 19;
      final int _cursorIndexOfScanBrightness = 20;
      final int _cursorIndexOfScanRgbColor = 21;
      final int _cursorIndexOfWhiteMode = 22;
      final int _cursorIndexOfAmberMode = 23;
      final int _cursorIndexOfMusicMultiColor = 24;
      final int _cursorIndexOfGroupIndex_1 = 25;
      final int _cursorIndexOfLedIndex = 26;
      final int _cursorIndexOfChannel = 27;
      final int _cursorIndexOfSelected = 28;
      final int _cursorIndexOfEnabled = 29;
      final int _cursorIndexOfColor = 30;
      final int _cursorIndexOfVisible = 31;
      final int _cursorIndexOfGroupIndex_2 = 32;
      final int _cursorIndexOfLedIndex_1 = 33;
      final int _cursorIndexOfChannel_1 = 34;
      final int _cursorIndexOfSelected_1 = 35;
      final int _cursorIndexOfEnabled_1 = 36;
      final int _cursorIndexOfColor_1 = 37;
      final int _cursorIndexOfVisible_1 = 38;
      final int _cursorIndexOfGroupIndex_3 = 39;
      final int _cursorIndexOfLedIndex_2 = 40;
      final int _cursorIndexOfChannel_2 = 41;
      final int _cursorIndexOfSelected_2 = 42;
      final int _cursorIndexOfEnabled_2 = 43;
      final int _cursorIndexOfColor_2 = 44;
      final int _cursorIndexOfVisible_2 = 45;
      final int _cursorIndexOfGroupIndex_4 = 46;
      final int _cursorIndexOfLedIndex_3 = 47;
      final int _cursorIndexOfChannel_3 = 48;
      final int _cursorIndexOfSelected_3 = 49;
      final int _cursorIndexOfEnabled_3 = 50;
      final int _cursorIndexOfColor_3 = 51;
      final int _cursorIndexOfVisible_3 = 52;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<ZalveVioState> _tmpZalveVioGroupsCollection;
          _tmpZalveVioGroupsCollection = _map.getOrDefault(_tmpKey, null);
          if (_tmpZalveVioGroupsCollection == null) {
            continue;
          }
          final ZalveVioState _item_2;
          final String _tmpZalveVioId;
          if (_cursor.isNull(_cursorIndexOfZalveVioId)) {
            _tmpZalveVioId = null;
          } else {
            _tmpZalveVioId = _cursor.getString(_cursorIndexOfZalveVioId);
          }
          final String _tmpZalveVioAddress;
          if (_cursor.isNull(_cursorIndexOfZalveVioAddress)) {
            _tmpZalveVioAddress = null;
          } else {
            _tmpZalveVioAddress = _cursor.getString(_cursorIndexOfZalveVioAddress);
          }
          // group_index at column 3 and the two rock-light columns feed the constructor, and id is
          // assigned to key afterwards.
          final int _tmpGroupIndex = _cursor.getInt(_cursorIndexOfGroupIndex);
          _item_2 = new ZalveVioState(_tmpGroupIndex, _tmpZalveVioId, _tmpZalveVioAddress
              );
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_2.key = null;
          } else {
            _item_2.key = _cursor.getString(_cursorIndexOfId);
          }
          final boolean _tmpModulePrepared;
          _tmpModulePrepared = _cursor.getInt(_cursorIndexOfModulePrepared) != 0;
          _item_2.autoOn = _tmpModulePrepared;
          final boolean _tmpCameraPrepared;
          _tmpCameraPrepared = _cursor.getInt(_cursorIndexOfCameraPrepared) != 0;
          _item_2.autoOff = _tmpCameraPrepared;
          final String _tmpCameraState = _cursor.getString(_cursorIndexOfCameraState);
          final ControllerState _tmpState;
          // A NULL camera_state throws NullPointerException, because switching on a null String
          // does so. An unknown name throws IllegalArgumentException. Either one ends the load,
          // and the finally block still closes the cursor.
          switch (_tmpCameraState) {
            case "STATE_PREPARING":
              _tmpState = ControllerState.STATE_PREPARING;
              break;
            case "STATE_WIFI_ON":
              _tmpState = ControllerState.STATE_WIFI_ON;
              break;
            case "STATE_WIFI_OFF":
              _tmpState = ControllerState.STATE_WIFI_OFF;
              break;
            case "STATE_OTA":
              _tmpState = ControllerState.STATE_OTA;
              break;
            default:
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpCameraState);
          }
          _item_2.state = _tmpState;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_2.name = null;
          } else {
            _item_2.name = _cursor.getString(_cursorIndexOfName);
          }
          // position_x and position_y are read with getFloat, which narrows the doubles that the
          // adapters bind.
          _item_2.rateA = _cursor.getFloat(_cursorIndexOfPositionX);
          _item_2.rateB = _cursor.getFloat(_cursorIndexOfPositionY);
          _item_2.mode = _cursor.getInt(_cursorIndexOfGroupId);
          final boolean _tmpFlashing;
          _tmpFlashing = _cursor.getInt(_cursorIndexOfLatestSelect) != 0;
          _item_2.flashing = _tmpFlashing;
          _item_2.timeout = _cursor.getInt(_cursorIndexOfMultipleId);
          final boolean _tmpLocked;
          _tmpLocked = _cursor.getInt(_cursorIndexOfQuickSelectAll) != 0;
          _item_2.locked = _tmpLocked;
          final boolean _tmpMasterEnable;
          _tmpMasterEnable = _cursor.getInt(_cursorIndexOfMasterEnable) != 0;
          _item_2.masterEnable = _tmpMasterEnable;
          _item_2.pattern = __stringToLightEffect(_cursor.getString(_cursorIndexOfMode));
          _item_2.speed = _cursor.getInt(_cursorIndexOfSpeed);
          _item_2.duration = _cursor.getInt(_cursorIndexOfBrightness);
          final LightMode _tmpAltPattern;
          // scan_mode is the only enum column here read with a NULL check, and the altPattern it
          // fills is typed LightMode.
          if (_cursor.isNull(_cursorIndexOfScanMode)) {
            _tmpAltPattern = null;
          } else {
            _tmpAltPattern = __stringToLightEffect(_cursor.getString(_cursorIndexOfScanMode));
          }
          _item_2.altPattern = _tmpAltPattern;
          _item_2.altSpeed = _cursor.getInt(_cursorIndexOfScanSpeed);
          _item_2.altDuration = _cursor.getInt(_cursorIndexOfScanBrightness);
          _item_2.color = __stringToRgbColor(_cursor.getString(_cursorIndexOfScanRgbColor));
          final boolean _tmpReverse;
          _tmpReverse = _cursor.getInt(_cursorIndexOfWhiteMode) != 0;
          _item_2.reverse = _tmpReverse;
          final boolean _tmpLoop;
          _tmpLoop = _cursor.getInt(_cursorIndexOfAmberMode) != 0;
          _item_2.loop = _tmpLoop;
          final boolean _tmpSync;
          _tmpSync = _cursor.getInt(_cursorIndexOfMusicMultiColor) != 0;
          _item_2.sync = _tmpSync;
          final LedChannel _item_3;
          final int _tmpGroupIndex_1;
          _tmpGroupIndex_1 = _cursor.getInt(_cursorIndexOfGroupIndex_1);
          final int _tmpLedIndex;
          _tmpLedIndex = _cursor.getInt(_cursorIndexOfLedIndex);
          // Each LedChannel starts from its group-index and led-index columns, then takes channel,
          // selected, enabled, color and visible from the next five columns. The led0 block reads
          // columns 25 to 31.
          _item_3 = new LedChannel(_tmpGroupIndex_1, _tmpLedIndex);
          _item_3.channel = _cursor.getInt(_cursorIndexOfChannel);
          final boolean _tmpSelected;
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
          _item_3.selected = _tmpSelected;
          final boolean _tmpEnabled;
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
          _item_3.enabled = _tmpEnabled;
          _item_3.color = __stringToRgbColor(_cursor.getString(_cursorIndexOfColor));
          final boolean _tmpVisible;
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible) != 0;
          _item_3.visible = _tmpVisible;
          _item_2.led0 = _item_3;
          final LedChannel _item_4;
          final int _tmpGroupIndex_2;
          _tmpGroupIndex_2 = _cursor.getInt(_cursorIndexOfGroupIndex_2);
          final int _tmpLedIndex_1;
          _tmpLedIndex_1 = _cursor.getInt(_cursorIndexOfLedIndex_1);
          // The led1 block reads columns 32 to 38.
          _item_4 = new LedChannel(_tmpGroupIndex_2, _tmpLedIndex_1);
          _item_4.channel = _cursor.getInt(_cursorIndexOfChannel_1);
          final boolean _tmpSelected_1;
          _tmpSelected_1 = _cursor.getInt(_cursorIndexOfSelected_1) != 0;
          _item_4.selected = _tmpSelected_1;
          final boolean _tmpEnabled_1;
          _tmpEnabled_1 = _cursor.getInt(_cursorIndexOfEnabled_1) != 0;
          _item_4.enabled = _tmpEnabled_1;
          _item_4.color = __stringToRgbColor(_cursor.getString(_cursorIndexOfColor_1));
          final boolean _tmpVisible_1;
          _tmpVisible_1 = _cursor.getInt(_cursorIndexOfVisible_1) != 0;
          _item_4.visible = _tmpVisible_1;
          _item_2.led1 = _item_4;
          final LedChannel _item_5;
          final int _tmpGroupIndex_3;
          _tmpGroupIndex_3 = _cursor.getInt(_cursorIndexOfGroupIndex_3);
          final int _tmpLedIndex_2;
          _tmpLedIndex_2 = _cursor.getInt(_cursorIndexOfLedIndex_2);
          // The led2 block reads columns 39 to 45.
          _item_5 = new LedChannel(_tmpGroupIndex_3, _tmpLedIndex_2);
          _item_5.channel = _cursor.getInt(_cursorIndexOfChannel_2);
          final boolean _tmpSelected_2;
          _tmpSelected_2 = _cursor.getInt(_cursorIndexOfSelected_2) != 0;
          _item_5.selected = _tmpSelected_2;
          final boolean _tmpEnabled_2;
          _tmpEnabled_2 = _cursor.getInt(_cursorIndexOfEnabled_2) != 0;
          _item_5.enabled = _tmpEnabled_2;
          _item_5.color = __stringToRgbColor(_cursor.getString(_cursorIndexOfColor_2));
          final boolean _tmpVisible_2;
          _tmpVisible_2 = _cursor.getInt(_cursorIndexOfVisible_2) != 0;
          _item_5.visible = _tmpVisible_2;
          _item_2.led2 = _item_5;
          final LedChannel _item_6;
          final int _tmpGroupIndex_4;
          _tmpGroupIndex_4 = _cursor.getInt(_cursorIndexOfGroupIndex_4);
          final int _tmpLedIndex_3;
          _tmpLedIndex_3 = _cursor.getInt(_cursorIndexOfLedIndex_3);
          // The led3 block reads columns 46 to 52.
          _item_6 = new LedChannel(_tmpGroupIndex_4, _tmpLedIndex_3);
          _item_6.channel = _cursor.getInt(_cursorIndexOfChannel_3);
          final boolean _tmpSelected_3;
          _tmpSelected_3 = _cursor.getInt(_cursorIndexOfSelected_3) != 0;
          _item_6.selected = _tmpSelected_3;
          final boolean _tmpEnabled_3;
          _tmpEnabled_3 = _cursor.getInt(_cursorIndexOfEnabled_3) != 0;
          _item_6.enabled = _tmpEnabled_3;
          _item_6.color = __stringToRgbColor(_cursor.getString(_cursorIndexOfColor_3));
          final boolean _tmpVisible_3;
          _tmpVisible_3 = _cursor.getInt(_cursorIndexOfVisible_3) != 0;
          _item_6.visible = _tmpVisible_3;
          _item_2.led3 = _item_6;
          // The state is appended in cursor order, after all four led blocks are attached.
          _tmpZalveVioGroupsCollection.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills _map in place with a ZalveVioConfig for each requested rock_light_id found in
   * ZalveVioInfo, and never adds keys.
   */
  public final void __fetchRelationshipLightRecordAsAppDeviceWrappersdkconnectionLightRecord(
      final ArrayMap<String, ZalveVioConfig> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // Large maps are split into chunks, with false marking one config per key.
      RelationUtil.recursiveFetchArrayMap(_map, false, new LightSettingMapper(this, 0));
      return;
    }
    final StringBuilder _stringBuilder = p.g_2.c("SELECT `rock_light_id`,`rock_light_address`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`version` FROM `ZalveVioInfo` WHERE `rock_light_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rock_light_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the eight-column SELECT list.
      final int _cursorIndexOfZalveVioId = 0;
      final int _cursorIndexOfZalveVioAddress = 1;
      final int _cursorIndexOfLowVRecovery = 2;
      final int _cursorIndexOfLowVLevel = 3;
      final int _cursorIndexOfLowVTime = 4;
      final int _cursorIndexOfLowVLowLevel = 5;
      final int _cursorIndexOfLowVLacking = 6;
      final int _cursorIndexOfVersion = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // One ZalveVioConfig per key is kept. A repeated rock_light_id overwrites the earlier
          // one, and low_v_lacking is the only boolean, read as != 0.
          if (_map.containsKey(_tmpKey)) {
            final ZalveVioConfig _item_1;
            final String _tmpZalveVioId;
            if (_cursor.isNull(_cursorIndexOfZalveVioId)) {
              _tmpZalveVioId = null;
            } else {
              _tmpZalveVioId = _cursor.getString(_cursorIndexOfZalveVioId);
            }
            final String _tmpZalveVioAddress;
            if (_cursor.isNull(_cursorIndexOfZalveVioAddress)) {
              _tmpZalveVioAddress = null;
            } else {
              _tmpZalveVioAddress = _cursor.getString(_cursorIndexOfZalveVioAddress);
            }
            // The constructor takes the id and address, and the four integer columns,
            // low_v_lacking and version are set afterwards.
            _item_1 = new ZalveVioConfig(_tmpZalveVioId, _tmpZalveVioAddress);
            _item_1.colorA = _cursor.getInt(_cursorIndexOfLowVRecovery);
            _item_1.colorB = _cursor.getInt(_cursorIndexOfLowVLevel);
            _item_1.colorC = _cursor.getInt(_cursorIndexOfLowVTime);
            _item_1.colorD = _cursor.getInt(_cursorIndexOfLowVLowLevel);
            _item_1.flag = _cursor.getInt(_cursorIndexOfLowVLacking) != 0;
            _item_1.mode = _cursor.getInt(_cursorIndexOfVersion);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends one LightRecord for each ZalveVioPreset row to the list of its rock_light_id. Rows
   * with unrequested ids are skipped, and no keys are added.
   */
  public final void __fetchRelationshipZalveVioPresetAsAppDeviceWrappersdkconnectionLightRecord(
      final ArrayMap<String, ArrayList<LightRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // true marks that each key holds a list of presets.
      RelationUtil.recursiveFetchArrayMap(_map, true, new DaoActionInvoker(this, 0));
      return;
    }
    final StringBuilder _stringBuilder = p.g_2.c("SELECT `id`,`rock_light_id`,`rock_light_address`,`name`,`info_data`,`group_data` FROM `ZalveVioPreset` WHERE `rock_light_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rock_light_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfZalveVioId = 1;
      final int _cursorIndexOfZalveVioAddress = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfInfoData = 4;
      final int _cursorIndexOfGroupData = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<LightRecord> _tmpZalveVioRecordsCollection;
          _tmpZalveVioRecordsCollection = _map.getOrDefault(_tmpKey, null);
          if (_tmpZalveVioRecordsCollection == null) {
            continue;
          }
          final LightRecord _item_1;
          final String _tmpZalveVioId;
          if (_cursor.isNull(_cursorIndexOfZalveVioId)) {
            _tmpZalveVioId = null;
          } else {
            _tmpZalveVioId = _cursor.getString(_cursorIndexOfZalveVioId);
          }
          final String _tmpZalveVioAddress;
          if (_cursor.isNull(_cursorIndexOfZalveVioAddress)) {
            _tmpZalveVioAddress = null;
          } else {
            _tmpZalveVioAddress = _cursor.getString(_cursorIndexOfZalveVioAddress);
          }
          // The constructor takes rock_light_id and the address. Then id goes into version through
          // getInt, name into settings, info_data into mapJson and group_data into listJson, and
          // each text column keeps NULL as null.
          _item_1 = new LightRecord(_tmpZalveVioId, _tmpZalveVioAddress);
          _item_1.version = _cursor.getInt(_cursorIndexOfId);
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.settings = null;
          } else {
            _item_1.settings = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfInfoData)) {
            _item_1.mapJson = null;
          } else {
            _item_1.mapJson = _cursor.getString(_cursorIndexOfInfoData);
          }
          if (_cursor.isNull(_cursorIndexOfGroupData)) {
            _item_1.listJson = null;
          } else {
            _item_1.listJson = _cursor.getString(_cursorIndexOfGroupData);
          }
          _tmpZalveVioRecordsCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Writes a DeviceType as its constant name, for example ROCK_LIGHT as "ROCK_LIGHT". A null value
   * throws NullPointerException from the switch, and a constant without a case throws
   * IllegalArgumentException. A new DeviceType therefore needs a case here and in
   * __stringToDeviceType before it can be written or read.
   */
  public static String __DeviceType_enumToString(final DeviceType _value) {
    switch (_value) {
      case HEADLIGHT: return "HEADLIGHT";
      case ROCK_LIGHT: return "ROCK_LIGHT";
      case SWITCH_BOXES: return "SWITCH_BOXES";
      case GHOST_BOX: return "GHOST_BOX";
      case KEYPAD_WITH_GHOST_BOX: return "KEYPAD_WITH_GHOST_BOX";
      case GHOST_BOX_CONTROLLER: return "GHOST_BOX_CONTROLLER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * VehicleType follows the same rule, and the dao parameter is not read. Stored names must keep
   * their exact text, because rows already written are read back by exact name.
   */
  public static String __VehicleType_enumToString(final DeviceDao2 dao, final VehicleType _value) {
    switch (_value) {
      case CAR1: return "CAR1";
      case CAR2: return "CAR2";
      case CAR3: return "CAR3";
      case CAR4: return "CAR4";
      case CAR5: return "CAR5";
      case CAR6: return "CAR6";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Writes the three layout names exactly as the constants are spelled, and a null value throws
   * NullPointerException.
   */
  public static String __KeyPadLayoutType_enumToString(final DeviceDao2 dao,
      final KeyPadLayoutType _value) {
    switch (_value) {
      case LAYOUT_8_BUTTONS: return "LAYOUT_8_BUTTONS";
      case LAYOUT_10_BUTTONS: return "LAYOUT_10_BUTTONS";
      case LAYOUT_12_BUTTONS: return "LAYOUT_12_BUTTONS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * There is one case for each listed GhostBoxIcon constant. Renaming a constant changes the
   * stored text, and older KeyPadKey rows could then no longer be read through
   * __stringToGhostBoxIcon.
   */
  public static String __GhostBoxIcon_enumToString(final DeviceDao2 dao, final GhostBoxIcon _value) {
    switch (_value) {
      case ICON_IGNITION: return "ICON_IGNITION";
      case ICON_RADIO: return "ICON_RADIO";
      case ICON_AIR: return "ICON_AIR";
      case ICON_LIGHT_BAR: return "ICON_LIGHT_BAR";
      case ICON_START: return "ICON_START";
      case ICON_CAMERA: return "ICON_CAMERA";
      case ICON_GRILLE: return "ICON_GRILLE";
      case ICON_WHIP: return "ICON_WHIP";
      case ICON_LOW_BEAM: return "ICON_LOW_BEAM";
      case ICON_TRANS: return "ICON_TRANS";
      case ICON_AMBER: return "ICON_AMBER";
      case ICON_REVERSE: return "ICON_REVERSE";
      case ICON_ARROW_UP: return "ICON_ARROW_UP";
      case ICON_ARROW_DOWN: return "ICON_ARROW_DOWN";
      case ICON_CUBE_LIGHTS: return "ICON_CUBE_LIGHTS";
      case ICON_AUX_LIGHTNING: return "ICON_AUX_LIGHTNING";
      case ICON_EMERGENCY: return "ICON_EMERGENCY";
      case ICON_DEFROST: return "ICON_DEFROST";
      case ICON_COOLER: return "ICON_COOLER";
      case ICON_R_CAMERA: return "ICON_R_CAMERA";
      case ICON_HORN: return "ICON_HORN";
      case ICON_CB_RADIO: return "ICON_CB_RADIO";
      case ICON_SPOT: return "ICON_SPOT";
      case ICON_AIR_COMPRES: return "ICON_AIR_COMPRES";
      case ICON_PA_SYSTEM: return "ICON_PA_SYSTEM";
      case ICON_ROCK_LIGHTS: return "ICON_ROCK_LIGHTS";
      case ICON_PUMP: return "ICON_PUMP";
      case ICON_GPS: return "ICON_GPS";
      case ICON_FUEL_1: return "ICON_FUEL_1";
      case ICON_FUEL_2: return "ICON_FUEL_2";
      case ICON_FRIDGE: return "ICON_FRIDGE";
      case ICON_FRONT: return "ICON_FRONT";
      case ICON_REAR: return "ICON_REAR";
      case ICON_STEREO: return "ICON_STEREO";
      case ICON_OVERDRIVE: return "ICON_OVERDRIVE";
      case ICON_INVERT: return "ICON_INVERT";
      case ICON_FAN_1: return "ICON_FAN_1";
      case ICON_FAN_2: return "ICON_FAN_2";
      case ICON_LINE_LOCK: return "ICON_LINE_LOCK";
      case ICON_AUX_BATTERY: return "ICON_AUX_BATTERY";
      case ICON_SWAY_BAR: return "ICON_SWAY_BAR";
      case ICON_GAUGES: return "ICON_GAUGES";
      case ICON_ROOF: return "ICON_ROOF";
      case ICON_ECU: return "ICON_ECU";
      case ICON_AUX1: return "ICON_AUX1";
      case ICON_AUX2: return "ICON_AUX2";
      case ICON_BUMPER: return "ICON_BUMPER";
      case ICON_AIR_HORN: return "ICON_AIR_HORN";
      case ICON_FOG: return "ICON_FOG";
      case ICON_WORK: return "ICON_WORK";
      case ICON_HIGH_BEAM: return "ICON_HIGH_BEAM";
      case ICON_WINCH: return "ICON_WINCH";
      case ICON_PROJECT_X: return "ICON_PROJECT_X";
      case ICON_WILD: return "ICON_WILD";
      case ICON_WEREWOLF: return "ICON_WEREWOLF";
      case ICON_DUST: return "ICON_DUST";
      case ICON_CARGO: return "ICON_CARGO";
      case ICON_FH: return "ICON_FH";
      case ICON_LOADING: return "ICON_LOADING";
      case ICON_CONNECTING: return "ICON_CONNECTING";
      case ICON_MASTER: return "ICON_MASTER";
      case ICON_ADD_DEVICE: return "ICON_ADD_DEVICE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Covers the 49 names COLOR_0 to COLOR_48, stored verbatim in the color columns of KeyPadKey and
   * ZalveVioGroup.
   */
  public static String __RgbColor_enumToString(final DeviceDao2 dao, final RgbColor _value) {
    switch (_value) {
      case COLOR_0: return "COLOR_0";
      case COLOR_1: return "COLOR_1";
      case COLOR_2: return "COLOR_2";
      case COLOR_3: return "COLOR_3";
      case COLOR_4: return "COLOR_4";
      case COLOR_5: return "COLOR_5";
      case COLOR_6: return "COLOR_6";
      case COLOR_7: return "COLOR_7";
      case COLOR_8: return "COLOR_8";
      case COLOR_9: return "COLOR_9";
      case COLOR_10: return "COLOR_10";
      case COLOR_11: return "COLOR_11";
      case COLOR_12: return "COLOR_12";
      case COLOR_13: return "COLOR_13";
      case COLOR_14: return "COLOR_14";
      case COLOR_15: return "COLOR_15";
      case COLOR_16: return "COLOR_16";
      case COLOR_17: return "COLOR_17";
      case COLOR_18: return "COLOR_18";
      case COLOR_19: return "COLOR_19";
      case COLOR_20: return "COLOR_20";
      case COLOR_21: return "COLOR_21";
      case COLOR_22: return "COLOR_22";
      case COLOR_23: return "COLOR_23";
      case COLOR_24: return "COLOR_24";
      case COLOR_25: return "COLOR_25";
      case COLOR_26: return "COLOR_26";
      case COLOR_27: return "COLOR_27";
      case COLOR_28: return "COLOR_28";
      case COLOR_29: return "COLOR_29";
      case COLOR_30: return "COLOR_30";
      case COLOR_31: return "COLOR_31";
      case COLOR_32: return "COLOR_32";
      case COLOR_33: return "COLOR_33";
      case COLOR_34: return "COLOR_34";
      case COLOR_35: return "COLOR_35";
      case COLOR_36: return "COLOR_36";
      case COLOR_37: return "COLOR_37";
      case COLOR_38: return "COLOR_38";
      case COLOR_39: return "COLOR_39";
      case COLOR_40: return "COLOR_40";
      case COLOR_41: return "COLOR_41";
      case COLOR_42: return "COLOR_42";
      case COLOR_43: return "COLOR_43";
      case COLOR_44: return "COLOR_44";
      case COLOR_45: return "COLOR_45";
      case COLOR_46: return "COLOR_46";
      case COLOR_47: return "COLOR_47";
      case COLOR_48: return "COLOR_48";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Takes a LedMode and writes its name into mode1 to mode3 of KeyPadKey. GLOW and STROBE are also
   * LightMode names, so it is the column, not the text, that decides which enum a stored "GLOW"
   * belongs to.
   */
  public static String __LightMode_enumToString(final DeviceDao2 dao, final LedMode _value) {
    switch (_value) {
      case PREVIOUS_ON: return "PREVIOUS_ON";
      case OFF: return "OFF";
      case DIM: return "DIM";
      case GLOW: return "GLOW";
      case STROBE: return "STROBE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * This converter writes LightMode names. These are stored in rl_mode1..3 of KeyPadKey and in
   * mode and scan_mode of ZalveVioGroup.
   */
  public static String __LightEffect_enumToString(final DeviceDao2 dao, final LightMode _value) {
    // As with the other converters, a null value throws NullPointerException and a constant with
    // no case throws IllegalArgumentException.
    switch (_value) {
      case CLOSE: return "CLOSE";
      case GLOW: return "GLOW";
      case BLINK: return "BLINK";
      case STROBE: return "STROBE";
      case FADE: return "FADE";
      case MUSIC: return "MUSIC";
      case PRISM: return "PRISM";
      case CYCLE: return "CYCLE";
      case RANDOM: return "RANDOM";
      case SPOT: return "SPOT";
      case COLOR: return "COLOR";
      case SPOT_COLOR: return "SPOT_COLOR";
      case SCAN: return "SCAN";
      case PRISM_1: return "PRISM_1";
      case PRISM_2: return "PRISM_2";
      case PRISM_3: return "PRISM_3";
      case PRISM_4: return "PRISM_4";
      case PRISM_5: return "PRISM_5";
      case PRISM_6: return "PRISM_6";
      case PRISM_7: return "PRISM_7";
      case PRISM_8: return "PRISM_8";
      case PRISM_9: return "PRISM_9";
      case PRISM_10: return "PRISM_10";
      case CYCLE_1: return "CYCLE_1";
      case CYCLE_2: return "CYCLE_2";
      case CYCLE_3: return "CYCLE_3";
      case CYCLE_4: return "CYCLE_4";
      case CYCLE_5: return "CYCLE_5";
      case CYCLE_6: return "CYCLE_6";
      case CYCLE_7: return "CYCLE_7";
      case CYCLE_8: return "CYCLE_8";
      case CYCLE_9: return "CYCLE_9";
      case CYCLE_10: return "CYCLE_10";
      case SCAN_SCAN: return "SCAN_SCAN";
      case SCAN_SHOOT1: return "SCAN_SHOOT1";
      case SCAN_SHOOT2: return "SCAN_SHOOT2";
      case SCAN_BOUNCE: return "SCAN_BOUNCE";
      case SCAN_BOUNCE_STROBE: return "SCAN_BOUNCE_STROBE";
      case SCAN_SHIFT: return "SCAN_SHIFT";
      case SCAN_FLASH: return "SCAN_FLASH";
      case SCAN_TRAIL: return "SCAN_TRAIL";
      case SCAN_WAVE: return "SCAN_WAVE";
      case SCAN_SHOCK_WAVE: return "SCAN_SHOCK_WAVE";
      case SCAN_RIPPLE: return "SCAN_RIPPLE";
      case SCAN_RIDER: return "SCAN_RIDER";
      case SCAN_BLOCK: return "SCAN_BLOCK";
      case SCAN_SPARK: return "SCAN_SPARK";
      case SCAN_RAINBOW: return "SCAN_RAINBOW";
      case SCAN_WAVE_PRISM: return "SCAN_WAVE_PRISM";
      case SCAN_BLOCK_PRISM: return "SCAN_BLOCK_PRISM";
      case SCAN_SPARK_PRISM: return "SCAN_SPARK_PRISM";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Three pair states. STATE_PARING is spelled this way in both directions, so stored rows hold
   * "STATE_PARING".
   */
  public static String __PairState_enumToString(final DeviceDao2 dao, final PairState _value) {
    switch (_value) {
      case STATE_NOT_PAIR: return "STATE_NOT_PAIR";
      case STATE_PARING: return "STATE_PARING";
      case STATE_PAIRED: return "STATE_PAIRED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Writes the four controller states. The ZalveVioGroup loader decodes camera_state with its own
   * inline switch over the same four names, so a new constant needs a case in both places.
   */
  public static String __ControllerState_enumToString(final DeviceDao2 dao,
      final ControllerState _value) {
    switch (_value) {
      case STATE_PREPARING: return "STATE_PREPARING";
      case STATE_WIFI_ON: return "STATE_WIFI_ON";
      case STATE_WIFI_OFF: return "STATE_WIFI_OFF";
      case STATE_OTA: return "STATE_OTA";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reads a stored name back with an exact, case-sensitive match. "ROCK_LIGHT" gives ROCK_LIGHT,
   * while "rock_light" throws IllegalArgumentException and null throws NullPointerException.
   * loadKeyPadKeys checks for NULL before calling it.
   */
  public static DeviceType __stringToDeviceType(final String _value) {
    switch (_value) {
      case "HEADLIGHT": return DeviceType.HEADLIGHT;
      case "ROCK_LIGHT": return DeviceType.ROCK_LIGHT;
      case "SWITCH_BOXES": return DeviceType.SWITCH_BOXES;
      case "GHOST_BOX": return DeviceType.GHOST_BOX;
      case "KEYPAD_WITH_GHOST_BOX": return DeviceType.KEYPAD_WITH_GHOST_BOX;
      case "GHOST_BOX_CONTROLLER": return DeviceType.GHOST_BOX_CONTROLLER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * This is the inverse of __VehicleType_enumToString over the same six names, and the dao
   * parameter is not read.
   */
  public static VehicleType __stringToVehicleType(final DeviceDao2 dao, final String _value) {
    switch (_value) {
      case "CAR1": return VehicleType.CAR1;
      case "CAR2": return VehicleType.CAR2;
      case "CAR3": return VehicleType.CAR3;
      case "CAR4": return VehicleType.CAR4;
      case "CAR5": return VehicleType.CAR5;
      case "CAR6": return VehicleType.CAR6;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * This is the inverse of the layout writer. The KeyPadInfo loader calls it without a NULL check.
   */
  public static KeyPadLayoutType __stringToKeyPadLayoutType(final String _value) {
    switch (_value) {
      case "LAYOUT_8_BUTTONS": return KeyPadLayoutType.LAYOUT_8_BUTTONS;
      case "LAYOUT_10_BUTTONS": return KeyPadLayoutType.LAYOUT_10_BUTTONS;
      case "LAYOUT_12_BUTTONS": return KeyPadLayoutType.LAYOUT_12_BUTTONS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * This is the inverse of the icon writer, used on the icon column of KeyPadKey. Any name outside
   * the listed cases throws IllegalArgumentException.
   */
  public static GhostBoxIcon __stringToGhostBoxIcon(final String _value) {
    switch (_value) {
      case "ICON_IGNITION": return GhostBoxIcon.ICON_IGNITION;
      case "ICON_RADIO": return GhostBoxIcon.ICON_RADIO;
      case "ICON_AIR": return GhostBoxIcon.ICON_AIR;
      case "ICON_LIGHT_BAR": return GhostBoxIcon.ICON_LIGHT_BAR;
      case "ICON_START": return GhostBoxIcon.ICON_START;
      case "ICON_CAMERA": return GhostBoxIcon.ICON_CAMERA;
      case "ICON_GRILLE": return GhostBoxIcon.ICON_GRILLE;
      case "ICON_WHIP": return GhostBoxIcon.ICON_WHIP;
      case "ICON_LOW_BEAM": return GhostBoxIcon.ICON_LOW_BEAM;
      case "ICON_TRANS": return GhostBoxIcon.ICON_TRANS;
      case "ICON_AMBER": return GhostBoxIcon.ICON_AMBER;
      case "ICON_REVERSE": return GhostBoxIcon.ICON_REVERSE;
      case "ICON_ARROW_UP": return GhostBoxIcon.ICON_ARROW_UP;
      case "ICON_ARROW_DOWN": return GhostBoxIcon.ICON_ARROW_DOWN;
      case "ICON_CUBE_LIGHTS": return GhostBoxIcon.ICON_CUBE_LIGHTS;
      case "ICON_AUX_LIGHTNING": return GhostBoxIcon.ICON_AUX_LIGHTNING;
      case "ICON_EMERGENCY": return GhostBoxIcon.ICON_EMERGENCY;
      case "ICON_DEFROST": return GhostBoxIcon.ICON_DEFROST;
      case "ICON_COOLER": return GhostBoxIcon.ICON_COOLER;
      case "ICON_R_CAMERA": return GhostBoxIcon.ICON_R_CAMERA;
      case "ICON_HORN": return GhostBoxIcon.ICON_HORN;
      case "ICON_CB_RADIO": return GhostBoxIcon.ICON_CB_RADIO;
      case "ICON_SPOT": return GhostBoxIcon.ICON_SPOT;
      case "ICON_AIR_COMPRES": return GhostBoxIcon.ICON_AIR_COMPRES;
      case "ICON_PA_SYSTEM": return GhostBoxIcon.ICON_PA_SYSTEM;
      case "ICON_ROCK_LIGHTS": return GhostBoxIcon.ICON_ROCK_LIGHTS;
      case "ICON_PUMP": return GhostBoxIcon.ICON_PUMP;
      case "ICON_GPS": return GhostBoxIcon.ICON_GPS;
      case "ICON_FUEL_1": return GhostBoxIcon.ICON_FUEL_1;
      case "ICON_FUEL_2": return GhostBoxIcon.ICON_FUEL_2;
      case "ICON_FRIDGE": return GhostBoxIcon.ICON_FRIDGE;
      case "ICON_FRONT": return GhostBoxIcon.ICON_FRONT;
      case "ICON_REAR": return GhostBoxIcon.ICON_REAR;
      case "ICON_STEREO": return GhostBoxIcon.ICON_STEREO;
      case "ICON_OVERDRIVE": return GhostBoxIcon.ICON_OVERDRIVE;
      case "ICON_INVERT": return GhostBoxIcon.ICON_INVERT;
      case "ICON_FAN_1": return GhostBoxIcon.ICON_FAN_1;
      case "ICON_FAN_2": return GhostBoxIcon.ICON_FAN_2;
      case "ICON_LINE_LOCK": return GhostBoxIcon.ICON_LINE_LOCK;
      case "ICON_AUX_BATTERY": return GhostBoxIcon.ICON_AUX_BATTERY;
      case "ICON_SWAY_BAR": return GhostBoxIcon.ICON_SWAY_BAR;
      case "ICON_GAUGES": return GhostBoxIcon.ICON_GAUGES;
      case "ICON_ROOF": return GhostBoxIcon.ICON_ROOF;
      case "ICON_ECU": return GhostBoxIcon.ICON_ECU;
      case "ICON_AUX1": return GhostBoxIcon.ICON_AUX1;
      case "ICON_AUX2": return GhostBoxIcon.ICON_AUX2;
      case "ICON_BUMPER": return GhostBoxIcon.ICON_BUMPER;
      case "ICON_AIR_HORN": return GhostBoxIcon.ICON_AIR_HORN;
      case "ICON_FOG": return GhostBoxIcon.ICON_FOG;
      case "ICON_WORK": return GhostBoxIcon.ICON_WORK;
      case "ICON_HIGH_BEAM": return GhostBoxIcon.ICON_HIGH_BEAM;
      case "ICON_WINCH": return GhostBoxIcon.ICON_WINCH;
      case "ICON_PROJECT_X": return GhostBoxIcon.ICON_PROJECT_X;
      case "ICON_WILD": return GhostBoxIcon.ICON_WILD;
      case "ICON_WEREWOLF": return GhostBoxIcon.ICON_WEREWOLF;
      case "ICON_DUST": return GhostBoxIcon.ICON_DUST;
      case "ICON_CARGO": return GhostBoxIcon.ICON_CARGO;
      case "ICON_FH": return GhostBoxIcon.ICON_FH;
      case "ICON_LOADING": return GhostBoxIcon.ICON_LOADING;
      case "ICON_CONNECTING": return GhostBoxIcon.ICON_CONNECTING;
      case "ICON_MASTER": return GhostBoxIcon.ICON_MASTER;
      case "ICON_ADD_DEVICE": return GhostBoxIcon.ICON_ADD_DEVICE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * This is the inverse of the pair-state writer, including the "STATE_PARING" spelling.
   */
  public static PairState __stringToPairState(final String _value) {
    switch (_value) {
      case "STATE_NOT_PAIR": return PairState.STATE_NOT_PAIR;
      case "STATE_PARING": return PairState.STATE_PARING;
      case "STATE_PAIRED": return PairState.STATE_PAIRED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * This is the inverse of the colour writer, used for color1 to color3 and for every
   * ZalveVioGroup colour column, including each led block.
   */
  public static RgbColor __stringToRgbColor(final String _value) {
    switch (_value) {
      case "COLOR_0": return RgbColor.COLOR_0;
      case "COLOR_1": return RgbColor.COLOR_1;
      case "COLOR_2": return RgbColor.COLOR_2;
      case "COLOR_3": return RgbColor.COLOR_3;
      case "COLOR_4": return RgbColor.COLOR_4;
      case "COLOR_5": return RgbColor.COLOR_5;
      case "COLOR_6": return RgbColor.COLOR_6;
      case "COLOR_7": return RgbColor.COLOR_7;
      case "COLOR_8": return RgbColor.COLOR_8;
      case "COLOR_9": return RgbColor.COLOR_9;
      case "COLOR_10": return RgbColor.COLOR_10;
      case "COLOR_11": return RgbColor.COLOR_11;
      case "COLOR_12": return RgbColor.COLOR_12;
      case "COLOR_13": return RgbColor.COLOR_13;
      case "COLOR_14": return RgbColor.COLOR_14;
      case "COLOR_15": return RgbColor.COLOR_15;
      case "COLOR_16": return RgbColor.COLOR_16;
      case "COLOR_17": return RgbColor.COLOR_17;
      case "COLOR_18": return RgbColor.COLOR_18;
      case "COLOR_19": return RgbColor.COLOR_19;
      case "COLOR_20": return RgbColor.COLOR_20;
      case "COLOR_21": return RgbColor.COLOR_21;
      case "COLOR_22": return RgbColor.COLOR_22;
      case "COLOR_23": return RgbColor.COLOR_23;
      case "COLOR_24": return RgbColor.COLOR_24;
      case "COLOR_25": return RgbColor.COLOR_25;
      case "COLOR_26": return RgbColor.COLOR_26;
      case "COLOR_27": return RgbColor.COLOR_27;
      case "COLOR_28": return RgbColor.COLOR_28;
      case "COLOR_29": return RgbColor.COLOR_29;
      case "COLOR_30": return RgbColor.COLOR_30;
      case "COLOR_31": return RgbColor.COLOR_31;
      case "COLOR_32": return RgbColor.COLOR_32;
      case "COLOR_33": return RgbColor.COLOR_33;
      case "COLOR_34": return RgbColor.COLOR_34;
      case "COLOR_35": return RgbColor.COLOR_35;
      case "COLOR_36": return RgbColor.COLOR_36;
      case "COLOR_37": return RgbColor.COLOR_37;
      case "COLOR_38": return RgbColor.COLOR_38;
      case "COLOR_39": return RgbColor.COLOR_39;
      case "COLOR_40": return RgbColor.COLOR_40;
      case "COLOR_41": return RgbColor.COLOR_41;
      case "COLOR_42": return RgbColor.COLOR_42;
      case "COLOR_43": return RgbColor.COLOR_43;
      case "COLOR_44": return RgbColor.COLOR_44;
      case "COLOR_45": return RgbColor.COLOR_45;
      case "COLOR_46": return RgbColor.COLOR_46;
      case "COLOR_47": return RgbColor.COLOR_47;
      case "COLOR_48": return RgbColor.COLOR_48;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns a LightMode for the rl_mode columns of KeyPadKey and the mode and scan_mode columns of
   * ZalveVioGroup. Unknown names throw IllegalArgumentException.
   */
  public static LightMode __stringToLightEffect(final String _value) {
    switch (_value) {
      case "CLOSE": return LightMode.CLOSE;
      case "GLOW": return LightMode.GLOW;
      case "BLINK": return LightMode.BLINK;
      case "STROBE": return LightMode.STROBE;
      case "FADE": return LightMode.FADE;
      case "MUSIC": return LightMode.MUSIC;
      case "PRISM": return LightMode.PRISM;
      case "CYCLE": return LightMode.CYCLE;
      case "RANDOM": return LightMode.RANDOM;
      case "SPOT": return LightMode.SPOT;
      case "COLOR": return LightMode.COLOR;
      case "SPOT_COLOR": return LightMode.SPOT_COLOR;
      case "SCAN": return LightMode.SCAN;
      case "PRISM_1": return LightMode.PRISM_1;
      case "PRISM_2": return LightMode.PRISM_2;
      case "PRISM_3": return LightMode.PRISM_3;
      case "PRISM_4": return LightMode.PRISM_4;
      case "PRISM_5": return LightMode.PRISM_5;
      case "PRISM_6": return LightMode.PRISM_6;
      case "PRISM_7": return LightMode.PRISM_7;
      case "PRISM_8": return LightMode.PRISM_8;
      case "PRISM_9": return LightMode.PRISM_9;
      case "PRISM_10": return LightMode.PRISM_10;
      case "CYCLE_1": return LightMode.CYCLE_1;
      case "CYCLE_2": return LightMode.CYCLE_2;
      case "CYCLE_3": return LightMode.CYCLE_3;
      case "CYCLE_4": return LightMode.CYCLE_4;
      case "CYCLE_5": return LightMode.CYCLE_5;
      case "CYCLE_6": return LightMode.CYCLE_6;
      case "CYCLE_7": return LightMode.CYCLE_7;
      case "CYCLE_8": return LightMode.CYCLE_8;
      case "CYCLE_9": return LightMode.CYCLE_9;
      case "CYCLE_10": return LightMode.CYCLE_10;
      case "SCAN_SCAN": return LightMode.SCAN_SCAN;
      case "SCAN_SHOOT1": return LightMode.SCAN_SHOOT1;
      case "SCAN_SHOOT2": return LightMode.SCAN_SHOOT2;
      case "SCAN_BOUNCE": return LightMode.SCAN_BOUNCE;
      case "SCAN_BOUNCE_STROBE": return LightMode.SCAN_BOUNCE_STROBE;
      case "SCAN_SHIFT": return LightMode.SCAN_SHIFT;
      case "SCAN_FLASH": return LightMode.SCAN_FLASH;
      case "SCAN_TRAIL": return LightMode.SCAN_TRAIL;
      case "SCAN_WAVE": return LightMode.SCAN_WAVE;
      case "SCAN_SHOCK_WAVE": return LightMode.SCAN_SHOCK_WAVE;
      case "SCAN_RIPPLE": return LightMode.SCAN_RIPPLE;
      case "SCAN_RIDER": return LightMode.SCAN_RIDER;
      case "SCAN_BLOCK": return LightMode.SCAN_BLOCK;
      case "SCAN_SPARK": return LightMode.SCAN_SPARK;
      case "SCAN_RAINBOW": return LightMode.SCAN_RAINBOW;
      case "SCAN_WAVE_PRISM": return LightMode.SCAN_WAVE_PRISM;
      case "SCAN_BLOCK_PRISM": return LightMode.SCAN_BLOCK_PRISM;
      case "SCAN_SPARK_PRISM": return LightMode.SCAN_SPARK_PRISM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns a LedMode for mode1 to mode3 of KeyPadKey. "GLOW" read here yields LedMode.GLOW, while
   * the same text read by __stringToLightEffect yields LightMode.GLOW.
   */
  public static LedMode __stringToLightMode(final String _value) {
    switch (_value) {
      case "PREVIOUS_ON": return LedMode.PREVIOUS_ON;
      case "OFF": return LedMode.OFF;
      case "DIM": return LedMode.DIM;
      case "GLOW": return LedMode.GLOW;
      case "STROBE": return LedMode.STROBE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
