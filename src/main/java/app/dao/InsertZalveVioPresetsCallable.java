/*
 * Inserts an array of LightRecord presets with the adapter in DeviceDao2's
 * __preparedStmtOfInsertZalveVioPresetStatement, all inside one Room transaction.
 */
package app.dao;

import app.model.LightRecord;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertZalveVioPresetsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightRecord[] zalveVioPresets;
    public InsertZalveVioPresetsCallable(DeviceDao2 database, LightRecord[] zalveVioPresets)
    {
        this.database = database;
        this.zalveVioPresets = zalveVioPresets;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // insert runs the adapter's statement once per record. A throw on any record skips
            // setTransactionSuccessful, so endTransaction rolls back the records already written
            // in this call.
            this.database.__preparedStmtOfInsertZalveVioPresetStatement.insert(zalveVioPresets);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
