package app.dao;

import app.model.ZalveVioState;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteTripsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final ZalveVioState[] trips;
    public DeleteTripsCallable(DeviceDao2 database, ZalveVioState[] trips)
    {
        this.database = database;
        this.trips = trips;
    }
    /**
     * l() runs only if zalveVioGroupUpdateAdapter returns normally. j() always runs in finally.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.zalveVioGroupUpdateAdapter.f(trips);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
