/*
 * Loads a device row with two related collections in three steps. A first pass over the cursor
 * gathers every row id as a key, the relation fetches fill the keyed maps, and a second step maps
 * the first row and takes its entries from the maps. All of this runs inside one transaction on
 * the dao's database, which commits only if mapping finishes without an exception.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.KeyPad;
import app.model.LightState;

import relation.DeviceListResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the first device row of the query with its keypad settings and key states, or null when
 * there is no row. Runs in one transaction so the three tables are read consistently.
 */
public final class KeypadChannelDeviceQuery implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public KeypadChannelDeviceQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        DeviceDao2 deviceDao2 = this.dao;
        RoomDatabase database = deviceDao2.__db;
        database.beginTransaction();
        try {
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
                // The collection pass walks every row, not just the first, so the fetches load
                // relations for all of them. A repeated id is kept once: put rewrites the null
                // placeholder, and containsKey keeps the first empty list. For rows with ids a, a,
                // b the maps end up with keys a and b.
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    if (key != null) {
                        // The null value is a placeholder that the keypad fetch replaces with the
                        // related record.
                        keyPads.put(key, null);
                        if (!lightStates.containsKey(key)) {
                            lightStates.put(key, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row once the collection pass is done.
                cursor.moveToPosition(-1);
                // The fetches must follow the collection pass, because they read their keys from
                // the maps and write the results back into them.
                deviceDao2.__fetchRelationshipZalveVioGroupAsAppWearModelsZalveVio(keyPads);
                deviceDao2.loadKeyPadKeys(lightStates);
                DeviceListResponse result = null;
                if (cursor.moveToFirst()) {
                    // The id is read twice: once as the map key here, and once for the result's
                    // own field.
                    String key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    result = new DeviceListResponse();
                    result.key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    result.deviceId = cursor.getInt(vehicleIdColumn);
                    result.address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                    result.type = DeviceDao2.__stringToDeviceType(cursor.getString(typeColumn));
                    result.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    result.data = cursor.isNull(passwordColumn) ? null : cursor.getBlob(passwordColumn);
                    result.enabled = cursor.getInt(ownerColumn) != 0;
                    result.status = cursor.getInt(priorityColumn);
                    // A missing or null keypad gives a null keyPad, but missing key states give an
                    // empty list, so lightStates is never null.
                    result.keyPad = key != null ? keyPads.getOrDefault(key, null) : null;
                    ArrayList<LightState> keys = key != null ? lightStates.getOrDefault(key, null) : null;
                    result.lightStates = keys != null ? keys : new ArrayList<>();
                }
                // Reached only when every step above succeeded. If anything throws, endTransaction
                // runs without it and the transaction is rolled back.
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            // endTransaction sits in the outer finally, so it runs even when opening the cursor
            // fails.
            database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool, so the callable must not be called again afterwards.
        this.query.release();
    }
}
