/*
 * Runs the LightState update adapter of a DeviceDao2 over the given array inside one Room
 * transaction, and call returns null.
 */
package app.dao;

import app.model.LightState;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteAlertsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightState[] alerts;
    public DeleteAlertsCallable(DeviceDao2 database, LightState[] alerts)
    {
        this.database = database;
        this.alerts = alerts;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // handleMultiple executes the adapter's statement once per element. A failure on any
            // element skips setTransactionSuccessful, so endTransaction rolls back the whole
            // batch.
            this.database.__updateAdapterOfLightState.handleMultiple(alerts);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
