/*
 * Reads every row of a Room query into a list of LightRecord objects, one per row, without opening
 * a transaction. Column indexes are looked up once by name, and a missing column makes
 * getColumnIndexOrThrow fail before any row is read.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.LightRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ZalveVioQuery2 implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public ZalveVioQuery2(DeviceDao2 deviceDao2, RoomSQLiteQuery query) {
        this.dao = deviceDao2;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int zalveVioIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rock_light_id");
            int zalveVioAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rock_light_address");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int infoDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "info_data");
            int groupDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_data");
            // Sized from the row count so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(zalveVioIdColumn) ? null : cursor.getString(zalveVioIdColumn);
                // Each record is built from the rock_light_id and rock_light_address columns,
                // either of which may be null.
                LightRecord lightRecord = new LightRecord(string, cursor.isNull(zalveVioAddressColumn) ? null : cursor.getString(zalveVioAddressColumn));
                // The id column is stored as version, and name, info_data and group_data go to
                // settings, mapJson and listJson; null columns stay null.
                lightRecord.version = cursor.getInt(idColumn);
                lightRecord.settings = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                lightRecord.mapJson = cursor.isNull(infoDataColumn) ? null : cursor.getString(infoDataColumn);
                lightRecord.listJson = cursor.isNull(groupDataColumn) ? null : cursor.getString(groupDataColumn);
                arrayList.add(lightRecord);
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or read throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
