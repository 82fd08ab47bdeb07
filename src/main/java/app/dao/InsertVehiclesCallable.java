package app.dao;

import app.model.VehicleProfile;

import s1.i_2;

import java.util.concurrent.Callable;

public final class InsertVehiclesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final VehicleProfile[] vehicles;
    public InsertVehiclesCallable(DeviceDao2 database, VehicleProfile[] vehicles)
    {
        this.database = database;
        this.vehicles = vehicles;
    }
    /**
     * l() is reached only if the insert returns normally. j() runs in finally whether the insert
     * succeeds or throws.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.vehicleInsertionAdapter.g(vehicles);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
