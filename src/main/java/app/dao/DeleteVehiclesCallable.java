/*
 * Sends VehicleProfile values to the adapter in DeviceDao2's
 * __preparedStmtOfDeleteVehicleStatement, wrapping the whole array in one Room transaction.
 */
package app.dao;

import app.model.VehicleProfile;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteVehiclesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final VehicleProfile[] vehicles;
    public DeleteVehiclesCallable(DeviceDao2 database, VehicleProfile[] vehicles)
    {
        this.database = database;
        this.vehicles = vehicles;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // endTransaction runs in finally without setTransactionSuccessful when this throws.
            // Either every vehicle in the array is handled, or none of this call's changes
            // persist.
            this.database.__preparedStmtOfDeleteVehicleStatement.handleMultiple(vehicles);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
