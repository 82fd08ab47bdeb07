/*
 * Runs one prepared Room query and maps its first row, if any, to a KeyPad, returning null when
 * there are no rows. Column indexes are resolved by name up front, the cursor is closed in
 * finally, and the query is released only at finalization, so call() can be repeated.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model.KeyPad;

public final class KeypadQuery implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public KeypadQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomSQLiteQuery statement = query;
        Cursor cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // A column missing from the result throws here, before any row is read.
            int keypadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keypad_id");
            int keypadAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keypad_address");
            int layoutTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "layout_type");
            int engineOffEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "engine_off_enable");
            int engineOffTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "engine_off_timeout");
            int lowVRecoveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_recovery");
            int lowVLLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_l_level");
            int lowVLTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_l_time");
            int lowVLLLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_ll_level");
            int lowVLackingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_lacking");
            int backlightBrightnessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backlight_brightness");
            int openTimesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "open_times");
            KeyPad result = null;
            if (cursor.moveToFirst()) {
                String keypadId = cursor.isNull(keypadIdIndex) ? null : cursor.getString(keypadIdIndex);
                String keypadAddress = cursor.isNull(keypadAddressIndex) ? null : cursor.getString(keypadAddressIndex);
                // Id and address go through the constructor; layout_type then goes through a
                // DeviceDao2 converter without an isNull check.
                result = new KeyPad(keypadId, keypadAddress);
                KeyPad keypad = result;
                keypad.layout = DeviceDao2.__stringToKeyPadLayoutType(cursor.getString(layoutTypeIndex));
                // Fields are filled by fixed pairing, not by matching names: engine_off_enable
                // gives backlightOn (non-zero is true), engine_off_timeout gives colorR,
                // low_v_recovery, low_v_l_level, low_v_l_time and low_v_ll_level give colorG,
                // colorB, colorW and brightness, low_v_lacking gives hidden, and
                // backlight_brightness and open_times give maxBrightness and minBrightness.
                keypad.backlightOn = cursor.getInt(engineOffEnableIndex) != 0;
                keypad.colorR = cursor.getInt(engineOffTimeoutIndex);
                keypad.colorG = cursor.getInt(lowVRecoveryIndex);
                keypad.colorB = cursor.getInt(lowVLLevelIndex);
                keypad.colorW = cursor.getInt(lowVLTimeIndex);
                keypad.brightness = cursor.getInt(lowVLLLevelIndex);
                keypad.hidden = cursor.getInt(lowVLackingIndex) != 0;
                keypad.maxBrightness = cursor.getInt(backlightBrightnessIndex);
                keypad.minBrightness = cursor.getInt(openTimesIndex);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
