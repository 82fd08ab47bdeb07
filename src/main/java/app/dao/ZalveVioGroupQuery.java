/*
 * Runs one prepared Room query and maps its first row to a LightRecord, or returns null when no
 * rows come back; the cursor is closed in finally and the query is released only at finalization,
 * so call() can be repeated.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model.LightRecord;

public final class ZalveVioGroupQuery implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public ZalveVioGroupQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        RoomSQLiteQuery statement = query;
        Cursor cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Every index is resolved by name before reading, so a result missing any of these six
            // columns throws even when it has no rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int zalveVioIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rock_light_id");
            int zalveVioAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rock_light_address");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int infoDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info_data");
            int groupDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_data");
            LightRecord group = null;
            if (cursor.moveToFirst()) {
                String zalveVioId = cursor.isNull(zalveVioIdIndex) ? null : cursor.getString(zalveVioIdIndex);
                String zalveVioAddress = cursor.isNull(zalveVioAddressIndex) ? null : cursor.getString(zalveVioAddressIndex);
                // rock_light_id and rock_light_address go through the constructor; the id column
                // is read as an int into version, name into settings, info_data into mapJson and
                // group_data into listJson.
                group = new LightRecord(zalveVioId, zalveVioAddress);
                group.version = cursor.getInt(idIndex);
                // The three text columns are NULL-checked, so a missing value stays null rather
                // than going through getString.
                if (cursor.isNull(nameIndex)) {
                    group.settings = null;
                } else {
                    group.settings = cursor.getString(nameIndex);
                }
                if (cursor.isNull(infoDataIndex)) {
                    group.mapJson = null;
                } else {
                    group.mapJson = cursor.getString(infoDataIndex);
                }
                if (cursor.isNull(groupDataIndex)) {
                    group.listJson = null;
                } else {
                    group.listJson = cursor.getString(groupDataIndex);
                }
            }
            return group;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
