package app.dao;

import app.model.DeviceInfo;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteDevicesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final DeviceInfo[] devices;
    public DeleteDevicesCallable(DeviceDao2 database, DeviceInfo[] devices)
    {
        this.database = database;
        this.devices = devices;
    }
    /**
     * l() runs only if the delete returns normally. j() runs in finally either way.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.deleteDeviceAdapter.f(devices);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
