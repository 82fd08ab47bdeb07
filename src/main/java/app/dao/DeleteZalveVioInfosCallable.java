/*
 * Passes an array of ZalveVioConfig values to the adapter DeviceDao2 holds in
 * __preparedStmtOfUpdateZalveVioInfoStatement, inside one Room transaction, and returns null.
 */
package app.dao;

import app.model.ZalveVioConfig;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteZalveVioInfosCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final ZalveVioConfig[] zalveVioInfos;
    public DeleteZalveVioInfosCallable(DeviceDao2 database, ZalveVioConfig[] zalveVioInfos)
    {
        this.database = database;
        this.zalveVioInfos = zalveVioInfos;
    }
    /**
     * l() runs only if the call on zalveVioInfoUpdateAdapter returns normally. j() always runs in
     * finally.
     */
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // handleMultiple binds and executes that adapter's statement once per element, so each
            // row is affected according to that adapter's query. The transaction makes the whole
            // array apply as one unit or not at all.
            this.database.__preparedStmtOfUpdateZalveVioInfoStatement.handleMultiple(zalveVioInfos);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
