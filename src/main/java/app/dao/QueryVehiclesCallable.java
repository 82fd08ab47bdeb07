/*
 * Runs a prepared Room query on DeviceDao2's database and returns one VehicleProfile per row, in
 * cursor order. Each row's text columns are null-checked, cover_uri is parsed into a Uri, and type
 * is converted by DeviceDao2.__stringToVehicleType with the DAO instance. The query is held until
 * finalize, so repeated calls reuse the same bound arguments.
 */
package app.dao;

import android.database.Cursor;
import android.net.Uri;

import app.model.VehicleProfile;

import com.zennolia.projectx.model.VehicleType;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryVehiclesCallable implements Callable<List<VehicleProfile>> {
    public final DeviceDao2 database;
    public final RoomSQLiteQuery statement;
    public QueryVehiclesCallable(DeviceDao2 database, RoomSQLiteQuery statement)
    {
        this.database = database;
        this.statement = statement;
    }
    @Override
    public List<VehicleProfile> call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.__db, statement, false);
        try {
            // Column positions are fetched by name once. A missing column throws before the loop,
            // and per-row reads use only these cached indices.
            int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int coverImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_uri");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int makerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "make");
            int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            // The list is presized to the row count. An empty result yields an empty list, not
            // null.
            List<VehicleProfile> inventory = new ArrayList<VehicleProfile>(cursor.getCount());
            while (cursor.moveToNext()) {
                VehicleProfile temp;
                Uri coverImage;
                String _tmp;
                if (cursor.isNull(coverImageIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(coverImageIndex);
                }
                // A non-null cover string is parsed into a Uri; a NULL column yields a null Uri.
                if (_tmp != null) {
                    coverImage = Uri.parse(_tmp);
                } else {
                    coverImage = null;
                }

                VehicleType type;

                String _tmp_1;
                // type is read without a null check and converted along with this DAO instance.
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

                // The constructor receives the six row values. id and priority are assigned
                // afterwards, with priority stored as sortOrder, so they replace anything the
                // constructor set.
                temp = new VehicleProfile(coverImage, type, title, maker, model, year);

                temp.id = cursor.getInt(identifierIndex);
                temp.sortOrder = cursor.getInt(priorityIndex);
                // Rows are appended in cursor order, so the list keeps whatever ordering the query
                // specified.
                inventory.add(temp);
            }
            return inventory;
        } finally {
            cursor.close();
        }
    }
    @Override
    public void finalize() {
        statement.release();
    }
}
