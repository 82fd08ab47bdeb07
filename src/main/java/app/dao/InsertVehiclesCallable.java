/*
 * Inserts an array of VehicleProfile values through DeviceDao2's VehicleProfile insertion adapter
 * inside one Room transaction, and returns null.
 */
package app.dao;

import app.model.VehicleProfile;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertVehiclesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final VehicleProfile[] vehicles;
    public InsertVehiclesCallable(DeviceDao2 database, VehicleProfile[] vehicles)
    {
        this.database = database;
        this.vehicles = vehicles;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // insert binds and executes the adapter's statement for every element. If one throws,
            // setTransactionSuccessful is skipped, so endTransaction rolls back the rows already
            // inserted.
            this.database.__insertionAdapterOfVehicleProfile.insert(vehicles);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
