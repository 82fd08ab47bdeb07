/*
 * Runs one prepared Room query and maps its first row into a LightState keypad channel, for a
 * caller that wants the read deferred as a Callable. call() looks up every column index by name,
 * reads at most one row, converts text columns through the static converters on DeviceDao2, and
 * closes the cursor in all cases. The prepared query is released only when this object is
 * finalized, so the same Callable can run call() more than once against the same bound statement.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model.LightState;

public final class KeypadChannelQuery implements Callable {
    /**
     * Supplies the database handle __db and the static converters used while mapping.
     */
    public final DeviceDao2 dao;
    /**
     * Prepared and bound by the caller; held by this object from construction until finalize
     * releases it.
     */
    public final RoomSQLiteQuery query;

    public KeypadChannelQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomSQLiteQuery statement = query;
        // The false argument asks Room not to copy the cursor into memory, so rows are read from
        // the open cursor until it is closed below.
        Cursor cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Every index is resolved before any row is read, and getColumnIndexOrThrow throws
            // when a column is absent from the result, so a query that omits any of these columns
            // fails here even when it returns no rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int keypadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keypad_id");
            int keypadAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keypad_address");
            int keyIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_index");
            int childAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "child_address");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pairStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pair_state");
            int childIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "child_id");
            int childSystemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "child_system_id");
            int lowVRecoveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_recovery");
            int lowVLLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_l_level");
            int lowVLTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_l_time");
            int lowVLLLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_ll_level");
            int lowVLackingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_lacking");
            int longTimeSleepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long_time_sleep");
            int overCChannel1Index = CursorUtil.getColumnIndexOrThrow(cursor, "over_c_channel1");
            int overCChannel2Index = CursorUtil.getColumnIndexOrThrow(cursor, "over_c_channel2");
            int backlightRedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backlight_red");
            int backlightGreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backlight_green");
            int backlightBlueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backlight_blue");
            int masterSwitchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "master_switch");
            int masterEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "master_enable");
            int modeIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode_index");
            // This column name is in camel case, unlike the snake_case names around it; the string
            // must match the table exactly.
            int deviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            int modeOffChannel1TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode_off_channel1_trigger");
            int modeOffChannel2TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode_off_channel2_trigger");
            int mode1DisableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode1_disable");
            int mode1Channel1TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode1_channel1_trigger");
            int mode1Channel2TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode1_channel2_trigger");
            int mode1Index = CursorUtil.getColumnIndexOrThrow(cursor, "mode1");
            int rlMode1Index = CursorUtil.getColumnIndexOrThrow(cursor, "rl_mode1");
            int speed1Index = CursorUtil.getColumnIndexOrThrow(cursor, "speed1");
            int brightness1Index = CursorUtil.getColumnIndexOrThrow(cursor, "brightness1");
            int whiteMode1Index = CursorUtil.getColumnIndexOrThrow(cursor, "white_mode1");
            int amberMode1Index = CursorUtil.getColumnIndexOrThrow(cursor, "amber_mode1");
            int color1Index = CursorUtil.getColumnIndexOrThrow(cursor, "color1");
            int mode2DisableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode2_disable");
            int mode2Channel1TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode2_channel1_trigger");
            int mode2Channel2TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode2_channel2_trigger");
            int mode2Index = CursorUtil.getColumnIndexOrThrow(cursor, "mode2");
            int rlMode2Index = CursorUtil.getColumnIndexOrThrow(cursor, "rl_mode2");
            int speed2Index = CursorUtil.getColumnIndexOrThrow(cursor, "speed2");
            int brightness2Index = CursorUtil.getColumnIndexOrThrow(cursor, "brightness2");
            int whiteMode2Index = CursorUtil.getColumnIndexOrThrow(cursor, "white_mode2");
            int amberMode2Index = CursorUtil.getColumnIndexOrThrow(cursor, "amber_mode2");
            int color2Index = CursorUtil.getColumnIndexOrThrow(cursor, "color2");
            int mode3DisableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode3_disable");
            int mode3Channel1TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode3_channel1_trigger");
            int mode3Channel2TriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode3_channel2_trigger");
            int mode3Index = CursorUtil.getColumnIndexOrThrow(cursor, "mode3");
            int rlMode3Index = CursorUtil.getColumnIndexOrThrow(cursor, "rl_mode3");
            int speed3Index = CursorUtil.getColumnIndexOrThrow(cursor, "speed3");
            int brightness3Index = CursorUtil.getColumnIndexOrThrow(cursor, "brightness3");
            int whiteMode3Index = CursorUtil.getColumnIndexOrThrow(cursor, "white_mode3");
            int amberMode3Index = CursorUtil.getColumnIndexOrThrow(cursor, "amber_mode3");
            int color3Index = CursorUtil.getColumnIndexOrThrow(cursor, "color3");
            // Stays null when the query yields no rows, and that null is what call() returns.
            LightState result = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Nullable key columns are checked with isNull first so a NULL cell becomes a Java
                // null.
                String keypadId = cursor.isNull(keypadIdIndex) ? null : cursor.getString(keypadIdIndex);
                String keypadAddress = cursor.isNull(keypadAddressIndex) ? null : cursor.getString(keypadAddressIndex);
                int keyIndex = cursor.getInt(keyIndexIndex);
                // keyIndex, keypadId and keypadAddress go through the constructor; every other
                // field is assigned afterwards on the same object that result already points to.
                LightState channel = new LightState(keyIndex, keypadId, keypadAddress);
                result = channel;
                if (cursor.isNull(idIndex)) {
                    channel.key = null;
                } else {
                    // The id column fills the key field.
                    channel.key = cursor.getString(idIndex);
                }
                // Column names and field names differ here: child_address fills ghostName and,
                // below, name fills ghostAddress.
                if (cursor.isNull(childAddressIndex)) {
                    channel.ghostName = null;
                } else {
                    channel.ghostName = cursor.getString(childAddressIndex);
                }
                // icon and pair_state go to their converters without an isNull check, so each
                // converter receives whatever getString returns for that cell.
                channel.icon = DeviceDao2.__stringToGhostBoxIcon(cursor.getString(iconIndex));
                if (cursor.isNull(nameIndex)) {
                    channel.ghostAddress = null;
                } else {
                    channel.ghostAddress = cursor.getString(nameIndex);
                }
                channel.pairState = DeviceDao2.__stringToPairState(cursor.getString(pairStateIndex));
                // From here the pairing is fixed rather than by matching names: child_id fills
                // brightness, child_system_id fills speed, the five low_v columns fill red, green,
                // blue, white and strobe, long_time_sleep fills pulseTime, and the two over_c
                // columns fill fadeTime and holdTime.
                channel.brightness = cursor.getInt(childIdIndex);
                channel.speed = cursor.getInt(childSystemIdIndex);
                channel.red = cursor.getInt(lowVRecoveryIndex);
                channel.green = cursor.getInt(lowVLLevelIndex);
                channel.blue = cursor.getInt(lowVLTimeIndex);
                channel.white = cursor.getInt(lowVLLLevelIndex);
                // Integer flags become booleans by comparing with zero: a stored 0 gives false,
                // while 1 or any other non-zero value such as 2 gives true.
                channel.strobe = cursor.getInt(lowVLackingIndex) != 0;
                channel.pulseTime = cursor.getInt(longTimeSleepIndex);
                channel.fadeTime = cursor.getInt(overCChannel1Index);
                channel.holdTime = cursor.getInt(overCChannel2Index);
                // The backlight colour columns fill the max colour fields, master_switch fills
                // paired, master_enable fills visible and mode_index fills ledIndex.
                channel.maxRed = cursor.getInt(backlightRedIndex);
                channel.maxGreen = cursor.getInt(backlightGreenIndex);
                channel.maxBlue = cursor.getInt(backlightBlueIndex);
                channel.paired = cursor.getInt(masterSwitchIndex) != 0;
                channel.visible = cursor.getInt(masterEnableIndex) != 0;
                channel.ledIndex = cursor.getInt(modeIndexIndex);
                // Unlike icon and pair_state, deviceType is checked for NULL and left as null
                // instead of being handed to the converter.
                if (cursor.isNull(deviceTypeIndex)) {
                    channel.ghostType = null;
                } else {
                    channel.ghostType = DeviceDao2.__stringToDeviceType(cursor.getString(deviceTypeIndex));
                }
                // The three mode groups share one layout: a disable flag, two channel triggers, a
                // mode converted to a light mode, an rl_mode converted to a light effect, speed,
                // brightness, white and amber flags, and a colour.
                channel.modeOffChannel1Trigger = cursor.getInt(modeOffChannel1TriggerIndex) != 0;
                channel.modeOffChannel2Trigger = cursor.getInt(modeOffChannel2TriggerIndex) != 0;
                channel.mode1Disabled = cursor.getInt(mode1DisableIndex) != 0;
                channel.mode1Channel1Trigger = cursor.getInt(mode1Channel1TriggerIndex) != 0;
                channel.mode1Channel2Trigger = cursor.getInt(mode1Channel2TriggerIndex) != 0;
                // Mode 1 writes the unsuffixed effect, pattern and color fields, while modes 2 and
                // 3 write the fields suffixed 2 and 3.
                channel.effect = DeviceDao2.__stringToLightMode(cursor.getString(mode1Index));
                channel.pattern = DeviceDao2.__stringToLightEffect(cursor.getString(rlMode1Index));
                channel.speed1 = cursor.getInt(speed1Index);
                channel.brightness1 = cursor.getInt(brightness1Index);
                channel.whiteMode1 = cursor.getInt(whiteMode1Index) != 0;
                channel.amberMode1 = cursor.getInt(amberMode1Index) != 0;
                channel.color = DeviceDao2.__stringToRgbColor(cursor.getString(color1Index));
                channel.mode2Disabled = cursor.getInt(mode2DisableIndex) != 0;
                channel.mode2Channel1Trigger = cursor.getInt(mode2Channel1TriggerIndex) != 0;
                channel.mode2Channel2Trigger = cursor.getInt(mode2Channel2TriggerIndex) != 0;
                channel.effect2 = DeviceDao2.__stringToLightMode(cursor.getString(mode2Index));
                channel.pattern2 = DeviceDao2.__stringToLightEffect(cursor.getString(rlMode2Index));
                channel.speed2 = cursor.getInt(speed2Index);
                channel.brightness2 = cursor.getInt(brightness2Index);
                channel.whiteMode2 = cursor.getInt(whiteMode2Index) != 0;
                channel.amberMode2 = cursor.getInt(amberMode2Index) != 0;
                channel.color2 = DeviceDao2.__stringToRgbColor(cursor.getString(color2Index));
                channel.mode3Disabled = cursor.getInt(mode3DisableIndex) != 0;
                channel.mode3Channel1Trigger = cursor.getInt(mode3Channel1TriggerIndex) != 0;
                channel.mode3Channel2Trigger = cursor.getInt(mode3Channel2TriggerIndex) != 0;
                channel.effect3 = DeviceDao2.__stringToLightMode(cursor.getString(mode3Index));
                channel.pattern3 = DeviceDao2.__stringToLightEffect(cursor.getString(rlMode3Index));
                channel.speed3 = cursor.getInt(speed3Index);
                channel.brightness3 = cursor.getInt(brightness3Index);
                channel.whiteMode3 = cursor.getInt(whiteMode3Index) != 0;
                channel.amberMode3 = cursor.getInt(amberMode3Index) != 0;
                channel.color3 = DeviceDao2.__stringToRgbColor(cursor.getString(color3Index));
            }
            // Callers receive null for an empty result and must handle that case.
            return result;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a converter
            // throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here rather than in call() keeps the statement usable across repeated calls;
        // it is freed only when the garbage collector finalizes this object, which has no fixed
        // timing.
        query.release();
    }
}
