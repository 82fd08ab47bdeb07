/*
 * Runs a Room query for GeneralDao and returns the first column of the first row as an Integer, or
 * null.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryFirstIntCallable implements Callable<Integer> {
    public final GeneralDao generalDao;
    public final RoomSQLiteQuery statement;
    public QueryFirstIntCallable(GeneralDao generalDao, RoomSQLiteQuery statement)
    {
        this.generalDao = generalDao;
        this.statement = statement;
    }
    @Override
    public Integer call() throws Exception {
        Cursor cursor = DBUtil.query(generalDao.database, statement, false);
        try {
            // An empty result and a NULL in that cell both yield null. With rows holding 4 and
            // then 9, only 4 is returned.
            if(cursor.moveToFirst() && !cursor.isNull(0))
            {
                return cursor.getInt(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }
    /**
     * Release happens here rather than in call, so call may be repeated while this object is
     * reachable.
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
