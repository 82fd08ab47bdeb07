/*
 * Runs a prepared Room query on DeviceDao2's database and builds a single VehicleProfile from the
 * first row, or returns null when there is none. Text columns are read with null checks, and the
 * cover string is parsed into a Uri. The type string goes through DeviceDao2.__stringToVehicleType
 * together with the DAO instance. The query stays acquired between calls and is released in
 * finalize.
 */
package app.dao;

import android.database.Cursor;
import android.net.Uri;

import app.model.VehicleProfile;

import com.zennolia.projectx.model.VehicleType;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryVehicleCallable implements Callable<VehicleProfile> {
    public final DeviceDao2 database;
    public final RoomSQLiteQuery statement;
    public QueryVehicleCallable(DeviceDao2 database, RoomSQLiteQuery statement)
    {
        this.database = database;
        this.statement = statement;
    }
    @Override
    public VehicleProfile call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.__db, statement, false);
        try {
            // All eight indices are resolved before moveToFirst, so a result missing a column
            // throws even when it has no rows.
            int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int coverImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_uri");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int makerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "make");
            int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            VehicleProfile temp = null;
            // Only the first row is read; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                Uri coverImage;
                String _tmp;
                // A NULL cover_uri yields a null Uri, so Uri.parse only ever receives a non-null
                // string.
                if (cursor.isNull(coverImageIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(coverImageIndex);
                }
                if (_tmp != null) {
                    coverImage = Uri.parse(_tmp);
                } else {
                    coverImage = null;
                }

                VehicleType type;

                String _tmp_1;
                // type is read without a null check. Its conversion receives this DAO as well as
                // the string.
                _tmp_1 = cursor.getString(typeIndex);

                type = DeviceDao2.__stringToVehicleType(database, _tmp_1);

                String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }

                String maker;
                if (cursor.isNull(makerIndex)) {
                    maker = null;
                } else {
                    maker = cursor.getString(makerIndex);
                }

                String model;
                if (cursor.isNull(modelIndex)) {
                    model = null;
                } else {
                    model = cursor.getString(modelIndex);
                }

                String year;
                if (cursor.isNull(yearIndex)) {
                    year = null;
                } else {
                    year = cursor.getString(yearIndex);
                }

                // The constructor takes the six row values. id and priority are assigned
                // afterwards, priority going to sortOrder, so they overwrite whatever the
                // constructor set.
                temp = new VehicleProfile(coverImage, type, title, maker, model, year);

                temp.id = cursor.getInt(identifierIndex);
                temp.sortOrder = cursor.getInt(priorityIndex);
            }
            // temp is still null when moveToFirst found no row, so an empty result returns null.
            return temp;
        } finally {
            cursor.close();
        }
    }
    @Override
    public void finalize() {
        statement.release();
    }
}
