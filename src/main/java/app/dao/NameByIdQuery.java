/*
 * Assembles one device row with three related sets. A first cursor pass collects each row's id
 * into three keyed maps, the dao then fills one config and two lists per key, and the first row is
 * mapped with the entries for its id. Everything runs in one transaction on the dao's database and
 * commits only when mapping completes.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.LightRecord;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;

import relation.KeyRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the first device row of the query with its rock-light config, its groups and its
 * presets, or null when there is no row. Runs in one transaction.
 */
public final class NameByIdQuery implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public NameByIdQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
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
                ArrayMap<String, ZalveVioConfig> configs = new ArrayMap<>();
                ArrayMap<String, ArrayList<ZalveVioState>> groups = new ArrayMap<>();
                ArrayMap<String, ArrayList<LightRecord>> presets = new ArrayMap<>();
                // All rows are scanned even though only the first is returned, so relations are
                // fetched for every id. An id seen again keeps its existing lists because of the
                // containsKey checks, and rows with a null id add nothing to any map.
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    if (key != null) {
                        // The null is a slot for the config fetch to fill. An id with no config
                        // keeps null.
                        configs.put(key, null);
                        if (!groups.containsKey(key)) {
                            groups.put(key, new ArrayList<>());
                        }
                        if (!presets.containsKey(key)) {
                            presets.put(key, new ArrayList<>());
                        }
                    }
                }
                // Puts the cursor back before its first row once the keys are collected.
                cursor.moveToPosition(-1);
                // The three fetches depend on the collection pass: they take their keys from these
                // maps and store their results into them.
                deviceDao2.__fetchRelationshipLightRecordAsAppDeviceWrappersdkconnectionLightRecord(configs);
                deviceDao2.__fetchRelationshipZalveVioInfoAsAppDeviceWrappersdkconnectionZalveVioGroup2(groups);
                deviceDao2.__fetchRelationshipZalveVioPresetAsAppDeviceWrappersdkconnectionLightRecord(presets);
                KeyRequest result = null;
                if (cursor.moveToFirst()) {
                    // The id read here is the lookup key. The same column is read again into
                    // result.key.
                    String key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    result = new KeyRequest();
                    result.key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    result.deviceId = cursor.getInt(vehicleIdColumn);
                    result.address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                    result.type = DeviceDao2.__stringToDeviceType(cursor.getString(typeColumn));
                    result.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    result.data = cursor.isNull(passwordColumn) ? null : cursor.getBlob(passwordColumn);
                    result.enabled = cursor.getInt(ownerColumn) != 0;
                    result.status = cursor.getInt(priorityColumn);
                    // The config may end up null, but both list fields fall back to a new empty
                    // list, so callers can iterate them without a null check.
                    result.zalveVioConfig = key != null ? configs.getOrDefault(key, null) : null;
                    ArrayList<ZalveVioState> states = key != null ? groups.getOrDefault(key, null) : null;
                    result.zalveVioStates = states != null ? states : new ArrayList<>();
                    ArrayList<LightRecord> records = key != null ? presets.getOrDefault(key, null) : null;
                    result.lightRecords = records != null ? records : new ArrayList<>();
                }
                // Skipped whenever an exception is thrown above, in which case endTransaction
                // rolls back.
                database.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor's finally is nested inside the transaction's, so the cursor closes
                // before the transaction ends.
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room's pool. No call may follow this.
        this.query.release();
    }
}
