package app.dao;

import app.model.VehicleProfile;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteVehiclesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final VehicleProfile[] vehicles;
    public DeleteVehiclesCallable(DeviceDao2 database, VehicleProfile[] vehicles)
    {
        this.database = database;
        this.vehicles = vehicles;
    }
    /**
     * l() runs only after the delete returns normally. j() runs in finally on success or
     * exception.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.deleteVehicleAdapter.f(vehicles);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
