/*
 * Runs a Room query for device rows and returns them as DeviceListResponse objects, each joined
 * with its KeyPad and its list of LightState values. The work happens inside one database
 * transaction, so the main rows and the two relation loads read the same data. The cursor is read
 * twice. A first pass gathers the id keys into two maps, and the DAO fills those maps in bulk. A
 * second pass then builds one response per row from the columns and the filled maps.
 */
package app.dao;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.KeyPad;
import app.model.LightState;

import relation.DeviceListResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VehicleWithDevicesQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final DeviceDao2 dao;

    public VehicleWithDevicesQuery(DeviceDao2 deviceDao2, RoomSQLiteQuery query) {
        this.dao = deviceDao2;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        DeviceDao2 deviceDao2 = this.dao;
        RoomDatabase database = deviceDao2.__db;
        database.beginTransaction();
        try {
            // The cursor is closed in the inner finally and the transaction is ended in the outer
            // one, so both happen even when reading throws.
            Cursor cursor = DBUtil.query(database, this.query, true);
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int vehicleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_id");
                int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                int ownerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
                int priorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                ArrayMap<String, KeyPad> keyPads = new ArrayMap<>();
                ArrayMap<String, ArrayList<LightState>> lightStates = new ArrayMap<>();
                // First pass collects the relation keys, then the related rows are loaded in bulk
                while (cursor.moveToNext()) {
                    String string = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    if (string != null) {
                        // Keys start with a null value; a repeated id just rewrites the same null
                        // entry.
                        keyPads.put(string, null);
                    }
                    String string2 = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    // The containsKey check keeps one list per id, so rows with ids a, a and b
                    // give two entries, a and b, each holding an empty list.
                    if (string2 != null && !lightStates.containsKey(string2)) {
                        lightStates.put(string2, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts at
                // row 0 again.
                cursor.moveToPosition(-1);
                deviceDao2.__fetchRelationshipZalveVioGroupAsAppWearModelsZalveVio(keyPads);
                deviceDao2.loadKeyPadKeys(lightStates);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string3 = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    KeyPad keyPad = string3 != null ? keyPads.getOrDefault(string3, null) : null;
                    String string4 = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    // Every non-null id got a list in the first pass; a row with a null id gets a
                    // fresh empty list rather than null.
                    ArrayList arrayList2 = string4 != null ? lightStates.getOrDefault(string4, null) : new ArrayList();
                    DeviceListResponse deviceListResponse = new DeviceListResponse();
                    deviceListResponse.key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    deviceListResponse.deviceId = cursor.getInt(vehicleIdColumn);
                    deviceListResponse.address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                    deviceListResponse.type = DeviceDao2.__stringToDeviceType(cursor.getString(typeColumn));
                    deviceListResponse.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    deviceListResponse.data = cursor.isNull(passwordColumn) ? null : cursor.getBlob(passwordColumn);
                    // The owner column is stored as an integer and becomes enabled when it is
                    // non-zero.
                    deviceListResponse.enabled = cursor.getInt(ownerColumn) != 0;
                    deviceListResponse.status = cursor.getInt(priorityColumn);
                    deviceListResponse.keyPad = keyPad;
                    deviceListResponse.lightStates = arrayList2;
                    arrayList.add(deviceListResponse);
                }
                // Marked successful only after all rows are built, so endTransaction commits
                // instead of rolling back.
                deviceDao2.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            deviceDao2.__db.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Releases the Room query object when this callable is finalized.
        this.query.release();
    }
}
