/*
 * Runs one prepared Room query and maps its first row to a ZalveVioConfig, returning null when no
 * rows match; the cursor is closed in finally and the query is released at finalization, so call()
 * may be repeated.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model.ZalveVioConfig;

public final class ZalveVioQuery implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public ZalveVioQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomSQLiteQuery statement = query;
        Cursor cursor = DBUtil.query(dao.__db, statement, false);
        try {
            int zalveVioIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rock_light_id");
            int zalveVioAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rock_light_address");
            int lowVRecoveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_recovery");
            int lowVLLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_l_level");
            int lowVLTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_l_time");
            int lowVLLLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_ll_level");
            int lowVLackingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "low_v_lacking");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            ZalveVioConfig result = null;
            if (cursor.moveToFirst()) {
                String zalveVioId = cursor.isNull(zalveVioIdIndex) ? null : cursor.getString(zalveVioIdIndex);
                String zalveVioAddress = cursor.isNull(zalveVioAddressIndex) ? null : cursor.getString(zalveVioAddressIndex);
                // result and config name the same object, so assignments through either fill the
                // one returned.
                ZalveVioConfig config = new ZalveVioConfig(zalveVioId, zalveVioAddress);
                result = config;
                // Columns fill fields by fixed pairing: low_v_recovery, low_v_l_level,
                // low_v_l_time and low_v_ll_level fill colorA to colorD, low_v_lacking becomes
                // flag when non-zero, and version fills mode.
                result.colorA = cursor.getInt(lowVRecoveryIndex);
                result.colorB = cursor.getInt(lowVLLevelIndex);
                result.colorC = cursor.getInt(lowVLTimeIndex);
                result.colorD = cursor.getInt(lowVLLLevelIndex);
                config.flag = cursor.getInt(lowVLackingIndex) != 0;
                config.mode = cursor.getInt(versionIndex);
            }
            return result;
        } finally {
            // Closing in finally covers an exception from any column read as well as the normal
            // return.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
