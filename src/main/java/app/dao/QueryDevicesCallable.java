/*
 * Runs a prepared Room query against DeviceDao2's database and maps every result row to a
 * DeviceInfo. Column positions are looked up by name once, then each row is copied field by field,
 * with nullable text and blob columns checked before reading. The query object is held for this
 * callable's lifetime and released only in finalize, so call can run more than once with the same
 * bound arguments.
 */
package app.dao;

import android.database.Cursor;

import app.model.DeviceInfo;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryDevicesCallable implements Callable<List<DeviceInfo>> {
    public final DeviceDao2 database;
    public final RoomSQLiteQuery statement;
    public QueryDevicesCallable(DeviceDao2 database, RoomSQLiteQuery statement)
    {
        this.database = database;
        this.statement = statement;
    }
    @Override
    public List<DeviceInfo> call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.__db, statement, false);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these eight columns, so the
            // query must select all of them.
            int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int vehicleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_id");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            // The list is presized to the row count. An empty result returns an empty list, not
            // null.
            List<DeviceInfo> inventory = new ArrayList<DeviceInfo>(cursor.getCount());
            while (cursor.moveToNext()) {

                DeviceInfo temp = new DeviceInfo();

                if (cursor.isNull(identifierIndex)) {
                    temp.key = null;
                } else {
                    temp.key = cursor.getString(identifierIndex);
                }
                // vehicle_id is copied into deviceId without a null check.
                temp.deviceId = cursor.getInt(vehicleIdIndex);

                if (cursor.isNull(addressIndex)) {
                    temp.address = null;
                } else {
                    temp.address = cursor.getString(addressIndex);
                }

                String _tmp_1;
                // The type text is read without a null check and then converted by
                // DeviceDao2.__stringToDeviceType.
                _tmp_1 = cursor.getString(typeIndex);

                temp.type = DeviceDao2.__stringToDeviceType(_tmp_1);

                if (cursor.isNull(nameIndex)) {
                    temp.name = null;
                } else {
                    temp.name = cursor.getString(nameIndex);
                }

                byte[] data;
                if (cursor.isNull(passwordIndex)) {
                    data = null;
                } else {
                    data = cursor.getBlob(passwordIndex);
                }

                temp.data = data;
                // Any nonzero owner value, such as 1 or 2, sets enabled to true; only 0 gives
                // false.
                final boolean _tmp_2_ = cursor.getInt(ownerIndex) != 0;
                temp.enabled = _tmp_2_;
                // priority is stored in status.
                temp.status = cursor.getInt(priorityIndex);
                inventory.add(temp);
            }
            return inventory;
        } finally {
            cursor.close();
        }
    }
    /**
     * The query goes back to Room's pool only when this callable is finalized, not after each
     * call.
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
