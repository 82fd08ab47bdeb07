/*
 * Executes GeneralDao's shared delete statement with one integer id bound to its first
 * placeholder, inside a transaction, and returns null.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteGeneralByIdCallable implements Callable<Void> {
    public final GeneralDao generalDao;
    public final int id;
    public DeleteGeneralByIdCallable(GeneralDao generalDao, int id)
    {
        this.generalDao = generalDao;
        this.id = id;
    }
    @Override
    public Void call() throws Exception {
        SharedSQLiteStatement statement = generalDao.deleteGeneralStatement;
        RoomDatabase database = generalDao.database;
        // The statement is acquired and bound before the transaction starts. The outer finally
        // hands it back with release even when the transaction or executeUpdateDelete throws, so
        // it can be reused by later calls; the affected-row count is ignored.
        SupportSQLiteStatement supportStatement = statement.acquire();
        supportStatement.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                supportStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(supportStatement);
        }
    }
}
