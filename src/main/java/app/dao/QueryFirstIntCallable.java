package app.dao;

import android.database.Cursor;

import s1.k_2;
import v1.b_2;

import java.util.concurrent.Callable;

public final class QueryFirstIntCallable implements Callable<Integer> {
    public final GeneralDao generalDao;
    public final k_2 statement;
    public QueryFirstIntCallable(GeneralDao generalDao, k_2 statement)
    {
        this.generalDao = generalDao;
        this.statement = statement;
    }
    @Override
    public Integer call() throws Exception {
        Cursor cursor = b_2.a(generalDao.database, statement, false);
        try {
            // Returns null both when there is no row and when the first column is NULL. Only the
            // first row is read.
            if(cursor.moveToFirst() && !cursor.isNull(0))
            {
                return cursor.getInt(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }
    @Override
    public void finalize() {
        statement.m();
    }
}
