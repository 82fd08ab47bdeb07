package app.dao;

import android.database.Cursor;

import app.model.Selection;

import s1.k_2;
import v1.a_2;
import v1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryGeneralsCallable implements Callable<List<Selection>> {
    public final GeneralDao generalDao;
    public final k_2 statement;
    public QueryGeneralsCallable(GeneralDao generalDao, k_2 statement)
    {
        this.generalDao = generalDao;
        this.statement = statement;
    }
    /**
     * Builds one Selection per row in cursor order, and an empty result gives an empty list. The
     * column indexes are resolved once, before the loop.
     */
    @Override
    public List<Selection> call() throws Exception {
        Cursor cursor = b_2.a(generalDao.database, statement, false);
        try {
            int identifierIndex = a_2.b(cursor, "id");
            int vehicleIdIndex = a_2.b(cursor, "vehicle_id");
            List<Selection> inventory = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Selection temp = new Selection();

                // id goes to index and vehicle_id goes to pending.
                temp.index = cursor.getInt(identifierIndex);
                temp.pending = cursor.getInt(vehicleIdIndex);
                inventory.add(temp);
            }
            return inventory;
        } finally {
            cursor.close();
        }
    }
    /**
     * The statement is kept across calls to call() and reaches m() only when this object is
     * finalized.
     */
    @Override
    public void finalize() {
        statement.m();
    }
}
