/*
 * Runs a prepared query on GeneralDao's database and turns each row into a Selection, returning
 * them in cursor order. The query stays acquired until finalize.
 */
package app.dao;

import android.database.Cursor;

import app.model.Selection;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryGeneralsCallable implements Callable<List<Selection>> {
    public final GeneralDao generalDao;
    public final RoomSQLiteQuery statement;
    public QueryGeneralsCallable(GeneralDao generalDao, RoomSQLiteQuery statement)
    {
        this.generalDao = generalDao;
        this.statement = statement;
    }
    @Override
    public List<Selection> call() throws Exception {
        Cursor cursor = DBUtil.query(generalDao.database, statement, false);
        try {
            // Column positions are resolved by name once, before the loop. A result without `id`
            // or `vehicle_id` throws before any row is read.
            int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int vehicleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_id");
            // The list is presized to the row count. An empty result gives an empty list rather
            // than null.
            List<Selection> inventory = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Selection temp = new Selection();

                // Both columns are read with getInt and no null check: `id` goes into index and
                // `vehicle_id` into pending.
                temp.index = cursor.getInt(identifierIndex);
                temp.pending = cursor.getInt(vehicleIdIndex);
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
