package app.dao;

import android.database.Cursor;
import android.net.Uri;

import app.model.VehicleProfile;

import com.zennolia.projectx.model.VehicleType;

import s1.k_2;
import v1.a_2;
import v1.b_2;

import java.util.concurrent.Callable;

public final class QueryVehicleCallable implements Callable<VehicleProfile> {
    public final DeviceDao2 database;
    public final k_2 statement;
    public QueryVehicleCallable(DeviceDao2 database, k_2 statement)
    {
        this.database = database;
        this.statement = statement;
    }
    /**
     * Only the first row is read and any later rows are ignored. With no rows the result is null.
     * The cursor is closed in finally.
     */
    @Override
    public VehicleProfile call() throws Exception {
        Cursor cursor = b_2.a(this.database.database, statement, false);
        try {
            int identifierIndex = a_2.b(cursor, "id");
            int coverImageIndex = a_2.b(cursor, "cover_uri");
            int typeIndex = a_2.b(cursor, "type");
            int titleIndex = a_2.b(cursor, "name");
            int makerIndex = a_2.b(cursor, "make");
            int modelIndex = a_2.b(cursor, "model");
            int yearIndex = a_2.b(cursor, "year");
            int priorityIndex = a_2.b(cursor, "priority");
            VehicleProfile temp = null;
            if (cursor.moveToFirst()) {
                Uri coverImage;
                String _tmp;
                // A NULL cover_uri yields a null Uri, and other text is passed to Uri.parse.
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
                // type has no NULL check and goes straight to stringToVehicleType.
                _tmp_1 = cursor.getString(typeIndex);

                type = DeviceDao2.stringToVehicleType(database, _tmp_1);

                // name maps to title and make maps to maker. A NULL in any of these columns stays
                // null.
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

                // id and sortOrder are set after construction, and sortOrder is read from
                // priority.
                temp = new VehicleProfile(coverImage, type, title, maker, model, year);

                temp.id = cursor.getInt(identifierIndex);
                temp.sortOrder = cursor.getInt(priorityIndex);
            }
            return temp;
        } finally {
            cursor.close();
        }
    }
    @Override
    public void finalize() {
        statement.m();
    }
}
