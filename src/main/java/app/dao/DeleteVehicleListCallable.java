/*
 * Applies the DeviceDao2's VehicleProfile update adapter to each given VehicleProfile within a
 * single Room transaction, and returns null.
 */
package app.dao;

import app.model.VehicleProfile;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteVehicleListCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final VehicleProfile[] vehicles;
    public DeleteVehicleListCallable(DeviceDao2 database, VehicleProfile[] vehicles)
    {
        this.database = database;
        this.vehicles = vehicles;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // All rows for the array commit together when endTransaction runs after
            // setTransactionSuccessful. An exception from any element rolls them all back.
            this.database.__updateAdapterOfVehicleProfile.handleMultiple(vehicles);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
