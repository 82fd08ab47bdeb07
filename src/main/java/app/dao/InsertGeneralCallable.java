/*
 * Writes one Selection into the General table with GeneralDao's insert statement, inside a Room
 * transaction, and returns null.
 */
package app.dao;

import app.model.Selection;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class InsertGeneralCallable implements Callable<Void> {
    public final GeneralDao generalDao;
    public final Selection general;
    public InsertGeneralCallable(GeneralDao generalDao, Selection general)
    {
        this.generalDao = generalDao;
        this.general = general;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.generalDao.database;
        database.beginTransaction();
        try {
            InsertGeneralStatement statement = this.generalDao.insertGeneralStatement;
            // The statement is acquired inside the transaction and released in the inner finally,
            // before the transaction is marked successful. It goes back for reuse whether
            // executeInsert succeeds or throws, and the returned row id is ignored.
            SupportSQLiteStatement supportStatement = statement.acquire();
            try {
                statement.bind(supportStatement, general);
                supportStatement.executeInsert();
            } finally {
                statement.release(supportStatement);
            }
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
