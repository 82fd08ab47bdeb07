package app.dao;

import app.model.LightRecord;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteZalveVioPresetBatchCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightRecord[] zalveVioPresetBatch;
    public DeleteZalveVioPresetBatchCallable(DeviceDao2 database, LightRecord[] zalveVioPresetBatch)
    {
        this.database = database;
        this.zalveVioPresetBatch = zalveVioPresetBatch;
    }
    /**
     * l() runs only if the call on zalveVioPresetUpdateAdapter returns normally. j() always runs
     * in finally, whether it succeeds or throws.
     */
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            this.database.__preparedStmtOfUpdateZalveVioPresetStatement.handleMultiple(zalveVioPresetBatch);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
