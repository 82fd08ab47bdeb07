/*
 * Maps one row of a device query onto a SceneMarker, then attaches its related head-light record
 * through a second lookup keyed by the row's id. The query object belongs to this callable: call
 * reads it, and only finalize releases it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.collection.ArrayMap;

import app.model.DeviceInfo;
import app.model.HeadLight;
import app.model.SceneMarker;

import java.util.concurrent.Callable;

/**
 * Reads the first device row of the query, or returns null when there is none. The row comes as a
 * SceneMarker holding its HeadLightInfo row (the camera network's SSID) when there is one.
 */
public final class HeadLightQuery implements Callable {
    public final DeviceDao2 dao;
    public final RoomSQLiteQuery query;

    public HeadLightQuery(DeviceDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.__db, query, false);
        try {
            // Each column lookup throws IllegalArgumentException when the query does not return
            // that column, so the SELECT must include all eight columns.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int vehicleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_id");
            int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int ownerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int priorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            DeviceInfo result = null;
            // Only the first row is mapped, and an empty result leaves result null and skips the
            // relation lookup. Nullable text and blob columns are checked with isNull first, while
            // type, owner and priority are read directly.
            if (cursor.moveToFirst()) {
                result = new SceneMarker();
                result.key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                result.deviceId = cursor.getInt(vehicleIdColumn);
                result.address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                result.type = DeviceDao2.__stringToDeviceType(cursor.getString(typeColumn));
                result.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                result.data = cursor.isNull(passwordColumn) ? null : cursor.getBlob(passwordColumn);
                // owner becomes a boolean where any nonzero value is true, so 2 reads as enabled
                // just like 1.
                result.enabled = cursor.getInt(ownerColumn) != 0;
                result.status = cursor.getInt(priorityColumn);
            }
            // A row with a null id has no key to join on, so channels stays unset.
            if (result != null && result.key != null) {
                ArrayMap<String, HeadLight> headLights = new ArrayMap<>();
                // The key is seeded with a null value for the fetch to fill. If no related row is
                // found, the value stays null and so does channels.
                headLights.put(result.key, null);
                dao.__fetchRelationshipHeadLightInfoAsHeadLight(headLights);
                ((SceneMarker) result).channels = headLights.get(result.key);
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or the relation fetch
            // throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // release returns the query to Room's shared pool, so the query must not be used after
        // this runs.
        this.query.release();
    }
}
