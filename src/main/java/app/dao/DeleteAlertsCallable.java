package app.dao;

import app.model.LightState;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteAlertsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightState[] alerts;
    public DeleteAlertsCallable(DeviceDao2 database, LightState[] alerts)
    {
        this.database = database;
        this.alerts = alerts;
    }
    /**
     * l() runs only if keyPadKeyUpdateAdapter returns normally. j() always runs in finally.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.keyPadKeyUpdateAdapter.f(alerts);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
