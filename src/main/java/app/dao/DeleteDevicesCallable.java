/*
 * Passes an array of DeviceInfo to the adapter DeviceDao2 holds in
 * __preparedStmtOfDeleteDeviceStatement, inside a single Room transaction.
 */
package app.dao;

import app.model.DeviceInfo;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteDevicesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final DeviceInfo[] devices;
    public DeleteDevicesCallable(DeviceDao2 database, DeviceInfo[] devices)
    {
        this.database = database;
        this.devices = devices;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // Each element is bound and executed in turn. endTransaction in finally commits only
            // if setTransactionSuccessful ran; otherwise every row touched for this array is
            // rolled back.
            this.database.__preparedStmtOfDeleteDeviceStatement.handleMultiple(devices);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
