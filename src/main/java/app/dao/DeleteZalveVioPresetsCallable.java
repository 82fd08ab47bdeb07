/*
 * Passes an array of LightRecord presets to the adapter in DeviceDao2's
 * __preparedStmtOfDeleteZalveVioPresetStatement, within one Room transaction.
 */
package app.dao;

import app.model.LightRecord;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteZalveVioPresetsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightRecord[] zalveVioPresets;
    public DeleteZalveVioPresetsCallable(DeviceDao2 database, LightRecord[] zalveVioPresets)
    {
        this.database = database;
        this.zalveVioPresets = zalveVioPresets;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // Each record is bound and executed in turn. setTransactionSuccessful follows only a
            // normal return, so an exception on any record makes endTransaction undo the earlier
            // ones too.
            this.database.__preparedStmtOfDeleteZalveVioPresetStatement.handleMultiple(zalveVioPresets);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
