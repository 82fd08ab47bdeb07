package app.dao;

import app.model.VehicleProfile;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteVehicleListCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final VehicleProfile[] vehicles;
    public DeleteVehicleListCallable(DeviceDao2 database, VehicleProfile[] vehicles)
    {
        this.database = database;
        this.vehicles = vehicles;
    }
    /**
     * l() runs only if the call on vehicleUpdateAdapter returns normally. j() always runs in
     * finally.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.vehicleUpdateAdapter.f(vehicles);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
